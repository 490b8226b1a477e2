package com.weltarex.estet.records

import com.google.android.material.bottomnavigation.BottomNavigationView
import com.weltarex.estet.App
import com.weltarex.estet.R
import com.weltarex.estet.network.WebService
import com.weltarex.estet.settle
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Notifications of the seed's Maria: two unread (a reminder of record 1, a debt), one read reminder of record 2. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h900dp")
class NotificationsTest {

    private fun pushes() = WebService.newService.getNotificationList("000101").blockingFirst().data!!

    private fun badge(app: App) = app.activity.findViewById<BottomNavigationView>(R.id.nav_view).getBadge(R.id.notifications_nav)

    @Test
    fun openingOneMarksItReadAndShowsIt() {
        val app = App().login().tab("notifications_nav").waitFor("Неоплаченный заказ")
        println(app.texts())
        assertEquals(2, app.views("unread").size)
        assertEquals(2, badge(app)?.number)
        app.clickText("Неоплаченный заказ")
        settle(1000)
        println(app.texts())
        assertTrue(app.hasText("Заказ A-1001 ожидает оплаты."))
        assertFalse(pushes().first { it.id == 2 }.unread)
        app.back().waitFor("Прочитать все")
        println(app.texts())
        assertEquals(1, app.views("unread").size)
        println(badge(app)?.number)
        app.click("read_all")
        settle(1000)
        assertTrue(pushes().none { it.unread })
        assertEquals(0, app.views("unread").size)
        println(badge(app)?.isVisible)
    }

    @Test
    fun comeAndNotComeAnswerTheReminders() {
        val app = App().login().tab("notifications_nav").waitFor("Неоплаченный заказ")
        app.click("unchecked_come_button")
        settle(1000)
        println(app.texts())
        assertEquals("confirmed", pushes().first { it.id == 1 }.data!!.status)
        app.click("unchecked_not_come_button")
        settle(1000)
        println(app.texts())
        println(pushes().map { it.id to it.data?.status })
        assertEquals(listOf(1), WebService.newService.getFutureReservations("000101", 1).blockingFirst().reservation!!.map { it.id })
    }
}
