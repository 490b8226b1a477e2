/*
 * Describes one available-bonus row for a sticky-header RecyclerView adapter. As a DataBean it
 * reports item_available_bonus as its layout, and the adapter uses that layout to show it. The
 * overloaded constructors set a leading subset of the fields and leave the rest at their defaults.
 */
package com.weltarex.estet.api.model.bonuses

import com.weltarex.estet.R
import tellh.com.stickyheaderview_rv.adapter.DataBean
import tellh.com.stickyheaderview_rv.adapter.StickyHeaderViewAdapter

class BonusCount : DataBean {
    var bonusType: BonusType? = null
    /**
     * A whole number, whereas Bonus.bonusCount is a Double.
     */
    var bonusCount: Int = 0
    var isEnrollment: Boolean = false
    var validityDate: String? = null

    constructor() : super() {}

    constructor(bonusType: BonusType?, bonusCount: Int, isEnrollment: Boolean, validityDate: String?) : super() {
        this.bonusType = bonusType
        this.bonusCount = bonusCount
        this.isEnrollment = isEnrollment
        this.validityDate = validityDate
    }

    constructor(bonusType: BonusType?, bonusCount: Int, isEnrollment: Boolean) : super() {
        this.bonusType = bonusType
        this.bonusCount = bonusCount
        this.isEnrollment = isEnrollment
    }

    /**
     * Leaves isEnrollment false and validityDate null.
     */
    constructor(bonusType: BonusType?, bonusCount: Int) : super() {
        this.bonusType = bonusType
        this.bonusCount = bonusCount
    }

    /**
     * Shows only the type and the count, not enrollment or validity.
     */
    override fun toString(): String {
        return "BonusCount{" +
                "bonusType='" + bonusType + '\'' +
                ", bonusCount=" + bonusCount +
                '}'
    }

    override fun getItemLayoutId(stickyHeaderViewAdapter: StickyHeaderViewAdapter): Int {
        return R.layout.item_available_bonus
    }

    enum class BonusType {
        Service, Product, Turnover, NewClient
    }
}
