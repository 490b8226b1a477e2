package com.weltarex.estet.records

import android.content.Intent
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.weltarex.estet.App
import com.weltarex.estet.R
import com.weltarex.estet.network.WebService
import com.weltarex.estet.settle
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.net.URL

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h900dp")
class ReceiptsTest {
    private fun orders() = WebService.newService.getOrders("000101").blockingFirst().data!!

    private fun badge(app: App) = app.activity.findViewById<BottomNavigationView>(R.id.nav_view).getBadge(R.id.receipts_nav)

    @Test
    fun payBySbpOpensTheServersPageAndRefreshes() {
        val app = App().login().tab("receipts_nav").waitFor("Счёт № A-1001 от 05.05.2024")
        println(app.texts())
        println(badge(app)?.number)
        app.clickText("Счёт № A-1001 от 05.05.2024")
        println(app.texts())
        app.click("receipt_status_pay_bsp_button")
        settle(1000)
        val opened = shadowOf(app.activity).nextStartedActivity
        println(opened)
        println(orders())
        println(app.texts())
        URL(opened.dataString).readText()
        app.click("receipt_status_pay_bsp_button")
        settle(1000)
        println(shadowOf(app.activity).nextStartedActivity)
        println(app.texts())
        println(badge(app)?.isVisible)
    }
}
