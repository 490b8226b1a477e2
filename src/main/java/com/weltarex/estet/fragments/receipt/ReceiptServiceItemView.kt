/*
 * One row of a receipt's services list: the layout is inflated once, and setItem writes the
 * service title and its price, formatted through the same currency string that receipt totals use.
 */
package com.weltarex.estet.fragments.receipt

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.weltarex.estet.R
import com.weltarex.estet.api.model.receipt.OrdersService
import com.weltarex.estet.databinding.ReceiptServicesListItemBinding

class ReceiptServiceItemView @JvmOverloads constructor(
    context: Context,
    attr: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attr, defStyleAttr) {
    private val binding: ReceiptServicesListItemBinding

    init {
        binding = ReceiptServicesListItemBinding.inflate(LayoutInflater.from(context), this, true)
        // Copies the inflated root's layout params, as the other receipt views do.
        layoutParams = binding.root.layoutParams
    }

    fun setItem(item: OrdersService) {
        binding.receiptServiceTitle.text = item.title
        binding.receiptServiceCount.text =
            resources.getString(R.string.receipt_item_currency, item.price)
    }
}
