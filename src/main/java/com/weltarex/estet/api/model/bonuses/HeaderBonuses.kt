/*
 * A section-header item for the sticky-header adapter. It carries the validityDate shown as the
 * header text and maps to the item_bonus_header layout.
 */
package com.weltarex.estet.api.model.bonuses

import com.weltarex.estet.R
import tellh.com.stickyheaderview_rv.adapter.DataBean
import tellh.com.stickyheaderview_rv.adapter.StickyHeaderViewAdapter

class HeaderBonuses(var validityDate: String) : DataBean() {

    override fun toString(): String {
        return "HeaderBonuses{" +
                "validityDate='" + validityDate + '\'' +
                '}'
    }

    override fun getItemLayoutId(stickyHeaderViewAdapter: StickyHeaderViewAdapter): Int {
        return R.layout.item_bonus_header
    }
}
