/*
 * Tests the personal account and card screens after login. Values are compared as displayed text.
 * The shows helper looks for an exact run of consecutive texts in the screen's text list, so a
 * label and its value must sit next to each other. The backgrounding test holds the lock on
 * TestBackend.backend while the click is made and the activity is paused and stopped, and settles
 * only after releasing it. The card test decodes the rendered barcode bitmap with ZXing, which
 * needs native graphics mode for real pixels.
 */
package com.weltarex.estet.account

import android.graphics.drawable.BitmapDrawable
import android.os.Looper
import android.widget.ImageView
import com.google.zxing.BinaryBitmap
import com.google.zxing.MultiFormatReader
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.weltarex.estet.App
import com.weltarex.estet.TestBackend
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
import org.robolectric.annotation.GraphicsMode
import java.util.Collections

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class ProfileTest {
    @After
    fun closeApps() = App.closeAll()

    /**
     * indexOfSubList returns -1 when the run is absent. With texts [a, b, c, d], the run (b, c)
     * gives 1 and so true, while (b, d) gives -1 because the items must be adjacent.
     */
    private fun App.shows(vararg run: String) = Collections.indexOfSubList(texts(), run.toList()) >= 0

    @Test
    fun personalAccountShowsNameCardDepositBonusesAndDiscountsThenLogsOut() {
        val app = App().login().tab("burger_menu_nav").click("personal_account")
        assertEquals("Мария\nИванова", app.text("user_name"))
        assertEquals("Карта № 1000000001", app.text("card_number"))
        assertEquals("1500 руб.", app.text("deposit"))
        assertEquals("2", app.text("my_appointments_count"))
        app.click("bonus_in_card_layout")
        assertTrue(app.shows("Услуги", "200", "Товары", "150", "Оборот", "200"))
        // The bonus section must not show the new-client label for this seeded client.
        assertFalse(app.hasText("Новый клиент"))
        assertTrue(app.shows("Косметология", "7%", "10%", "Клиника стоматологии", "3%", "5%", "Детский центр", "0%", "0%"))

        app.click("log_out")
        assertFalse(EsthetStorage.isAuthorized())
        app.waitFor("Войти в аккаунт")
    }

    @Test
    fun profileStillLoadingWhenTheAppIsBackgroundedIsShownOnReturn() {
        val app = App().login().tab("burger_menu_nav")
        synchronized(TestBackend.backend) { // the stand-in answers only after the app has gone to the background
            app.view("personal_account").performClick()
            // Idling the main looper while still holding the lock runs the click's work, so the
            // profile request is issued before the activity is paused.
            shadowOf(Looper.getMainLooper()).idle()
            app.controller.pause().stop()
        }
        // This settle runs after the lock is released, with the activity stopped, so the answer
        // can only be handled while the app is in the background.
        settle()
        app.controller.restart().resume()
        settle()
        assertEquals("Мария\nИванова", app.text("user_name"))
        // No viewDisableLayout on screen means the loading cover was removed once the answer was
        // shown after the return.
        assertTrue(app.views("viewDisableLayout").isEmpty())
    }

    @Test
    fun cardShowsTheNumberAsBarcodeAndText() {
        val app = App().login().tab("burger_menu_nav").click("card")
        assertEquals("1000000001", app.text("bar_card_number"))
        val bitmap = ((app.view("bar_card_image") as ImageView).drawable as BitmapDrawable).bitmap
        // getPixels fills the array row by row with a stride equal to the width, which is the
        // layout RGBLuminanceSource reads.
        val pixels = IntArray(bitmap.width * bitmap.height).also { bitmap.getPixels(it, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height) }
        // MultiFormatReader tries every format it knows, so the assertion below checks that the
        // barcode really is CODE_39 instead of assuming it.
        val code = MultiFormatReader().decode(BinaryBitmap(HybridBinarizer(RGBLuminanceSource(bitmap.width, bitmap.height, pixels))))
        assertEquals("1000000001", code.text)
        assertEquals("CODE_39", code.barcodeFormat.name)
    }
}
