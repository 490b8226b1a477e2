/*
 * ViewPager with switchable swiping: while swipeable is false, neither touch hook passes events to
 * ViewPager, so the user cannot drag between pages.
 */
package com.weltarex.estet.customviews

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent

import androidx.viewpager.widget.ViewPager

class NoSwipeViewPager : ViewPager {

    private var swipeable = false

    /**
     * Created from code, swiping stays off until setSwipeable(true) is called.
     */
    constructor(context: Context?) : super(context!!)

    /**
     * Inflation from XML uses this constructor, which turns swiping on.
     */
    constructor(context: Context?, attr: AttributeSet?) : super(context!!, attr) { swipeable = true }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        return if (swipeable) super.onInterceptTouchEvent(ev) else false
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        return if (swipeable) super.onTouchEvent(ev) else false
    }

    fun setSwipeable(swipeable: Boolean) {
        this.swipeable = swipeable
    }

}
