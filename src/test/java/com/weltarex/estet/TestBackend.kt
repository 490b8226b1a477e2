package com.weltarex.estet

import android.os.Looper
import org.robolectric.Shadows.shadowOf
import salonbackend.SalonBackend

/**
 * Starts a fresh backend stand-in (seed state) on one loopback port for the whole run and points
 * the app's backend setting at it; the previous one, from any test sandbox, is stopped first.
 */
object TestBackend {
    fun fresh(): String {
        (System.getProperties()["estet.backend.stop"] as? Runnable)?.run()
        val backend = SalonBackend.start(System.getProperty("estet.backend.port")?.toInt() ?: 0)
        System.setProperty("estet.backend.url", backend.url())
        System.setProperty("estet.backend.port", backend.url().substringAfterLast(':').trimEnd('/'))
        System.getProperties()["estet.backend.stop"] = Runnable { backend.stop() }
        return backend.url()
    }
}

/** Runs the main looper while the app's requests finish on their threads, until [done] holds or time is up. */
fun settle(timeoutMs: Long = 4000, done: () -> Boolean = { false }) {
    val end = System.currentTimeMillis() + timeoutMs
    do {
        shadowOf(Looper.getMainLooper()).idle()
        if (done()) return
        Thread.sleep(20)
    } while (System.currentTimeMillis() < end)
    shadowOf(Looper.getMainLooper()).idle()
}
