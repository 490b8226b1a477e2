/*
 * Declares a single no-argument callback for implementers to react to a back press.
 */
package com.weltarex.estet.interfaces

interface BaseBackPressedListener {

    fun onBackPressedListener()
}
