/*
 * Shows orders as ReceiptItemView rows and turns each row's payment button taps into calls on
 * payClickListener. Each call carries the order id and the matching payment link. DIFF_CALLBACK
 * lets ListAdapter update only the rows whose order changed.
 */
package com.weltarex.estet.adapters

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.weltarex.estet.api.model.receipt.OrdersResponse
import com.weltarex.estet.constants.Constants
import com.weltarex.estet.fragments.receipt.ReceiptItemView

/**
 * Each row holds one order and routes its two payment buttons to payClickListener.
 */
class ReceiptsListAdapter :  ListAdapter<OrdersResponse, ReceiptsListAdapter.ReceiptsListViewHolder>(DIFF_CALLBACK){
    var payClickListener: PayClickListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReceiptsListViewHolder {
        return ReceiptsListViewHolder(ReceiptItemView(parent.context))
    }

    override fun onBindViewHolder(holder: ReceiptsListViewHolder, position: Int) {
        (holder.itemView as? ReceiptItemView)?.apply {
            // The item is captured here, so the click lambdas below act on the order this row was
            // bound to, even when they fire later.
            val item = getItem(position)
            setItem(item)
            setPayBySbpClickListener {
                // Takes the first payment whose type equals the SBP constant; if none matches or
                // payments is null, the url passed on is null.
                val sbpUrl = item?.payments
                    ?.filter {
                        it.paymentType == Constants.PAYMENT_TYPE_SBP
                    }?.firstOrNull()?.paymentUrl

                payClickListener?.onPayBySbp(item!!.id, sbpUrl)
            }

            setPayByCardClickListener {
                // Same lookup for the card type: payments of [SBP, CARD, CARD] yields the url of
                // the first CARD entry.
                val cardUrl = item?.payments
                    ?.filter { it.paymentType == Constants.PAYMENT_TYPE_CARD }
                    ?.firstOrNull()?.paymentUrl
                payClickListener?.onPayByCard(item!!.id, cardUrl)
            }
        }
    }

    class ReceiptsListViewHolder(itemView: ReceiptItemView) : RecyclerView.ViewHolder(itemView)

    companion object {
        val DIFF_CALLBACK: DiffUtil.ItemCallback<OrdersResponse> = object : DiffUtil.ItemCallback<OrdersResponse>() {
            override fun areItemsTheSame(oldItem: OrdersResponse, newItem: OrdersResponse): Boolean {
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(oldItem: OrdersResponse, newItem: OrdersResponse): Boolean {
                return oldItem == newItem
            }
        }
    }

    /**
     * Either callback can receive a null url when the order has no payment of that type.
     */
    interface PayClickListener{
        fun onPayBySbp(id: Int, url: String?)
        fun onPayByCard(id: Int, url: String?)
    }
}
