package com.weltarex.estet.account

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageInfo
import android.webkit.WebView
import com.weltarex.estet.App
import com.weltarex.estet.R
import com.weltarex.estet.settle
import com.weltarex.estet.storage.EsthetStorage
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class ExploreTmp {
    fun App.frags() = activity.supportFragmentManager.fragments.map { it.javaClass.simpleName }
    fun App.dump(tag: String) = println("### $tag frags=${frags()} toast=${ShadowToast.getTextOfLatestToast()} auth=${EsthetStorage.isAuthorized()} texts=${texts()}")
    fun App.signIn() {
        val started = shadowOf(activity).nextStartedActivityForResult
        println("STARTED ${started.intent} ${started.requestCode}")
        val stand = Robolectric.buildActivity(Class.forName(started.intent.component!!.className) as Class<Activity>, started.intent).create().get()
        shadowOf(activity).receiveResult(started.intent, shadowOf(stand).resultCode, shadowOf(stand).resultIntent); settle(1500)
    }

    @Test
    fun social() {
        val app = App()
        app.activity.showLoginPage(); settle()
        app.click("vk"); app.signIn(); app.dump("vk")
        app.activity.showLoginPage(); settle()
        app.click("google_plus"); app.signIn(); app.dump("google")
        app.activity.showLoginPage(); settle()
        app.click("instagram"); settle(); app.dump("insta")
        val web = app.views("web_view").first() as WebView
        println("URL ${shadowOf(web).lastLoadedUrl}")
        shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, "http://myurl.com/#access_token=abc"); settle(2000); app.dump("insta done")
    }

    @Test
    fun menuAndContacts() {
        val app = App()
        app.tab("burger_menu_nav")
        for (v in listOf("my_appointments", "receipts", "card", "notifications", "ask_a_doctor")) println("LOCK $v ${app.view(v).isEnabled}")
        for (v in listOf("enter_in_account", "main", "price_list", "promotions_and_news", "photo_gallery", "contacts", "registration", "imageView")) {
            app.tab("burger_menu_nav"); app.click(v); settle(800); println("OPEN $v -> ${app.frags()}")
        }
        app.login(); settle(1000)
        for (v in listOf("my_appointments", "receipts", "card", "notifications", "ask_a_doctor", "personal_account", "username", "imageView")) {
            app.tab("burger_menu_nav"); settle(800); app.click(v); settle(800); println("OPEN $v -> ${app.frags()}")
        }
        app.tab("burger_menu_nav"); settle(1000); app.dump("menu")
        app.click("contacts"); settle(1000)
        val pm = shadowOf(app.activity.packageManager)
        for (v in listOf("site", "vk", "instagram", "google_plus", "email_details_holder", "phone_details_holder", "phone_details_holder_3", "phone_details_holder_4", "phone_details_holder_5")) {
            app.click(v); settle(300); val i = shadowOf(app.activity).nextStartedActivity; println("INTENT $v -> $i ${i?.data} ${i?.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)}")
        }
        pm.installPackage(PackageInfo().apply { packageName = "com.whatsapp" })
        app.click("phone_details_holder_3"); settle(300); println("WA ${shadowOf(app.activity).nextStartedActivity?.data}")
        val map = app.activity.supportFragmentManager.fragments.last().childFragmentManager.findFragmentById(R.id.map)
        println("MAP $map ${map?.view?.contentDescription}")
        app.tab("burger_menu_nav"); settle(800); app.click("personal_account"); settle(1000); app.dump("pa")
        app.click("bonus_in_card_layout"); app.dump("pa bonuses")
        app.click("log_out"); settle(1000); app.dump("logout")
        app.activity.showLoginPage(); settle(); app.dump("login prefill")
    }
}
