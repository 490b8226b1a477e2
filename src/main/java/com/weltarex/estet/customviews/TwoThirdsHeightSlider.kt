/*
 * A SliderLayout subclass whose constructors pass straight to the base class. Its post override
 * delegates unchanged, so it behaves like the base slider.
 */
package com.weltarex.estet.customviews

import android.content.Context
import android.util.AttributeSet
import com.daimajia.slider.library.SliderLayout

class TwoThirdsHeightSlider : SliderLayout {
    constructor(context: Context?) : super(context)
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context?, attrs: AttributeSet?, defStyle: Int) : super(
        context, attrs, defStyle
    )

    override fun post(action: Runnable): Boolean {
        return super.post(action)
    }
}
