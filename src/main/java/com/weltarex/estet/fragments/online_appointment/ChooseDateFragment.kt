/*
 * Runs the online-appointment step where the user picks a date, a master and a time for each
 * chosen service, then asks the server whether the booking can go ahead. onViewCreated copies the
 * services from the OnlineAppointment singleton into servicesWithChosenMasters, builds the order
 * list and sets up the calendar. Month changes fetch which days have slots, and these are drawn as
 * dots. Date changes refetch master schedules per service and push them to the adapter. Adapter
 * callbacks then change the shared service objects in place, and the forward button checks
 * overlaps before posting a check-only reservation.
 */
package com.weltarex.estet.fragments.online_appointment

import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.snackbar.Snackbar
import com.weltarex.estet.R
import com.weltarex.estet.adapters.OrderViewAdapter
import com.weltarex.estet.adapters.holder.HolderListener
import com.weltarex.estet.adapters.holder.OrderClickListener
import com.weltarex.estet.api.model.BaseListResponse
import com.weltarex.estet.api.model.OnlineAppointment
import com.weltarex.estet.api.model.ReservationBody
import com.weltarex.estet.api.model.ReservationBodyItem
import com.weltarex.estet.api.model.ReservationUser
import com.weltarex.estet.api.model.ScheduleBody
import com.weltarex.estet.api.model.reservation.MasterResponse
import com.weltarex.estet.api.model.reservation.ServiceResponse
import com.weltarex.estet.databinding.FragmentOnlineRecordChooseDateBinding
import com.weltarex.estet.fragments.BaseFragment
import com.weltarex.estet.network.WebService
import com.weltarex.estet.storage.EsthetStorage
import com.weltarex.estet.utils.FragmentUtil
import com.weltarex.estet.utils.LogUtil
import com.weltarex.estet.utils.RxUtil
import com.prolificinteractive.materialcalendarview.CalendarDay
import com.prolificinteractive.materialcalendarview.DayViewDecorator
import com.prolificinteractive.materialcalendarview.DayViewFacade

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import android.text.style.TextAppearanceSpan
import com.prolificinteractive.materialcalendarview.spans.DotSpan

import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

import org.joda.time.LocalTime
import org.joda.time.Minutes

/**
 * Acts as the master-choice dialog's result listener and as the adapter's click listener, so both
 * the list rows and the dialog report back into the same servicesWithChosenMasters objects.
 */
class ChooseDateFragment : BaseFragment<FragmentOnlineRecordChooseDateBinding>(),
    ChooseMasterDialogFragment.DialogItemClickListener, OrderClickListener<Any> {

    /**
     * Created in initOrderRecyclerView, so any callback that uses it with !! expects onViewCreated
     * to have gone past its empty-list return.
     */
    private var orderAdapter: OrderViewAdapter? = null

    /**
     * Calendar date in dd/MM/yyyy form that is sent with master and reservation requests; it is
     * replaced on every date tap.
     */
    private var chosenDate: String? = null
    /**
     * Handle to the latest per-date masters batch, kept so the next date tap can drop it from
     * disposables.
     */
    private var mastersRequest: Disposable? = null

    /**
     * The decorator for the last month schedule received, kept so it can be removed before the
     * next one is added.
     */
    var dayDecor: DayViewDecorator? = null

    /**
     * The same service objects as the singleton's appointment list, which is copied into a new
     * list, so schedule and isChosen changes made here are visible through both lists.
     */
    private var servicesWithChosenMasters: MutableList<ServiceResponse>? = ArrayList()
    /**
     * Latest batch result waiting for the delayed adapter refresh in updateData.
     */
    private var serviceResponses: MutableList<ServiceResponse> = ArrayList()
    private var holderListener: HolderListener? = null
    /**
     * False while a delayed adapter refresh is pending; used to merge bursts of results into one
     * refresh.
     */
    private var isUpdateData: Boolean = true

    /**
     * Assigns the inflated binding to the base class field as well as returning it, so later
     * binding uses see the same instance.
     */
    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentOnlineRecordChooseDateBinding {
        binding = FragmentOnlineRecordChooseDateBinding.inflate(inflater, container, false)
        return binding
    }

    /**
     * With no services the method returns before any setup, so the adapter, calendar listeners and
     * forward button stay uninitialised; onResume checks the same condition.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        servicesWithChosenMasters = OnlineAppointment.instance?.appointment?.toMutableList()
        if (servicesWithChosenMasters.isNullOrEmpty()) return

        // The adapter is built with this first service's date, while initOrderRecyclerView may
        // then move chosenDate to the last non-empty date before the calendar reads it.
        chosenDate = servicesWithChosenMasters!![0].chosenDate

        initOrderRecyclerView()

        // A chosenDate that does not parse as dd/MM/yyyy ends initCalendarView early, skipping the
        // minimum date and selection decorator, but the button setup below still runs.
        try {
            initCalendarView()
        } catch (e: ParseException) {
            e.printStackTrace()
        }

        // checkIfEnableProceedButton can only turn the button on, so it is cleared first and
        // enabled only if every service already has a start time.
        binding.forward.isEnabled = false
        checkIfEnableProceedButton()

        binding.forward.setOnClickListener { onForwardClick() }
    }

    /**
     * Sends the month's date with the unique IDs of the masters that count and with every service
     * ID. For example, with services A and B, where master m1 is a favorite for both and m2 for
     * neither, the body holds masters [m1] and services [A, B].
     */
    private fun getScheduleForMonth(date: String) {
        setLoading(true)

        val masterIds = ArrayList<String>()
        val serviceIds = ArrayList<String>()
        servicesWithChosenMasters!!.forEach { service ->
            service.serviceID?.let {
                serviceIds.add(it)
            }
            service.masters!!.forEach { master ->
                var containsMaster = false
                // A master's ID is added at most once. Masters are included only when
                // isDataImportant is set or their servicesDuration entry for this service is
                // marked favorite.
                if (OnlineAppointment.instance!!.isDataImportant || master!!.servicesDuration?.any { it.serviceId == service.serviceID && it.isFavorite } == true) {
                    masterIds.forEach{
                        if (master!!.masterId == it)
                            containsMaster = true
                    }
                    if (!containsMaster) {
                        master!!.masterId?.let {
                            masterIds.add(it)
                        }
                    }
                }
            }
        }

        // The date here is dd/MM/yyyy, while the reply's map keys are parsed as yyyy-MM-dd in
        // addDayDecorator.
        val body = ScheduleBody(date, masterIds, serviceIds)

        // The three lambdas handle a result, a message string and a throwable; each clears the
        // loading state so the spinner ends whatever the outcome.
        addDisposable(RxUtil.estheteNetworkConsumer(
            WebService.oldService.getScheduleForMonth(body),
            { response ->
                addDayDecorator(response)
                setLoading(false)
            },
            { msg ->
                Toast.makeText(activity, msg, Toast.LENGTH_LONG).show()
                setLoading(false)
            },
            { throwable ->
                throwable?.printStackTrace()
                setLoading(false)
            }
        ))
    }

    /**
     * Swaps in a decorator that marks days whose reply value is true with a dot and green text;
     * removing the old one first keeps marks from earlier months or replies from stacking.
     */
    fun addDayDecorator(response: HashMap<String, Boolean>?) {
        if (dayDecor != null)
            binding.calendarView.removeDecorator(dayDecor)

        dayDecor = object : DayViewDecorator {
            override fun shouldDecorate(day: CalendarDay): Boolean {
                // Runs for every visible day and parses every key each time, so cost grows with
                // days times keys.
                response!!.keys.forEach { dateAsString: String? ->

                    val format: DateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)
                    try {
                        val date: Date = format.parse(dateAsString)
                        // Days before today are never marked, even when the reply maps them to
                        // true.
                        if (CalendarDay.from(date) == day && !CalendarDay.from(date).isBefore(
                                CalendarDay.today())
                        )
                            // Being inside an inline forEach, this return leaves shouldDecorate
                            // itself with the value of the first matching key; a key mapped to
                            // false leaves the day plain.
                            return response[dateAsString]!!
                    } catch (e: ParseException) {
                        e.printStackTrace()
                    }
                }
                return false
            }

            override fun decorate(view: DayViewFacade) {
                view.addSpan(DotSpan())
                view.addSpan(
                    TextAppearanceSpan(
                        context,
                        R.style.selected_green_text_color
                    )
                )
            }
        }

        binding.calendarView.addDecorator(dayDecor)
    }

    override fun getTitle() = getString(R.string.choose_date_and_time)

    /**
     * The overlap check runs before any network call, so overlapping times never reach the
     * reservation request.
     */
    private fun onForwardClick() {
        if (containsOverlappingTiming()) {
            Snackbar.make(requireView(), requireActivity().getString(
                R.string.online_register_intersecting_time_error), Snackbar.LENGTH_LONG).show()
            return
        }

        checkIfAppointmentPossible()
    }

    /**
     * Compares every ordered pair of services with different IDs and all four times set, treating
     * them as overlapping when each starts no later than five seconds before the other ends. For
     * example, 10:00–11:00 against 10:30–11:30 passes both tests, so true is returned. With
     * 10:00–11:00 against 11:00–12:00, 11:00 is after 10:59:55, so the pair is skipped.
     */
    private fun containsOverlappingTiming(): Boolean {
        val size = servicesWithChosenMasters!!.size
        for (currentServiceIndex in 0 until size) {
            // checking every item with each other
            val currentService = servicesWithChosenMasters!![currentServiceIndex]
            val currentServiceStart = currentService.chosenTimeStart
            val currentServiceEnd = currentService.chosenTimeEnd

            for (comparedService in servicesWithChosenMasters!!) {

                if (comparedService.serviceID != currentService.serviceID &&
                    currentServiceEnd != null && comparedService.chosenTimeStart != null &&
                    currentServiceStart != null && comparedService.chosenTimeEnd != null &&
                    // check if both are not in the same service, not null ref and timings
                    !(currentServiceStart.isAfter(comparedService.chosenTimeEnd!!.minusSeconds(5)))
                    // current service starts before the compared one ends
                    && !(comparedService.chosenTimeStart!!.isAfter(currentServiceEnd.minusSeconds(5)))
                    // compared service starts before the current one ends
                ) {
                    // when second item starts prior to first end time we cant create this appointment,
                    // unless the services only touch by end time or start time
                    return currentServiceEnd != comparedService.chosenTimeStart
                            && currentServiceStart != comparedService.chosenTimeEnd
                }
            }
        }
        // Also reached when the list is empty or no pair has all times set.
        return false
    }

    @Throws(ParseException::class)
    private fun initCalendarView() {
        val serviceDateFormatter: DateFormat = SimpleDateFormat("dd/MM/yyyy", Locale.US)

        binding.calendarView.setOnMonthChangedListener { _, date ->
            val dateFormat = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault())
            getScheduleForMonth(dateFormat.format(date.date))
        }

        // The date listener uses the fixed US-locale formatter, while the month listener uses the
        // device locale; both produce dd/MM/yyyy.
        binding.calendarView.setOnDateChangedListener { _, date, _ ->
            holderListener?.showProgress(true)
            getDataFromServerMultipleRequests(serviceDateFormatter.format(date.date))
        }

        // The schedule for the current month is requested once up front. Later months are loaded
        // through the month-changed listener, which onPause removes and onResume sets again.
        getScheduleForMonth(serviceDateFormatter.format(Calendar.getInstance().time))
        // Without a saved date, today's masters are loaded and today is selected; otherwise the
        // saved dd/MM/yyyy date is selected and loaded.
        if (TextUtils.isEmpty(chosenDate)) {
            getDataFromServerMultipleRequests(serviceDateFormatter.format(Calendar.getInstance().time))
            binding.calendarView.setSelectedDate(Calendar.getInstance().time)
        } else {
            val simpleDateFormat = SimpleDateFormat("dd/MM/yyyy")
            // Uses the default-locale parser; a string not in dd/MM/yyyy throws ParseException out
            // to onViewCreated.
            binding.calendarView.setSelectedDate(simpleDateFormat.parse(chosenDate))
            getDataFromServerMultipleRequests(chosenDate)
        }

        // Days before today cannot be selected.
        binding.calendarView.state().edit()
            .setMinimumDate(Calendar.getInstance().time)
            .commit()


        // Decorates every day (shouldDecorate is always true) so the custom selection drawable is
        // used wherever the user taps.
        binding.calendarView.addDecorator(object : DayViewDecorator {
            override fun decorate(view: DayViewFacade) {
                view.setSelectionDrawable(resources.getDrawable(R.drawable.material_calendar_date_selector))
                binding.calendarView.setDateTextAppearance(R.style.selected_text_color)
            }

            override fun shouldDecorate(day: CalendarDay): Boolean {
                return true
            }
        })
    }

    /**
     * True only when day, month and year all equal today's; the logged message prints today first
     * and the argument second.
     */
    private fun checkIsToday(day: CalendarDay): Boolean {
        LogUtil.info("Selected day - ${CalendarDay.today()}, today $day")
        return CalendarDay.today().day == day.day
                && CalendarDay.today().month == day.month
                && CalendarDay.today().year == day.year
    }

    /**
     * The adapter gets this fragment as its click listener and the date known so far; later dates
     * reach it through updateList.
     */
    private fun initOrderRecyclerView() {
        orderAdapter = OrderViewAdapter(this, chosenDate)
        val layoutManager: RecyclerView.LayoutManager = LinearLayoutManager(activity)
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.itemAnimator = DefaultItemAnimator()

        binding.recyclerView.adapter = orderAdapter
        // Stops the list from dispatching nested scroll events to its parent.
        binding.recyclerView.setNestedScrollingEnabled(false)

//      checking and setting already chosen services
        val chosenStartTimes = HashMap<String, LocalTime>()
        // chosenStartTimes is built here but not used further in this method. The loop also leaves
        // chosenDate set to the last non-empty chosenDate among the services.
        for (service in servicesWithChosenMasters!!) {
            if (service.chosenTimeStart != null) {
                val serviceId = service.serviceID!!
                val selectedTime: LocalTime = service.chosenTimeStart!!
                chosenStartTimes[serviceId] = selectedTime
            }

            // take the date already chosen for a service
            if (!TextUtils.isEmpty(service.chosenDate)) {
                chosenDate = service.chosenDate
            }
        }
    }

    /**
     * Fetches masters for every service on the given date and merges the returned first-entry
     * schedules into the existing master objects. It also records the date as chosenDate and shows
     * loading until updateData's delayed refresh or the error handler clears it.
     */
    private fun getDataFromServerMultipleRequests(date: String?) {
        chosenDate = date
        setLoading(true)
        // The previous batch is removed from disposables before a new one is started, so only the
        // latest request is tracked.
        if (mastersRequest != null) {
            disposables.remove(mastersRequest!!)
        }

        // One getMasters call per service runs on the io scheduler. flatMap merges them as they
        // finish, so toList returns the mutated services in completion order, not list order, once
        // every call has succeeded.
        mastersRequest = Observable.fromIterable(servicesWithChosenMasters)
            .flatMap { service ->
                val query = HashMap<String, Int>()
                // Integer.valueOf throws NumberFormatException on a non-numeric or null serviceID,
                // which fails the whole batch; the error consumer then clears loading.
                query["service_id[0]"] = Integer.valueOf(service.serviceID)

                Observable.zip(
                    Observable.just(service.serviceID),
                    WebService.oldService.getMasters(query, date),
                    { serviceNumber: String?, masters: BaseListResponse<MasterResponse>? ->
                        masters!!.data!!.forEach { newData ->
                            // Updating schedule from the new request
                            service.masters!!.forEach { currentMaster ->
                                if (currentMaster != null && currentMaster.masterId == newData!!.masterId) {
                                    // Only the schedule of the first servicesDuration entry is
                                    // copied onto the matching existing master. Masters that come
                                    // back from the server but are not already in service.masters are
                                    // ignored.
                                    currentMaster.servicesDuration!![0].schedule =
                                        newData.servicesDuration!![0]
                                        .schedule
                                }
                            }

                        }
                        // The zip emits the same service object it received, now holding the new
                        // schedules, not a new response.
                        return@zip service
                    }).subscribeOn(Schedulers.io())
            }
            .toList()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // An error in any single service call fails the whole batch, so updateData is
                // skipped and only loading is cleared.
                updateData(it)
            }, { throwable ->
                throwable?.printStackTrace()
                setLoading(false)
            })

        addDisposable(mastersRequest!!)
    }
    /**
     * Merges bursts of results into a single adapter refresh 1200 ms after the first one. For
     * example, batches at 0 ms and 500 ms produce one refresh at 1200 ms with the second batch,
     * because the posted block reads serviceResponses when it runs.
     */
    private fun updateData(newServiceResponses: MutableList<ServiceResponse>){
        serviceResponses = newServiceResponses
        if(isUpdateData) {
            isUpdateData = false
            // Created on the main thread, because results are observed on the main thread, so the
            // posted block also runs there.
            val handler = Handler()
            handler.postDelayed({
                isUpdateData = true
                Log.d("DEBUG__serviceResponses", "serviceResponses" + "  " + serviceResponses.size)
                // A copy is passed so the adapter's list is separate from serviceResponses; with
                // chosenDate null no refresh happens, but loading is still cleared.
                chosenDate?.let { orderAdapter!!.updateList(serviceResponses.toMutableList(), it) }
                Log.d("DEBUG__", "serviceResponses" + " ___222___" + " " + chosenDate)
                setLoading(false)
            }, 1200)

        }
    }


    /**
     * Opens FriendOrRelativeFragment for the tapped service, passing only its ID.
     */
    override fun onFriendRegisterClick(position: Int, id: String?) {
        val args = Bundle()
        args.putString(FriendOrRelativeFragment.SERVICE_ID, id)

        (newInstance(FriendOrRelativeFragment::class.java, args))
            ?.let { FragmentUtil.replaceFragment(requireActivity().supportFragmentManager, it, true) }
    }

    /**
     * Hands WaitingFragment the masters of the given service that have any favorite
     * servicesDuration entry, together with the service ID. Unlike getScheduleForMonth, the
     * favorite entry need not belong to this service.
     */
    override fun onSubmitRequestClick(position: Int, serviceID: String?) {
        val args = Bundle()

        //        get only favorite master(s)
        val masters = ArrayList<MasterResponse?>()
        servicesWithChosenMasters!!.forEach { response ->
            if (response.serviceID == serviceID) {
                response.masters!!.forEach { master ->
                    // once per master, however many of its services are favorites
                    if (master?.servicesDuration!!.any { it.isFavorite }) {
                        masters.add(master)
                    }
                }
            }
        }

        args.putParcelableArrayList(WaitingFragment.MASTERS_BUNDLE, masters)
        args.putString(WaitingFragment.SERVICE_ID_BUNDLE, serviceID)

        (newInstance(WaitingFragment::class.java, args))
            ?.let { FragmentUtil.replaceFragment(requireActivity().supportFragmentManager, it, true) }
    }

    /**
     * With one candidate master, the master is assigned directly after fetching its reserved
     * places for the chosen date and start time. With several, a picker dialog opens, and its
     * result arrives in onDialogItemClicked. With none, a toast is shown.
     */
    override fun onChooseMasterClickSet(
        position: Int, service: ServiceResponse?,
        masters: List<MasterResponse?>, selectedTime: String?,
    ) {

        val candidateMasters = ArrayList(masters)
        // A dialog already shown under this tag means a second tap is ignored, so two pickers
        // cannot stack.
        if (childFragmentManager.findFragmentByTag("NoticeDialogFragment") != null) {
            return
        }

        if (candidateMasters.size > 0) {
            if (candidateMasters.size == 1) {
                //                set master automatically if he's the only one choice
                setLoading(true)
                // Takes the part of the time range before the first '-' and trims it. For example,
                // "10:00 - 11:00" gives chosenDate + " 10:00".
                val chosenServiceDate: String = chosenDate + " " + selectedTime!!
                    .split("-".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()[0].trim { it <= ' ' }

                addDisposable(RxUtil.estheteNetworkConsumer(
                    WebService.oldService.getReservedPlaces(
                        candidateMasters[0]!!.masterId!!,
                        service!!.serviceID!!,
                        chosenServiceDate
                    ),
                    { response ->
                        LogUtil.info(this, "MasterCount:$response")
                        setLoading(false)

                        // Both lets only guard against nulls; the reply is passed to the adapter
                        // as its string form.
                        candidateMasters[0]?.let {
                            service?.serviceID?.let {
                                orderAdapter!!.setMasterForService(
                                    candidateMasters[0]!!,
                                    it,
                                    response.toString()
                                )
                            }
                        }
                    },
                    { msg ->
                        Toast.makeText(activity, msg, Toast.LENGTH_LONG).show()
                        setLoading(false)
                    },
                    { throwable ->
                        throwable?.printStackTrace()
                        setLoading(false)
                    }
                ))
            } else {
                // The masters list is copied into an ArrayList because the bundle needs that type,
                // and the service and row position are sent so the dialog can echo them back.
                val dialogFragment = ChooseMasterDialogFragment()

                val bundle = Bundle()
                val listCopy = ArrayList<MasterResponse?>().also {
                    it.addAll(masters)
                }
                bundle.putParcelableArrayList(ChooseMasterDialogFragment.KEY_MASTERS, listCopy)
                bundle.putParcelable(ChooseMasterDialogFragment.KEY_SERVICE_ID, service)
                bundle.putInt(ChooseMasterDialogFragment.KEY_POSITION, position)
                dialogFragment.arguments = bundle

                dialogFragment.show(childFragmentManager, "NoticeDialogFragment")
            }
        } else {
            Toast.makeText(activity, "No selected Master", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Does nothing until every service has a start time. Then it either moves to step four or
     * shows the overlap message. Unlike the forward button, this path does not send the check
     * reservation.
     */
    override fun onTimeClick(tag: String?) {
        if (checkIfEnableProceedButton()) {
            if (!containsOverlappingTiming()) proceedToStepFour()
            else Snackbar.make(requireView(), requireActivity().getString(
                R.string.online_register_intersecting_time_error), Snackbar.LENGTH_LONG).show()
        }
    }

    /**
     * Asks for confirmation before deleting. On confirmation, the service is dropped from the
     * local list, the singleton's appointment list and its stored chosen times, and the adapter is
     * refreshed with the local list itself. Removal happens on the button click after this loop
     * has ended, so the loop never sees the list change.
     */
    override fun onDeleteServiceClick(position: Int, serviceId: String) {
        for (response in servicesWithChosenMasters!!) {
            if (response.serviceID == serviceId) {
                val builder = androidx.appcompat.app.AlertDialog.Builder(requireActivity())
                builder
                    .setTitle("Удаление сервиса. ")
                    .setMessage("Вы уверенны что хотите удалить сервис: \"${response.title}\"?")
                    .setCancelable(false)
                    .setPositiveButton("Да") { dialog, _ ->
                        servicesWithChosenMasters!!.remove(response)
                        OnlineAppointment.instance.appointment?.remove(response)
                        OnlineAppointment.instance.removeFromChosenServiceTimeByServiceId(serviceId)
                        chosenDate?.let {
                            orderAdapter!!.updateList(
                                servicesWithChosenMasters!!,
                                it
                            )
                        }
                    }
                    .setNegativeButton("Отмена") { dialog, _ ->
                        dialog.cancel()
                    }
                val alert = builder.create()
                alert.show()

            }
        }
    }

    override fun initListener(listener: HolderListener?) {
        // Used by the calendar's date listener to show progress in the holder.
        this.holderListener = listener
    }

    /**
     * After this runs, the first servicesDuration entry of the picked master is marked chosen and
     * the others of that service are cleared. checkIfAppointmentPossible relies on this flag to
     * fill in masterId and end time.
     */
    override fun onDialogItemClicked(master: MasterResponse, position: Int, service: ServiceResponse) {
        // mark the master picked in ChooseMasterDialog as chosen for the matching service
        for (data in servicesWithChosenMasters!!) {
            if (service.serviceID == data.serviceID) {
                for(candidate in data.masters!!){
                    if(candidate != null){
                        candidate.servicesDuration?.firstOrNull()?.isChosen = candidate.masterId == master.masterId
                    }
                }
            }
        }

        // Group services skip the reload; others refetch masters for the current date so the list
        // reflects the new choice.
        if (service.groupInfo?.isGroup != true) {
            getDataFromServerMultipleRequests(chosenDate)
        }
    }

    /**
     * The guard matches onViewCreated's early return, so the listener is set only when the
     * calendar was initialised.
     */
    override fun onResume() {
        super.onResume()
        // Restores the month-changed listener that onPause removes, once the calendar is set up.
        if (!servicesWithChosenMasters.isNullOrEmpty()) binding.calendarView.setOnMonthChangedListener { _, date ->
            getScheduleForMonth(SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(date.date))
        }
    }

    override fun onPause() {
        super.onPause()
        // While paused, month changes send no schedule requests.
        binding.calendarView.setOnMonthChangedListener(null)
        // Stores this step's tab number in the singleton when leaving.
        OnlineAppointment.instance!!.lastSelectedTab = 3
    }

    /**
     * Returns true only when every service has a start time; an empty list returns true. It only
     * ever enables the button and never disables it.
     */
    private fun checkIfEnableProceedButton(): Boolean {
        var chosenMastersAndTimings = true
        for (data in servicesWithChosenMasters!!) {
            if (data.chosenTimeStart == null) {
                chosenMastersAndTimings = false
            }
        }
        if (chosenMastersAndTimings) {
            binding.forward.isEnabled = true
        }
        return chosenMastersAndTimings
    }

    /**
     * The singleton flag lets this path open step four only once per appointment; later calls
     * return at once. The parent must be OnlineAppointmentMainFragment or the cast throws.
     */
    private fun proceedToStepFour() {
        if (OnlineAppointment.instance!!.hasPassedRegistrationThirdStepOnce) return
        OnlineAppointment.instance!!.hasPassedRegistrationThirdStepOnce = true
        (parentFragment as OnlineAppointmentMainFragment).openStepFour()
    }

    /**
     * Builds one reservation item per service and posts it with check set to true. Each item holds
     * the chosen master, the start time and an end time equal to start plus that master's duration
     * in minutes. For example, 10:30 plus "45" gives 11:15. A service with no chosen master is
     * sent without a masterId or end time.
     */
    private fun checkIfAppointmentPossible() {
        val reservationBody = ReservationBody()
        val reservationItems = ArrayList<ReservationBodyItem>()

        for (data in servicesWithChosenMasters!!) {
            val reservation = ReservationBodyItem().apply {
                for (master in data.masters!!) {
                    // If more than one master is flagged chosen, the last one in the list wins.
                    if (master?.servicesDuration?.get(0)?.isChosen == true) {
                        masterId = master.masterId
                        timeTill = data.chosenTimeStart
                            ?.plus(Minutes.minutes(Integer.valueOf(master.servicesDuration!![0].duration)))
                            ?.toString("HH:mm")
                    }
                }
                date = data.chosenDate
                serviceId = data.serviceID
                timeFrom = data.chosenTimeStart?.toString("HH:mm")
            }
            reservationItems.add(reservation)
        }

        reservationBody.check = true
        reservationBody.reservations = reservationItems
        if (!EsthetStorage.isAuthorized()) {
            // Unauthorised users get a ReservationUser built with true in the body.
            reservationBody.reservationUser = ReservationUser(true)
        }

        setLoading(true)

        addDisposable(RxUtil.estheteNetworkListConsumer(
            WebService.oldService.reserve(reservationBody),
            { response ->
                setLoading(false)
                // An empty or null reply clears loading and leaves the user on this step with no
                // message.
                if (response.isNullOrEmpty()) {
                    return@estheteNetworkListConsumer
                }

                var error = ""
                response.forEach {
                    // Any recordError other than the string "false" counts as a failure, and each
                    // one adds a line of the service title and the error text.
                    if (it!!.recordError != "false") {
                        for (i in servicesWithChosenMasters!!.indices) {
                            if (servicesWithChosenMasters!![i].serviceID == it.serviceId) {
                                error +=
                                    servicesWithChosenMasters!![i].title + " " + it.recordError + "\n"
                            }
                        }
                    }
                }

                // With no failures, step four opens directly; this path does not set the once-only
                // flag that proceedToStepFour checks.
                if (error.isEmpty()) {
                    (parentFragment as OnlineAppointmentMainFragment).openStepFour()
                } else {
                    val builder = androidx.appcompat.app.AlertDialog.Builder(requireActivity())
                    builder
                        .setTitle("Не удалось записаться на следующие услуги:")
                        .setMessage(error)
                        .setCancelable(false)
                        .setPositiveButton("Ок") { _, _ -> }
                    val alert = builder.create()
                    alert.show()
                }
            },
            { msg ->
                Toast.makeText(activity, msg, Toast.LENGTH_LONG).show()
                setLoading(false)
            },
            { t ->
                t?.printStackTrace()
                setLoading(false)
            }
        ))
    }

    /**
     * Empty body; calls have no effect in this fragment.
     */
    override fun checkNext(next: Boolean) {
    }
}
