/*
 * A step header row built from a view-binding layout inflated into this LinearLayout. Each
 * constructor calls init, which inflates the binding and, when XML attributes exist, copies
 * step_number into the step label. setStep changes that label later, and setItemChecked recolors
 * both labels and the line for the checked or unchecked state.
 */
package com.weltarex.estet.customviews

import android.content.Context
import android.graphics.PorterDuff
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.weltarex.estet.R
import com.weltarex.estet.databinding.ItemStepHeaderBinding

class StepHeaderView : LinearLayout {

    /**
     * lateinit, so setItemChecked and setStep only work after a constructor has run init.
     */
    private lateinit var binding: ItemStepHeaderBinding

    private fun init(attrs: AttributeSet?) {
        // attachToRoot is true, so the inflated children sit directly under this LinearLayout.
        binding = ItemStepHeaderBinding.inflate(LayoutInflater.from(context), this, true)
        if (attrs != null) {
            // An absent attribute gives null and leaves the step label empty.
            val step = attrs.getAttributeValue(
                "http://com.weltarex.estet.customviews.StepHeaderView", "step_number"
            )
            binding.step.text = step
        }
    }

    constructor(context: Context?) : super(context) {
        init(null)
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        init(attrs)
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context, attrs, defStyleAttr
    ) {
        init(attrs)
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int)
            : super(context, attrs, defStyleAttr, defStyleRes) {
        init(attrs)
    }


    protected val layoutId: Int
        get() = R.layout.item_step_header

    /**
     * Checked shows the step number and line in tan and the label in light black; unchecked shows
     * all three in white_three. SRC_IN keeps the line drawable's shape and replaces its color.
     */
    fun setItemChecked(isChecked: Boolean) {
        if (isChecked) {

            binding.step.setTextColor(resources.getColor(R.color.tan))
            binding.textStep.setTextColor(resources.getColor(R.color.light_black))

            binding.line.setColorFilter(
                ContextCompat.getColor(binding.line.context, R.color.tan),
                PorterDuff.Mode.SRC_IN
            )

        } else {

            binding.step.setTextColor(resources.getColor(R.color.white_three))
            binding.textStep.setTextColor(resources.getColor(R.color.white_three))

            binding.line.setColorFilter(
                ContextCompat.getColor(binding.line.context, R.color.white_three),
                PorterDuff.Mode.SRC_IN
            )

        }
    }

    fun setStep(num: CharSequence?) {
        binding.step.text = num
    }

}
