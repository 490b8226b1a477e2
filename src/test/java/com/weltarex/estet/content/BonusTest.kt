/*
 * Checks the bonus program screens: the available bonuses page and the history page inside
 * `BonusProgramFragment`, opened from the main page card and from the personal account. Each
 * page's list is read as flat texts with `textsIn`. The second test replaces the card's bonuses in
 * `TestBackend` before starting the app, so its expected rows follow from its own data.
 */
package com.weltarex.estet.content

import androidx.fragment.app.Fragment
import com.google.android.material.tabs.TabLayout
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.weltarex.estet.App
import com.weltarex.estet.R
import com.weltarex.estet.TestBackend
import com.weltarex.estet.fragments.bonus_program.AvailableBonusesFragment
import com.weltarex.estet.fragments.bonus_program.BonusProgramFragment
import com.weltarex.estet.fragments.bonus_program.HistoryBonusFragment
import com.weltarex.estet.settle
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.time.LocalDate

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class BonusTest {
    @After
    fun closeApps() = App.closeAll()

    /**
     * Today plus n days as ISO yyyy-MM-dd, the date form the backend data uses.
     */
    private fun day(n: Long) = LocalDate.now().plusDays(n).toString()

    /** The rows of the bonus program's page [F]. */
    private inline fun <reified F : Fragment> App.page() =
        textsIn(fragment<BonusProgramFragment>()!!.childFragmentManager.fragments.filterIsInstance<F>().single().requireView()
            .findViewById(R.id.rv_sticky_header))

    /**
     * Groups are ordered by expiry, latest first: 80, then 70, then 25 days ahead.
     */
    private val available = listOf("Доступны до ${day(80)}", "Товары", "150", "Доступны до ${day(70)}", "Услуги", "200",
        "Доступны до ${day(25)}", "Кэшбэк от оборота", "200")

    @Test
    fun bonusProgramFromTheMainPageCardAndFromThePersonalAccount() {
        val app = App().login()
        // Waits until the balance card shows before tapping it.
        app.waitFor("550 бонусов").clickText("Мои бонусы")
        assertEquals(available, app.page<AvailableBonusesFragment>())
        (app.view("tab_layout") as TabLayout).getTabAt(1)!!.select(); settle()
        assertEquals(listOf("Начисления и списания за ${day(-3)}", "Услуги", "-100", "Начисления и списания за ${day(-5)}",
            "Кэшбэк от оборота", "+200", "Начисления и списания за ${day(-10)}", "Товары", "+150",
            "Начисления и списания за ${day(-20)}", "Услуги", "+300"), app.page<HistoryBonusFragment>())
        app.click("info_item")
        assertTrue(app.hasText("За каждую оплаченную услугу и покупку на карту начисляются бонусы."))

        app.tab("burger_menu_nav"); app.clickText("Личный кабинет"); app.click("to_bonus_program")
        assertEquals(available, app.page<AvailableBonusesFragment>())
    }

    @Test
    fun historySumsEachDayByTypeAndDirectionAndAvailableSkipsSpentGroups() {
        // Starts a clean database so the seeded bonuses below replace the default ones;
        // `freshBackend = false` stops the `App` from resetting them.
        TestBackend.fresh()
        val bonuses = JsonArray()
        fun bonus(type: String, count: Int, enrollment: Boolean, event: Long, validity: Long) = bonuses.add(JsonObject().apply {
            addProperty("bonus_type", type); addProperty("bonus_count", count); addProperty("is_enrollment", enrollment)
            addProperty("event_date", day(event)); addProperty("validity_date", day(validity))
        })
        bonus("service", 100, true, -2, 30); bonus("service", 50, true, -2, 30); bonus("service", 30, false, -2, 30)
        bonus("product", 20, true, -2, 60); bonus("new_client", 40, true, -1, 10); bonus("new_client", 40, false, -1, 10)
        TestBackend.backend.db.getAsJsonArray("cards")[0].asJsonObject.add("bonuses", bonuses)
        val app = App(freshBackend = false).login()
        app.tab("burger_menu_nav"); app.clickText("Личный кабинет"); app.click("to_bonus_program")

        // Each day is summed by type and direction: day -2 services give +100 and +50 = +150 and
        // -30, and new-client cashback gives +40 and -40 on day -1.
        assertEquals(listOf("Начисления и списания за ${day(-1)}", "Кэшбэк нового клиента", "+40", "Кэшбэк нового клиента", "-40",
            "Начисления и списания за ${day(-2)}", "Услуги", "+150", "Услуги", "-30", "Товары", "+20"), app.page<HistoryBonusFragment>())
        // Services are left at 150 − 30 = 120 until day 30 and products at 20 until day 60.
        // New-client cashback nets to 0, so its group is skipped.
        assertEquals(listOf("Доступны до ${day(60)}", "Товары", "20", "Доступны до ${day(30)}", "Услуги", "120"),
            app.page<AvailableBonusesFragment>())
    }
}
