/*
 * Shows CategoryInfoResponse items, each in a CategoryInfoItem view. When a new list is submitted,
 * ListAdapter diffs it against the old one with DIFF_CALLBACK, so only rows that were added,
 * removed or changed are updated.
 */
package com.weltarex.estet.adapters

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.weltarex.estet.api.model.price_list.CategoryInfoResponse
import com.weltarex.estet.fragments.price.CategoryInfoItem

class CategoryInfoListAdapter: ListAdapter<CategoryInfoResponse, CategoryInfoListAdapter.CategoryInfoListViewHolder>(
    DIFF_CALLBACK) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoryInfoListViewHolder {
        return CategoryInfoListViewHolder(
            CategoryInfoItem(parent.context)
        )
    }

    override fun onBindViewHolder(holder: CategoryInfoListViewHolder, position: Int) {
        // onCreateViewHolder here always builds the holder around a CategoryInfoItem, so this cast
        // succeeds.
        val categoryInfoItem = holder.itemView as? CategoryInfoItem
        categoryInfoItem?.setItem(getItem(position))
    }

    class CategoryInfoListViewHolder(itemView: CategoryInfoItem): RecyclerView.ViewHolder(itemView)

    companion object {
        val DIFF_CALLBACK = object : DiffUtil.ItemCallback<CategoryInfoResponse>() {
            override fun areItemsTheSame(
                oldItem: CategoryInfoResponse,
                newItem: CategoryInfoResponse
            ): Boolean {
                // Matching ids mean the same row, so a changed item is updated in place instead of
                // being removed and inserted again.
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(
                oldItem: CategoryInfoResponse,
                newItem: CategoryInfoResponse
            ): Boolean {
                // Uses CategoryInfoResponse's equals; when it returns true, the row is not
                // rebound.
                return oldItem == newItem
            }

        }
    }
}
