package com.weltarex.estet.records

import com.weltarex.estet.App
import com.weltarex.estet.network.WebService
import com.weltarex.estet.settle
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h900dp")
class QuestionsTest {
    private fun threads() = WebService.oldService.getThreads().blockingFirst().data!!

    @Test
    fun askInThreeStepsThenChat() {
        val app = App().login().tab("burger_menu_nav").click("ask_a_doctor").click("ask_master")
        println(app.texts())
        app.clickText("Косметология").click("forward")
        println(app.texts())
        app.clickText("Анна К.").click("forward")
        app.type("feedback_edit", "Когда лучше делать пилинг?").click("send_button")
        settle(1000)
        println(threads().map { t -> t.id to t.messages!!.map { it.message } })
        println(app.texts())
        app.clickText("Мои вопросы")
        settle(1000)
        println(app.texts())
        app.clickText("Можно ли делать чистку лица летом?")
        settle(1000)
        println(app.texts())
        app.type("chat_input", "Спасибо!").click("send_chat_message")
        settle(1000)
        println(app.texts())
        println(threads().map { t -> t.id to t.messages!!.map { it.message } })
    }
}
