/*
 * Robolectric tests for the price list. Categories open their subcategories, and a subcategory
 * opens its priced services. The same path also works from the main page. rows() returns each
 * row's texts in order, so expected lists alternate a title with its subtitle or its
 * duration-and-price line. The second test inserts an item above the rows through submitList, then
 * checks that a tap still opens the category named on the row.
 */
package com.weltarex.estet.content

import androidx.recyclerview.widget.RecyclerView
import com.weltarex.estet.App
import com.weltarex.estet.adapters.PriceListAdapter
import com.weltarex.estet.api.model.price_list.PriceItem
import com.weltarex.estet.settle
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class PriceTest {
    @After
    fun closeApps() = App.closeAll()

    @Test
    fun categoriesLeadToSubcategoriesAndTheirPricesFromTheMenuAndTheMainPage() {
        val app = App()
        app.tab("burger_menu_nav"); app.clickText("Прайс-лист")
        assertEquals(listOf("Косметология", "Уход и инъекции", "Массаж", "Классический и групповой", "Кофейня", "Напитки и десерты"),
            app.rows("price_list"))
        app.clickText("Косметология")
        assertEquals(listOf("Уход за лицом", "Чистки и пилинги", "Инъекции", "Биоревитализация"), app.rows("categories_list"))
        app.clickText("Уход за лицом")
        assertEquals("Уход за лицом", app.text("toolbar_title"))
        // Each service is followed by a line with its duration and its price or price range.
        assertEquals(listOf("Чистка лица", "60 минут — 2 200–2 500 руб.", "Пилинг", "45 минут — 1 600–1 800 руб."),
            app.rows("category_info_list"))

        // The same category is reached again from the main page without leaving the app.
        app.tab("burger_menu_nav"); app.clickText("Главная")
        app.clickText("Массаж")
        assertEquals(listOf("Классический массаж", "Спина, шея"), app.rows("categories_list"))
        app.clickText("Классический массаж")
        assertEquals(listOf("Массаж спины", "60 минут — 2 000 руб.", "Групповая растяжка", "60 минут — 800 руб."),
            app.rows("category_info_list"))
    }

    @Test
    fun aRowTappedAfterAnItemWasInsertedAboveItOpensItsOwnCategory() {
        val app = App()
        app.tab("burger_menu_nav"); app.clickText("Прайс-лист")
        val adapter = (app.view("price_list") as RecyclerView).adapter as PriceListAdapter
        // Putting an item first shifts every row down by one. The tap on "Массаж" must open
        // massage, not the category that used to sit at that position.
        adapter.submitList(listOf(PriceItem(9, "Акции", "Сезонные цены", "")) + adapter.currentList); settle()
        app.clickText("Массаж")
        assertEquals(listOf("Классический массаж", "Спина, шея"), app.rows("categories_list"))
    }
}
