package com.weltarex.estet.records

import android.widget.EditText
import android.widget.TextView
import com.weltarex.estet.App
import com.weltarex.estet.api.model.Question
import com.weltarex.estet.network.WebService
import com.weltarex.estet.settle
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Questions to masters, from the menu; the seed's Maria has one thread with one unread answer. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h900dp")
class QuestionsTest {
    /** The draft is a process-wide singleton: each test starts as a fresh app process would. */
    @Before
    fun freshDraft() = Question.clear()

    private fun threads() = WebService.oldService.getThreads().blockingFirst().data!!.filterNotNull()

    private fun wizard() = App().login().tab("burger_menu_nav").click("ask_a_doctor").click("ask_master").waitFor("Косметология")

    @Test
    fun askInThreeStepsThenChatInAThread() {
        val app = wizard()
        app.clickText("Косметология").click("forward").waitFor("Анна К.")
        app.clickText("Анна К.").click("forward")
        app.type("feedback_edit", "Когда лучше делать пилинг?").click("send_button")
        settle { threads().size == 2 }
        val asked = threads().last()
        assertEquals("1", asked.master!!.masterId)
        assertEquals(listOf("Когда лучше делать пилинг?"), asked.messages!!.map { it.message })

        app.clickText("Мои вопросы").waitFor("Когда лучше делать пилинг?")
        assertEquals(listOf("1"), app.views("new_message_view").map { (it as TextView).text.toString() })
        app.clickText("Можно ли делать чистку лица летом?").waitFor("Да, летом подойдёт мягкая чистка без кислот. Запишитесь, подберём уход.")
        app.type("chat_input", "Спасибо!").click("send_chat_message").waitFor("Спасибо!")
        assertEquals("Спасибо!", threads().first().messages!!.last().message)
    }

    @Test
    fun stepsGoForwardOnlyAfterAChoiceAndKeepIt() {
        val app = wizard()
        assertFalse(app.view("forward").isEnabled)
        assertFalse(app.view("step2").isClickable)
        app.clickText("Массаж")
        assertTrue(app.view("forward").isEnabled)
        app.click("forward").waitFor("Игорь С.")
        assertFalse(app.view("forward").isEnabled)
        assertTrue(app.view("step1").isClickable && !app.view("step3").isClickable)
        app.clickText("Игорь С.").click("forward")
        assertFalse(app.view("send_button").isEnabled)
        app.type("feedback_edit", "Можно ли на массаж после пилинга?")
        assertTrue(app.view("send_button").isEnabled)
        app.back().waitFor("Игорь С.")
        assertTrue(app.view("forward").isEnabled)
        app.click("forward")
        assertEquals("Можно ли на массаж после пилинга?", (app.view("feedback_edit") as EditText).text.toString())
        app.click("send_button")
        settle { threads().size == 2 }
        assertEquals("3", threads().last().master!!.masterId)

        app.click("ask_master").waitFor("Косметология")
        assertFalse(app.view("forward").isEnabled)
        app.clickText("Массаж").click("forward").waitFor("Игорь С.")
        app.clickText("Игорь С.").click("forward")
        assertEquals("", (app.view("feedback_edit") as EditText).text.toString())
    }
}
