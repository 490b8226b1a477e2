/*
 * Shows a bonus history passed in fragment arguments as a sticky-header list grouped by event
 * date. onViewCreated reads the bonuses, then initList sets a linear layout manager before
 * initStickyHeaders builds the rows, so binding must already be set by inflateBinding. Bonuses are
 * grouped by date with the newest dates first, and zero counts are dropped. Each group is summed
 * into enrollment and write-off totals for four bonus types. A date with any nonzero total adds
 * one HeaderBonuses row followed by BonusCount rows for its nonzero totals.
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
import com.weltarex.estet.databinding.FragmentHistoryAssementBinding
import com.weltarex.estet.fragments.BaseFragment
import com.weltarex.estet.utils.LogUtil
import com.weltarex.estet.utils.getBonusTypeByStr

import java.util.Collections

import org.joda.time.DateTime
import org.joda.time.DateTimeComparator
import org.joda.time.format.DateTimeFormat

import tellh.com.stickyheaderview_rv.adapter.DataBean
import tellh.com.stickyheaderview_rv.adapter.StickyHeaderViewAdapter

class HistoryBonusFragment: BaseFragment<FragmentHistoryAssementBinding>() {


    /**
     * Stores the inflated binding in the shared binding property before returning it, because
     * initList and initStickyHeaders reach the RecyclerView through that property.
     */
    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentHistoryAssementBinding {
        binding = FragmentHistoryAssementBinding.inflate(inflater, container, false)
        return binding
    }

    private var stickyAdapter: StickyHeaderViewAdapter? = null
    /**
     * Read from the arguments under BonusProgramFragment.KEY_BONUSES; it stays null when there are
     * no arguments or no list under that key.
     */
    private var bonuses: List<Bonus>? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Without arguments initList never runs, so the RecyclerView gets no layout manager and no
        // adapter.
        if (arguments != null) {
            bonuses = requireArguments().getParcelableArrayList(BonusProgramFragment.KEY_BONUSES)
            initList()
        }

    }

    private fun initList() {
        val linearLayoutManager = LinearLayoutManager(activity)
        binding.rvStickyHeader.layoutManager = linearLayoutManager
        initStickyHeaders(bonuses)
    }

    /**
     * A null or empty list still produces an adapter, with no rows.
     */
    private fun initStickyHeaders(bonuses: List<Bonus>?) {

        val bonusRows: MutableList<DataBean> = ArrayList()
        bonuses?.let {
            if (it.isNotEmpty()) {
                // one entry per event date, newest date first
                val oneBonusPerDate = it.distinctBy { item ->
                    item.eventDate
                }
                // Each inner list holds the nonzero bonuses of one date, in the same newest-first
                // order as oneBonusPerDate.
                val dateGroups: MutableList<MutableList<Bonus>> = mutableListOf()

                // The comparator parses each date, so every eventDate must match yyyy-MM-dd or
                // Joda throws during the sort.
                Collections.sort(oneBonusPerDate, SortByIncomeDate())

                // The whole input is scanned again for each distinct date, so the work grows with
                // the number of dates times the number of bonuses.
                for (dateBonus in oneBonusPerDate) {
                    val dateGroup: MutableList<Bonus> = mutableListOf()
                    for (bonus in it) {
                        // Bonuses whose count converts to 0 are left out, and a date whose bonuses
                        // all convert to 0 gets no group.
                        if (bonus.eventDate == dateBonus.eventDate && bonus.bonusCount.toInt() != 0) {
                            dateGroup.add(bonus)
                        }
                    }
                    if (dateGroup.isNotEmpty()) dateGroups.add(dateGroup)
                }
                if (dateGroups.isNotEmpty()) {
                    for (dateGroup in dateGroups) {

                        var serviceEnroll = 0
                        var serviceWriteOff = 0

                        var productEnroll = 0
                        var productWriteOff = 0

                        var turnoverEnroll = 0
                        var turnoverWriteOff = 0

                        var newClientEnroll = 0
                        var newClientWriteOff = 0

                        // Types that getBonusTypeByStr maps to none of the four cases fall to the
                        // empty else branch and add to no total.
                        for (bonus in dateGroup) {
                            when (getBonusTypeByStr(bonus.bonusType)) {
                                BonusCount.BonusType.Service -> {
                                    if (bonus.isEnrollment) {
                                        serviceEnroll += bonus.bonusCount.toInt()
                                    } else {
                                        serviceWriteOff += bonus.bonusCount.toInt()
                                    }
                                }
                                BonusCount.BonusType.NewClient -> {
                                    if (bonus.isEnrollment) {
                                        newClientEnroll += bonus.bonusCount.toInt()
                                    } else {
                                        newClientWriteOff += bonus.bonusCount.toInt()
                                    }
                                }
                                BonusCount.BonusType.Product -> {
                                    if (bonus.isEnrollment) {
                                        productEnroll += bonus.bonusCount.toInt()
                                    } else {
                                        productWriteOff += bonus.bonusCount.toInt()
                                    }
                                }
                                BonusCount.BonusType.Turnover -> {
                                    if (bonus.isEnrollment) {
                                        turnoverEnroll += bonus.bonusCount.toInt()
                                    } else {
                                        turnoverWriteOff += bonus.bonusCount.toInt()
                                    }
                                }
                                else -> {

                                }
                            }
                        }
                        // This order is used only for the nonzero check; the row order comes from
                        // the addNewBonusEntry calls below.
                        val totals = listOf<Int>(serviceEnroll, serviceWriteOff, productEnroll, productWriteOff
                            , turnoverEnroll, turnoverWriteOff, newClientEnroll, newClientWriteOff)

                        // A group made only of unmatched types sums to all zeros and adds no
                        // header. For example, Service enrollment 50, Service write-off 20 and
                        // Product enrollment 10 give a header and three rows, because the five
                        // zero totals are skipped.
                        if (totals.any { it != 0 }) {
                            // The header names the date of the group's first bonus, and every
                            // bonus in the group shares that date.
                            bonusRows.add(HeaderBonuses("Начисления и списания за ${dateGroup[0].eventDate}"))
                            addNewBonusEntry(bonusRows, serviceEnroll, BonusCount.BonusType.Service, true)
                            addNewBonusEntry(bonusRows, serviceWriteOff, BonusCount.BonusType.Service, false)
                            addNewBonusEntry(bonusRows, productEnroll, BonusCount.BonusType.Product, true)
                            addNewBonusEntry(bonusRows, productWriteOff, BonusCount.BonusType.Product, false)
                            addNewBonusEntry(bonusRows, turnoverEnroll, BonusCount.BonusType.Turnover, true)
                            addNewBonusEntry(bonusRows, turnoverWriteOff, BonusCount.BonusType.Turnover, false)
                            addNewBonusEntry(bonusRows, newClientEnroll, BonusCount.BonusType.NewClient, true)
                            addNewBonusEntry(bonusRows, newClientWriteOff, BonusCount.BonusType.NewClient, false)
                        }
                    }
                }
            }
        }

        LogUtil.info(this, "priceList:$bonusRows")

        // Both view binders are registered so the adapter can render the header and count entries
        // that make up bonusRows.
        stickyAdapter = StickyHeaderViewAdapter(bonusRows)
            .RegisterItemType(BonusHistoryViewBinder())
            .RegisterItemType(BonusHeaderViewBinder())
        binding.rvStickyHeader.adapter = stickyAdapter
    }

    /**
     * Orders bonuses by eventDate, newest first, because it compares the second date to the first;
     * it builds a new formatter for each comparison.
     */
    inner class SortByIncomeDate: Comparator<Bonus> {
        override fun compare(o1: Bonus, o2: Bonus): Int {
            val dt1 = DateTime.parse(o1.eventDate, DateTimeFormat.forPattern("yyyy-MM-dd"))
            val dt2 = DateTime.parse(o2.eventDate, DateTimeFormat.forPattern("yyyy-MM-dd"))
            // The date-only comparator ignores time of day, so two bonuses on the same date
            // compare as 0.
            val dateOnlyComparator: DateTimeComparator = DateTimeComparator.getDateOnlyInstance()
            return dateOnlyComparator.compare(dt2, dt1)
        }

    }

    /**
     * Appends one BonusCount row unless the value is 0, so zero totals never appear as rows.
     */
    private fun addNewBonusEntry(
        rows: MutableList<DataBean>,
        bonusValue: Int, bonusType: BonusCount.BonusType,
        isEnrollment: Boolean
    ) {
        if (bonusValue == 0) return
        rows.add(
            BonusCount(
                bonusType = bonusType,
                bonusCount = bonusValue,
                isEnrollment = isEnrollment
            )
        )
    }

    /**
     * The title comes from the about_bonus_program string resource.
     */
    override fun getTitle(): String {
        return getString(R.string.about_bonus_program)
    }
}
