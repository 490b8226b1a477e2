/*
 * Declares a callback that reports whether a full photo is zoomed.
 */
package com.weltarex.estet.interfaces

interface FullPhotoZoomListener {

    fun onZoomFullPhoto(zoomed: Boolean)
}
