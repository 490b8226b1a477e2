/*
 * Marks a group header row for the sticky-header list; it holds only a mutable service name.
 */
package com.weltarex.estet.api.model.price_list

import com.weltarex.estet.R
import tellh.com.stickyheaderview_rv.adapter.DataBean
import tellh.com.stickyheaderview_rv.adapter.StickyHeaderViewAdapter

class HeaderGroupService(
    var serviceName: String
) : DataBean() {

    /**
     * The adapter calls this to pick the row layout, and every header uses the same one.
     */
    override fun getItemLayoutId(stickyHeaderViewAdapter: StickyHeaderViewAdapter): Int {
        return R.layout.item_price_list_group_service
    }

}
