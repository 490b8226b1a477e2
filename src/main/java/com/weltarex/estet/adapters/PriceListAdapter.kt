/*
 * Shows price items as rows built in code as PriceListItem views, not inflated from a layout.
 * Being a ListAdapter, it takes new lists through submitList and diffs them with DIFF_CALLBACK, so
 * only changed rows rebind. A row click passes the item's id and title to the ItemClickListener,
 * if one is set.
 */
package com.weltarex.estet.adapters

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.weltarex.estet.api.model.price_list.PriceItem
import com.weltarex.estet.fragments.price.PriceListItem

class PriceListAdapter : ListAdapter<PriceItem,PriceListAdapter.PriceListViewHolder>(DIFF_CALLBACK){

    private var itemClickListener : ItemClickListener? = null
    /**
     * Passing null makes row clicks do nothing, since the click handler calls the listener through
     * a safe call.
     */
    fun setItemClickListener(listener: ItemClickListener?) { itemClickListener = listener }
    class PriceListViewHolder(itemView: PriceListItem): RecyclerView.ViewHolder(itemView)


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PriceListViewHolder {

        return PriceListViewHolder(PriceListItem(parent.context))
    }

    override fun onBindViewHolder(holder: PriceListViewHolder, position: Int) {
        (holder.itemView as? PriceListItem)?.let {
            it.setItem(getItem(position))
            // The row's position is read at click time, so the click reports the item the row
            // shows now; a row being removed reports nothing.
            it.setOnClickListener {
                if (holder.adapterPosition != RecyclerView.NO_POSITION) this.getItem(holder.adapterPosition).also {
                    itemClickListener?.onItemClickListener(it.id,it.title)
                }
            }
        }
    }

    interface ItemClickListener {
        fun onItemClickListener(id: Int, title: String)
    }



    companion object{
        val DIFF_CALLBACK: DiffUtil.ItemCallback<PriceItem> =
            object : DiffUtil.ItemCallback<PriceItem>() {
                // Rows match by id, so an item whose id stays but whose fields change is updated
                // in place rather than removed and inserted.
                override fun areItemsTheSame(oldItem: PriceItem, newItem: PriceItem): Boolean {
                    return oldItem.id == newItem.id
                }

                override fun areContentsTheSame(
                    oldItem: PriceItem,
                    newItem: PriceItem
                ): Boolean {
                    // PriceItem's own equals decides whether a matched row rebinds.
                    return oldItem == newItem
                }
            }
    }


}
