/*
 * Turns a list of bonus records passed in the fragment arguments into a sticky-header history
 * list, with one header per event date and one total per bonus type and enrollment flag under it.
 * onViewCreated reads the list, and initList sets the layout manager before initStickyHeaders
 * builds the rows. The list is sorted in place with SortByIncomeDate so that matching records sit
 * next to each other. A single pass then sums each run into a BonusCount row, and the mixed list
 * of headers and rows goes to a StickyHeaderViewAdapter.
 */
package com.weltarex.estet.fragments.bonus_program

import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView

import com.weltarex.estet.R
import com.weltarex.estet.api.model.bonuses.Bonus
import com.weltarex.estet.api.model.bonuses.BonusCount
import com.weltarex.estet.api.model.bonuses.HeaderBonuses
import com.weltarex.estet.fragments.BaseFragment
import com.weltarex.estet.utils.LogUtil

import java.util.Collections

import org.joda.time.DateTime
import org.joda.time.DateTimeComparator
import org.joda.time.format.DateTimeFormat

import tellh.com.stickyheaderview_rv.adapter.StickyHeaderViewAdapter

class HistoryAccessmentFragment : BaseFragment() {
    @BindView(R.id.rv_sticky_header)
    @JvmField
    var stickyRecyclerView: RecyclerView? = null

    private var stickyAdapter: StickyHeaderViewAdapter? = null
    private var bonuses: List<Bonus>? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Without arguments nothing is built and the RecyclerView gets no adapter.
        if (arguments != null) {
            bonuses = requireArguments().getParcelableArrayList("bonuses")
            initList()
        }
    }

    private fun initList() {
        val manager = LinearLayoutManager(activity)
        // Throws if the view was not bound to rv_sticky_header.
        stickyRecyclerView!!.layoutManager = manager
        initStickyHeaders(bonuses)
    }

    private fun initStickyHeaders(bonuses: List<Bonus>?) {
        val priceList: ArrayList<Any> =
            ArrayList()

        if (bonuses != null && bonuses.isNotEmpty()) {
            // Sorts the caller's list in place, so it must be mutable; the single pass below
            // relies on records with equal date, type and enrollment being adjacent.
            Collections.sort(bonuses, SortByIncomeDate())

            var tempDate = bonuses[0].eventDate
            // The header shows the raw eventDate string, and later headers use the same text.
            priceList.add(HeaderBonuses("Начисления и списания за $tempDate"))

            var tempBonusType = bonuses[0].bonusType
            var tempEnrollment = bonuses[0].isEnrollment
            var tempBonusCount = BonusCount(tempBonusType, bonusCount = 0, tempEnrollment)
            // Sum bonuses per date, type and enrollment; a new date starts a new header
            bonuses.forEach {
                if (tempDate == it.eventDate) {
                    if (it.bonusType != tempBonusType) {
                        // A run whose total is zero adds no row, so a date can end up with a
                        // header and no rows.
                        if (tempBonusCount.bonusCount != 0)
                            priceList.add(tempBonusCount)
                        tempDate = it.eventDate
                        tempBonusType = it.bonusType
                        tempEnrollment = it.isEnrollment
                        tempBonusCount = BonusCount(it.bonusType, it.bonusCount.toInt(), tempEnrollment)
                    } else {
                        if (it.isEnrollment != tempEnrollment) {
                            if (tempBonusCount.bonusCount != 0)
                                priceList.add(tempBonusCount)
                            tempDate = it.eventDate
                            tempBonusType = it.bonusType
                            tempEnrollment = it.isEnrollment
                            tempBonusCount = BonusCount(it.bonusType, it.bonusCount.toInt(), tempEnrollment)
                        } else {
                            tempBonusCount.bonusCount += it.bonusCount.toInt()
                        }
                    }
                } else {
                    // For example, service +5 and +3 on day D, then a service write-off of 2, then
                    // a record on day E gives: header D, (service, 8, enrolled), (service, 2, not
                    // enrolled), header E, and so on.
                    if (tempBonusCount.bonusCount != 0)
                        priceList.add(tempBonusCount)
                    tempDate = it.eventDate
                    tempBonusType = it.bonusType
                    tempEnrollment = it.isEnrollment
                    priceList.add(HeaderBonuses("Начисления и списания за $tempDate"))
                    tempBonusCount = BonusCount()
                    // Each count is converted with toInt before it is added.
                    tempBonusCount.bonusCount += it.bonusCount.toInt()
                    tempBonusCount.isEnrollment = it.isEnrollment
                    tempBonusCount.bonusType = it.bonusType
                }
            }
            // Flushes the last run, because the loop only adds a row when the next group begins.
            if (tempBonusCount.bonusCount != 0)
                priceList.add(tempBonusCount)
        }

        LogUtil.info(this, "priceList:$priceList")
        stickyAdapter = StickyHeaderViewAdapter(priceList)
            .RegisterItemType(BonusHistoryViewBinder())
            .RegisterItemType(BonusHeaderViewBinder())
        stickyRecyclerView!!.adapter = stickyAdapter
    }

    // Newest date first; within a date, "service" first and the other types by name, enrollments first within a type
    inner class SortByIncomeDate : Comparator<Bonus> {
        override fun compare(o1: Bonus, o2: Bonus): Int {
            // eventDate must match yyyy-MM-dd or parsing throws, and it is parsed again on each
            // comparison.
            val date1 = DateTime.parse(o1.eventDate, DateTimeFormat.forPattern("yyyy-MM-dd"))
            val date2 = DateTime.parse(o2.eventDate, DateTimeFormat.forPattern("yyyy-MM-dd"))
            // The arguments are swapped, so later dates sort first.
            var result = DateTimeComparator.getDateOnlyInstance().compare(date2, date1)
            if (result == 0) {
                if (o1.bonusType == o2.bonusType) {
                    if (o1.isEnrollment == o2.isEnrollment)
                        result = 0
                    else if (o1.isEnrollment)
                        result = -1
                    else result = 1

                } else if (o1.bonusType == "service") {
                    result = -1
                } else result = if (o2.bonusType == "service") 1 else compareValues(o1.bonusType, o2.bonusType)
            }
            return result
        }
    }

    override val layout: Int
        get() = R.layout.fragment_history_assement

    override val title: String
        get() = getString(R.string.about_bonus_program)

    companion object {

        private const val LAYOUT = R.layout.fragment_history_assement
    }
}
