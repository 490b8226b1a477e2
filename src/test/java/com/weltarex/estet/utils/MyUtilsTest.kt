package com.weltarex.estet.utils

import com.weltarex.estet.api.model.bonuses.Bonus
import com.weltarex.estet.api.model.bonuses.BonusCount.BonusType
import com.weltarex.estet.utils.ext.countBonuses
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

    @Test
    fun bonusesValidTodayStillCount() {
        val today = listOf(bonus("service", 100.0, true, LocalDate.now()), bonus("product", 30.0, true, LocalDate.now()))
        assertEquals(listOf(30, 100), countBonuses(today)!!.map { it.bonusCount })
        assertEquals(listOf(100, 30, 0, 0), countTotalBonusesByType(today).map { it.bonusCount })
    }

    @Test
    fun datesParseWithTimeAndNullGivesNull() {
        assertEquals("06 May, 09:30", StringUtil.parseNotificationsFormatDateString("2024-05-06 09:30:00"))
        assertEquals(null, StringUtil.parseDateString(null))
        assertEquals(null, StringUtil.parseTimePeriodString("2024-05-06 09:30:00", null))
    }
}
