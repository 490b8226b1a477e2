/*
 * Lists the bonuses a client can still use, grouped by date range under sticky headers. The bonus
 * list arrives in the fragment arguments under BonusProgramFragment.KEY_BONUSES, and onViewCreated
 * reads it. initList then sets a linear layout manager and builds a flat list of header and count
 * rows. A StickyHeaderViewAdapter draws those rows through BonusViewBinder and
 * BonusHeaderViewBinder.
 */
package com.weltarex.estet.fragments.bonus_program

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.weltarex.estet.R
import com.weltarex.estet.api.model.bonuses.Bonus
import com.weltarex.estet.api.model.bonuses.BonusCount
import com.weltarex.estet.api.model.bonuses.HeaderBonuses
import com.weltarex.estet.databinding.FragmentAvailableBonusesBinding
import com.weltarex.estet.fragments.BaseFragment
import com.weltarex.estet.utils.LogUtil
import com.weltarex.estet.utils.groupBonusCountByDate
import tellh.com.stickyheaderview_rv.adapter.StickyHeaderViewAdapter

class AvailableBonusesFragment : BaseFragment<FragmentAvailableBonusesBinding>() {
    private var bonuses: List<Bonus>? = null
    private var stickyAdapter: StickyHeaderViewAdapter? = null

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?)
            : FragmentAvailableBonusesBinding {
        binding = FragmentAvailableBonusesBinding.inflate(inflater, container, false)

        return binding
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Without arguments the list is never given an adapter, so the screen stays empty.
        if (arguments != null) {
            bonuses = requireArguments().getParcelableArrayList(BonusProgramFragment.KEY_BONUSES)
            initList()
            init()
        }
    }

    private fun initList() {
        val layoutManager = LinearLayoutManager(activity)
        binding.rvStickyHeader.layoutManager = layoutManager

        initStickyHeaders(bonuses)
    }

    private fun initStickyHeaders(bonuses: List<Bonus>?) {
        // Сгруппировать возможные бонусы по диапазону дат
        val bonusRows: MutableList<Any> = ArrayList()
        // A null or empty list yields no rows, and the adapter is still set, with an empty list.
        if (bonuses != null && bonuses.size > 0) {
            groupBonusCountByDate(bonuses).forEach { entry ->
                if (entry.value.any { it.bonusCount != 0 }) {
                    bonusRows.add(
                        HeaderBonuses("Доступны до ${entry.key}"))
                    // Each group is assumed to hold at least four entries in the fixed order
                    // Service, Product, Turnover, NewClient; a shorter list throws
                    // IndexOutOfBoundsException.
                    if (entry.value[0].bonusCount != 0)
                        bonusRows.add(BonusCount(BonusCount.BonusType.Service,
                            entry.value[0].bonusCount))
                    if (entry.value[1].bonusCount != 0)
                        bonusRows.add(BonusCount(BonusCount.BonusType.Product,
                            entry.value[1].bonusCount))
                    if (entry.value[2].bonusCount != 0)
                        bonusRows.add(BonusCount(BonusCount.BonusType.Turnover,
                            entry.value[2].bonusCount))
                    if (entry.value[3].bonusCount != 0)
                        bonusRows.add(BonusCount(BonusCount.BonusType.NewClient,
                            entry.value[3].bonusCount))
                }
            }
        }

        LogUtil.info(this, "priceList:" + bonusRows)

        // Rows of type HeaderBonuses are drawn by BonusHeaderViewBinder and BonusCount rows by
        // BonusViewBinder, matching the item types each binder declares.
        stickyAdapter = StickyHeaderViewAdapter(bonusRows)
            .RegisterItemType(BonusViewBinder())
            .RegisterItemType(BonusHeaderViewBinder())
        binding.rvStickyHeader.adapter = stickyAdapter
    }

    private fun init() {
        LogUtil.info(this, "bonuses: " + bonuses)
    }

    override fun getTitle(): String {
        return getString(R.string.about_bonus_program)
    }

}
