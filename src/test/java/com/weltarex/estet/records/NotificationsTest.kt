/*
 * Robolectric tests for the notifications tab with the seeded client 000101 logged in. The helpers
 * read notifications, future records and the bottom-navigation badge from the backend and the
 * activity. The app's list, detail and badge must match the backend after each action. The tests
 * cover marking as read one at a time and all at once, attendance answers from the list and from
 * the detail, a Parcel round trip, and the guest view.
 */
package com.weltarex.estet.records

import android.os.Parcel
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.weltarex.estet.App
import com.weltarex.estet.R
import com.weltarex.estet.api.model.notifications.NotificationListItem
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

/** The seed's Maria: unread reminder 1 (record 1) and debt 2, read reminder 3 (record 2). */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h900dp")
class NotificationsTest {
    @After
    fun closeApps() = App.closeAll()


    private fun pushes() = WebService.newService.getNotificationList("000101").blockingFirst().data!!

    /**
     * getBadge can return null, so callers assert it with !!.
     */
    private fun badge(app: App) = app.activity.findViewById<BottomNavigationView>(R.id.nav_view).getBadge(R.id.notifications_nav)

    private fun future() = WebService.newService.getFutureReservations("000101", 1).blockingFirst().reservation!!.map { it.id }

    @Test
    fun openingOneMarksItReadThenReadAll() {
        val app = App().login().tab("notifications_nav").waitFor("Неоплаченный заказ")
        // Two notifications start unread, and the badge shows the same count.
        assertEquals(2, app.views("unread").size)
        assertEquals(2, badge(app)!!.number)
        app.clickText("Неоплаченный заказ")
        settle { app.hasText("05 May, 15:00") }
        // The detail has no "read all" button.
        assertTrue(app.hasText("Заказ A-1001 ожидает оплаты.") && !app.hasText("Прочитать все"))
        // Opening a notification marks it read on the backend.
        assertFalse(pushes().first { it.id == 2 }.unread)
        app.back().waitFor("Прочитать все")
        assertEquals(1, app.views("unread").size)
        assertEquals(1, badge(app)!!.number)
        app.click("read_all")
        settle { app.views("unread").isEmpty() }
        assertTrue(pushes().none { it.unread })
        assertEquals(0, app.views("unread").size)
        // At zero the badge is hidden rather than showing 0.
        assertFalse(badge(app)!!.isVisible)
    }

    @Test
    fun itemWithoutExpiryImageOrStatusSurvivesAParcel() {
        // The expiry, image and status are null. Writing the item and reading it back must give an
        // equal item.
        val item = NotificationListItem(1, "000101", "reminder", "Напоминание", "Завтра запись", null, true, "2024-05-06 09:00:00", null, null, null)
        val parcel = Parcel.obtain()
        item.writeToParcel(parcel, 0)
        // The parcel is rewound so the read starts at the first written byte.
        parcel.setDataPosition(0)
        assertEquals(item, NotificationListItem.CREATOR.createFromParcel(parcel))
        parcel.recycle()
    }

    @Test
    fun comeInTheListAndNotComeInTheDetail() {
        val app = App().login().tab("notifications_nav").waitFor("Неоплаченный заказ")
        app.click("unchecked_come_button")
        settle { app.views("checked_come_button").isNotEmpty() }
        // "Come" in the list confirms reminder 1.
        assertEquals("confirmed", pushes().first { it.id == 1 }.data!!.status)
        assertEquals(1, app.views("checked_come_button").size)
        app.clickText("Ждём вас на массаж спины в 15:00.")
        settle { app.hasText("04 May, 09:00") }
        app.click("unchecked_not_come_button")
        settle { app.views("checked_not_come_button").isNotEmpty() }
        assertTrue(app.views("unchecked_come_button").isEmpty())
        // "Not come" in the detail cancels reminder 3, and its record leaves the future list, so
        // only record 1 remains.
        assertEquals("canceled", pushes().first { it.id == 3 }.data!!.status)
        assertEquals(listOf(1), future())
    }

    @Test
    fun guestIsAskedToLogIn() {
        val app = App().tab("notifications_nav")
        // A guest gets a log-in prompt instead of the notifications list or the receipts list.
        assertTrue(app.views("enter_cabinet_to_receive_notifications").isNotEmpty() && app.views("read_all").isEmpty())
        app.tab("receipts_nav")
        assertTrue(app.views("enter_cabinet_to_receive_notifications").isNotEmpty() && app.views("receipts_list").isEmpty())
    }
}
