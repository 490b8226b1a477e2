/*
 * Robolectric tests for asking a master a question. A three-step wizard chooses a category, then a
 * master, then takes the text, and the thread list opens a chat. Question is a process-wide draft
 * that the wizard fills step by step. It is cleared before each test and read back to check which
 * master is chosen. threads() reads the backend directly, so each test waits until a send reaches
 * it. Some tests change the backend's masters list or bind rows by hand to mimic reloads,
 * recycling and prefetching.
 */
package com.weltarex.estet.records

import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonParser
import com.weltarex.estet.App
import com.weltarex.estet.TestBackend
import com.weltarex.estet.adapters.QuestionAdapter
import com.weltarex.estet.api.model.Question
import com.weltarex.estet.network.WebService
import com.weltarex.estet.settle
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Questions to masters, from the menu; the seed's Maria has one thread with one unread answer. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h900dp")
class QuestionsTest {
    @After
    fun closeApps() = App.closeAll()

    /** The draft is a process-wide singleton: each test starts as a fresh app process would. */
    @Before
    fun freshDraft() = Question.clear()

    /**
     * Null entries are dropped so the tests can count and index the threads.
     */
    private fun threads() = WebService.oldService.getThreads().blockingFirst().data!!.filterNotNull()

    /**
     * Logs in, goes from the menu into the wizard and waits for the category list.
     */
    private fun wizard() = App().login().tab("burger_menu_nav").click("ask_a_doctor").click("ask_master").waitFor("Косметология")

    @Test
    fun askInThreeStepsThenChatInAThread() {
        val app = wizard()
        app.clickText("Косметология").click("forward").waitFor("Анна К.")
        app.clickText("Анна К.").click("forward")
        app.type("feedback_edit", "Когда лучше делать пилинг?").click("send_button")
        // The seed has one thread, so two threads means the question reached the backend, added
        // last.
        settle { threads().size == 2 }
        val asked = threads().last()
        assertEquals("1", asked.master!!.masterId)
        assertEquals(listOf("Когда лучше делать пилинг?"), asked.messages!!.map { it.message })

        app.clickText("Мои вопросы").waitFor("Когда лучше делать пилинг?")
        // The seeded thread shows one unread answer.
        assertEquals(listOf("1"), app.views("new_message_view").map { (it as TextView).text.toString() })
        app.clickText("Можно ли делать чистку лица летом?").waitFor("Да, летом подойдёт мягкая чистка без кислот. Запишитесь, подберём уход.")
        app.type("chat_input", "Спасибо!").click("send_chat_message").waitFor("Спасибо!")
        // A chat message is appended as the last message of that thread.
        assertEquals("Спасибо!", threads().first().messages!!.last().message)
    }

    @Test
    fun stepsGoForwardOnlyAfterAChoiceAndKeepIt() {
        val app = wizard()
        assertFalse(app.view("forward").isEnabled)
        // Later steps are not clickable before a choice is made.
        assertFalse(app.view("step2").isClickable)
        app.clickText("Массаж")
        assertTrue(app.view("forward").isEnabled)
        app.click("forward").waitFor("Игорь С.")
        assertFalse(app.view("forward").isEnabled)
        // On step 2, step 1 can be reopened but step 3 cannot yet.
        assertTrue(app.view("step1").isClickable && !app.view("step3").isClickable)
        app.clickText("Игорь С.").click("forward")
        assertFalse(app.view("send_button").isEnabled)
        app.type("feedback_edit", "Можно ли на массаж после пилинга?")
        assertTrue(app.view("send_button").isEnabled)
        // Going back keeps the chosen master, so forward is enabled again. The text typed on step
        // 3 is kept as well.
        app.back().waitFor("Игорь С.")
        assertTrue(app.view("forward").isEnabled)
        app.click("forward")
        assertEquals("Можно ли на массаж после пилинга?", (app.view("feedback_edit") as EditText).text.toString())
        app.click("send_button")
        settle { threads().size == 2 }
        assertEquals("3", threads().last().master!!.masterId)

        // After a send the draft starts empty: no category is chosen and the text is blank.
        app.click("ask_master").waitFor("Косметология")
        assertFalse(app.view("forward").isEnabled)
        app.clickText("Массаж").click("forward").waitFor("Игорь С.")
        app.clickText("Игорь С.").click("forward")
        assertEquals("", (app.view("feedback_edit") as EditText).text.toString())
    }

    @Test
    fun aRowBoundAgainKeepsTheChosenMasterAndOneKeptFromBeforeCanBeSwapped() {
        val app = wizard()
        val masters = TestBackend.backend.db.getAsJsonArray("masters")
        // Master 4 is added to the cosmetology list before step 2 loads.
        masters.add(JsonParser.parseString("""{"id": 4, "shortname": "Вера Л.", "fullname": "Лебедева Вера", "class": "косметолог", "photo": "", "services": {"102": {"duration": 45, "price": 1700}}, "schedule": {}}"""))
        app.clickText("Косметология").click("forward").waitFor("Вера Л.")
        app.clickText("Анна К.")
        val list = app.view("recycler_view") as RecyclerView
        // the checked row is bound to another holder, as a scroll does
        list.adapter!!.bindViewHolder(list.findViewHolderForAdapterPosition(1)!!, 0); settle()
        assertEquals("1", Question.getInstance()!!.master!!.masterId)
        app.clickText("Вера Л.").click("forward")
        // Dropping the first backend master changes the list that is reloaded on going back. The
        // master kept from before must still be replaceable, and picking another row gives id 2.
        masters.remove(0)
        app.back().waitFor("Вера Л.")
        app.clickText("Ольга М.")
        assertEquals("2", Question.getInstance()!!.master!!.masterId)
    }

    @Test
    fun aThreadTappedBeforeTheListIsLaidOutAgainAndAChatRowBoundAfterOtherTypes() {
        val app = App().login().tab("burger_menu_nav").click("ask_a_doctor").clickText("Мои вопросы").waitFor("Можно ли делать чистку лица летом?")
        val list = app.view("recycler_view") as RecyclerView
        (list.adapter as QuestionAdapter).setQuestionList(threads()); list.getChildAt(0).performClick(); settle()
        app.clickText("Можно ли делать чистку лица летом?").waitFor("Да, летом подойдёт мягкая чистка без кислот. Запишитесь, подберём уход.")
        val chat = app.view("messages") as RecyclerView
        val adapter = chat.adapter!!
        // each shown row is bound again after the type of the last row was asked, as a prefetch does
        (0 until chat.childCount).map { chat.getChildViewHolder(chat.getChildAt(it)) }
            .forEach { adapter.getItemViewType(adapter.itemCount - 1); adapter.bindViewHolder(it, it.adapterPosition) }
        settle()
        assertTrue(app.hasText("Можно ли делать чистку лица летом?") && app.hasText("Да, летом подойдёт мягкая чистка без кислот. Запишитесь, подберём уход."))
    }
}
