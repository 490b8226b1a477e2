/*
 * List row view for one category detail entry. It inflates the price list item layout into itself
 * and fills the header and subheader with the entry's title and description through
 * StringUtil.setHtmlText.
 */
package com.weltarex.estet.fragments.price

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.weltarex.estet.api.model.price_list.CategoryInfoResponse
import com.weltarex.estet.databinding.PriceListItemBinding
import com.weltarex.estet.utils.StringUtil

class CategoryInfoItem @JvmOverloads constructor(
    context: Context,
    attr: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attr, defStyleAttr) {
    private val binding = PriceListItemBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        // The layout params of the inflated root are copied onto this view, so the row gets the
        // width and height set in the item layout.
        layoutParams = binding.root.layoutParams
    }

    fun setItem(item: CategoryInfoResponse) {
        binding.apply {
            StringUtil.setHtmlText(priceItemHeader, item.title)
            StringUtil.setHtmlText(priceItemSubheader, item.description)
        }
    }
}
