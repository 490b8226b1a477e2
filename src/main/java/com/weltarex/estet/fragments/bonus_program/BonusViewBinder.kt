/*
 * Draws one available-bonus row. bindView writes the bonus type label from getStrByBonusType and
 * the plain count into the item_available_bonus layout, which BonusHistoryViewBinder also uses.
 */
package com.weltarex.estet.fragments.bonus_program

import android.view.View
import com.weltarex.estet.R
import com.weltarex.estet.api.model.bonuses.BonusCount
import com.weltarex.estet.databinding.ItemAvailableBonusBinding
import com.weltarex.estet.utils.getStrByBonusType
import tellh.com.stickyheaderview_rv.adapter.StickyHeaderViewAdapter
import tellh.com.stickyheaderview_rv.adapter.ViewBinder

class BonusViewBinder : ViewBinder<BonusCount, BonusViewBinder.ViewHolder>() {

    override fun provideViewHolder(view: View): ViewHolder {
        val binding = ItemAvailableBonusBinding.bind(view)
        return ViewHolder(binding)
    }

    override fun bindView(stickyHeaderViewAdapter: StickyHeaderViewAdapter,
                          viewHolder: ViewHolder,
                          position: Int,
                          bonusCount: BonusCount
    ) {
        viewHolder.binding.bonusText.text = getStrByBonusType(bonusCount.bonusType)
        // Unlike the history binder, the count has no sign and no colour change, so a value of 5
        // shows as 5 in the layout's default colour.
        viewHolder.binding.bonusValue.text = bonusCount.bonusCount.toString()
    }

    override fun getItemLayoutId(stickyHeaderViewAdapter: StickyHeaderViewAdapter): Int {
        return R.layout.item_available_bonus
    }

    // id-шники в лэйауте
    class ViewHolder(val binding: ItemAvailableBonusBinding) : ViewBinder.ViewHolder(binding.root)
}
