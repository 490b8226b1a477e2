/*
 * ViewPager whose swiping can be switched off. Both touch hooks defer to ViewPager only while
 * swipeable is true; otherwise they return false. Building the view from XML turns swiping on,
 * while the code-only constructor leaves it off.
 */
package com.weltarex.estet.customviews

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent

import androidx.viewpager.widget.ViewPager

class CustomViewPager : ViewPager {
    private var swipeable = false

    /**
     * A null context fails here at the !! check.
     */
    constructor(context: Context?) : super(context!!) {}
    constructor(context: Context?, attr: AttributeSet?) : super(context!!, attr) {
        swipeable = true
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        // Returning false leaves the gesture to the child views, so taps inside pages still work.
        return if (swipeable) super.onInterceptTouchEvent(ev) else false
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        return if (swipeable) super.onTouchEvent(ev) else false
    }

    fun setSwipeable(swipeable: Boolean) {
        this.swipeable = swipeable
    }
}
