/*
 * An image view whose measured height is forced to two thirds of the width it is offered, but only
 * once it has a parent.
 */
package com.weltarex.estet.customviews

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

class TwoThirdsHeightImageView : AppCompatImageView {
    constructor(context: Context?) : super(context!!)
    constructor(context: Context?, attrs: AttributeSet?) : super(context!!, attrs)
    constructor(context: Context?, attrs: AttributeSet?, defStyle: Int) : super(
        context!!, attrs, defStyle
    )

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Height is two thirds of the width
        if (getParent() != null) {
            val width = MeasureSpec.getSize(widthMeasureSpec)
            // Integer division rounds down: width 1000 gives height 666.
            val height = width * 2 / 3
            // Also written into layoutParams so that later layout passes by the parent use the
            // same height.
            layoutParams.height = height
            setMeasuredDimension(width, height)
        }
    }
}
