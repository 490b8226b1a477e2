package com.weltarex.estet.utils

import android.util.Log

object LogUtil {

    fun info(obj: Any, message: String?) {
        if (obj is String) {
            Log.d(obj.toString(), message!!)
        } else {
            Log.d(obj.javaClass.name, message!!)
        }
    }

    fun info(message: String?) {
        Log.d("Look!: ", message!!)
    }
}
