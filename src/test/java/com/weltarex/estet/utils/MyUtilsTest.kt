package com.weltarex.estet.utils

import com.weltarex.estet.api.model.bonuses.Bonus
import com.weltarex.estet.api.model.bonuses.BonusCount.BonusType
import org.joda.time.LocalDate
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MyUtilsTest {

    private fun bonus(type: String, count: Double, enrollment: Boolean, validity: LocalDate) = Bonus().apply {
        bonusType = type; bonusCount = count; isEnrollment = enrollment; validityDate = validity.toString("yyyy-MM-dd")
    }

    private val soon = LocalDate.now().plusDays(10)
    private val later = LocalDate.now().plusDays(40)
    private val bonuses = mutableListOf(
        bonus("service", 300.0, true, soon),
        bonus("service", 100.0, false, soon),
        bonus("product", 50.5, true, soon),
        bonus("turnover", 200.0, true, later),
        bonus("unknown", 999.0, true, later),
        bonus("service", 700.0, true, LocalDate.now().minusDays(2))
    )

    @Test
    fun bonusesAreGroupedByValidityDateNewestFirstWithoutExpiredOnes() {
        val grouped = groupBonusCountByDate(bonuses)

        assertEquals(listOf(later.toString("yyyy-MM-dd"), soon.toString("yyyy-MM-dd")), grouped.keys.toList())
        val soonCounts = grouped[soon.toString("yyyy-MM-dd")]!!
        assertArrayEquals(arrayOf(BonusType.Service, BonusType.Product, BonusType.Turnover, BonusType.NewClient),
            soonCounts.map { it.bonusType }.toTypedArray())
        assertEquals(listOf(200, 50, 0, 0), soonCounts.map { it.bonusCount })
        assertEquals(listOf(0, 0, 200, 0), grouped[later.toString("yyyy-MM-dd")]!!.map { it.bonusCount })
    }

    @Test
    fun totalsAndSumLeaveOutExpiredAndUnknownBonuses() {
        assertEquals(listOf(200, 50, 200, 0), countTotalBonusesByType(bonuses).map { it.bonusCount })
        assertEquals(450, getBonusSum(bonuses))
        assertEquals("Кэшбэк нового клиента", getStrByBonusType(getBonusTypeByStr("new_client")))
    }
}
