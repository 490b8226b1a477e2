/*
 * Puts the map view that SupportMapFragment creates inside a FrameLayout and returns that wrapper
 * as the fragment's view. The wrapper calls the one registered listener for each press and drag
 * event that passes through it, then dispatches the event unchanged. setOnTouchListener replaces
 * any earlier listener, and with none set the events still reach the map.
 */
package com.weltarex.estet.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.google.android.gms.maps.SupportMapFragment

/**
 * Map fragment that reports touches on the map, so a scrolling parent can leave the gesture to it.
 */
class CustomSupportMapFragment : SupportMapFragment() {

    private var listener: OnTouchListener? = null

    interface OnTouchListener {
        fun onTouch()
    }

    fun setOnTouchListener(listener: OnTouchListener) {
        this.listener = listener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val wrapper = object : FrameLayout(requireContext()) {
            override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
                // Fires on every ACTION_MOVE as well as ACTION_DOWN, so one drag calls onTouch
                // many times. UP and CANCEL are not reported, and the listener cannot stop
                // delivery.
                if (ev.action == MotionEvent.ACTION_DOWN || ev.action == MotionEvent.ACTION_MOVE) listener?.onTouch()
                return super.dispatchTouchEvent(ev)
            }
        }
        // When the superclass returns no view, the wrapper is returned empty.
        super.onCreateView(inflater, container, savedInstanceState)?.let { wrapper.addView(it) }
        return wrapper
    }
}
