package com.weltarex.estet

import android.os.Bundle
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

class TmpActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) { setTheme(R.style.AppTheme); super.onCreate(savedInstanceState) }
}

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class LayoutsInflateTestTmp {
    @Test
    fun everyLayoutAndBindingInflates() {
        val a = Robolectric.buildActivity(TmpActivity::class.java).setup().get()
        val fails = mutableListOf<String>()
        for (f in R.layout::class.java.fields) {
            if (!f.name.matches(Regex("[a-z_0-9]+")) || a.resources.getResourcePackageName(f.getInt(null)) != a.packageName) continue
            try {
                val parent = FrameLayout(a)
                a.layoutInflater.inflate(f.getInt(null), parent, f.name == "custom_password_view")
            } catch (e: Throwable) { fails += "layout ${f.name}: ${e.cause ?: e}" }
        }
        val dir = java.io.File("../src/main/java/com/weltarex/estet/databinding")
        for (file in dir.listFiles()!!.sortedBy { it.name }) {
            val name = file.name.removeSuffix(".java")
            val cls = try { Class.forName("com.weltarex.estet.databinding.$name") } catch (e: Throwable) { continue }
            try {
                val m = cls.getMethod("inflate", android.view.LayoutInflater::class.java, android.view.ViewGroup::class.java, Boolean::class.javaPrimitiveType)
                m.invoke(null, a.layoutInflater, FrameLayout(a), false)
            } catch (e: Throwable) { fails += "binding $name: ${e.cause ?: e}" }
        }
        fails.forEach { println("FAIL $it") }
        assertTrue(fails.joinToString("\n"), fails.isEmpty())
    }
}
