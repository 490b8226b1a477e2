/*
 * Tests MainActivity as a whole. It covers the server-loaded main page with paged news, the bottom
 * tabs and their badges, screens opened from tapped push notifications, logout on an expired
 * session, storing the push player id, and the update check. A tapped push goes through
 * OneSignal's openNotification, and the intent the app then starts is used to build a new App on
 * the same backend. badges reads the three badge numbers, treating a missing or hidden badge as
 * null. This lets tests wait until all badges are present or all are gone.
 */
package com.weltarex.estet.activities

import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.onesignal.OneSignal
import com.weltarex.estet.App
import com.weltarex.estet.R
import com.weltarex.estet.TestBackend
import com.weltarex.estet.api.model.OnlineAppointment
import com.weltarex.estet.api.model.Question
import com.weltarex.estet.fragments.login_and_registration.LoginFragment
import com.weltarex.estet.fragments.main.MainFragment
import com.weltarex.estet.fragments.news.ViewNewsFragment
import com.weltarex.estet.fragments.question.QuestionChatFragment
import com.weltarex.estet.fragments.receipt.ReceiptsListFragment
import com.weltarex.estet.network.WebService
import com.weltarex.estet.settle
import com.weltarex.estet.storage.EsthetStorage
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class MainActivityTest {
    @After
    fun closeApps() = App.closeAll()

    private val App.nav get() = activity.findViewById<BottomNavigationView>(R.id.nav_view)

    /** Notifications, my appointments and receipts badge numbers (null: no visible badge). */
    private fun App.badges() = listOf(R.id.notifications_nav, R.id.my_appointments_nav, R.id.receipts_nav)
        .map { nav.getBadge(it)?.takeIf { badge -> badge.isVisible }?.number }

    /** Taps a push notification: the app's handler starts MainActivity with the payload. */
    private fun push(data: String, action: String? = null): App {
        // Passes the payload and the optional action button id to OneSignal's open handler. The
        // activity it starts is then read from the application's shadow.
        OneSignal.openNotification(JSONObject(data), action)
        // freshBackend = false keeps the backend and the stored login, so later pushes in one test
        // see the logged-in client.
        return App(shadowOf(App.app).nextStartedActivity, freshBackend = false)
    }

    @Test
    fun startShowsMainPageFromServerAndLoadsNextNewsPage() {
        val app = App()
        listOf("Косметология", "Массаж", "Меню и заказ", "Новости и акции", "Кофейня открыта").forEach { app.waitFor(it) }
        assertFalse(app.hasText("Мои бонусы"))
        val list = app.views("recycler_view").single() as RecyclerView
        // The adapter holds one item beside the news. The first page gives 1 + 10 = 11, and
        // scrolling to position 10 loads two more news, giving 13.
        assertEquals(1 + 10, list.adapter!!.itemCount)
        list.scrollToPosition(10)
        settle { list.adapter!!.itemCount == 1 + 12 }
        list.scrollToPosition(12)
        app.waitFor("Мы открылись")

        app.login().waitFor("Мои бонусы")
        // First waits for any bonus line, then requires a count starting with 1-9, so a zero
        // balance fails. The screen texts are put in the failure message.
        settle { app.texts().any { Regex("\\d+ бонус.*").matches(it) } }
        assertTrue(app.texts().toString(), app.texts().any { Regex("[1-9]\\d* бонус.*").matches(it) })
    }

    @Test
    fun mainPageStopsLoadingWhenTheServerIsUnreachable() {
        TestBackend.fresh()
        // Stopping the backend right after starting it leaves the app's backend setting pointing
        // at an address where nothing answers. The refresh indicator must still end up off.
        TestBackend.backend.stop()
        val app = App(freshBackend = false)
        assertFalse((app.fragment<MainFragment>()!!.requireView() as SwipeRefreshLayout).isRefreshing)
    }

    @Test
    fun bottomTabsOpenTheirScreens() {
        // As a guest, the appointments tab shows the login screen instead of its list.
        val app = App().tab("my_appointments_nav")
        assertNotNull(app.fragment<LoginFragment>())
        app.login()
        mapOf("record_nav" to "Выберите услугу", "my_appointments_nav" to "Текущие", "receipts_nav" to "Счёт № A-1001",
            "notifications_nav" to "Неоплаченный заказ", "burger_menu_nav" to "Личный кабинет").forEach { (tab, text) -> app.tab(tab).waitFor(text) }
    }

    @Test
    fun badgesShowClientCountsFromServer() {
        val app = App()
        assertEquals(listOf(null, null, null), app.badges())
        app.login()
        // Waits until all three badges are visible, then checks the exact counts.
        settle { null !in app.badges() }
        assertEquals(listOf(2, 2, 1), app.badges())
    }

    @Test
    fun tappedPushOpensItsScreen() {
        App()
        // Before any login, an order push opens the login screen.
        assertNotNull(push("""{"type":"order"}""").fragment<LoginFragment>())
        App(freshBackend = false).login()
        assertNotNull(push("""{"type":"news","news":{"id":1,"title":"Т","description":"О","image":""}}""").fragment<MainFragment>())
        push("""{"type":"manual","title":"Скидка дня","description":"<p>Все услуги -10%</p>","image":"news/day.jpg"}""").waitFor("Скидка дня")
            .also { assertNotNull(it.fragment<ViewNewsFragment>()) }
        push("""{"type":"dialogs","thread_id":"1"}""").waitFor("Можно ли делать чистку лица летом?")
            .also { assertNotNull(it.fragment<QuestionChatFragment>()) }
        push("""{"type":"order"}""").waitFor("Счёт № A-1001").also { assertNotNull(it.fragment<ReceiptsListFragment>()) }
        push("""{"type":"birthday"}""").also { assertEquals(R.id.notifications_nav, it.nav.selectedItemId) }.waitFor("Неоплаченный заказ")

        // The action ids confirm record 1 and reject record 2. The results are read back from the
        // server's notification list, keyed by recordId.
        push("""{"type":"reminder","record_id":"1"}""", "confirm_button")
        push("""{"type":"reminder","record_id":"2"}""", "reject_button").also { assertEquals(R.id.notifications_nav, it.nav.selectedItemId) }
        val statuses = WebService.newService.getNotificationList(EsthetStorage.getUserInfo().remoteId!!).blockingFirst().data!!
            .associate { it.data?.recordId to it.data?.status }
        assertEquals("confirmed", statuses["1"])
        assertEquals("canceled", statuses["2"])
    }

    @Test
    fun expiredTokenLogsOutAndClearsDraftsAndBadges() {
        val app = App().login()
        settle { null !in app.badges() }
        Question.getInstance().questionText = "Вопрос мастеру"
        OnlineAppointment.instance.lastSelectedTab = 3
        TestBackend.fresh() // the server forgets every session, so the stored token gets 403
        app.tab("record_nav")
        // Waits until every badge is gone. Then the drafts must be cleared too: the question text
        // becomes null and the selected tab is back at 1.
        settle { app.badges().all { it == null } }
        assertFalse(EsthetStorage.isAuthorized())
        assertNull(Question.getInstance().questionText)
        assertEquals(1, OnlineAppointment.instance.lastSelectedTab)
        assertEquals(listOf(null, null, null), app.badges())
    }

    @Test
    fun pushPlayerIdReplacesStoredOne() {
        EsthetStorage.setPushUserPlayerId("old-player")
        App()
        // Waits until the stored id differs from both the old one and the empty string, then
        // requires it to equal OneSignal's current userId.
        settle { EsthetStorage.getPushUserPlayerId() != "old-player" && EsthetStorage.getPushUserPlayerId() != "" }
        assertEquals(OneSignal.getDeviceState()!!.userId, EsthetStorage.getPushUserPlayerId())
    }

    @Test
    fun updateCheckOffersNoUpdate() {
        val app = App()
        app.controller.pause().resume()
        settle()
        // No intent sender request was made, so no update flow was started, and the main page is
        // still shown.
        assertNull(shadowOf(app.activity).lastIntentSenderRequest)
        app.waitFor("Новости и акции")
    }
}
