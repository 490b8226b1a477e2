package com.weltarex.estet

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.Choreographer
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.compose.ui.platform.AndroidUiDispatcher
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.Fragment
import com.weltarex.estet.activities.MainActivity
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.util.ReflectionHelpers
import java.io.File
import java.time.Duration
import kotlin.coroutines.ContinuationInterceptor

/**
 * Drives the app as a user does: Android's start (the application, then the launcher activity) against a
 * fresh backend stand-in, then taps, typing and tabs by the views' id names, and reads what is on screen.
 */
class App(intent: Intent? = null, freshBackend: Boolean = true) {
    init {
        if (freshBackend) TestBackend.fresh()
        // Compose's UI dispatcher is one per JVM and keeps the Choreographer and the pending-dispatch flags of
        // the first test; Robolectric resets both between tests, so point it at this test's (robolectric#9043).
        val dispatcher = AndroidUiDispatcher.Main[ContinuationInterceptor] as AndroidUiDispatcher
        ReflectionHelpers.setField(dispatcher, "choreographer", Choreographer.getInstance())
        ReflectionHelpers.setField(dispatcher.frameClock, "choreographer", Choreographer.getInstance())
        ReflectionHelpers.setField(dispatcher, "scheduledTrampolineDispatch", false)
        ReflectionHelpers.setField(dispatcher, "scheduledFrameDispatch", false)
    }

    val controller: ActivityController<MainActivity> =
        Robolectric.buildActivity(MainActivity::class.java, intent).setup().also { settle() }
    init { opened += this }
    val activity: MainActivity get() = controller.get()

    fun id(name: String) = activity.resources.getIdentifier(name, "id", activity.packageName)

    fun views(name: String): List<View> = all(activity.window.decorView).filter { it.id == id(name) && it.isShown }

    fun view(name: String): View = views(name).firstOrNull() ?: error("no view '$name' on screen: ${texts()}")

    fun click(name: String) = apply { view(name).performClick(); settle() }

    fun type(name: String, text: String) = apply { (view(name) as EditText).setText(text); settle() }

    fun tab(name: String) = click(name)

    /** The back key: Android calls the activity's onBackPressed (MainActivity asks its fragments first). */
    fun back() = apply { activity.onBackPressed(); settle() }

    /** Taps the view or Compose element showing [text]. */
    fun clickText(text: String) = apply {
        val view = all(activity.window.decorView).firstOrNull { it is TextView && it.isShown && it.text.toString() == text }
        if (view != null) {
            var target: View? = view
            while (target != null && !target.hasOnClickListeners()) target = target.parent as? View
            (target ?: view).performClick()
        } else {
            val node = composeNodes(merged = true).firstOrNull { node -> nodeText(node).contains(text) }
                ?: error("no '$text' on screen: ${texts()}")
            node.config.getOrNull(SemanticsActions.OnClick)?.action?.invoke() ?: error("'$text' is not clickable")
        }
        settle()
    }

    fun texts(): List<String> =
        all(activity.window.decorView).filter { it is TextView && it.isShown && it.text.isNotBlank() }
            .map { (it as TextView).text.toString() } +
            composeNodes(merged = false).flatMap { nodeText(it) }

    fun hasText(text: String) = texts().any { it.contains(text) }

    fun waitFor(text: String): App = apply { settle { hasText(text) }; check(hasText(text)) { "'$text' not on screen: ${texts()}" } }

    inline fun <reified F : Fragment> fragment(): F? =
        activity.supportFragmentManager.fragments.filterIsInstance<F>().lastOrNull()

    fun screenshot(file: File) {
        val root = activity.window.decorView
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        file.parentFile?.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    /** Logs in through the login screen, as a user does. */
    fun login(email: String = "maria@example.com", password: String = "secret1") = apply {
        activity.showLoginPage(); settle()
        type("email", email).type("passwordET", password).click("login")
        settle { com.weltarex.estet.storage.EsthetStorage.isAuthorized() }
    }

    private fun all(view: View): List<View> =
        listOf(view) + ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { all(group.getChildAt(it)) } } ?: emptyList())

    private fun composeNodes(merged: Boolean): List<SemanticsNode> =
        all(activity.window.decorView).filterIsInstance<ViewRootForTest>().filter { (it as View).isShown }.flatMap { root ->
            val top = if (merged) root.semanticsOwner.rootSemanticsNode else root.semanticsOwner.unmergedRootSemanticsNode
            fun walk(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { walk(it) }
            walk(top)
        }

    private fun nodeText(node: SemanticsNode) = node.config.getOrNull(SemanticsProperties.Text)?.map { it.text } ?: emptyList()

    companion object {
        val app get() = RuntimeEnvironment.getApplication()

        private val opened = mutableListOf<App>()

        /**
         * Destroys the activities the test started, so that their timers and requests stop before the next
         * test: a frame they post after Robolectric's reset would run in that test's setup.
         */
        fun closeAll() {
            opened.reversed().forEach { runCatching { it.controller.close() } }
            opened.clear()
        }
    }
}

/**
 * Runs the main looper and its clock while the app's requests finish on their threads: for [ms], or until
 * [done] holds (5 s at most).
 */
fun settle(ms: Long = 600, done: (() -> Boolean)? = null) {
    val end = System.currentTimeMillis() + if (done == null) ms else maxOf(ms, 5000)
    while (System.currentTimeMillis() < end) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        if (done?.invoke() == true) return
        Thread.sleep(10)
    }
}
