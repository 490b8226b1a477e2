/*
 * Checks the navigation drawer reached through the burger_menu_nav tab, once as a guest and once
 * after login. The opens helper clicks each item id in turn and asserts that the fragment now in
 * main_container is an instance of the expected class. It reselects the menu tab before every
 * click. For a guest, the restricted items must be disabled and carry a right-side drawable,
 * personal_account must be absent, and imageView leads to login. For a client, the counters must
 * equal what the services return for the same client id, and imageView leads to the personal
 * account.
 */
package com.weltarex.estet.account

import android.widget.TextView
import com.weltarex.estet.App
import com.weltarex.estet.R
import com.weltarex.estet.fragments.BarCardFragment
import com.weltarex.estet.fragments.ContactFragment
import com.weltarex.estet.fragments.PersonalAccountFragment
import com.weltarex.estet.fragments.login_and_registration.LoginFragment
import com.weltarex.estet.fragments.login_and_registration.RegistrationFragment
import com.weltarex.estet.fragments.main.MainFragment
import com.weltarex.estet.fragments.my_appointments.MyAppointmentsFragment
import com.weltarex.estet.fragments.news.NewsPromotionFragment
import com.weltarex.estet.fragments.notifications.NotificationsFragment
import com.weltarex.estet.fragments.photo_gallery.GalleryFragment
import com.weltarex.estet.fragments.price.PriceListFragment
import com.weltarex.estet.fragments.question.QuestionMainFragment
import com.weltarex.estet.fragments.receipt.ReceiptsListFragment
import com.weltarex.estet.network.WebService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import kotlin.reflect.KClass

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class MenuTest {
    @After
    fun closeApps() = App.closeAll()

    /**
     * mapOf keeps insertion order, so items are opened in the order they are listed, and each one
     * starts from a freshly selected menu tab.
     */
    private fun App.opens(items: Map<String, KClass<*>>) = items.forEach { (id, screen) ->
        tab("burger_menu_nav").click(id)
        val shown = activity.supportFragmentManager.findFragmentById(R.id.main_container)
        // The message names the item id and the fragment actually shown, so a failure tells which
        // item went to the wrong screen.
        assertTrue("$id opened $shown", screen.isInstance(shown))
    }

    @Test
    fun guestSeesLockedItemsAndLoginAndRegistrationEntries() {
        val app = App().tab("burger_menu_nav")
        for (id in listOf("my_appointments", "receipts", "card", "notifications", "ask_a_doctor")) {
            assertFalse(id, app.view(id).isEnabled)
            // Index 2 of compoundDrawables is the right-side drawable; every locked item must have
            // one.
            assertNotNull(id, (app.view(id) as TextView).compoundDrawables[2])
        }
        // views returns every match, so an empty list means no view with that id is on screen at
        // all.
        assertTrue(app.views("personal_account").isEmpty())
        app.opens(mapOf("enter_in_account" to LoginFragment::class, "registration" to RegistrationFragment::class,
            "main" to MainFragment::class, "promotions_and_news" to NewsPromotionFragment::class, "price_list" to PriceListFragment::class,
            "photo_gallery" to GalleryFragment::class, "contacts" to ContactFragment::class, "imageView" to LoginFragment::class))
    }

    @Test
    fun clientSeesTheCountersAndEachItemOpensItsScreen() {
        val app = App().login().tab("burger_menu_nav")
        assertEquals("Мария Сергеевна Иванова", app.text("username"))
        // The expected counts are fetched straight from the new service for client 000101 with
        // blocking calls. They are turned into strings to compare with the TextViews.
        val counts = with(WebService.newService) { listOf(getFutureReservationsCount("000101").blockingFirst().count,
            ordersCount("000101").blockingFirst().count, getNotificationsCount("000101").blockingFirst().count) }.map { it.toString() }
        // The profile's unread-messages value is appended last, so the expected list lines up with
        // the four view ids in the same order.
        assertEquals(counts + profile().messagesUnread, listOf("appointments_count", "receipts_count", "notifications_count", "new_message_view").map { app.text(it) })
        app.opens(mapOf("my_appointments" to MyAppointmentsFragment::class, "receipts" to ReceiptsListFragment::class, "card" to BarCardFragment::class,
            "notifications" to NotificationsFragment::class, "ask_a_doctor" to QuestionMainFragment::class,
            "personal_account" to PersonalAccountFragment::class, "username" to PersonalAccountFragment::class, "imageView" to PersonalAccountFragment::class))
    }
}
