/*
 * Tests password recovery by e-mail and by phone against the test backend. The SMS code is not
 * known in advance. sendPhone captures what the backend prints while the phone is submitted and
 * takes the digits after "recovery code". logsIn then checks the result by calling the login
 * endpoint directly. The last test starts its own backend and turns off recovery_delivery before
 * building the App without a fresh backend, so the app talks to that modified backend.
 */
package com.weltarex.estet.account

import com.weltarex.estet.App
import com.weltarex.estet.TestBackend
import com.weltarex.estet.api.model.login.LoginRequest
import com.weltarex.estet.fragments.login_and_registration.LoginFragment
import com.weltarex.estet.fragments.recover_password.ChangePasswordFragment
import com.weltarex.estet.network.WebService
import com.weltarex.estet.settle
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class RecoverPasswordTest {
    @After
    fun closeApps() = App.closeAll()

    private fun App.sendPhone(digits: String) =
        backendLog { type("phone_input", digits).click("recover_password") }.let { Regex("recovery code (\\d+)").find(it)?.groupValues?.get(1) }

    /**
     * Inverts the response's error flag, so true means the backend accepted this password.
     */
    private fun logsIn(password: String) = !WebService.oldService.loginUser(LoginRequest("maria@example.com", password)).blockingFirst().error

    @Test
    fun byEmailAMailIsSentAndByPhoneTheCodeFromTheSmsSetsANewPassword() {
        val app = App().showLogin().click("forgot_password").clickText("E-mail")
        // The e-mail form's button is the second view matching recover_password. The backend's
        // printed output is captured to check which address the recovery mail went to.
        val log = backendLog { app.type("email_input_start", "elena").type("email_input_end", "example.com").views("recover_password")[1].performClick(); settle() }
        assertTrue(log.contains("E-mail to elena@example.com: password recovery code"))
        dialogOk()
        assertNotNull(app.fragment<LoginFragment>())

        // The dialog led back to login, so the same App starts the phone flow from there. The code
        // comes from the backend's SMS line.
        val code = app.click("forgot_password").sendPhone("9001234567")!!
        app.type("code_input", code)
        assertNotNull(app.fragment<ChangePasswordFragment>())
        app.passwords("maria77", "maria77").click("change_password")
        assertNotNull(app.fragment<LoginFragment>())
        assertTrue(logsIn("maria77"))
        assertFalse(logsIn("secret1"))
    }

    @Test
    fun buttonsWaitForCompleteInputAndWrongCodeOrUnknownClientIsRefused() {
        val app = App().showLogin().click("forgot_password").clickText("E-mail")
        assertFalse(app.views("recover_password")[1].isEnabled)
        app.type("email_input_start", "nobody").type("email_input_end", "example.com")
        assertTrue(app.views("recover_password")[1].isEnabled)
        app.views("recover_password")[1].performClick(); settle()
        assertEquals("Клиент не найдет", toast)

        app.clickText("Телефон").type("phone_input", "900123456")
        assertFalse(app.view("recover_password").isEnabled)
        app.sendPhone("9990000000")
        assertEquals("Клиент не найдет", toast)
        val code = app.sendPhone("9001234567")!!
        // Any value other than the real code works. For a code of 12345 the typed text is 12346,
        // and 99999 is replaced by 10000 instead of 100000.
        app.type("code_input", if (code == "99999") "10000" else (code.toInt() + 1).toString())
        assertEquals("Неправильный код", toast)
        app.type("code_input", code)
        // A short password with a mismatch, and then two six-character passwords that differ, must
        // each keep change_password disabled.
        app.passwords("maria7", "maria")
        assertFalse(app.view("change_password").isEnabled)
        app.passwords("maria77", "maria78")
        assertFalse(app.view("change_password").isEnabled)
    }

    @Test
    fun anUnsentMailOrSmsIsReportedAndTheScreenStaysOpen() {
        TestBackend.fresh()
        // The flag is set in the fresh backend's db before the App is built, so the delivery
        // failure comes from the backend the app actually uses.
        TestBackend.backend.db.getAsJsonObject("settings").addProperty("recovery_delivery", false)
        val app = App(freshBackend = false).showLogin().click("forgot_password").clickText("E-mail")
        app.type("email_input_start", "elena").type("email_input_end", "example.com").views("recover_password")[1].performClick(); settle()
        assertEquals("Ошибка запроса. Попробуйте позже", toast)
        assertNull(ShadowDialog.getLatestDialog())

        app.clickText("Телефон").type("phone_input", "9001234567").click("recover_password")
        // Two toasts in total, the e-mail failure and the phone one. Neither submit leaves the
        // disabling cover up, and the phone screen stays shown.
        assertEquals(2, ShadowToast.shownToastCount())
        assertTrue(app.views("viewDisableLayout").isEmpty())
        assertTrue(app.view("phone_input").isShown)
    }
}
