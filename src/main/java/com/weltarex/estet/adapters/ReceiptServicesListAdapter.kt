/*
 * Shows a list of OrdersService entries with one ReceiptServiceItemView per row. ListAdapter uses
 * DIFF_CALLBACK to work out which rows change when a new list is submitted. Binding only hands
 * each row its item, and the row view does its own rendering.
 */
package com.weltarex.estet.adapters

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.weltarex.estet.api.model.receipt.OrdersService
import com.weltarex.estet.fragments.receipt.ReceiptServiceItemView

class ReceiptServicesListAdapter : ListAdapter<OrdersService, ReceiptServicesListAdapter.ReceiptsServicesListViewHolder>(DIFF_CALLBACK) {

    var payByCardClickListener: PayByCardClickListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReceiptsServicesListViewHolder {
        return ReceiptsServicesListViewHolder(ReceiptServiceItemView(parent.context))
    }

    override fun onBindViewHolder(holder: ReceiptsServicesListViewHolder, position: Int) {
        (holder.itemView as? ReceiptServiceItemView)?.apply {
            setItem(getItem(position))
        }
    }

    class ReceiptsServicesListViewHolder(itemView: ReceiptServiceItemView) : RecyclerView.ViewHolder(itemView)

    companion object {
        val DIFF_CALLBACK: DiffUtil.ItemCallback<OrdersService> = object : DiffUtil.ItemCallback<OrdersService>() {
            override fun areItemsTheSame(oldItem: OrdersService, newItem: OrdersService): Boolean {
                // Rows are matched by orderId, so two entries that share an orderId count as the
                // same row; equals then decides whether that row is redrawn.
                return oldItem.orderId == newItem.orderId
            }

            override fun areContentsTheSame(oldItem: OrdersService, newItem: OrdersService): Boolean {
                return oldItem == newItem
            }
        }
    }

    interface PayByCardClickListener {
        fun payByCardClickListener(id: Int)
    }
}
