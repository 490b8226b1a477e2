package com.weltarex.estet.account

import android.app.Activity
import android.content.DialogInterface
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import com.weltarex.estet.App
import com.weltarex.estet.network.WebService
import com.weltarex.estet.settle
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.ByteArrayOutputStream
import java.io.PrintStream

/** The account area's steps: toasts, the sign-in stand-ins' screens, password pairs, dialogs, the backend's log. */
val toast: String? get() = ShadowToast.getTextOfLatestToast()

fun App.showLogin() = apply { activity.showLoginPage(); settle() }

fun App.text(id: String) = (view(id) as android.widget.TextView).text.toString()

/** Types into the PasswordViews of the screen, in their order (they share the inner id `password`). */
fun App.passwords(vararg texts: String) = apply { views("password").zip(texts).forEach { (v, t) -> (v as EditText).setText(t) }; settle() }

/** Runs the sign-in screen the app started for a result (a stand-in) and hands its answer back, as Android does. */
fun App.signIn() = apply {
    val started = shadowOf(activity).nextStartedActivityForResult
    val screen = Robolectric.buildActivity(Class.forName(started.intent.component!!.className).asSubclass(Activity::class.java), started.intent).create().get()
    shadowOf(activity).receiveResult(started.intent, shadowOf(screen).resultCode, shadowOf(screen).resultIntent)
    settle()
}

fun dialogOk() { (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick(); settle() }

/** What the backend stand-in printed (the SMS and e-mail it would send) while [block] ran. */
fun backendLog(block: () -> Unit): String {
    val out = System.out
    val buffer = ByteArrayOutputStream()
    System.setOut(PrintStream(buffer, true))
    try { block() } finally { System.setOut(out) }
    return buffer.toString().also { print(it) }
}

fun profile() = WebService.oldService.getProfile().blockingFirst().data!!
