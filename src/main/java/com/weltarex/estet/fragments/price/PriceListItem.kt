/*
 * List row view for one price item. It inflates the shared price list item layout into itself and
 * writes the title and description as plain text into the header and subheader.
 */
package com.weltarex.estet.fragments.price

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.weltarex.estet.api.model.price_list.PriceItem
import com.weltarex.estet.databinding.PriceListItemBinding

class PriceListItem @JvmOverloads constructor(
    context: Context,
    attr: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attr, defStyleAttr) {
    private val binding = PriceListItemBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        // The row takes the width and height declared in the item layout's root.
        layoutParams = binding.root.layoutParams
    }

    fun setItem(item: PriceItem) {
        binding.priceItemHeader.text = item.title
        binding.priceItemSubheader.text = item.description
    }
}
