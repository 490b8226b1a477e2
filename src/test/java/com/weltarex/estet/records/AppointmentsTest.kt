/*
 * Robolectric tests for the appointments screens with the seeded client 000101 logged in. Current
 * records are cancelled after a left swipe and a confirm dialog, which
 * ShadowDialog.getLatestDialog reaches. Past visits take a rating and a text as feedback. After
 * each change the tests check the backend through WebService, as well as the screen. A system
 * property makes the backend page one record at a time, which shows whether each page is loaded
 * exactly once.
 */
package com.weltarex.estet.records

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.RatingBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.weltarex.estet.App
import com.weltarex.estet.R
import com.weltarex.estet.network.WebService
import com.weltarex.estet.settle
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** My appointments: current (cancel) and past (feedback) tabs, logged in as the seed's Maria. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h900dp")
class AppointmentsTest {
    @After
    fun closeApps() = App.closeAll()


    /** Drags a row to the left, as a user uncovers its cancel action. */
    private fun swipeLeft(row: View) {
        // All four events share one down time t. The finger starts 10 px inside the right edge and
        // moves left by dx. In a 360 px row that gives x at 350, 290 and then -50.
        val t = SystemClock.uptimeMillis()
        for ((action, dx) in listOf(MotionEvent.ACTION_DOWN to 0f, MotionEvent.ACTION_MOVE to 60f, MotionEvent.ACTION_MOVE to 400f, MotionEvent.ACTION_UP to 400f))
            MotionEvent.obtain(t, t, action, row.width - 10f - dx, row.height / 2f, 0).also { row.dispatchTouchEvent(it); it.recycle() }
        settle()
    }

    /**
     * Counts exact text matches, so a row loaded twice shows up as 2.
     */
    private fun count(app: App, text: String) = app.texts().count { it == text }

    @Test
    fun currentAppointmentIsCancelledAfterYes() {
        // The cashback line shows only once the records have loaded.
        val app = App().login().tab("my_appointments_nav").waitFor("Будет начислен кэшбэк: 125")
        assertTrue(app.hasText("Чистка лица") && app.hasText("Комплимент: Увлажняющая маска") && app.hasText("10:00 - 11:00"))
        assertTrue(app.hasText("Массаж спины") && app.hasText("Будет начислен кэшбэк: 100"))
        swipeLeft(app.views("swipe_layout")[0])
        app.click("view_background")
        var dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.findViewById<TextView>(R.id.text).text.startsWith("Вы действительно хотите отменить запись"))
        // "No" closes the dialog and the record stays.
        dialog.findViewById<View>(R.id.no).performClick()
        settle()
        assertTrue(app.hasText("Чистка лица"))
        app.click("delete_appointment_button")
        dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<View>(R.id.yes).performClick()
        settle { !app.hasText("Чистка лица") }
        assertFalse(app.hasText("Чистка лица"))
        assertTrue(app.hasText("Массаж спины"))
        // Only record 2 is left on the backend.
        assertEquals(listOf(2), WebService.newService.getFutureReservations("000101", 1).blockingFirst().reservation!!.map { it.id })
    }

    @Test
    fun cancelTappedAgainWhileTheRowIsRemovedDoesNothing() {
        val app = App().login().tab("my_appointments_nav").waitFor("Будет начислен кэшбэк: 125")
        val list = app.view("appointment_records") as RecyclerView
        swipeLeft(app.views("swipe_layout")[0])
        // The button is kept from before the removal so it can be tapped again afterwards.
        val button = app.view("delete_appointment_button")
        button.performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.yes).performClick()
        // Waits until one row is left, then taps the stale button. The remaining record must
        // survive.
        settle { list.adapter!!.itemCount == 1 }
        button.performClick(); settle()
        assertFalse(app.hasText("Чистка лица"))
        assertTrue(app.hasText("Массаж спины"))
    }

    @Test
    fun pastVisitGetsFeedbackAndShowsItsRating() {
        val app = App().login().tab("my_appointments_nav").clickText("Прошедшие").waitFor("Ваша оценка: 5.0")
        // Only the visit without a rating offers the feedback button.
        assertEquals(1, app.views("feedback_button").size)
        app.click("feedback_button")
        (app.view("ratings") as RatingBar).rating = 4f
        app.type("feedback_edit", "Аккуратный маникюр").click("send_feedback_button")
        // Waits up to 1500 ms for the new rating, which comes back through the backend.
        settle(1500) { app.hasText("Ваша оценка: 4.0") }
        assertTrue(app.hasText("Ваша оценка: 4.0") && app.hasText("Ваша оценка: 5.0"))
        assertTrue(app.views("feedback_button").isEmpty())
        val visit = WebService.newService.getHistoryReservations("000101", 1).blockingFirst().reservation!!.first { it.id == 4 }
        // The backend stored rating 4.0 on visit 4.
        assertEquals(4.0, visit.reviews.single().rating, 0.0)
    }

    @Test
    fun feedbackSendNeedsTextAndStars() {
        val app = App().login().tab("my_appointments_nav").clickText("Прошедшие").waitFor("Оставить отзыв").click("feedback_button")
        val send = app.view("send_feedback_button")
        assertFalse(send.isEnabled)
        app.type("feedback_edit", "Хорошо")
        // Text alone is not enough, and stars alone are not enough either. Clearing the text
        // disables sending again.
        assertFalse(send.isEnabled)
        (app.view("ratings") as RatingBar).rating = 3f
        assertTrue(send.isEnabled)
        app.type("feedback_edit", "")
        assertFalse(send.isEnabled)
    }

    /** One record a page: both tabs load every page once, the last one included. */
    @Test
    fun bothTabsLoadEveryPageOnce() {
        // The test backend reads this property as its page size. With 1, every record is its own
        // page.
        System.setProperty("salonbackend.perPage", "1")
        try {
            val app = App().login().tab("my_appointments_nav")
            settle(1500) { app.hasText("Массаж спины") }
            // A count of exactly one shows that no page was added twice, the last page included.
            assertEquals(1, count(app, "Чистка лица"))
            assertEquals(1, count(app, "Массаж спины"))
            app.clickText("Прошедшие")
            settle(1500) { app.hasText("Маникюр с покрытием") }
            assertEquals(1, count(app, "Пилинг"))
            assertEquals(1, count(app, "Маникюр с покрытием"))
        } finally {
            // Cleared in finally so later tests use the default page size even if this one fails.
            System.clearProperty("salonbackend.perPage")
        }
    }
}
