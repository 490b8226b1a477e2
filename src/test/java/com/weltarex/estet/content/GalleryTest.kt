/*
 * Robolectric tests that drive the photo gallery through the App helper, from the album list to an
 * album's grid and then to a pager of zoomable photos. Each test builds its own App, and closeAll
 * runs after each test so no activity carries over. pinchOut builds a two-finger spread gesture
 * from hand-made MotionEvents. With it the first test checks that a zoomed photo takes touches
 * away from the pager. The second test writes a photo-less album into the test backend's data
 * before the gallery loads.
 */
package com.weltarex.estet.content

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.viewpager.widget.ViewPager
import com.github.chrisbanes.photoview.PhotoView
import com.google.gson.JsonParser
import com.weltarex.estet.App
import com.weltarex.estet.TestBackend
import com.weltarex.estet.fragments.photo_gallery.PhotoFragment
import com.weltarex.estet.settle
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class GalleryTest {
    @After
    fun closeApps() = App.closeAll()

    /**
     * Builds one pointer per x value, with ids 0, 1, … and every pointer at y 400, so callers
     * choose only the action and the horizontal positions.
     */
    private fun touch(action: Int, vararg xs: Float) = MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, xs.size,
        Array(xs.size) { MotionEvent.PointerProperties().apply { id = it; toolType = MotionEvent.TOOL_TYPE_FINGER } },
        Array(xs.size) { i -> MotionEvent.PointerCoords().apply { x = xs[i]; y = 400f; pressure = 1f; size = 1f } },
        0, 0, 1f, 1f, 0, 0, 0, 0)

    /** Two fingers spread apart on [view]. */
    private fun pinchOut(view: View) {
        view.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 250f))
        // A POINTER_DOWN must carry the index of the new pointer in its action bits, and 1 shl
        // ACTION_POINTER_INDEX_SHIFT marks pointer 1.
        view.dispatchTouchEvent(touch(MotionEvent.ACTION_POINTER_DOWN or (1 shl MotionEvent.ACTION_POINTER_INDEX_SHIFT), 250f, 350f))
        // Twenty moves with d from 60 to 250 put the fingers at 240/360 and then at 50/550. The
        // gap grows from 120 px to 500 px, against 100 px at the second touch. The 5 ms sleeps
        // give the events rising times.
        for (d in 60..250 step 10) { SystemClock.sleep(5); view.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, 300f - d, 300f + d)) }
        // Pointer 1 lifts at the last move's coordinates so the gesture ends where it left off.
        view.dispatchTouchEvent(touch(MotionEvent.ACTION_POINTER_UP or (1 shl MotionEvent.ACTION_POINTER_INDEX_SHIFT), 50f, 550f))
        view.dispatchTouchEvent(touch(MotionEvent.ACTION_UP, 50f))
        settle()
    }

    @Test
    fun albumsOpenTheirGridAndTheZoomablePhotoPager() {
        val app = App()
        app.tab("burger_menu_nav"); app.clickText("Фотогалерея")
        // "All photos" shows 8, the sum of the two albums' 5 and 3.
        assertEquals(listOf("Все фотографии", "8 фото", "Смотреть все", "Интерьер", "5 фото", "Смотреть все", "Наши работы", "3 фото",
            "Смотреть все"), app.rows("photo_gallery"))
        // Index 2 is the third "Смотреть все" link, so it opens the third album.
        app.views("to_photos")[2].performClick(); settle()
        assertEquals("Наши работы", app.text("toolbar_title"))
        assertEquals(3, app.views("photo_item").size)

        app.views("photo_item")[0].performClick(); settle()
        // The header reads position + 1 over the photo count.
        assertEquals("1/3", app.text("header"))
        val pager = app.view("photo_swiper") as ViewPager
        pager.setCurrentItem(2, false); settle()
        assertEquals("3/3", app.text("header"))
        // The action bar stays hidden while the photo pager is showing.
        assertFalse(app.activity.supportActionBar!!.isShowing)

        // The pager keeps neighbouring pages as children, and the page on screen is the one whose
        // left edge equals the pager's scrollX.
        val page = (0 until pager.childCount).map { pager.getChildAt(it) }.single { it.left == pager.scrollX }
        // Walks up each PhotoView's parents to pick the single one that sits inside the page on
        // screen.
        val photo = app.views("photo_item").filterIsInstance<PhotoView>().single { generateSequence(it as View) { v -> v.parent as? View }.contains(page) }
        // A 400×300 bitmap gives the photo a real size. On this 720 px wide screen the fitted
        // image is at most 720 px wide, so the width check below passes only after zooming.
        photo.setImageDrawable(BitmapDrawable(app.activity.resources, Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888))); settle()
        // Before the zoom, the pager accepts a DOWN as the start of a page swipe.
        assertTrue(pager.onTouchEvent(touch(MotionEvent.ACTION_DOWN, 300f)))
        pinchOut(photo)
        assertTrue(photo.attacher.displayRect!!.width() > 720f)
        assertFalse("a zoomed photo pans instead of paging", pager.onTouchEvent(touch(MotionEvent.ACTION_DOWN, 300f)))

        app.click("close")
        assertEquals(3, app.views("photo_item").size)
        // Closing removes every PhotoFragment and brings the action bar back.
        assertTrue(app.activity.supportFragmentManager.fragments.none { it is PhotoFragment })
        assertTrue(app.activity.supportActionBar!!.isShowing)
    }

    @Test
    fun anAlbumWithoutPhotosAddsNoneToAllPhotos() {
        val app = App()
        // The album has only a name and no photos. "All photos" must still count 8.
        TestBackend.backend.db.getAsJsonArray("albums").add(JsonParser.parseString("""{"name": "Скоро"}"""))
        app.tab("burger_menu_nav"); app.clickText("Фотогалерея")
        assertEquals(listOf("Все фотографии", "8 фото", "Смотреть все"), app.rows("photo_gallery").take(3))
        assertTrue(app.hasText("Скоро"))
    }
}
