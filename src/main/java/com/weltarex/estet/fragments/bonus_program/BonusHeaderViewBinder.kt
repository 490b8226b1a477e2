/*
 * Draws a date-range header row in the sticky-header bonus list. getItemLayoutId names the item
 * layout, provideViewHolder binds that inflated view once into a ViewHolder, and bindView copies
 * the HeaderBonuses validity text into the header TextView for each position.
 */
package com.weltarex.estet.fragments.bonus_program

import android.view.View
import com.weltarex.estet.R
import com.weltarex.estet.api.model.bonuses.HeaderBonuses
import com.weltarex.estet.databinding.ItemBonusHeaderBinding
import tellh.com.stickyheaderview_rv.adapter.StickyHeaderViewAdapter
import tellh.com.stickyheaderview_rv.adapter.ViewBinder

class BonusHeaderViewBinder : ViewBinder<HeaderBonuses, BonusHeaderViewBinder.ViewHolder>() {
    override fun provideViewHolder(itemView: View): ViewHolder {
        val binding = ItemBonusHeaderBinding.bind(itemView)
        return ViewHolder(binding)
    }

    override fun bindView(
        stickyHeaderViewAdapter: StickyHeaderViewAdapter, viewHolder: ViewHolder,
        position: Int, headerBonuses: HeaderBonuses
    ) {
        // Only the text changes, so a recycled holder simply shows whichever header it is given
        // next.
        viewHolder.binding.bonusHeader.text = headerBonuses.validityDate
    }

    override fun getItemLayoutId(adapter: StickyHeaderViewAdapter): Int {
        return R.layout.item_bonus_header
    }

    // id-шники в лэйауте
    class ViewHolder(val binding: ItemBonusHeaderBinding) : ViewBinder.ViewHolder(binding.root)
}
