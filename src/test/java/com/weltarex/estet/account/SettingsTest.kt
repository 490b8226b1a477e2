/*
 * Tests the settings screen opened from the personal account's options menu. It covers changing
 * the password while logged in, editing contacts, toggling push and e-mail notification
 * preferences, and linking social accounts. Each change is verified against the server through
 * profile() rather than the screen. preference and linked pick the single entry by name or type,
 * which fails if there is none or more than one. The third test checks when change and
 * change_password stay disabled and which server refusals show up as toasts.
 */
package com.weltarex.estet.account

import androidx.appcompat.widget.SwitchCompat
import com.weltarex.estet.App
import com.weltarex.estet.R
import com.weltarex.estet.api.model.login.LoginRequest
import com.weltarex.estet.fragments.login_and_registration.LoginFragment
import com.weltarex.estet.network.WebService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class SettingsTest {
    @After
    fun closeApps() = App.closeAll()

    private fun App.toSettings() = apply {
        tab("burger_menu_nav").click("personal_account")
        // The settings entry is an options menu item, so it is clicked through the activity's
        // shadow rather than as a view.
        shadowOf(activity).clickMenuItem(R.id.setting_icon)
        com.weltarex.estet.settle()
    }

    private fun App.checked(id: String) = (view(id) as SwitchCompat).isChecked
    private fun preference(name: String) = profile().preferences!!.single { it.name == name }.value
    private fun linked(type: String) = profile().social!!.single { it.type == type }.active

    @Test
    fun passwordIsChangedWhileLoggedIn() {
        val app = App().login().toSettings().click("to_change_password")
        app.type("current_password", "secret1").passwords("secret7", "secret7").click("change_password")
        // After the change the app is back on the login screen, and the direct login call shows
        // the backend now accepts the new password.
        assertNotNull(app.fragment<LoginFragment>())
        assertFalse(WebService.oldService.loginUser(LoginRequest("maria@example.com", "secret7")).blockingFirst().error)
    }

    @Test
    fun contactsNotificationsAndSocialNetworksAreChanged() {
        val app = App().login().toSettings()
        assertEquals("maria@example.com", app.text("email_input"))
        app.type("phone_input", "89001112233").type("email_input", "maria.new@example.com").click("change")
        assertEquals(listOf("89001112233", "maria.new@example.com"), profile().let { listOf(it.phone, it.email) })

        app.click("to_push_notification")
        // Discounts start off and updates on; one click on push_discounts flips it to true on the
        // server, and a toast confirms the save.
        assertEquals(listOf(false, true), listOf(app.checked("push_discounts"), app.checked("push_updates")))
        app.click("push_discounts")
        assertEquals("Настройки уведомлений сохранены", toast)
        assertEquals(true, preference("push_discounts"))
        // back returns to the settings list, from which each sub-screen is entered.
        app.back().click("to_email_notification")
        assertEquals(listOf(false, true), listOf(app.checked("email_discounts"), app.checked("email_updates")))
        app.click("email_updates")
        assertEquals(false, preference("email_updates"))

        app.back().click("to_social_net")
        assertEquals(listOf("Подключено", "Подключено", "Не подключено"), listOf("vk_status", "instagram_status", "google_plus_status").map { app.text(it) })
        // Clicking a linked network unlinks it at once. Clicking again starts sign-in, whose
        // result, handed back by signIn, links it again.
        app.click("vk")
        assertEquals("Не подключено", app.text("vk_status"))
        assertEquals(false, linked("vk"))
        app.click("vk").signIn()
        assertEquals("Подключено", app.text("vk_status"))
        assertEquals(true, linked("vk"))
    }

    @Test
    fun changesNeedADifferenceOrFullInputAndServerRefusalsAreShown() {
        val app = App().login().toSettings()
        // change starts disabled with the fields as loaded, is enabled by a different e-mail, and
        // is disabled again when the original is typed back.
        assertFalse(app.view("change").isEnabled)
        app.type("email_input", "elena@example.com")
        assertTrue(app.view("change").isEnabled)
        app.click("change")
        assertEquals("Введенный email уже используеться", toast)
        app.type("email_input", "maria@example.com")
        assertFalse(app.view("change").isEnabled)

        app.click("to_social_net").click("google_plus").signIn()
        // The server refuses this sign-in result with a toast, and the status stays not connected.
        assertEquals("Токен уже привязан", toast)
        assertEquals("Не подключено", app.text("google_plus_status"))

        app.back().click("to_change_password").type("current_password", "secre").passwords("secret7", "secret7")
        // A five-character current password keeps change_password disabled even with matching new
        // ones.
        assertFalse(app.view("change_password").isEnabled)
        app.type("current_password", "secret0").click("change_password")
        assertEquals("Вы неверно ввели логин или пароль", toast)
    }
}
