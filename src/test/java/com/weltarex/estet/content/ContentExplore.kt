package com.weltarex.estet.content

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.webkit.WebView
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.onesignal.OneSignal
import com.weltarex.estet.App
import com.weltarex.estet.settle
import com.github.chrisbanes.photoview.PhotoView
import org.json.JSONObject
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class ContentExplore {
    fun App.p(tag: String) = println("### $tag frags=${activity.supportFragmentManager.fragments.map { it.javaClass.simpleName }} bar=${activity.supportActionBar?.isShowing} texts=${texts().map{it.replace("\n"," ")}}")

    fun pinch(v: View) {
        val t = SystemClock.uptimeMillis()
        fun ev(action: Int, d: Float, n: Int): MotionEvent {
            val props = Array(n) { MotionEvent.PointerProperties().apply { id = it; toolType = MotionEvent.TOOL_TYPE_FINGER } }
            val cs = Array(n) { MotionEvent.PointerCoords().apply { x = 300f + (if (it == 0) -d else d); y = 400f; pressure = 1f; size = 1f } }
            return MotionEvent.obtain(t, SystemClock.uptimeMillis(), action, n, props, cs, 0, 0, 1f, 1f, 0, 0, 0, 0)
        }
        v.dispatchTouchEvent(ev(MotionEvent.ACTION_DOWN, 50f, 1))
        v.dispatchTouchEvent(ev(MotionEvent.ACTION_POINTER_DOWN or (1 shl MotionEvent.ACTION_POINTER_INDEX_SHIFT), 50f, 2))
        for (d in 60..250 step 10) { SystemClock.sleep(5); v.dispatchTouchEvent(ev(MotionEvent.ACTION_MOVE, d.toFloat(), 2)) }
        v.dispatchTouchEvent(ev(MotionEvent.ACTION_POINTER_UP or (1 shl MotionEvent.ACTION_POINTER_INDEX_SHIFT), 250f, 2))
        v.dispatchTouchEvent(ev(MotionEvent.ACTION_UP, 250f, 1))
        settle()
    }

    @Test
    fun explore() {
        val app = App()
        app.tab("burger_menu_nav"); app.clickText("Фотогалерея")
        app.click("to_photos")
        app.views("photo_item")[0].performClick(); settle(); app.p("FULL")
        app.screenshot(File("target/screens/full.png"))
        val pager = app.view("photo_swiper") as ViewPager
        pager.currentItem = 3; settle(); app.p("PAGE3")
        val pv = app.views("photo_item").filterIsInstance<PhotoView>().first { it.isShown && (it.parent.parent == pager || it.parent == pager) }
        println("PV count=${app.views("photo_item").size}")
        pv.setImageDrawable(BitmapDrawable(app.activity.resources, Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888))); settle()
        println("RECT0 ${pv.attacher.displayRect}")
        pinch(pv)
        println("RECT1 ${pv.attacher.displayRect}")
        val sw = pager.javaClass.getDeclaredField("swipeable").apply { isAccessible = true }
        println("SWIPEABLE ${sw.get(pager)}")
        app.click("close"); app.p("CLOSED")
        app.views("photo_item")[2].performClick(); settle(); app.p("FULL2")
        app.back(); app.p("BACKFULL")
        app.back(); app.back()
        app.login(); settle(1000); app.p("LOGGED")
        app.tab("burger_menu_nav"); app.p("BURGER")
        app.clickText("Главная"); settle(2000); app.p("MAINP")
        app.clickText("Мои бонусы"); settle(); app.p("BONUS")
        app.screenshot(File("target/screens/bonus.png"))
        val tabs = app.view("tab_layout") as TabLayout
        tabs.getTabAt(1)!!.select(); settle(); app.p("HISTORY")
        app.screenshot(File("target/screens/history.png"))
        app.activity.findViewById<View>(app.id("info_item"))?.performClick() ?: println("NO INFO ITEM VIEW")
        settle(); app.p("ABOUT")
        OneSignal.openNotification(JSONObject("""{"type":"manual","title":"Скидка","description":"<p>Текст акции</p>","image":"push/a.jpg"}"""), null)
        val p = App(shadowOf(App.app).nextStartedActivity, freshBackend = false); settle(1500)
        p.p("PUSH")
        (p.views("news_description").firstOrNull() as? WebView)?.let { println("WEB " + shadowOf(it).lastLoadDataWithBaseURL?.data) }
    }
}
