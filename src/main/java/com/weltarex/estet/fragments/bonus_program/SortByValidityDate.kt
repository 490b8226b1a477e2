/*
 * Comparator that orders bonuses by validityDate, latest first, comparing parsed yyyy-MM-dd dates
 * without time of day.
 */
package com.weltarex.estet.fragments.bonus_program

import com.weltarex.estet.api.model.bonuses.Bonus

import org.joda.time.DateTime
import org.joda.time.DateTimeComparator
import org.joda.time.format.DateTimeFormat

class SortByValidityDate: Comparator<Bonus> {
    override fun compare(o1: Bonus, o2: Bonus): Int {
        val dt1 = DateTime.parse(o1.validityDate, DateTimeFormat.forPattern("yyyy-MM-dd"))
        val dt2 = DateTime.parse(o2.validityDate, DateTimeFormat.forPattern("yyyy-MM-dd"))
        val dateOnlyComparator: DateTimeComparator = DateTimeComparator.getDateOnlyInstance()
        // The arguments are swapped, so a later date sorts before an earlier one; equal dates give
        // 0.
        return dateOnlyComparator.compare(dt2, dt1)
    }
}
