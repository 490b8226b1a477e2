/*
 * Helpers for validating email input and summarizing bonus records. Bonus lists are sorted with
 * SortByValidityDate and stripped of expired entries. getBonusCountArray then folds them into four
 * per-type totals, where enrollments add and all other records subtract. groupBonusCountByDate
 * computes these totals per validity date, while getBonusSum adds the four totals together.
 * getBonusTypeByStr maps type strings to the enum, and getStrByBonusType gives the Russian display
 * label for each type.
 */
package com.weltarex.estet.utils

import android.text.TextUtils
import android.util.Patterns

import com.weltarex.estet.api.model.bonuses.Bonus
import com.weltarex.estet.api.model.bonuses.BonusCount
import com.weltarex.estet.constants.Patterns.Companion.BONUS_DATE
import com.weltarex.estet.fragments.bonus_program.SortByValidityDate

import java.util.Collections
import java.util.SortedMap

import org.joda.time.DateTime
import org.joda.time.format.DateTimeFormat

fun isEmailValid(email: String): Boolean {
    return !TextUtils.isEmpty(email) && Patterns.EMAIL_ADDRESS.matcher(
        email
    ).matches()
}

fun groupBonusCountByDate(bonuses: List<Bonus>): SortedMap<String, Array<BonusCount>> {
    val resultMap = mutableMapOf<String, Array<BonusCount>>()

    val localBonuses = bonuses.filterNotNull().toMutableList()

    Collections.sort(localBonuses, SortByValidityDate())

    val filteredBonuses = removeExpiredBonuses(localBonuses)

    val groupedByDate = mutableMapOf<String, MutableList<Bonus>>()
    for (bonus in filteredBonuses) {
        val key = bonus.validityDate
        // A bonus with a null date gets no list, so the safe-call add below skips it.
        if (!groupedByDate.containsKey(key)) {
            if (key != null) groupedByDate[key] = mutableListOf()
        }
        groupedByDate[key]?.add(bonus)
    }

    for ((key, value) in groupedByDate) {
        resultMap[key] = getBonusCountArray(value)
    }

    // Reverses the natural String order of the date keys, so the order follows the text of the
    // BONUS_DATE format rather than calendar time.
    return resultMap
        .toSortedMap { a, b ->
            compareValues(b, a)
        }
}

fun countTotalBonusesByType(
    bonuses: List<Bonus>
): Array<BonusCount> {
    val localBonuses = bonuses.filterNotNull().toMutableList()
    Collections.sort(localBonuses, SortByValidityDate())

    return getBonusCountArray(removeExpiredBonuses(localBonuses))
}

fun getBonusCountArray(bonuses: List<Bonus>): Array<BonusCount> {
    var productCount = .0
    var serviceCount = .0
    var turnoverCount = .0
    var newClientCount = .0

    for (item in bonuses) {
        val bonusType = getBonusTypeByStr(item.bonusType)
        // Enrollments count as positive and anything else, false or null, counts as negative. For
        // example, service enrollments of 100 and 30 plus one service write-off of 50 give 80.
        val coeff = if (item.isEnrollment == true) 1 else -1
        when (bonusType) {
            BonusCount.BonusType.Service -> serviceCount += coeff * item.bonusCount
            BonusCount.BonusType.Product -> productCount += coeff * item.bonusCount
            BonusCount.BonusType.Turnover -> turnoverCount += coeff * item.bonusCount
            BonusCount.BonusType.NewClient -> newClientCount += coeff * item.bonusCount
            // Unknown or null type strings add nothing to any total.
            null -> {}
        }
    }

    // Always four entries in this fixed order. toInt truncates toward zero, so 2.7 becomes 2 and
    // -2.7 becomes -2.
    return arrayOf(
        BonusCount(BonusCount.BonusType.Service, serviceCount.toInt()),
        BonusCount(BonusCount.BonusType.Product, productCount.toInt()),
        BonusCount(BonusCount.BonusType.Turnover, turnoverCount.toInt()),
        BonusCount(BonusCount.BonusType.NewClient, newClientCount.toInt())
    )
}

/**
 * Mutates the given list in place and returns that same list.
 */
fun removeExpiredBonuses(items: MutableList<Bonus>): MutableList<Bonus> {
    val iterator = items.listIterator()
    while (iterator.hasNext()) {
        val date =
            DateTime.parse(
                iterator.next().validityDate,
                DateTimeFormat.forPattern(BONUS_DATE)
            )
        // A bonus stays valid through its whole validity day. For a date parsed as midnight, it is
        // dropped only once midnight of the next day has passed.
        if (date.plusDays(1).isBeforeNow) {
            iterator.remove()
        }
    }
    return items
}

fun getBonusTypeByStr(bonusTypeStr: String?): BonusCount.BonusType? {
    if (bonusTypeStr == null) return null
    // Exact, case-sensitive match; any other string maps to null.
    return when (bonusTypeStr) {
        "product" -> BonusCount.BonusType.Product
        "turnover" -> BonusCount.BonusType.Turnover
        "new_client" -> BonusCount.BonusType.NewClient
        "service" -> BonusCount.BonusType.Service
        else -> null
    }
}

fun getStrByBonusType(bonusType: BonusCount.BonusType?): String? {
    return when (bonusType) {
        null -> null
        BonusCount.BonusType.Service -> "Услуги"
        BonusCount.BonusType.Product -> "Товары"
        BonusCount.BonusType.Turnover -> "Кэшбэк от оборота"
        BonusCount.BonusType.NewClient -> "Кэшбэк нового клиента"
    }
}

fun getBonusSum(bonuses: List<Bonus>): Int {
    var bonusSum = 0
    // Sums the net total of each type, so the result can be negative when write-offs exceed
    // enrollments.
    val bonusCounts = countTotalBonusesByType(bonuses)
    if (bonusCounts.isNotEmpty()) {
        for (bonusCount in bonusCounts) {
            bonusSum += bonusCount.bonusCount
        }
    }
    return bonusSum
}
