/*
 * Logs in through the login screen with a wrong password and then the right one. It checks the
 * refusal toast, that storage stays unauthorized until success, and that a second App on the same
 * backend pre-fills the saved e-mail and password. The other test signs in through three social
 * providers. The VK and Google screens are run by signIn, while Instagram's web page is simulated
 * by passing its redirect URL to the WebView client.
 */
package com.weltarex.estet.account

import android.webkit.WebView
import com.weltarex.estet.App
import com.weltarex.estet.settle
import com.weltarex.estet.storage.EsthetStorage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class LoginTest {
    @After
    fun closeApps() = App.closeAll()

    @Test
    fun wrongPasswordIsRefusedThenLoginSucceedsAndIsRememberedNextTime() {
        val app = App().showLogin()
        app.type("email", "maria@example.com").type("passwordET", "secret9").click("login")
        assertEquals("Вы неверно ввели логин или пароль", toast)
        assertFalse(EsthetStorage.isAuthorized())
        app.type("passwordET", "secret1").click("login")
        // The click only starts the request, so settle's condition waits until storage reports
        // authorized before the menu is checked.
        settle { EsthetStorage.isAuthorized() }
        app.tab("burger_menu_nav").waitFor("Мария Сергеевна Иванова")

        // freshBackend = false keeps the same backend and stored data, so the fields below are
        // checked against what the first login left behind.
        val next = App(freshBackend = false).showLogin()
        assertEquals("maria@example.com", next.text("email"))
        assertEquals("secret1", next.text("passwordET"))
    }

    @Test
    fun vkGoogleAndInstagramSignInLogTheClientIn() {
        val app = App()
        app.showLogin().click("vk").signIn()
        settle { EsthetStorage.isAuthorized() }
        assertEquals("maria@example.com", EsthetStorage.getUserInfo().email)
        app.showLogin().click("google_plus").signIn()
        // Storage is already authorized from the first provider, so the condition waits for the
        // second account's e-mail to replace it.
        settle { EsthetStorage.getUserInfo().email == "elena@example.com" }
        assertEquals("elena@example.com", EsthetStorage.getUserInfo().email)

        app.showLogin().click("instagram")
        val web = app.view("web_view") as WebView
        assertTrue(shadowOf(web).lastLoadedUrl.startsWith("https://api.instagram.com/oauth/authorize/"))
        // Instagram's page, once the user signs in there, redirects to the app's redirect URL with the token
        shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, "http://myurl.com/#access_token=test-token")
        // Waits for the account returned for the Instagram token to be stored, and then checks
        // that the menu shows the client's name.
        settle { EsthetStorage.getUserInfo().email == "maria@example.com" }
        assertEquals("maria@example.com", EsthetStorage.getUserInfo().email)
        app.tab("burger_menu_nav").waitFor("Мария Сергеевна Иванова")
    }
}
