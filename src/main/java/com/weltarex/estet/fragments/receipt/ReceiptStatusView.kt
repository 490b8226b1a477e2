/*
 * Shows the payment and status area of a receipt: either two pay buttons with a price note, or a
 * status indicator with an icon. setReceiptStatus first hides every optional element, then shows
 * only the elements the order's status needs, so a view that is reused for another order does not
 * keep parts from the previous one. For CREATED and PROCEED orders the button labels also depend
 * on which payments already exist. Click listeners are set separately, on the buttons inside the
 * label layouts.
 */
package com.weltarex.estet.fragments.receipt

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.weltarex.estet.R
import com.weltarex.estet.api.model.receipt.OrderStatus
import com.weltarex.estet.api.model.receipt.OrdersResponse
import com.weltarex.estet.constants.Constants
import com.weltarex.estet.databinding.ReceiptStatusViewBinding

class ReceiptStatusView @JvmOverloads constructor(
    context: Context,
    attr: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attr, defStyleAttr) {
    private val binding: ReceiptStatusViewBinding

    init {
        binding = ReceiptStatusViewBinding.inflate(LayoutInflater.from(context), this, true)
        layoutParams = binding.root.layoutParams
    }

    fun setReceiptStatus(item: OrdersResponse) {
        // Resets all five optional elements before the branch below chooses which ones to show.
        binding.receiptStatusPaySbpButtonLayout.visibility = View.GONE
        binding.receiptStatusPayCardButtonLayout.visibility = View.GONE
        binding.receiptPriceInfoNote.visibility = View.GONE
        binding.receiptStatusIndicator.visibility = View.GONE
        binding.receiptStatusIcon.visibility = View.GONE

        when (item.status) {
            OrderStatus.CREATED -> {
                // Labels are looked up by id inside each button layout on every call, then written
                // with the plain "pay by" texts.
                binding.receiptStatusPaySbpButtonLayout.findViewById<TextView>(R.id.sbp_label).text = resources.getString(R.string.receipt_status_pay_by_sbp)
                binding.receiptStatusPayCardButtonLayout.findViewById<TextView>(R.id.card_label).text = resources.getString(R.string.receipt_status_pay_by_card)
                binding.receiptStatusPaySbpButtonLayout.visibility = View.VISIBLE
                binding.receiptStatusPayCardButtonLayout.visibility = View.VISIBLE
                binding.receiptPriceInfoNote.visibility = View.VISIBLE
                // Every branch writes the server-provided status text into the description.
                binding.receiptStatusDesc.text = item.statusText
            }
            OrderStatus.PROCEED -> {
                // Label choice by existing payments: none means both buttons get "pay by" labels;
                // two payments mean both get "continue payment"; one payment means its type gets
                // "continue payment" and the other gets "pay by". Example: a single payment of
                // PAYMENT_TYPE_CARD gives card "continue", sbp "pay by sbp". Any other count, or a
                // single payment matching neither type, leaves the labels as they were last set.
                if (item.payments.isNullOrEmpty()) {
                    binding.receiptStatusPaySbpButtonLayout.findViewById<TextView>(R.id.sbp_label).text = resources.getString(R.string.receipt_status_pay_by_sbp)
                    binding.receiptStatusPayCardButtonLayout.findViewById<TextView>(R.id.card_label).text = resources.getString(R.string.receipt_status_pay_by_card)
                } else if (item.payments.size == 2) {
                    binding.receiptStatusPaySbpButtonLayout.findViewById<TextView>(R.id.sbp_label).text = resources.getString(R.string.receipt_status_continue_payment)
                    binding.receiptStatusPayCardButtonLayout.findViewById<TextView>(R.id.card_label).text = resources.getString(R.string.receipt_status_continue_payment)
                } else if (item.payments.size == 1) {
                    if (item.payments[0].paymentType == Constants.PAYMENT_TYPE_SBP) {
                        binding.receiptStatusPaySbpButtonLayout.findViewById<TextView>(R.id.sbp_label).text = resources.getString(R.string.receipt_status_continue_payment)
                        binding.receiptStatusPayCardButtonLayout.findViewById<TextView>(R.id.card_label).text = resources.getString(R.string.receipt_status_pay_by_card)
                    } else if (item.payments[0].paymentType == Constants.PAYMENT_TYPE_CARD) {
                        binding.receiptStatusPayCardButtonLayout.findViewById<TextView>(R.id.card_label).text = resources.getString(R.string.receipt_status_continue_payment)
                        binding.receiptStatusPaySbpButtonLayout.findViewById<TextView>(R.id.sbp_label).text = resources.getString(R.string.receipt_status_pay_by_sbp)
                    }
                }
                binding.receiptStatusPaySbpButtonLayout.visibility = View.VISIBLE
                binding.receiptStatusPayCardButtonLayout.visibility = View.VISIBLE
                binding.receiptPriceInfoNote.visibility = View.VISIBLE
                binding.receiptStatusDesc.text = item.statusText
                binding.receiptStatusIndicator.visibility = View.GONE
            }
            OrderStatus.FAIL -> {
                binding.receiptStatusDesc.text = item.statusText
                // The pay buttons and price note stay hidden from the reset; only the icon image
                // and the indicator are shown for this outcome.
                binding.receiptStatusIcon.setImageDrawable(resources.getDrawable(R.drawable.ic_error))
                binding.receiptStatusIndicator.visibility = View.VISIBLE
                binding.receiptStatusIcon.visibility = View.VISIBLE
            }
            OrderStatus.SUCCESS -> {
                binding.receiptStatusDesc.text = item.statusText
                // Same layout as FAIL but with the success icon.
                binding.receiptStatusIcon.setImageDrawable(resources.getDrawable(R.drawable.ic_success))
                binding.receiptStatusIndicator.visibility = View.VISIBLE
                binding.receiptStatusIcon.visibility = View.VISIBLE
            }
        }
    }

    fun setPayBySbpClickListener(listener: OnClickListener) {
        // The listener goes on the button view itself, not on receiptStatusPaySbpButtonLayout,
        // whose visibility and label setReceiptStatus controls.
        binding.receiptStatusPayBspButton.setOnClickListener(listener)
    }

    fun setPayByCardClickListener(listener: OnClickListener) {
        // Card counterpart of the listener above, with the same split between button and layout.
        binding.receiptStatusPayCardButton.setOnClickListener(listener)
    }
}
