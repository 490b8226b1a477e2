/*
 * Thin wrappers over Log.d that take the tag from a String caller or from the caller's class name.
 * A null message throws.
 */
package com.weltarex.estet.utils

import android.util.Log

object LogUtil {

    fun info(caller: Any, message: String?) {
        if (caller is String) {
            Log.d(caller, message!!)
        } else {
            Log.d(caller.javaClass.name, message!!)
        }
    }

    fun info(message: String?) {
        Log.d("Look!: ", message!!)
    }
}
