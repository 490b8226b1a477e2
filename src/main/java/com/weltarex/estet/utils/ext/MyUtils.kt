/*
 * Holds small helpers for email validation and for totaling bonus balances. countBonuses drops
 * null records and sorts the rest with SortByValidityDate. It then removes expired records and
 * sums the remaining counts into a product total and a service total, adding enrollments and
 * subtracting the others.
 */
package com.weltarex.estet.utils.ext

import android.text.TextUtils
import android.util.Patterns

import com.weltarex.estet.api.model.bonuses.Bonus
import com.weltarex.estet.api.model.bonuses.BonusCount
import com.weltarex.estet.constants.Patterns.Companion.BONUS_DATE
import com.weltarex.estet.fragments.bonus_program.SortByValidityDate

import java.util.Collections

import org.joda.time.DateTime
import org.joda.time.format.DateTimeFormat

/**
 * True only for non-empty input that fully matches Android's EMAIL_ADDRESS pattern.
 */
fun isEmailValid(input: String): Boolean {
    return !TextUtils.isEmpty(input) && Patterns.EMAIL_ADDRESS.matcher(input).matches()
}

/**
 * Returns null for a null or empty list, and otherwise always exactly two totals, product first.
 */
fun countBonuses(bonuses: List<Bonus?>?): List<BonusCount>? {

    if (bonuses != null && bonuses.isNotEmpty()) {
        (bonuses.filterNotNull() as MutableList<Bonus>)
            .apply {
                Collections.sort(this, SortByValidityDate())
                // Drop expired bonuses
                this.listIterator().apply {
                    while (hasNext()) {
                        // validityDate parses to midnight at the start of that day, so a bonus
                        // expires at the end of its own validity day.
                        if (DateTime.parse(next().validityDate, DateTimeFormat.forPattern(BONUS_DATE)).plusDays(1).isBeforeNow)
                            remove()
                    }
                }
            }
            .let { validBonuses ->
                var procedureCount = 0.0
                var serviceCount = 0.0

                validBonuses.forEach { bonus ->
                    if (bonus.bonusType == "service")
                        // Any type other than "service" counts toward the product total; service
                        // +10 and a service write-off of 4 give 6.
                        serviceCount += bonus.bonusCount * (if (bonus.isEnrollment) 1 else -1)
                    else
                        procedureCount += bonus.bonusCount * (if (bonus.isEnrollment) 1 else -1)
                }
                // toInt on Double truncates toward zero, so 6.7 becomes 6.
                val bonusCountList = listOf(
                    BonusCount(BonusCount.BonusType.Product, procedureCount.toInt()),
                    BonusCount(BonusCount.BonusType.Service, serviceCount.toInt())
                )

                // Non-local return from countBonuses out of the let block.
                return bonusCountList
            }
    }
    return null
}
