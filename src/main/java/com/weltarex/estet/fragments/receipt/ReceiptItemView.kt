/*
 * Renders one order as a collapsible receipt card showing a title with the order id and date, a
 * status label, the ordered services, paid bonuses and total. setItem fills every field from an
 * OrdersResponse and passes the same item to the nested ReceiptStatusView, which decides which pay
 * buttons or status icon appear. The two listener setters forward directly to that nested view.
 * Clicking the header toggles the details section and rotates its arrow.
 */
package com.weltarex.estet.fragments.receipt

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.weltarex.estet.R
import com.weltarex.estet.adapters.ReceiptServicesListAdapter
import com.weltarex.estet.api.model.receipt.OrderStatus
import com.weltarex.estet.api.model.receipt.OrdersResponse
import com.weltarex.estet.databinding.ReceiptListItemBinding
import java.text.SimpleDateFormat

class ReceiptItemView @JvmOverloads constructor(
    context: Context,
    attr: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attr, defStyleAttr) {
    private val binding: ReceiptListItemBinding
    private val adapter: ReceiptServicesListAdapter

    init {
        binding = ReceiptListItemBinding.inflate(LayoutInflater.from(context), this, true)
        // Gives this FrameLayout the layout params of the inflated layout root, so the card takes
        // the size declared in its XML.
        layoutParams = binding.root.layoutParams
        // Created once per view and reused, so each setItem call only submits a new list.
        adapter = ReceiptServicesListAdapter()
    }

    fun setItem(item: OrdersResponse) {
        // Parsing uses the device's default locale and throws if createdAt does not match this
        // pattern; the parsed date is then reformatted as day.month.year for the title.
        val date = SimpleDateFormat( "yyyy-MM-dd hh:mm:ss").parse(item.createdAt)
        binding.receiptItemTitle.text = resources.getString(R.string.receipt_item_title, item.orderId, SimpleDateFormat("dd.MM.yyyy").format(date))
        // Only the FAIL and SUCCESS branches set a text colour; CREATED and PROCEED set only the
        // label text.
        when (item.status) {
            OrderStatus.CREATED -> binding.receiptItemStatus.text = resources.getString(R.string.receipt_status_created)
            OrderStatus.PROCEED -> binding.receiptItemStatus.text = resources.getString(R.string.receipt_status_proceed)
            OrderStatus.FAIL -> {
                binding.receiptItemStatus.setTextColor(resources.getColor(R.color.red_pink))
                binding.receiptItemStatus.text = resources.getString(R.string.receipt_status_fail)
            }
            OrderStatus.SUCCESS -> {
                binding.receiptItemStatus.setTextColor(resources.getColor(R.color.green))
                binding.receiptItemStatus.text = resources.getString(R.string.receipt_status_success)
            }
        }
        // The nested view resets and re-shows its own buttons, note and icon for this status.
        binding.receiptItemStatusView.setReceiptStatus(item)
        binding.receiptItemServicesList.apply {
            // The qualified reference is needed because inside apply a bare adapter would resolve
            // to the list's own adapter property.
            adapter = this@ReceiptItemView.adapter
        }
        adapter.submitList(item.services)
        // Bonuses and total use the same currency format string, with the amount as its argument.
        binding.receiptItemPaidBonusesCount.text = resources.getString(R.string.receipt_item_currency, item.bonusAmount)
        binding.receiptItemTotalCount.text = resources.getString(R.string.receipt_item_currency, item.totalSum)
        // The listener is replaced on every setItem. The details' visibility is not reset here, so
        // a card keeps its expanded or collapsed state between items.
        binding.receiptItemHeader.setOnClickListener {
            // Toggle the details section and turn the arrow accordingly
            if (binding.receiptItemMoreInfo.visibility == View.VISIBLE) {
                binding.receiptItemMoreInfo.visibility = View.GONE
                binding.receiptItemHeaderArrow.rotation = 270f
            } else {
                binding.receiptItemMoreInfo.visibility = View.VISIBLE
                binding.receiptItemHeaderArrow.rotation = 90f
            }
        }
    }

    /**
     * Attaches to a button inside the nested status view; that button is only shown for CREATED
     * and PROCEED orders.
     */
    fun setPayBySbpClickListener(listener: OnClickListener) {
        binding.receiptItemStatusView.setPayBySbpClickListener(listener)
    }

    fun setPayByCardClickListener(listener: OnClickListener) {
        binding.receiptItemStatusView.setPayByCardClickListener(listener)
    }
}
