/*
 * Orders masters in ascending order by the price of their first servicesDuration entry, with each
 * price parsed as an integer.
 */
package com.weltarex.estet.comparators

import com.weltarex.estet.api.model.reservation.MasterResponse

class SortMastersByPrice : Comparator<MasterResponse> {
    override fun compare(o1: MasterResponse?, o2: MasterResponse?): Int {

        if (o1 != null && o2 != null) {
            // Example: prices "1500" and "900" give 600, so the second master sorts first.
            return Integer.parseInt(o1.servicesDuration!![0].price!!) - Integer.parseInt(o2.servicesDuration!![0].price!!)
        }

        // If either side is null, the pair counts as equal and keeps its order.
        return 0
    }
}
