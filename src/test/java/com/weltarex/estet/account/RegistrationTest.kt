/*
 * Tests registration. Entering a card number and pressing forward asks the backend about the card;
 * for a known, unregistered card the form is filled from the card's data. The client then sets a
 * password and ends up logged in, with a server profile bound to that card. The other tests check
 * when forward and register are enabled and each refusal toast in turn. The order matters because
 * the form keeps its values between steps.
 */
package com.weltarex.estet.account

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
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class RegistrationTest {
    @After
    fun closeApps() = App.closeAll()

    /**
     * Returns the same App through apply, so card entry chains with the steps that follow.
     */
    private fun App.toCard(number: String) = apply { type("card_number", number).click("forward") }

    @Test
    fun cardIsCheckedFormIsFilledFromItAndTheNewClientIsLoggedIn() {
        // The name, birthday, e-mail and phone asserted below are never typed by the test; they
        // come from the card lookup.
        val app = App().tab("burger_menu_nav").click("registration").toCard("1000000003")
        assertEquals("Петрова Ирина Павловна", app.text("name"))
        assertEquals("1992-07-12", app.text("birthday"))
        assertEquals("irina@example.com", app.text("email"))
        assertEquals("89005550011", app.text("phone"))
        app.passwords("irina12", "irina12").click("register")
        settle { EsthetStorage.isAuthorized() }
        assertEquals("irina@example.com", EsthetStorage.getUserInfo().email)
        // The profile is read from the server, so this checks that the backend stored the new
        // client and bound the card, not just local storage.
        with(profile()) { assertEquals(listOf("Ирина", "Петрова", "1000000003"), listOf(firstName, lastName, card?.number)) }
    }

    @Test
    fun forwardNeedsTenCharactersAndTheServerRefusesTakenOrUnknownCards() {
        val app = App().tab("burger_menu_nav").click("registration")
        // Nine characters keep forward disabled, while the ten-character numbers below enable it.
        app.type("card_number", "100000000")
        assertFalse(app.view("forward").isEnabled)
        app.toCard("1000000001")
        assertEquals("Карта уже зарегистрирована", toast)
        app.toCard("1999999999")
        assertEquals("Такого номера карты не существует", toast)
        // Forward is still enabled after two refusals, so a refused card does not lock the button.
        assertTrue(app.view("forward").isEnabled)
    }

    @Test
    fun registerNeedsAllFieldsAndTwoEqualPasswordsOfSixCharacters() {
        val app = App().tab("burger_menu_nav").click("registration").toCard("1000000004")
        app.passwords("olga12", "")
        assertFalse(app.view("register").isEnabled)
        // Five equal characters pass the enable rule, so the six-character minimum is reported by
        // a toast on click.
        app.passwords("olga1", "olga1").click("register")
        assertEquals("Пароль не может быть короче 6 символов", toast)
        app.passwords("olga12", "olga13").click("register")
        assertEquals("Пароли не совпадают", toast)
        // With valid matching passwords, the remaining refusal is for an e-mail already in use,
        // and the client stays logged out.
        app.type("email", "maria@example.com").passwords("olga12", "olga12").click("register")
        assertEquals("Введенный email уже используеться", toast)
        assertFalse(EsthetStorage.isAuthorized())
    }
}
