package com.weltarex.estet

import com.onesignal.OneSignal
import org.json.JSONObject
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The start command (README): starts the backend stand-in, then the app as Android does, takes the steps given
 * in -Dsteps (';'-separated), prints the texts on screen and saves a screenshot of each `shot:` and of the end
 * into app/target/screens/. Steps: login:EMAIL/PASSWORD, tab:ID, click:ID, type:ID=TEXT, tap:TEXT,
 * wait:TEXT, back, push:JSON[|ACTION] (a tapped push notification), shot:NAME.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class AppRun {
    @Test
    fun run() {
        var app = App()
        val screens = File("target/screens")
        for (step in System.getProperty("steps", "").split(';').map { it.trim() }.filter { it.isNotEmpty() }) {
            val (verb, arg) = (step.split(':', limit = 2) + "").let { it[0] to it[1] }
            println("> $step")
            when (verb) {
                "login" -> app.login(arg.substringBefore('/'), arg.substringAfter('/'))
                "tab", "click" -> app.click(arg)
                "type" -> app.type(arg.substringBefore('='), arg.substringAfter('='))
                "tap" -> app.clickText(arg)
                "wait" -> app.waitFor(arg)
                "back" -> app.back()
                "shot" -> app.screenshot(File(screens, "$arg.png"))
                "push" -> {
                    OneSignal.openNotification(JSONObject(arg.substringBefore('|')), arg.substringAfter('|', "").ifEmpty { null })
                    app = App(shadowOf(App.app).nextStartedActivity, freshBackend = false)
                }
                else -> error("unknown step '$step'")
            }
        }
        settle(1500)
        println("Texts on screen:")
        app.texts().forEach { println("  $it") }
        app.screenshot(File(screens, "screen.png"))
        println("Screenshot: ${File(screens, "screen.png").absolutePath}")
    }
}
