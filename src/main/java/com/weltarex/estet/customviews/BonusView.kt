/*
 * Compound row that inflates item_bonus into itself and shows a label beside one number. All four
 * constructors call init, which creates the binding and takes the label from the bonus_name XML
 * attribute when one is given. The text setter writes a new label straight to the view. setValue
 * formats the number, with an optional percent sign.
 */
package com.weltarex.estet.customviews

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout

import com.weltarex.estet.R
import com.weltarex.estet.databinding.ItemBonusBinding
import com.weltarex.estet.utils.LogUtil

class BonusView : LinearLayout {

    private lateinit var binding: ItemBonusBinding
    var value: String? = null
        private set
    private var textValue: String? = null

    var text: String?
        //Get text
        get() = textValue
        //Set text
        set(value) {
            binding.bonusText.text = value
        }

    constructor(context: Context) : super(context) { init(null) }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) { init(attrs) }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) { init(attrs) }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes) { init(attrs) }

    private fun init(attrs: AttributeSet?) {
        binding = ItemBonusBinding.inflate(LayoutInflater.from(context), this, true)

        if (attrs != null) {
            // When the attribute is missing this is null and the label stays empty.
            textValue = attrs.getAttributeValue("http://com.weltarex.estet.customviews.BonusView", "bonus_name")
            binding.bonusText.text = textValue
        }

        LogUtil.info(this, "value: " + binding.bonusValue.text + " text: " + textValue)
    }

    fun setValue(value: Number, addPercentageSign: Boolean) {
        // Example: setValue(7.9, true) truncates to 7 and shows "7%"; with false it shows "7".
        val valueLong = value.toInt().toLong()
        binding.bonusValue.text = if (addPercentageSign) "$valueLong%" else valueLong.toString()
    }

    /**
     * The same layout that init inflates through ItemBonusBinding.
     */
    protected val layoutId: Int
        get() = R.layout.item_bonus

}
