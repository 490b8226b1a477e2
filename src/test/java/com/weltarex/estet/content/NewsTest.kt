/*
 * Robolectric tests for the news list and the news detail, which renders its body in a WebView.
 * page() reads back the HTML handed to that WebView, and openNews reaches the screen from the
 * menu. scrollNow lays the list out synchronously so a page request starts before queued responses
 * are handled. The tests cover a detail opened from the list and from a manual push, page-by-page
 * loading, a next page asked for twice, and a failed request.
 */
package com.weltarex.estet.content

import android.view.View.MeasureSpec
import android.webkit.WebView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.onesignal.OneSignal
import com.weltarex.estet.App
import com.weltarex.estet.TestBackend
import com.weltarex.estet.fragments.news.NewsPromotionFragment
import com.weltarex.estet.settle
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class NewsTest {
    @After
    fun closeApps() = App.closeAll()

    /**
     * Robolectric's shadow records the data of the last loadDataWithBaseURL call, so the tests
     * match the body as a substring of the page.
     */
    private fun App.page() = shadowOf(view("news_description") as WebView).lastLoadDataWithBaseURL.data

    private fun App.openNews() = apply { tab("burger_menu_nav"); clickText("Новости и акции") }

    /** Scrolls [list] to [position] and lays it out at once, before any answer waiting on the main thread. */
    private fun scrollNow(list: RecyclerView, position: Int) {
        list.scrollToPosition(position)
        // EXACTLY specs with the current size keep the bounds unchanged, so layout only binds the
        // rows for the new position.
        list.measure(MeasureSpec.makeMeasureSpec(list.width, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(list.height, MeasureSpec.EXACTLY))
        list.layout(list.left, list.top, list.right, list.bottom)
    }

    @Test
    fun aNewsItemAndAManualPushOpenWithImageTitleDateAndText() {
        val app = App().openNews()
        app.clickText("Кофейня открыта")
        assertEquals("Кофейня открыта", app.text("news_title"))
        assertEquals("20 April, 08:00", app.text("news_time"))
        assertTrue(app.view("news_image").isShown)
        assertTrue(app.page().contains("<body><p>Ждём вас в кофейне на первом этаже.</p></body>"))

        // A manual push with an empty image. Opening it starts a new activity, and
        // nextStartedActivity takes that intent. freshBackend = false keeps the backend that is
        // already running.
        OneSignal.openNotification(JSONObject("""{"type":"manual","title":"Скидка 20%","description":"<p>Только в мае</p>","image":""}"""), null)
        val push = App(shadowOf(App.app).nextStartedActivity, freshBackend = false)
        assertEquals("Скидка 20%", push.text("news_title"))
        assertTrue(push.page().contains("<body><p>Только в мае</p></body>"))
        // A pushed item has no time row.
        assertTrue(push.views("news_time").isEmpty())
    }

    @Test
    fun newsLoadPageByPageNewestFirstAndStayLoadedOnReturn() {
        val app = App().openNews()
        val list = app.view("recycler_view") as RecyclerView
        // One extra row plus the first page of ten news items.
        assertEquals(1 + 10, list.adapter!!.itemCount)
        list.scrollToPosition(10); settle(1000)
        // Reaching position 10, the last row of page 1, loads page 2, which brings 2 more: 1 + 12.
        assertEquals(1 + 12, list.adapter!!.itemCount)
        list.scrollToPosition(12); settle(1000)
        // The list is newest first, so the oldest item comes last.
        assertEquals(listOf("Летний массаж", "Курс из пяти сеансов массажа спины по цене четырёх.", "Мы открылись",
            "Салон открыт ежедневно с 9:00 до 21:00."), app.rows("recycler_view").takeLast(4))
        app.clickText("Мы открылись")
        assertEquals("1 May, 10:00", app.text("news_time"))
        app.back()
        // Coming back keeps both loaded pages instead of restarting from page 1.
        assertEquals(1 + 12, (app.view("recycler_view") as RecyclerView).adapter!!.itemCount)
    }

    @Test
    fun theLastItemSeenAgainWhileItsNextPageLoadsAddsThatPageOnce() {
        val list = App().openNews().view("recycler_view") as RecyclerView
        // Row 10 is bound twice while page 2 is pending. The count must become 13, not 15.
        listOf(10, 0, 5, 10).forEach { scrollNow(list, it) } // up to the top and back down while page 2 is loading
        settle(1000)
        assertEquals(1 + 12, list.adapter!!.itemCount)
    }

    @Test
    fun aFailedNewsRequestStopsTheSpinner() {
        val app = App().apply { tab("burger_menu_nav") }
        // The backend stops after the menu opens, so only the news request fails.
        TestBackend.backend.stop()
        app.clickText("Новости и акции")
        assertFalse((app.fragment<NewsPromotionFragment>()!!.requireView() as SwipeRefreshLayout).isRefreshing)
    }
}
