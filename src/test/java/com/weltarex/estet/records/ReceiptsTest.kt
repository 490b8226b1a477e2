/*
 * Robolectric tests for receipts with the seeded client 000101 logged in. Paying through either
 * button starts a payment, opens its URL and changes the labels. The helpers read the order from
 * the backend, the two button labels and the last URL the activity started. The tests check the
 * screen against the backend's payment records.
 */
package com.weltarex.estet.records

import android.widget.TextView
import com.google.android.material.bottomnavigation.BottomNavigationView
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.net.URL

/** The seed's Maria has order A-1001 (created, unpaid) and A-1000 (paid). */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h900dp")
class ReceiptsTest {
    @After
    fun closeApps() = App.closeAll()

    /**
     * Reads the unpaid order straight from the backend.
     */
    private fun order() = WebService.newService.getOrders("000101").blockingFirst().data!!.first { it.orderId == "A-1001" }

    private fun labels(app: App) = listOf("sbp_label", "card_label").map { (app.view(it) as TextView).text.toString() }

    /**
     * Each call takes the next started intent, so every check matches one tap.
     */
    private fun opened(app: App) = shadowOf(app.activity).nextStartedActivity.dataString

    @Test
    fun payBySbpOpensThePaymentPageAndRefreshes() {
        val app = App().login().tab("receipts_nav").waitFor("Счёт № A-1001 от 05.05.2024")
        // Only the unpaid order counts toward the badge.
        assertEquals(1, app.activity.findViewById<BottomNavigationView>(R.id.nav_view).getBadge(R.id.receipts_nav)!!.number)
        app.clickText("Счёт № A-1001 от 05.05.2024")
        assertTrue(app.hasText("Крем для лица") && app.hasText("3500 ₽"))
        app.click("receipt_status_pay_bsp_button")
        // The first tap creates a payment and the status switches to "being paid".
        settle { app.hasText("Оплачивается") }
        // The URL opened is the paymentUrl of the backend's new QR payment.
        val url = order().payments!!.single { it.paymentType == "sberbank_qr" }.paymentUrl!!
        assertEquals(url, opened(app))
        // Loads the payment page as the user would before tapping again.
        URL(url).readText()
        app.click("receipt_status_pay_bsp_button")
        settle { app.views("receipt_status_pay_bsp_button").isEmpty() }
        // The second tap opens the same URL, and afterwards the button is gone.
        assertEquals(url, opened(app))
        assertEquals(listOf("Оплачен", "Оплачен"), app.views("receipt_item_status").map { (it as TextView).text.toString() })
        // With no unpaid order left, the badge is hidden.
        assertFalse(app.activity.findViewById<BottomNavigationView>(R.id.nav_view).getBadge(R.id.receipts_nav)!!.isVisible)
    }

    @Test
    fun eachStatusShowsItsButtonsAndLabels() {
        val app = App().login().tab("receipts_nav").waitFor("Счёт № A-1001 от 05.05.2024")
        assertEquals(1, app.views("receipt_status_pay_card_button").size)
        assertEquals(1, app.views("receipt_status_icon").size)
        val paid = app.views("receipt_item_status").map { it as TextView }.single { it.text == "Оплачен" }
        // A paid status is shown in R.color.green.
        assertEquals(app.activity.getColor(R.color.green), paid.currentTextColor)
        assertEquals(listOf("Оплатить через СБП", "Оплатить картой"), labels(app))
        app.click("receipt_status_pay_card_button")
        settle { app.hasText("Оплачивается") }
        // The card payment's URL ends with its payment type.
        assertTrue(opened(app).endsWith("/sberbank_card"))
        assertEquals(listOf("Оплатить через СБП", "Продолжить оплату"), labels(app))
        app.click("receipt_status_pay_bsp_button")
        // Each started payment turns only its own button into "Продолжить оплату".
        settle { labels(app)[0] == "Продолжить оплату" }
        assertTrue(opened(app).endsWith("/sberbank_qr"))
        assertEquals(listOf("Продолжить оплату", "Продолжить оплату"), labels(app))
        // The two taps left two payments, one of each type.
        assertEquals(2, order().payments!!.size)
    }
}
