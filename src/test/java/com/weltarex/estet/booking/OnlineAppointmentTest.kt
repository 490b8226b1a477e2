/*
 * Runs the booking tab end to end under Robolectric and checks what it shows and writes. Step 1
 * picks services, step 2 picks masters, step 3 picks a day and times, and step 4 confirms. Each
 * test reads the views and dialogs, and also the `TestBackend.backend.db` JSON, which tests read
 * and edit directly (settings, records, waiting_list). `OnlineAppointment.instance` is a singleton
 * draft shared by the app and the tests. The private `App` extensions at the end find views by id
 * name and walk view trees. Most of them settle the looper after a click, so calls chain in order:
 * a day must be picked before a row shows its time chips.
 */
package com.weltarex.estet.booking

import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.DialogInterface
import android.os.Parcel
import android.text.Spanned
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.CheckedTextView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.prolificinteractive.materialcalendarview.CalendarDay
import com.prolificinteractive.materialcalendarview.spans.DotSpan
import com.weltarex.estet.App
import com.weltarex.estet.TestBackend
import com.weltarex.estet.adapters.FavoriteMastersAdapter
import com.weltarex.estet.adapters.OrderViewAdapter
import com.weltarex.estet.api.model.OnlineAppointment
import com.weltarex.estet.api.model.reservation.FreeTime
import com.weltarex.estet.api.model.reservation.MasterResponse
import com.weltarex.estet.api.model.reservation.Schedule
import com.weltarex.estet.api.model.reservation.ServiceResponse
import com.weltarex.estet.api.model.reservation.ServicesDuration
import com.weltarex.estet.fragments.online_appointment.ChooseMasterFragment
import com.weltarex.estet.fragments.online_appointment.OnlineAppointmentMainFragment
import com.weltarex.estet.fragments.online_appointment.WaitingFragment
import com.weltarex.estet.fragments.online_appointment.WaitingFragmentMasterDialog
import com.weltarex.estet.settle
import io.reactivex.exceptions.OnErrorNotImplementedException
import io.reactivex.plugins.RxJavaPlugins
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Calendar.FRIDAY
import java.util.Calendar.MONDAY
import java.util.Calendar.SATURDAY
import java.util.Calendar.SUNDAY
import java.util.Calendar.WEDNESDAY

/** The booking tab's four steps, the friend screen and the waiting list, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class OnlineAppointmentTest {
    /**
     * Closes every `App` after each test, so one test's activities and fragments can't answer
     * another test's lookups.
     */
    @After
    fun closeApps() = App.closeAll()


    /**
     * The draft singleton outlives a test, so it is cleared before each one; otherwise services
     * picked earlier would already be on step 1.
     */
    @Before
    fun freshDraft() = OnlineAppointment.clear()

    @Test
    fun unavailableWhenDisabledElseResumesLastStep() {
        val app = App().login()
        // The flag is written straight into the settings object the app reads; the tab is left and
        // opened again after each change before its effect is checked.
        settings().addProperty("record_disabled", true)
        app.tab("record_nav")
        assertTrue(app.hasText("Онлайн-запись временно недоступна"))
        assertTrue(app.views("step1").isEmpty())
        settings().addProperty("record_disabled", false)
        // With the flag off, the draft made here must survive switching tabs, which the next lines
        // check by landing back on step 2 with the service still listed.
        app.tab("my_appointments_nav").tab("record_nav").pick("Косметология", "Уход за лицом", "Пилинг").click("forward")
        assertTrue(app.hasText("Выберите мастера"))
        app.tab("my_appointments_nav").tab("record_nav")
        assertTrue(app.hasText("Выберите мастера"))
        assertTrue(app.hasText("Пилинг"))
    }

    @Test
    fun servicesChosenThroughGroupsAndOneRemoved() {
        val app = App().login().tab("record_nav")
        // Forward stays off until at least one service is chosen.
        assertFalse(app.view("forward").isEnabled)
        // The last pick passes null for the subgroup: per `pick`, that group's single subgroup
        // opens by itself.
        app.pick("Косметология", "Уход за лицом", "Чистка лица").pick("Косметология", "Инъекции", "Биоревитализация")
            .pick("Ногтевой сервис", null, "Маникюр с покрытием")
        assertTrue(app.view("forward").isEnabled)
        // Tapping a chosen service asks to remove it, and "Да" confirms.
        app.clickText("Биоревитализация").inDialog("Да")
        // The removal must reach both the list on screen and the shared draft, with the remaining
        // order kept.
        assertEquals(listOf("Чистка лица", "Маникюр с покрытием"), app.views("chosen_service_title").map { (it as TextView).text })
        assertEquals(listOf("Чистка лица", "Маникюр с покрытием"), OnlineAppointment.instance.appointment!!.map { it.title })
        app.click("forward")
        assertEquals(listOf("Чистка лица", "Маникюр с покрытием"), app.views("service").map { (it as TextView).text })
    }

    @Test
    fun serviceRemovedOnStepThreeIsNotBooked() {
        val app = App().login().tab("record_nav").pick("Косметология", "Уход за лицом", "Пилинг")
            .pick("Ногтевой сервис", null, "Маникюр с покрытием").click("forward").clickText("Ольга М.").click("forward")
        app.pickDay(day(3, WEDNESDAY, FRIDAY)).row("Маникюр с покрытием").findViewById<View>(app.id("delete_service")).performClick()
        app.inDialog("Да").time("Пилинг", "10:00 - 10:45")
        assertTrue(app.hasText("Пилинг") && !app.hasText("Маникюр с покрытием"))
        // Counting first lets `drop(before)` keep only the records this reservation adds, not the
        // seeded ones.
        val before = records().size()
        app.click("reserve")
        assertTrue(dialogTexts().any { it.startsWith("Вы успешно записались") })
        val booked = records().drop(before).flatMap { it.asJsonObject.getAsJsonArray("services") }.map { it.asJsonObject }
        // Entries with service_id 902 are left out of the comparison, so the only remaining entry
        // must be service 102 at 10:00.
        assertEquals(listOf("102" to "10:00"), booked.map { it["service_id"].asString to it["time_from"].asString }.filter { it.first != "902" })
    }

    @Test
    fun stepThreeKeepsTheRestAfterTwoRemovalsAndShowsAServiceWithoutId() {
        // Tapping data_important_container on step 2 drops the master choice, as the test at 131
        // shows, so step 3 offers any master.
        val app = App().login().tab("record_nav").pick("Косметология", "Уход за лицом", "Чистка лица").pick("Косметология", "Уход за лицом", "Пилинг")
            .pick("Ногтевой сервис", null, "Маникюр с покрытием").click("forward").click("data_important_container").click("forward")
        app.pickDay(day(3, WEDNESDAY, FRIDAY))
        for (service in listOf("Чистка лица", "Пилинг")) { app.row(service).findViewById<View>(app.id("delete_service")).performClick(); app.inDialog("Да") }
        assertEquals(listOf("Маникюр с покрытием"), app.views("service").map { (it as TextView).text })
        val orders = (app.view("recycler_view") as RecyclerView).adapter as OrderViewAdapter
        // The adapter's item is edited in place and only row 0 is rebound. The row must still show
        // its title, with the no-free-time text instead of chips.
        orders.dataList.single().serviceID = null; orders.notifyItemChanged(0); settle()
        assertTrue(app.hasText("Маникюр с покрытием") && app.hasText("Нет свободного времени"))
    }

    @Test
    fun mastersPerServiceByPriceOrAnyMaster() {
        val app = App().login().tab("record_nav").pick("Косметология", "Уход за лицом", "Чистка лица")
            .pick("Массаж", "Классический массаж", "Массаж спины").click("forward")
        val texts = app.texts()
        // `indexOf` gives -1 for a missing text, so `a in 0 until b` fails both when a text is
        // absent and when two texts are out of order. Each service must list its masters with
        // prices ascending (2200 before 2500).
        assertTrue(listOf("Чистка лица", "Ольга М.", "2200", "Анна К.", "2500", "Массаж спины", "Игорь С.").map { texts.indexOf(it) }.zipWithNext().all { (a, b) -> a in 0 until b })
        assertFalse(app.view("forward").isEnabled)
        val day = day(3, WEDNESDAY, FRIDAY)
        app.clickText("Анна К.").click("forward").pickDay(day)
        // With Анна К. chosen, only her slots appear: 09:00 - 10:00 is offered but 10:00 - 11:15
        // is not.
        assertTrue("09:00 - 10:00" in app.chips("Чистка лица") && "10:00 - 11:15" !in app.chips("Чистка лица"))
        // Going back and choosing any master clears the master rows, and then both slots appear on
        // the same day.
        app.back().click("data_important_container")
        assertTrue(app.views("master_container").isEmpty())
        app.click("forward").pickDay(day)
        assertTrue("09:00 - 10:00" in app.chips("Чистка лица") && "10:00 - 11:15" in app.chips("Чистка лица"))
    }

    @Test
    fun daysAndTimesPickMastersThenServerChecks() {
        val app = App().login().tab("record_nav").pick("Массаж", "Групповые занятия", "Групповая растяжка")
            .pick("Косметология", "Уход за лицом", "Пилинг").click("forward").click("data_important_container").click("forward")
        val day = day(3, WEDNESDAY, FRIDAY)
        app.pickDay(day)
        // A cell's tag is its `CalendarDay`, so the picked day is found by equality and must carry
        // a dot.
        assertTrue(app.cells().single { it.tag == CalendarDay.from(day.time) }.marked())
        // Days before today must carry no dot.
        assertTrue(app.cells().filter { (it.tag as CalendarDay).isBefore(CalendarDay.today()) }.none { it.marked() })
        app.time("Групповая растяжка", "11:00 - 12:00")
        // A group service's row shows its master, its capacity and the bookings already at that
        // time.
        assertEquals(listOf("Игорь С.", "5", "0"), listOf("master", "max_people", "records_on_chosen_time").map { app.text("Групповая растяжка", it) })
        app.time("Пилинг", "10:00 - 10:45")
        // A time that several masters can serve opens a dialog listing them with their prices.
        assertTrue(dialogTexts().containsAll(listOf("Ольга М.", "1600", "Анна К.", "1800")))
        app.inDialog("Ольга М.")
        assertTrue(app.hasText("Ольга М. (косметолог-эстетист)") && app.hasText("Игорь С. (массажист)"))
        // Going back to step 3 and forward again must keep the master picked in the dialog.
        app.click("step3").waitDay().click("forward")
        assertTrue(app.hasText("Ольга М. (косметолог-эстетист)"))
    }

    @Test
    fun guestBooksWithComplimentAndSeesItAfterLogin() {
        // No login here: the booking is made as a guest and matched to the account only after
        // login at 165.
        val app = App().tab("record_nav").pick("Косметология", "Уход за лицом", "Чистка лица").click("forward").clickText("Ольга М.").click("forward")
        val day = day(3, WEDNESDAY, FRIDAY)
        app.pickDay(day).time("Чистка лица", "12:00 - 13:15")
        assertTrue(listOf("Массаж рук", "Увлажняющая маска").all { it in app.texts() })
        app.clickText("Увлажняющая маска").type("input_client_name", "Мария Иванова")
        // Reserve stays off while the phone field is still empty.
        assertFalse(app.view("reserve").isEnabled)
        app.type("input_client_phone", "89001234567").click("reserve")
        assertTrue(dialogTexts().any { it.startsWith("Вы успешно записались") })
        app.inDialog("Ок").login().tab("my_appointments_nav")
        // Settles the looper until the compliment text appears.
        settle { app.hasText("Комплимент: Увлажняющая маска") }
        // Formats the date in the default locale, the same way the appointments list is expected
        // to print it.
        val date = SimpleDateFormat("dd MMMM").format(day.time)
        // `windowed(3)` requires the date, the time and the service as three texts in a row.
        assertTrue(app.texts().windowed(3).any { it == listOf(date, "12:00 - 13:15", "Чистка лица") })
    }

    @Test
    fun friendsNameGoesWithTheBooking() {
        val app = App().login().tab("record_nav").pick("Косметология", "Уход за лицом", "Пилинг").click("forward").clickText("Ольга М.").click("forward")
        val day = day(3, WEDNESDAY, FRIDAY)
        // After the friend screen is saved, the day is picked again before a time is tapped.
        app.pickDay(day).click("friend_register").type("friend_name_input", "Ирина Смирнова").click("save").pickDay(day)
        app.time("Пилинг", "10:00 - 10:45").click("reserve").inDialog("Ок")
        val booked = records().flatMap { it.asJsonObject.getAsJsonArray("services") }.map { it.asJsonObject }
            .single { it["service_id"].asString == "102" && it["time_from"].asString == "10:00" }
        // The friend's name travels in the booked service's info field.
        assertEquals("Ирина Смирнова", booked["info"].asString)
    }

    @Test
    fun waitingListRequest() {
        val app = App().login().tab("record_nav").pick("Косметология", "Уход за лицом", "Пилинг").click("forward").clickText("Ольга М.").click("forward")
        val day = day(3, WEDNESDAY, FRIDAY)
        // Submitting a waiting-list request opens a form already filled with the chosen master,
        // with send enabled.
        app.waitDay().click("submit_request")
        assertTrue(app.hasText("Ольга М.") && app.view("send").isEnabled)
        app.click("service_date")
        (ShadowDialog.getLatestDialog() as DatePickerDialog).apply { updateDate(day[Calendar.YEAR], day[Calendar.MONTH], day[Calendar.DAY_OF_MONTH]) }.ok()
        app.click("convenient_time_from"); (ShadowDialog.getLatestDialog() as TimePickerDialog).apply { updateTime(10, 0) }.ok()
        app.click("convenient_time_to"); (ShadowDialog.getLatestDialog() as TimePickerDialog).apply { updateTime(14, 30) }.ok()
        app.click("send").inDialog("Ok")
        // JSON trees are compared rather than strings, so the whitespace of the literal doesn't
        // matter. The times are the ones set in the two time pickers.
        assertEquals(JsonParser.parseString("""[{"master_id":"2","service_id":"102","datetime_from":"${iso(day)} 10:00:00",
            "datetime_till":"${iso(day)} 14:30:00","phone":"89001234567","client_id":"000101"}]"""), TestBackend.backend.db["waiting_list"])
        // A sent request empties the draft.
        assertTrue(OnlineAppointment.instance.appointment == null)
    }

    @Test
    fun waitingListMasterPickerShowsEachMasterOnceAndChecksOnlyTheCurrentOne() {
        val app = App().login().tab("record_nav").pick("Косметология", "Уход за лицом", "Пилинг").click("forward")
            .clickText("Ольга М.").clickText("Анна К.").click("forward")
        app.waitDay().click("submit_request").clickText("Ольга М.")
        // The master picker is looked up by the tag it is shown under in `WaitingFragment`'s child
        // fragment manager.
        val picker = app.fragment<WaitingFragment>()!!.childFragmentManager.findFragmentByTag("NoticeDialogFragment") as WaitingFragmentMasterDialog
        val rv = picker.requireDialog().findViewById<RecyclerView>(app.id("master_dialog_recycler"))
        val adapter = rv.adapter as FavoriteMastersAdapter
        // Reads only the rows currently laid out, in their on-screen order.
        fun names() = (0 until rv.childCount).map { rv.getChildAt(it).findViewById<TextView>(app.id("master_name")).text.toString() }
        // Holders for positions 0 and 1, that is, the two masters picked on step 2.
        val (first, second) = (0..1).map { rv.findViewHolderForAdapterPosition(it) as FavoriteMastersAdapter.ViewHolder }
        // the two rows trade holders, as a scroll does: no pick is reported, and only the current master is checked
        adapter.bindViewHolder(second, 0); adapter.bindViewHolder(first, 1); settle()
        assertTrue(picker.requireDialog().isShowing)
        assertFalse(first.itemView.findViewById<CheckBox>(app.id("radio_button")).isChecked)
        // the list is set again, with Ольга a favorite in two services
        val masters = picker.requireArguments().getParcelableArrayList<MasterResponse>("key_masters")!!
        // Appends a favorite duration to the first master, so that master is a favorite in two
        // services; the list must still show one row per master.
        masters[0].servicesDuration = masters[0].servicesDuration!! + ServicesDuration().apply { isFavorite = true }
        adapter.setMasterList(masters, 0); settle()
        assertEquals(listOf("Ольга М.", "Анна К."), names())
        // masters whose services are unknown or empty
        masters[0].servicesDuration = null; masters[1].servicesDuration = emptyList()
        adapter.setMasterList(masters, 0); settle()
        assertEquals(listOf("Ольга М.", "Анна К."), names())
    }

    @Test
    fun freeDaysAndSlotsFollowTheMastersSchedule() {
        val app = App().login().tab("record_nav").pick("Косметология", "Уход за лицом", "Чистка лица").click("forward").clickText("Анна К.").click("forward").waitDay()
        // "HH:mm" is zero-padded, so comparing these strings orders times correctly, e.g. "09:30"
        // < "10:00".
        val now = SimpleDateFormat("HH:mm").format(Calendar.getInstance().time)
        // Today's chips must all start after now, or the row must say there is no free time.
        assertTrue(app.chips("Чистка лица").all { it.take(5) > now } || app.hasText("Нет свободного времени"))
        // Every future cell must have a dot exactly when it is a weekday; Saturdays and Sundays
        // are never marked.
        assertTrue(app.cells().filter { CalendarDay.today().isBefore(it.tag as CalendarDay) }.all { cell ->
            cell.marked() == (Calendar.getInstance().apply { time = (cell.tag as CalendarDay).date }[Calendar.DAY_OF_WEEK] !in listOf(SATURDAY, SUNDAY))
        })
        val day = day(3, MONDAY, WEDNESDAY, FRIDAY)
        // Another client takes master 1 from 10:00 to 11:00 on the chosen day.
        book(day, 1, 101, "10:00", "11:00")
        app.pickDay(day)
        // Hour-long windows every 15 minutes between minutes from and till. For example,
        // slots(660, 780) runs 660, 675 … 720, giving "11:00 - 12:00" to "12:00 - 13:00".
        fun slots(from: Int, till: Int) = (from..till - 60 step 15).map { "%02d:%02d - %02d:%02d".format(it / 60, it % 60, (it + 60) / 60, (it + 60) % 60) }
        // 540–600 gives only 09:00 - 10:00. The booked hour 600–660 is absent, and nothing starts
        // between 780 and 840. Chips then resume from 14:00 to the last slot, 17:00 - 18:00.
        assertEquals(slots(540, 600) + slots(660, 780) + slots(840, 1080), app.chips("Чистка лица"))
    }

    @Test
    fun overlappingTimesAreRefused() {
        val app = App().login().tab("record_nav").pick("Косметология", "Уход за лицом", "Чистка лица")
            .pick("Массаж", "Классический массаж", "Массаж спины").click("forward").clickText("Ольга М.").click("forward")
        // 12:00 - 13:15 and 13:00 - 14:00 share 15 minutes, so settling waits for the overlap
        // warning instead of the full 2500 ms.
        app.pickDay(day(3, WEDNESDAY, FRIDAY)).time("Чистка лица", "12:00 - 13:15").time("Массаж спины", "13:00 - 14:00") { app.hasText("Выбранное время услуг пересекается") }
        assertTrue(app.hasText("Выбранное время услуг пересекается"))
        // Forward is refused while the times overlap, and the screen stays on date and time.
        app.click("forward")
        assertTrue(app.hasText("Выберите дату и время"))
        // 13:15 starts exactly when the first service ends, so there is no overlap and the
        // confirmation appears.
        app.time("Массаж спины", "13:15 - 14:15")
        assertTrue(app.hasText("Подтверждение записи"))
    }

    @Test
    fun stepsGoBackByHeaderAndBackAndForwardOnlyAfterServerCheck() {
        val app = App().login().tab("record_nav")
        // Before any step is done, no later step header can be tapped.
        assertFalse(app.view("step2").isClickable || app.view("step3").isClickable || app.view("step4").isClickable)
        app.pick("Косметология", "Уход за лицом", "Пилинг").click("forward").clickText("Ольга М.").click("forward")
        // Reaching step 3 makes the headers of steps 1 and 2 clickable, but not step 4's.
        assertTrue(app.view("step1").isClickable && app.view("step2").isClickable && !app.view("step4").isClickable)
        app.back().back()
        assertTrue(app.hasText("Выберите услугу") && app.hasText("Пилинг"))
        val day = day(3, WEDNESDAY, FRIDAY)
        app.click("forward").click("forward").pickDay(day).time("Пилинг", "10:00 - 10:45")
        assertTrue(app.views("reserve").isNotEmpty())
        app.click("step3").waitDay()
        // Another client takes the exact slot already chosen, master 2 with service 102 at 10:00,
        // after the app last saw it as free.
        book(day, 2, 102, "10:00", "10:45")
        app.click("forward")
        // Forward checks the times with the server, which rejects the slot, so the app stays on
        // step 3 and shows this exact text, trailing newline included.
        assertTrue(dialogTexts().contains("Пилинг Это время уже занято\n"))
        assertTrue(app.hasText("Выберите дату и время"))
    }

    @Test
    fun noFreeTimesAndParcelledServiceReadBack() {
        // An empty free_time list reads back as null, while null times read back as an empty list.
        assertEquals(null, Gson().fromJson("""{"free_time":[]}""", Schedule::class.java).getFreeTime())
        assertTrue(Gson().fromJson("""{"times":null}""", FreeTime::class.java).getTimes().isEmpty())
        assertTrue(parcelled(FreeTime(), FreeTime.CREATOR).getTimes().isEmpty())
        val service = ServiceResponse().apply {
            serviceGroupId = "7"; title = "Пилинг"; parentServiceGroupID = "3"; isDisabled = true; serviceID = "101"; masters = ArrayList()
        }
        // A full write and read through a Parcel must give an equal object.
        assertEquals(service, parcelled(service, ServiceResponse.CREATOR))
    }

    private fun <T : android.os.Parcelable> parcelled(item: T, creator: android.os.Parcelable.Creator<T>): T = Parcel.obtain().run {
        // The position is rewound to 0 so the creator reads from the start. The parcel is recycled
        // only after the read.
        item.writeToParcel(this, 0); setDataPosition(0); creator.createFromParcel(this).also { recycle() }
    }

    /** Back on step 1 while the groups can't be had (the backend gone), a removed service leaves the booking too. */
    @Test
    fun serviceRemovedOnReturnToStepOneLeavesTheBookingWhenGroupsFail() {
        val app = App().login().tab("record_nav").pick("Косметология", "Уход за лицом", "Чистка лица")
            .pick("Ногтевой сервис", null, "Маникюр с покрытием").click("forward")
        // The backend is stopped only after step 2 is reached, so the groups request on the way
        // back to step 1 is the one that fails.
        TestBackend.backend.stop()
        app.click("step1").clickText("Маникюр с покрытием").inDialog("Да")
        assertEquals(listOf("Чистка лица"), OnlineAppointment.instance.appointment!!.map { it.title })
    }

    /** The backend gone while step 2 asks for the masters: the error is handled and loading ends. */
    @Test
    fun mastersRequestFailingOnStepTwoIsHandled() {
        val app = App().login().tab("record_nav").pick("Косметология", "Уход за лицом", "Пилинг")
        // Stopping before forward makes step 2's masters request fail.
        TestBackend.backend.stop()
        // An empty list means the failure reached an error consumer instead of Rx's global
        // handler.
        assertEquals(emptyList<Throwable>(), unhandledErrors { app.click("forward").waitDay() })
        val step = app.fragment<OnlineAppointmentMainFragment>()!!.childFragmentManager.fragments.filterIsInstance<ChooseMasterFragment>().single()
        // Loading must end, so the refresh spinner is off.
        assertFalse((step.view as SwipeRefreshLayout).isRefreshing)
    }

    /** The backend gone while step 3 asks for the masters' times: the error is handled. */
    @Test
    fun mastersRequestFailingOnStepThreeIsHandled() {
        val app = App().login().tab("record_nav").pick("Косметология", "Уход за лицом", "Пилинг").click("forward").clickText("Ольга М.")
        TestBackend.backend.stop()
        assertEquals(emptyList<Throwable>(), unhandledErrors { app.click("forward").waitDay() })
    }

    /** Back from the background, paging on to the next month still loads its free days. */
    @Test
    fun nextMonthsFreeDaysLoadAfterReturningFromBackground() {
        val app = App().login().tab("record_nav").pick("Косметология", "Уход за лицом", "Чистка лица").click("forward").clickText("Анна К.").click("forward").waitDay()
        // Pausing and resuming the activity stands for leaving the app and coming back.
        app.controller.pause().resume()
        // "›" is the calendar's next-month arrow, as in `pickDay`.
        app.clickText("›").waitDay()
        assertTrue(app.cells().any { it.marked() })
    }

    /** A master whose durations list another service first is still seen as picked on step 2. */
    @Test
    fun masterPickedForTheirSecondListedServiceEnablesForward() {
        val app = App().login().tab("record_nav").pick("Косметология", "Уход за лицом", "Пилинг").click("forward")
        // Puts a duration for service 101 ahead of each master's own durations, at the same price,
        // so the service being booked is no longer listed first.
        OnlineAppointment.instance.appointment!!.single().masters!!.forEach { master ->
            master!!.servicesDuration = listOf(ServicesDuration().apply { serviceId = "101"; price = master.servicesDuration!![0].price }) + master.servicesDuration!!
        }
        // Step 2 is opened again so it shows the edited masters.
        app.click("step1").click("forward").clickText("Ольга М.")
        assertTrue(app.view("forward").isEnabled)
    }

    /** Rx errors that reach no error consumer (a crash on a device) while [run] runs. */
    private fun unhandledErrors(run: () -> Unit) = mutableListOf<Throwable>().also { errors ->
        RxJavaPlugins.setErrorHandler { errors += it }
        try { run() } finally { RxJavaPlugins.reset() }
    }.filterIsInstance<OnErrorNotImplementedException>()

    private fun settings() = TestBackend.backend.db.getAsJsonObject("settings")

    private fun records() = TestBackend.backend.db.getAsJsonArray("records")

    /** Another client's record for [day], made behind the app's back. */
    private fun book(day: Calendar, master: Int, service: Int, from: String, till: String) = records().add(JsonParser.parseString(
        """{"id":99,"client_id":"000102","date":"${iso(day)}","services":[{"id":990,"master_id":$master,"service_id":$service,"time_from":"$from","time_till":"$till"}]}"""))

    private fun iso(day: Calendar) = SimpleDateFormat("yyyy-MM-dd").format(day.time)

    /** The first day at least [ahead] days from today that falls on one of [weekdays]. */
    private fun day(ahead: Int, vararg weekdays: Int) = Calendar.getInstance().apply {
        add(Calendar.DAY_OF_MONTH, ahead)
        while (get(Calendar.DAY_OF_WEEK) !in weekdays) add(Calendar.DAY_OF_MONTH, 1)
    }

    /** Step 1: a main group, its subgroup (null: the only one, opened by itself) and a service. */
    private fun App.pick(group: String, sub: String?, service: String) = apply {
        // The main groups list can be collapsed after an earlier pick. If the group's name isn't
        // on screen, its title is tapped to open the list again.
        if (group !in texts()) click("main_group_title")
        clickText(group)
        sub?.let { clickText(it) }
        clickText(service)
    }

    /**
     * Settles for up to 2500 ms so day and time requests can finish.
     */
    private fun App.waitDay() = apply { settle(2500) }

    /**
     * Cells of other months may stay in the tree; only shown `CheckedTextView`s tagged with a
     * `CalendarDay` count as days.
     */
    private fun App.cells() = all(view("calendarView")).filterIsInstance<CheckedTextView>().filter { it.isShown && it.tag is CalendarDay }

    private fun App.pickDay(day: Calendar) = apply {
        val d = CalendarDay.from(day.time)
        // If the day isn't in the shown month, the calendar pages forward once. `day(3, …)` is at
        // most nine days ahead, so one page is always enough.
        if (cells().none { it.tag == d }) clickText("›")
        cells().single { it.tag == d }.performClick()
        waitDay()
    }

    /**
     * A cell counts as marked when its text is `Spanned` and holds a `DotSpan`; plain text counts
     * as unmarked.
     */
    private fun TextView.marked() = (text as? Spanned)?.getSpans(0, text.length, DotSpan::class.java)?.isNotEmpty() == true

    /** [service]'s row in step 3. */
    private fun App.row(service: String) = (view("recycler_view") as ViewGroup).let { rv -> (0 until rv.childCount).map { rv.getChildAt(it) } }
        .single { it.findViewById<TextView>(id("service_title")).text == service }

    /**
     * Reads one labelled field of a step 3 row.
     */
    private fun App.text(service: String, id: String) = row(service).findViewById<TextView>(id(id)).text.toString()

    /**
     * The texts of every `TextView` under the row's time container, in tree order.
     */
    private fun App.chips(service: String) = all(row(service).findViewById(id("ll_service_time"))).filterIsInstance<TextView>().map { it.text.toString() }

    private fun App.time(service: String, period: String, until: (() -> Boolean)? = null) = apply {
        // The chip must match the period text exactly; `single` throws when it is absent or
        // repeated.
        all(row(service).findViewById(id("ll_service_time"))).single { it is TextView && it.text == period }.performClick()
        // Waits up to 2500 ms, ending early once `until` holds.
        settle(2500, until)
    }

    /**
     * Only shown `TextView`s in the newest dialog, so hidden templates are skipped.
     */
    private fun dialogTexts() = all(ShadowDialog.getLatestDialog().window!!.decorView).filter { it.isShown && it is TextView }.map { (it as TextView).text.toString() }

    /** Taps [text] in the dialog on top: an alert's button, a master in the masters list. */
    private fun App.inDialog(text: String) = apply {
        var v: View? = all(ShadowDialog.getLatestDialog().window!!.decorView).first { it is TextView && it.text.toString() == text }
        // The text itself often has no listener, so this climbs to the nearest ancestor that has
        // one, such as a list row.
        while (v != null && !v.hasOnClickListeners()) v = v.parent as? View
        v!!.performClick()
        waitDay()
    }

    /**
     * Presses the positive button, then settles so the picked value is applied.
     */
    private fun android.app.AlertDialog.ok() { getButton(DialogInterface.BUTTON_POSITIVE).performClick(); settle() }

    /**
     * Collects the view and all its descendants, each parent before its children.
     */
    private fun all(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { all(g.getChildAt(it)) } } ?: emptyList())
}
