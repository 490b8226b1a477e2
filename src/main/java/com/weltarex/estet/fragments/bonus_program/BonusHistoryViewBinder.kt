/*
 * Draws one bonus movement row in the history list, reusing the available-bonus item layout. The
 * label comes from the bonus type, and the amount is shown as a signed value coloured by whether
 * bonuses were credited or spent.
 */
package com.weltarex.estet.fragments.bonus_program

import android.view.View
import androidx.core.content.ContextCompat
import com.weltarex.estet.R
import com.weltarex.estet.api.model.bonuses.BonusCount
import com.weltarex.estet.databinding.ItemAvailableBonusBinding
import com.weltarex.estet.utils.getStrByBonusType
import tellh.com.stickyheaderview_rv.adapter.StickyHeaderViewAdapter
import tellh.com.stickyheaderview_rv.adapter.ViewBinder

class BonusHistoryViewBinder : ViewBinder<BonusCount, BonusHistoryViewBinder.ViewHolder>() {

    override fun provideViewHolder(view: View): ViewHolder {
        val binding = ItemAvailableBonusBinding.bind(view)
        return ViewHolder(binding)
    }


    override fun bindView(
        stickyHeaderViewAdapter: StickyHeaderViewAdapter,
        viewHolder: ViewHolder,
        position: Int,
        bonusCount: BonusCount
    ) {
        // The type label is set the same way as in BonusViewBinder; only the amount display
        // differs.
        viewHolder.binding.bonusText.text = getStrByBonusType(bonusCount.bonusType)

        // Enrollment picks the sign and colour: a count of 50 shows as +50 in cool_green when
        // credited, and as -50 in red_pink otherwise.
        if (bonusCount.isEnrollment) {
            viewHolder.binding.bonusValue.text = String.format("+%s", bonusCount.bonusCount.toString())
            // Colour is set in both branches on every bind, so a recycled row never keeps the
            // previous row's colour.
            viewHolder.binding.bonusValue.setTextColor(
                ContextCompat.getColor(viewHolder.binding.bonusValue.context, R.color.cool_green)
            )
        } else {
            viewHolder.binding.bonusValue.text = String.format("-%s", bonusCount.bonusCount.toString())
            viewHolder.binding.bonusValue.setTextColor(
                ContextCompat.getColor(viewHolder.binding.bonusValue.context, R.color.red_pink)
            )
        }
    }

    override fun getItemLayoutId(stickyHeaderViewAdapter: StickyHeaderViewAdapter): Int {
        return R.layout.item_available_bonus
    }

    // id-шники в лэйауте
    class ViewHolder(val binding: ItemAvailableBonusBinding) :
        ViewBinder.ViewHolder(binding.root)
}
