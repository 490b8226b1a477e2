/*
 * Compound row that inflates item_two_column_bonus into itself and shows a label with two numbers,
 * one in bonusValueSbp and one in bonusValueCard. Every constructor funnels into init, so the
 * binding exists before any setter runs. The label comes from the bonus_name XML attribute at
 * inflation or from the text property. setSbpValue and setCardValue fill the two number cells.
 * setAsHeader turns the row into a column header by hiding both numbers and showing sbpImg and
 * cardLbl in their place.
 */
package com.weltarex.estet.customviews

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

import com.weltarex.estet.R
import com.weltarex.estet.databinding.ItemTwoColumnBonusBinding
import com.weltarex.estet.utils.LogUtil

class BonusTwoColumnView : LinearLayout {

    /**
     * Assigned in init, which every constructor calls first.
     */
    private lateinit var binding: ItemTwoColumnBonusBinding
    var value: String? = null
        private set
    private var textValue: String? = null

    /**
     * The getter returns the cached textValue rather than reading the view, so it gives the last
     * label set from XML or through this setter.
     */
    var text: String?
        //Get text
        get() = textValue
        //Set text
        set(value) {
            textValue = value
            binding.bonusText.text = value
        }

    constructor(context: Context) : super(context) { init(null) }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) { init(attrs) }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) { init(attrs) }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes) { init(attrs) }

    private fun init(attrs: AttributeSet?) {
        binding = ItemTwoColumnBonusBinding.inflate(LayoutInflater.from(context), this, true)

        if (attrs != null) {
            // getAttributeValue returns null when the attribute is absent, and the label then
            // shows as empty.
            textValue = attrs.getAttributeValue("http://com.weltarex.estet.customviews.BonusView", "bonus_name")
            binding.bonusText.text = textValue
        }

        LogUtil.info(this, "value: " + binding.bonusValueSbp.text + " text: " + textValue)
    }

    fun setSbpValue(value: Number, addPercentageSign: Boolean) {
        // The value is truncated through Int before being widened. For example, setSbpValue(12.7,
        // true) shows "12%".
        val valueLong = value.toInt().toLong()
        binding.bonusValueSbp.text = if (addPercentageSign) "$valueLong%" else valueLong.toString()
    }

    fun setCardValue(value: Number, addPercentageSign: Boolean) {
        val valueLong = value.toInt().toLong()
        binding.bonusValueCard.text = if (addPercentageSign) "$valueLong%" else valueLong.toString()
    }

    fun setAsHeader() {

        // INVISIBLE rather than GONE keeps each cell's space, so the header keeps the same column
        // widths as the value rows.
        binding.bonusValueSbp.visibility = View.INVISIBLE
        binding.bonusValueCard.visibility = View.INVISIBLE
        binding.sbpImg.visibility = View.VISIBLE
        binding.cardLbl.visibility = View.VISIBLE
    }

    /**
     * Names the same layout that init inflates through the binding.
     */
    protected val layoutId: Int
        get() = R.layout.item_two_column_bonus

}
