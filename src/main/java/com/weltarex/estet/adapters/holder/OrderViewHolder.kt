/*
 * Renders one ordered service as a row on the date-choosing screen and turns its masters'
 * schedules into tappable time slots. bind fills the fields with placeholders, restores any period
 * picked earlier for this service from the OnlineAppointment singleton, and calls bindTime.
 * bindTime asks getFreeTimeForService to build periods in 15-minute steps from each eligible
 * master's free ranges, then inflates one TextView per period. getFreeTimeForService also rewrites
 * each processed master's freeTimes to those period strings, so the slot click handler and
 * getMasterResponse later find masters by exact string equality. The row's state lives in
 * serviceResp and date, both set by bind, which must run before any click is handled; user actions
 * go to the listener returned by getClickListener.
 */
package com.weltarex.estet.adapters.holder

import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.google.gson.internal.LinkedTreeMap
import com.weltarex.estet.R
import com.weltarex.estet.api.model.OnlineAppointment
import com.weltarex.estet.api.model.reservation.MasterResponse
import com.weltarex.estet.api.model.reservation.Schedule
import com.weltarex.estet.api.model.reservation.ServiceResponse
import com.weltarex.estet.databinding.ItemOrderForChooseDateBinding
import com.weltarex.estet.utils.RxUtil
import com.weltarex.estet.utils.StringUtil
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Collections
import java.util.LinkedList
import java.util.TreeSet
import org.joda.time.LocalTime
import org.joda.time.format.DateTimeFormat

/**
 * Implements HolderListener so that bind can hand the holder itself to the click listener through
 * initListener.
 */
class OrderViewHolder(private val binding: ItemOrderForChooseDateBinding)
    : BaseViewHolder<Any>(binding.root), HolderListener {

    /**
     * Service bound by bind; the click handlers and getMasterResponse dereference it with !!, so
     * they assume bind has already run.
     */
    private var serviceResp: ServiceResponse? = null

    /**
     * Day passed to bind; copied into chosenDate on a slot click and compared with today's date in
     * dd/MM/yyyy form to drop past start times.
     */
    private var date: String = ""

    companion object {

        /**
         * Returns a new map whose iteration order follows the LocalTime values; Gson's
         * LinkedTreeMap iterates in insertion order, so inserting the sorted entries rebuilds that
         * order. Collections.sort is stable, so keys with equal times, such as two periods both
         * starting at 10:00, keep their original relative order.
         */
        fun sortByTimeValue(timeMap: LinkedTreeMap<String, LocalTime>): LinkedTreeMap<String, LocalTime> {
            // Create a list from the map's entries
            val list = LinkedList(timeMap.entries)

            // Sort the list
            Collections.sort(list) { o1, o2 -> o1.value.compareTo(o2.value)}

            // put data from sorted list into a new map
            val sortedMap = LinkedTreeMap<String, LocalTime> ()
            for (entry in list) {
                sortedMap[entry.key] = entry.value
            }
            return sortedMap
        }
    }

    /**
     * All six clickable views share clickViews, which dispatches on the clicked view's id.
     */
    init {
        binding.changeMaster.setOnClickListener { clickViews(it) }
        binding.serviceName.setOnClickListener { clickViews(it) }
        binding.friendRegister.setOnClickListener { clickViews(it) }
        binding.submitRequest.setOnClickListener { clickViews(it) }
        binding.deleteService.setOnClickListener { clickViews(it) }
        binding.orderInfoTitleLayout.setOnClickListener { clickViews(it) }
    }

    /**
     * date is stored before bindTime runs because getFreeTimeForService compares it with today's
     * date.
     */
    override fun bind(model: Any, date: String) {
        try {
            // A model that is not a ServiceResponse fails this cast, and only its stack trace is
            // printed.
            val serviceResp = model as ServiceResponse
            Log.d("DEBUG__", "serviceResponses ___###___ $date")

            showProgress(true)

            this.date = date
            Log.d("DEBUG__", "serviceResponses 4 $serviceResp")

            getClickListener()?.checkNext(false)

            showProgress(true)
            val minutesDuration = serviceResp.duration.toString()

            // A duration of 0 shows "?", so 0 displays as "?" and 45 displays as "45".
            binding.continuity.text = if (minutesDuration == "0") "?" else minutesDuration

            binding.service.text = serviceResp.title
            binding.serviceTitle.text = serviceResp.title
            binding.date.text = StringUtil.parseDateStringSql(date)
            // Qualification, master and price stay "?" unless bindTime finds a chosen master for a
            // restored slot.
            binding.qualification.text = "?"
            binding.master.text = "?"
            binding.recordsOnChosenTime.text = serviceResp.countOfPeople
            binding.price.text = "?"
            binding.maxPeopleLayout.visibility = View.GONE
            binding.peopleGoesLayout.visibility = View.GONE
            this.serviceResp = serviceResp
            // Restores the period picked earlier for this service so bindTime can highlight it; a
            // service with no stored pick gets "", and no slot matches "".
            serviceResp.chosenTimePeriodStr = OnlineAppointment.getInstance()!!.chosenServiceTime[serviceResp.serviceID] ?: ""
            bindTime(serviceResp)

            // initListener receives this holder last, after the slots are built.
            if (getClickListener() != null)
                getClickListener()?.initListener(this)
        } catch (e: ClassCastException) {
            e.printStackTrace()
        }
    }

    private fun bindTime(serviceResp: ServiceResponse) {

        // With no masters, the method returns before any slot view is touched.
        if (serviceResp.masters == null) return

        val serviceID: String? = serviceResp.serviceID

        // A null serviceID leaves listTimes null, which becomes an empty set and shows the
        // no-free-time label.
        var listTimes: ArrayList<String>? = null
        if (serviceID != null) {
            listTimes = getFreeTimeForService(serviceResp.masters!!.toList(), serviceID)
        }

        // The TreeSet removes duplicate periods and orders them as strings; with zero-padded HH:mm
        // this matches time order, so "09:45 - 10:15" comes before "10:00 - 10:30".
        val set = TreeSet(listTimes.orEmpty())

        // Without clearing, rebinding this holder would add the new slots after the old ones.
        binding.llServiceTime.removeAllViews()
        val inflater = LayoutInflater.from(binding.llServiceTime.context)

        if (!set.isNullOrEmpty()) {
            for (timeStr in ArrayList(set)) {
                val txv = inflater.inflate(R.layout.item_rv_choose_time, binding.llServiceTime, false) as TextView
                txv.background = txv.context.resources.getDrawable(R.drawable.grey_blank_rectangle)
                txv.text = timeStr
                txv.tag = timeStr

                // When a slot is tapped, the handler records the period, clears the strip,
                // collects the masters offering that period, stores its start and end and the
                // pick, and then calls onChooseMasterClickSet.
                txv.setOnClickListener {

                    showProgress(true)

                    serviceResp.chosenTimePeriodStr = txv.text.toString()
                    // With no listener, the period is still saved on serviceResp, but nothing else
                    // happens.
                    if (getClickListener() == null) return@setOnClickListener

                    binding.llServiceTime.removeAllViews()

                    val masters = arrayListOf<MasterResponse>()

                    // These freeTimes are the period strings written by getFreeTimeForService, so
                    // an exact match finds each master offering the tapped slot.
                    for (master in this.serviceResp!!.masters!!) {
                        if (master != null && master.freeTimes != null) {
                            for (time in master.freeTimes!!) {
                                Log.d("TIME_MASTER", "time " + time + " serviceResp.chosenTimeStr " + serviceResp.chosenTimePeriodStr)
                                if(time == serviceResp.chosenTimePeriodStr) {
                                    masters.add(master)
                                }
                            }
                        }
                    }

                    // определение chosenTimePeriodStart, chosenTimePeriodEnd
                    val timePeriod = serviceResp.chosenTimePeriodStr
                    // A period "10:00 - 10:30" splits on "-" into "10:00 " and " 10:30"; trimming
                    // gives the HH:mm strings parsed into chosenTimeStart and chosenTimeEnd.
                    if (!timePeriod.isNullOrEmpty()) {
                        val chosenPeriod = timePeriod.split("-").dropLastWhile { it.isEmpty() }
                        val chosenPeriodStart = chosenPeriod.get(0).trim()
                        val chosenPeriodEnd = chosenPeriod.get(1).trim()
                        val dtStart = LocalTime.parse(chosenPeriodStart, DateTimeFormat.forPattern("HH:mm"))
                        this.serviceResp!!.chosenTimeStart = dtStart
                        val dtEnd = LocalTime.parse(chosenPeriodEnd, DateTimeFormat.forPattern("HH:mm"))
                        this.serviceResp!!.chosenTimeEnd = dtEnd
                    }

                    val chosenServiceId = serviceResp.serviceID

                    if (chosenServiceId != null) {
                        // Saved in the singleton under serviceID so the next bind of this service
                        // restores the pick.
                        OnlineAppointment.getInstance()!!.setChosenServiceTime(chosenServiceId, serviceResp.chosenTimePeriodStr!!)
                    }

                    this.serviceResp!!.chosenDate = this@OrderViewHolder.date
                    // masters holds only the masters free at the chosen period, and
                    // adapterPosition tells the listener which row sent the call.
                    getClickListener()!!.onChooseMasterClickSet(adapterPosition, this.serviceResp, masters, serviceResp.chosenTimePeriodStr)
                }
                // определяем выбранное время (без сервера)
                if (serviceResp.chosenTimePeriodStr == timeStr) {
                    // The slot is highlighted only when some master offering this period has its
                    // first servicesDuration entry marked isChosen; otherwise the slot stays grey
                    // and the fields keep "?".
                    val masterResp = getMasterResponse(serviceResp.chosenTimePeriodStr)
                    if (masterResp != null) {
                        txv.background = txv.context.resources.getDrawable(R.drawable.tan_blank_rectangle)
                        binding.continuity.text = masterResp.servicesDuration?.get(0)?.duration ?: ""
                        binding.qualification.text = masterResp.masterClass
                        binding.master.text = masterResp.shortname
                        binding.price.text = masterResp.servicesDuration?.get(0)?.price.toString()

                        // Group services show the max-people and people-going layouts with
                        // groupCount, and all other services hide them.
                        val isGroup = masterResp.servicesDuration?.get(0)?.service?.groupInfo?.isGroup
                        if (isGroup == true) {
                            binding.maxPeopleLayout.visibility = View.VISIBLE
                            binding.peopleGoesLayout.visibility = View.VISIBLE
                            val countOfPeople = masterResp.servicesDuration!![0].service?.groupInfo?.groupCount
                            binding.maxPeople.text = countOfPeople.toString()
                        } else {
                            binding.maxPeopleLayout.visibility = View.GONE
                            binding.peopleGoesLayout.visibility = View.GONE
                        }

                        // txv is added to the strip only after this block, so its left edge is
                        // read after a 250 ms delay rather than now.
                        RxUtil.mainThreadConsumer(binding.timeHorizontalScrollView) {
                            it!!.postDelayed({
                                it.scrollTo(txv.left,0)
                            }, 250)
                        }

                        // Reports the restored period to the listener while binding, without any
                        // tap.
                        getClickListener()?.onTimeClick(serviceResp.chosenTimePeriodStr)
                    }
                }

                addTimeView(binding.llServiceTime, txv)
            }

        } else {
            noFreeTime(inflater)
        }

        showProgress(false)
        showProgress(false)

        // Progress is hidden now and again 750 ms later.
        binding.progress.postDelayed(
            {
                showProgress(false)
            },
            750 // value in milliseconds
        )
    }

    /**
     * Returns the first master, in masters order, that offers chosenTimeStr and whose first
     * servicesDuration entry is marked isChosen, or null if there is none.
     */
    private fun getMasterResponse(chosenTimeStr: String?): MasterResponse? {
        for (master in this.serviceResp!!.masters!!) {
            if (master != null && master.freeTimes != null && master.freeTimes!!.isNotEmpty()) {
                for (freeTime in master.freeTimes!!) {
                    if (freeTime == chosenTimeStr && master.servicesDuration?.get(0)!!.isChosen) {
                        return master
                    }
                }
            }
        }
        return null
    }

    /**
     * Shows a single red label in place of slots, stretched to the strip's height and centred
     * horizontally.
     */
    private fun noFreeTime(inflater: LayoutInflater) {
        val txv = inflater.inflate(R.layout.item_rv_choose_time, binding.llServiceTime, false) as TextView
        txv.layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT)
        txv.gravity = Gravity.CENTER_HORIZONTAL
        txv.setTextColor(ContextCompat.getColor(txv.context, R.color.red_pink))
        txv.text = "Нет свободного времени"
        addTimeView(binding.llServiceTime, txv)
    }

    /**
     * Synchronized on the holder, so calls on one holder run one at a time. Returns the distinct
     * periods of all processed masters sorted by start time, and replaces each processed master's
     * freeTimes with that master's own periods.
     */
    @Synchronized
    private fun getFreeTimeForService(masterResponses: List<MasterResponse?>, serviceID: String): ArrayList<String> {
        val listTimeSort = LinkedTreeMap<String, LocalTime>()

        Log.d("DEBUG__999999", "serviceResponses 1 ")

        val dateFormat = SimpleDateFormat("HH:mm")
        val timeInMs = System.currentTimeMillis()
        val currentTimeStr = dateFormat.format(timeInMs)
        var startDate: Long = Long.MIN_VALUE

        try {
             // Formatting the current time to HH:mm and parsing it back puts startDate on the same
             // base day as parseStringTimeToLong, so the two compare directly; if parsing fails,
             // startDate stays Long.MIN_VALUE and the past-time skip is off.
             startDate = dateFormat.parse(currentTimeStr).time
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        val dayFormat = SimpleDateFormat("dd/MM/yyyy")

        for (master in masterResponses) {

            if (master != null) {

                val listTimes = arrayListOf<String>()

                val serviceTime = master.servicesDuration?.get(0)

                // A master whose first service entry is not a favourite is skipped unless the
                // singleton's isDataImportant is set, and such a master keeps its existing
                // freeTimes.
                if (serviceTime != null && !serviceTime.isFavorite && !OnlineAppointment.getInstance()!!.isDataImportant) continue

                var durationMinutes = serviceTime?.duration?.toInt()
                // A zero duration is treated as 30 minutes.
                if (durationMinutes == 0) durationMinutes = 30
                Log.d("CURRENT_DATE_", "duratonMinutes $durationMinutes")
                val schedule: Schedule = serviceTime!!.schedule!!

                val freeTime = schedule.getFreeTime()

                // Each free range yields starts every 15 minutes while start plus duration minus
                // one minute is before timeTill, so each period ends by timeTill. For 10:00 to
                // 11:00 with 30 minutes, 10:00, 10:15 and 10:30 fit (10:30 plus 29 minutes is
                // 10:59), but 10:45 does not.
                for (times in freeTime?.getTimes().orEmpty()) {
                    val timeFrom = times.timeFrom
                    var slotStart: Long ?= null
                    if (timeFrom != null) {
                        slotStart = parseStringTimeToLong(timeFrom)
                    }

                    // slots start every 15 minutes and must fit before timeTill
                    while (slotStart!! + ((durationMinutes!! - 1) * 60000) < parseStringTimeToLong(times.timeTill!!)) {
                        val cal = Calendar.getInstance()
                        // The today check needs date in dd/MM/yyyy form; a date in any other form
                        // never equals today, so no start is skipped.
                        val isCurrentDate = date == dayFormat.format(cal.time)
                        // On today's date with the time at 10:20, starts at 10:00 and 10:15 are
                        // skipped, and 10:30 is the first start kept.
                        val isBeforeCurrentTime = slotStart <= startDate

                        Log.d("CURRENT_DATE", "CURRENT_11111 date " + date + " ___" +
                                isCurrentDate + "___ " + dayFormat.format(cal.time))
                        Log.d("CURRENT_DATE", "CURRENT_22222 startDate " + slotStart +
                                " " + isBeforeCurrentTime + " " + startDate)

                        // On today's date, starts at or before the current minute are skipped but
                        // still advance by 15 minutes. startDate != Long.MIN_VALUE means the current
                        // time parsed successfully.
                        if (isCurrentDate && isBeforeCurrentTime && startDate != Long.MIN_VALUE) {
                            // 15 minutes
                            slotStart += 15 * 60000
                        } else {

                            // The period ends at the start plus the full duration, so a 10:00
                            // start with 30 minutes becomes "10:00 - 10:30".
                            val endDateLong =
                                slotStart + (durationMinutes * 60000)

                            val timePeriod = "${dateFormat.format(slotStart).trim()} - ${
                                dateFormat.format(
                                    endDateLong
                                ).trim()
                            }"
                            listTimes.add(timePeriod)

                            Log.d("MASTERS_LOG", "master___$serviceID ${master.fullname} freeTimes $timePeriod")
                            // 15 minutes
                            slotStart += 15 * 60000
                        }
                    }
                }

                // times are sorted for each master separately, then merged
                val masterTimeSort = LinkedTreeMap<String, LocalTime>()

                // Each period string is keyed to its parsed start so that sortByTimeValue can
                // order this master's periods.
                for(time in listTimes) {
                    val times = time.split("-").dropLastWhile { it.isEmpty() }
                    val periodStart = times.get(0).trim()

                    val startTime = LocalTime.parse(periodStart, DateTimeFormat.forPattern("HH:mm"))
                    masterTimeSort[time] = startTime
                }

                val sortedMasterTimes = sortByTimeValue(masterTimeSort)

                // putAll merges identical period strings from different masters into one key.
                listTimeSort.putAll(sortedMasterTimes)

                // This master's freeTimes now hold exactly its generated periods, which the slot
                // click handler and getMasterResponse match against.
                master.freeTimes = ArrayList(sortedMasterTimes.keys)
            }
        }
        // The merged periods are put in start-time order; bindTime then orders them again as
        // strings in its TreeSet.
        val mapWithTime = sortByTimeValue(listTimeSort)
        return ArrayList(mapWithTime.keys)
    }

    /**
     * Parses HH:mm to milliseconds on the formatter's base day, the same scale as startDate; an
     * unparsable string yields 0.
     */
    private fun parseStringTimeToLong(s: String): Long {
        val dateFormat = SimpleDateFormat("HH:mm")

        var res: Long = 0
        try {
            res = dateFormat.parse(s).time
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        return res
    }

    private fun addTimeView(llServiceTime: ViewGroup, txv: View) {
        llServiceTime.addView(txv)
    }

    /**
     * The visibility change is passed through RxUtil.mainThreadConsumer, and exceptions from
     * either layer are only printed.
     */
    override fun showProgress(isShow: Boolean) {
        try {
            RxUtil.mainThreadConsumer(binding.progress) {
                try {
                    if (isShow) {
                        it!!.visibility = View.VISIBLE
                    } else {
                        it!!.visibility = View.GONE
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The two title views toggle their collapsible section here, turning the arrow to 90 when open
     * and 270 when closed. The other views send the row's adapterPosition to the listener.
     */
    private fun clickViews(v: View) {
        when (v.id) {
            binding.changeMaster.id -> {
                if (getClickListener() != null) {
                    // Change master passes every master of the service, not only those free at the
                    // chosen period, together with the current period.
                    val masters = serviceResp!!.masters
                    if (masters != null) getClickListener()?.onChooseMasterClickSet(adapterPosition, serviceResp!!, masters, serviceResp!!.chosenTimePeriodStr)
                }
            }
            binding.deleteService.id -> {
                if (getClickListener() != null) {
                    val serviceId = serviceResp!!.serviceID
                    // Delete is sent only when the service has an id.
                    if (serviceId != null) getClickListener()?.onDeleteServiceClick(adapterPosition, serviceId)
                }
            }
            binding.friendRegister.id -> {
                // friendRegister and submitRequest forward serviceID even when it is null.
                getClickListener()?.onFriendRegisterClick(adapterPosition, serviceResp!!.serviceID)
            }
            binding.orderInfoTitleLayout.id -> {
                if (binding.hidingInfoOrder.visibility == View.VISIBLE) {
                    binding.hidingInfoOrder.visibility = View.GONE
                    binding.orderInfoArrow.rotation = 270f
                } else {
                    binding.hidingInfoOrder.visibility = View.VISIBLE
                    binding.orderInfoArrow.rotation = 90f
                }
            }
            binding.serviceName.id -> {
                if (binding.hidingLayout.visibility == View.VISIBLE) {
                    binding.hidingLayout.visibility = View.GONE
                    binding.arrowServiceTitle.rotation = 270f
                } else {
                    binding.hidingLayout.visibility = View.VISIBLE
                    binding.arrowServiceTitle.rotation = 90f
                }
            }
            binding.submitRequest.id -> {
                getClickListener()?.onSubmitRequestClick(adapterPosition, serviceResp!!.serviceID)
            }
            else -> {}
        }
    }
}
