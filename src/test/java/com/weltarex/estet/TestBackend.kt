package com.weltarex.estet

import salonbackend.SalonBackend

/**
 * Starts a fresh backend stand-in (seed state) on one loopback port for the whole run and points
 * the app's backend setting at it; the previous one, from any test sandbox, is stopped first.
 */
object TestBackend {
    lateinit var backend: SalonBackend

    fun fresh(): String {
        (System.getProperties()["estet.backend.stop"] as? Runnable)?.run()
        backend = SalonBackend.start(System.getProperty("estet.backend.port")?.toInt() ?: 0)
        System.setProperty("estet.backend.url", backend.url())
        System.setProperty("estet.backend.port", backend.url().substringAfterLast(':').trimEnd('/'))
        System.getProperties()["estet.backend.stop"] = Runnable { backend.stop() }
        return backend.url()
    }
}
