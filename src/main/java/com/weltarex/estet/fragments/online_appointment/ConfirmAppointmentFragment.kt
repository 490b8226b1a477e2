/*
 * Runs the last step of online booking. It shows each chosen service with its master, price, date,
 * time and any compliment choices, then sends the reservation. When the view is created, it
 * requests compliments for every service in the shared OnlineAppointment singleton, merges the
 * replies, attaches them to the services and inflates one row for each chosen master. Radio-button
 * choices are written straight into OnlineAppointment.chosenCompliments, and confirmAppointment
 * reads them back when it builds the ReservationBody. Past start times are rejected before
 * sending, and after the reply the booked services are removed from the shared state while any
 * errors are shown in a dialog.
 */
package com.weltarex.estet.fragments.online_appointment

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import com.jakewharton.rxbinding2.widget.RxTextView
import com.weltarex.estet.R
import com.weltarex.estet.api.model.BaseListResponse
import com.weltarex.estet.api.model.Compliment
import com.weltarex.estet.api.model.OnlineAppointment
import com.weltarex.estet.api.model.ReservationBody
import com.weltarex.estet.api.model.ReservationBodyItem
import com.weltarex.estet.api.model.ReservationUser
import com.weltarex.estet.api.model.reservation.ComplimentsResponse
import com.weltarex.estet.databinding.FragmentOnlineRecordConfirmBinding
import com.weltarex.estet.fragments.BaseFragment
import com.weltarex.estet.fragments.login_and_registration.LoginFragment
import com.weltarex.estet.fragments.my_appointments.MyAppointmentsFragment
import com.weltarex.estet.network.WebService
import com.weltarex.estet.storage.EsthetStorage
import com.weltarex.estet.utils.FragmentUtil
import com.weltarex.estet.utils.KeyboardUtils
import com.weltarex.estet.utils.LogUtil
import com.weltarex.estet.utils.RxUtil
import com.weltarex.estet.utils.isEmailValid
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import org.joda.time.Minutes
import org.joda.time.format.DateTimeFormat

class ConfirmAppointmentFragment : BaseFragment<FragmentOnlineRecordConfirmBinding>() {
    
    /**
     * Rebuilt on each showServicesWithCompliments call with one item per chosen master. In this
     * class it is only read by the closing log call; confirmAppointment builds its own list.
     */
    private var reservationBodyItems: MutableList<ReservationBodyItem>? = null

    /**
     * Message text shared by timeIsOkay and the dialogs. It must be empty when confirmAppointment
     * starts, because timeIsOkay reports success only when report is still empty afterwards. Only
     * the OK handlers of the past-time and success dialogs reset it to an empty string.
     */
    var report: String = ""
    /**
     * Stores the inflated binding in the inherited field before returning it, so getTitle and the
     * other methods can reach the views.
     */
    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentOnlineRecordConfirmBinding {
        binding = FragmentOnlineRecordConfirmBinding.inflate(inflater, container, false)
        return binding
    }

    /**
     * The title depends on whether the compliment list is visible, so it is re-read through
     * setToolbarTitle(getTitle()) after the visibility changes.
     */
    override fun getTitle(): String = if (binding.complimentList.visibility == View.VISIBLE)
            getString(R.string.choose_compliment_and_confirm_appointment)
        else
            getString(R.string.confirm_appointment)

    /**
     * Marks this as the fourth step both in OnlineAppointment and in the step indicator. It then
     * starts the compliment requests, whose completion draws the service rows.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        OnlineAppointment.instance!!.lastSelectedTab = 4
        binding.step4.setItemChecked(true)
        setUpDefaultUI()
        // When the container gains focus, the soft keyboard is dismissed.
        binding.linearContainer.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                activity?.let {
                    KeyboardUtils.hideSoftKeyboard(it)
                }
            }
        }
        // Cleared by doFinally in getComplimentsForServices, whether the compliment requests
        // succeed or fail.
        setLoading(true)

        val complimentRequests: MutableList<Observable<BaseListResponse<ComplimentsResponse>>> = mutableListOf()
        // Services with a null serviceID, or whose request could not be created, get no compliment
        // request. If the list ends up empty, the merged stream completes at once with an empty
        // list, and the rows are still drawn.
        OnlineAppointment.instance!!.appointment!!.forEach {
            val serviceId = it.serviceID

            if (serviceId != null) {
                val observable = createComplimentObservable(serviceId)
                if (observable != null) {
                    complimentRequests.add(observable)
                }
            }
        }
        addDisposable(getComplimentsForServices(complimentRequests))
        binding.run {
            enterInAccount.setOnClickListener { onClick(it) }
            reserve.setOnClickListener { onClick(it) }
        }
    }

    /**
     * Guests (no stored token) must type a name and phone and may log in instead. Users with a
     * token see neither those inputs nor the login button, and the reserve button's enabled state
     * is left as it is.
     */
    private fun setUpDefaultUI() {
        binding.clFriendDetailsContainer.visibility = View.GONE
        binding.clClientDetailsContainer.visibility = View.VISIBLE
        if (!TextUtils.isEmpty(EsthetStorage.userInfo.token)) {
            binding.inputClientName.visibility = View.GONE
            binding.inputClientPhone.visibility = View.GONE
            binding.enterInAccount.visibility = View.GONE
        } else {
            binding.inputClientName.visibility = View.VISIBLE
            binding.inputClientPhone.visibility = View.VISIBLE
            binding.enterInAccount.visibility = View.VISIBLE
            // combineLatest fires only after both inputs have emitted. RxTextView.textChanges
            // emits the current text on subscription, so the reserve button is set right away and
            // then on every edit.
            Observable.combineLatest(RxTextView.textChanges(binding.inputClientName),
                    RxTextView.textChanges(binding.inputClientPhone),
                    { name, phone ->
                        if (name.isNotEmpty()
                                && phone.isNotEmpty()
                        ) {
                            binding.reserve.isEnabled = true
                            return@combineLatest true
                        } else {
                            binding.reserve.isEnabled = false
                            return@combineLatest false
                        }
                    }).subscribe()
        }
    }

    /**
     * Same gating as the guest form, but the reserve button requires all three of the friend's
     * name, surname and phone to be non-empty.
     */
    private fun setUpFriendUI() {
        binding.clClientDetailsContainer.visibility = View.GONE
        binding.clFriendDetailsContainer.visibility = View.VISIBLE
        binding.enterInAccount.visibility = View.GONE
        Observable.combineLatest(RxTextView.textChanges(binding.inputFriendName),
                RxTextView.textChanges(binding.inputFriendSurname),
                RxTextView.textChanges(binding.inputFriendPhone),
                { name, surname, phone ->
                    if (name.isNotEmpty()
                            && surname.isNotEmpty()
                            && phone.isNotEmpty()
                    ) {
                        binding.reserve.isEnabled = true
                        return@combineLatest true
                    } else {
                        binding.reserve.isEnabled = false
                        return@combineLatest false
                    }
                }).subscribe()
    }

    /**
     * The login screen replaces the current one through the parent fragment's manager, and the
     * third argument to replaceFragment is false. The reserve button starts confirmAppointment.
     */
    private fun onClick(view: View) {
        when (view.id) {
            R.id.enter_in_account ->
               requireParentFragment().fragmentManager?.let {
                    val loginFragment = newInstance(LoginFragment::class.java, null)
                    if (loginFragment != null) {
                        FragmentUtil.replaceFragment(
                                it,
                                loginFragment,
                                false)
                    }
                }
            R.id.reserve -> confirmAppointment()
        }
    }

    /**
     * The friend's email is optional. The check passes when the field is empty or isEmailValid
     * accepts the text.
     */
    private fun areFriendNonCompulsoryInputsValid(): Boolean {
        val email = binding.inputFriendEmail.text.toString()
        return email.isEmpty() || isEmailValid(email)
    }

    /**
     * Builds one ReservationBodyItem per service in OnlineAppointment.appointment, adds guest name
     * and phone if not authorized, and rejects past start times. It then posts the request and
     * updates the shared state from the per-service results.
     */
    private fun confirmAppointment() {
        val request = ReservationBody()
        val reservations = ArrayList<ReservationBodyItem>()
        OnlineAppointment.instance!!.appointment!!.forEach {
            val reservationBodyItem = ReservationBodyItem()
            // A master counts as chosen when the first entry of its servicesDuration is marked
            // chosen. If several are, the last one in the list wins, because each match overwrites
            // masterId and timeTill.
            it.masters!!.forEach { master ->
                if (master != null) {
                    if (master.servicesDuration?.get(0)?.isChosen == true) {
                        reservationBodyItem.masterId = master.masterId
                        // The end time is the start plus the duration string read as minutes. For
                        // example, a start of 10:30 with duration "45" gives timeTill 11:15.
                        val minutes = Minutes.minutes(Integer.valueOf(master.servicesDuration!![0].duration))
                        reservationBodyItem.timeTill =
                            it.chosenTimeStart?.plus(minutes)?.toString("HH:mm")
                    }
                }
            }
            // A compliment is sent only when one was saved for this serviceID and the item has a
            // masterId, since Compliment pairs the master id with the compliment id.
            if (OnlineAppointment.instance!!.chosenCompliments[it.serviceID] != null) {
                val chosenComplimentId = OnlineAppointment.instance!!.chosenCompliments[it.serviceID]
                    ?.complimentId
                reservationBodyItem.compliment = chosenComplimentId?.let { complimentId ->
                    reservationBodyItem.masterId?.let { masterId ->
                        Compliment(masterId, complimentId)
                    }
                }
            }
            reservationBodyItem.date = it.chosenDate
            reservationBodyItem.info = it.relative
            reservationBodyItem.serviceId = it.serviceID
            reservationBodyItem.timeFrom = it.chosenTimeStart?.toString("HH:mm")
            reservations.add(reservationBodyItem)

        }

        // For a guest, the single name field is split into words on runs of characters that are
        // not letters, digits or underscores.
        if (!EsthetStorage.isAuthorized) {
            request.reservationUser = ReservationUser().apply {
                phone = binding.inputClientPhone.text.toString()
                val name = binding.inputClientName.text.toString()
                // First word is the first name, last word is the last name
                val names = name.split(Regex("[^\\p{L}\\p{N}_]+"))
                        .run {
                            // This is the index of the last non-empty piece, so trailing empty
                            // pieces are dropped. For example, "Anna Petrova " splits into Anna,
                            // Petrova and an empty piece, and take(2) keeps the first two.
                            val lastIndexOfFirst = indexOfLast { it.isNotEmpty() }
                            if (lastIndexOfFirst >= 0)
                                take(lastIndexOfFirst + 1)
                            else
                                listOf()
                        }
                        .toTypedArray()
                // With one word, such as "Anna", both first and last name become "Anna". Middle
                // words are ignored. A leading separator produces an empty first piece, which
                // becomes firstName.
                this.firstName = names[0]
                this.lastName = names[names.size - 1]
            }
        }

        request.check = false
        request.reservations = reservations

        // Besides returning a result, this call appends one line per past-time service to report,
        // and that text is shown in the dialog below.
        val timesAreOkay = timeIsOkay(reservations)


            // No request is sent when any start time has passed. A general message is appended to
            // the per-service lines, and OK clears the shared booking state only if no services
            // remain, then resets report.
            if (!timesAreOkay) {
            val dialog = AlertDialog.Builder(requireActivity()).apply {
                    report += "Невозможно записаться на время которое уже прошло"
                    setTitle("Онлайн запись")
                        .setMessage(report)
                        .setCancelable(false)
                        .setPositiveButton("Ок") { _, _ ->
                            if (OnlineAppointment.instance!!.appointment?.isEmpty() == true) {
                                OnlineAppointment.clear()
                            }
                            report = ""

                        }
                }.create()
            dialog.show()
            return
        }

        setLoading(true)

        // The three callbacks handle the parsed response list, a server error message shown as a
        // toast, and a thrown error that is only printed. Each of them hides the loading state.
        addDisposable(RxUtil.estheteNetworkListConsumer(WebService.oldService.reserve(request),
                { response ->
                    setLoading(false)
                    var failureReport = ""
                    response!!.forEach {
                        if (it != null) {
                            // A non-empty error other than "false" means the service was not booked
                            if (it.recordError != null && it.recordError!!.isNotEmpty() && it.recordError != "false") {

                                for (i in OnlineAppointment.instance!!.appointment?.indices!!) {
                                    if (OnlineAppointment.instance!!.appointment?.get(i)?.serviceID == it.serviceId) {
                                     // trimIndent strips the surrounding indentation, so each
                                     // failed service adds its title and error followed by a line
                                     // break.
                                     failureReport += """
                                                ${OnlineAppointment.instance!!.appointment?.get(i)?.title}: ${it.recordError}
                                                
                                            """.trimIndent()
                                    }
                                }
                            } else {
                                // Each booked service is removed from appointment and from the
                                // chosen-time, master-duration and compliment maps. Removal goes
                                // through the list iterator so the list can change while it is
                                // being walked. A retry after a partial failure therefore re-sends
                                // only the services that failed.
                                OnlineAppointment.instance!!.appointment?.listIterator()?.run {
                                    while (hasNext()) {
                                        val bookedService = next()
                                        if (it.serviceId == bookedService.serviceID) {
                                            OnlineAppointment.instance!!.removeFromChosenServiceTimeByServiceId(
                                                    bookedService.serviceID!!)
                                            OnlineAppointment.instance!!.chosenMasterDuration.remove(
                                                    bookedService.serviceID)
                                            OnlineAppointment.instance!!.chosenCompliments.remove(
                                                    bookedService.serviceID)
                                            remove()
                                        }
                                    }
                                }
                            }
                        }
                    }

                    // An empty failureReport means every returned item succeeded. The success text
                    // is added to report, and OK goes on to the user's appointments list.
                    if (failureReport.isEmpty()) {
                        report += "Вы успешно записались на выбранные услуги.\n" +
                                "\n Ждем Вас в Центре \"Гармония\"!"
                        val dialog = AlertDialog.Builder(requireActivity()).apply {
                                setTitle("Онлайн запись")
                                    .setMessage(report)
                                    .setCancelable(false)
                                    .setPositiveButton("Ок") { _, _ ->
                                        if (OnlineAppointment.instance!!.appointment?.isEmpty() == true) {
                                            // The whole booking state is cleared only once no
                                            // services remain in appointment.
                                            OnlineAppointment.clear()
                                        }

                                        report = ""
                                        requireParentFragment().fragmentManager?.let {

                                            val myAppointmentsFragment = newInstance(MyAppointmentsFragment::class.java, null)
                                            if (myAppointmentsFragment != null) {
                                                FragmentUtil.replaceFragment(
                                                        it,
                                                        myAppointmentsFragment, false)
                                            }
                                        }
                                    }
                            }.create()
                        dialog.show()

                    } else {
                        // Services that did succeed were already removed above, so this dialog
                        // lists only the failed ones, and the screen stays in place for another
                        // attempt.
                        val dialog = AlertDialog.Builder(requireActivity()).apply {
                                setTitle("Не удалось записаться на следующие услуги:")
                                    .setMessage(failureReport)
                                    .setCancelable(false)
                                    .setPositiveButton("Ок") { _, _ ->
                                    }
                            }.create()
                        dialog.show()
                    }

                },
                {
                    Toast.makeText(activity, it, Toast.LENGTH_LONG).show()
                    setLoading(false)
                },
                {
                    it?.printStackTrace()
                    setLoading(false)
                }))
    }

    /**
     * Parses each item's date and timeFrom together with the pattern dd/MM/yyyy HH:mm and compares
     * the result with the current time. Each service whose start is not after now adds a line to
     * report, and the method returns true only when report is empty.
     */
    private fun timeIsOkay(reservations: MutableList<ReservationBodyItem>): Boolean {

        reservations.forEach { reservation ->
            val format = DateTimeFormat.forPattern("dd/MM/yyyy HH:mm")
            val startText = "${reservation.date} ${reservation.timeFrom}"
            val start = format.parseDateTime(startText)
            for (i in OnlineAppointment.instance!!.appointment?.indices!!) {
                if (OnlineAppointment.instance!!.appointment?.get(i)?.serviceID == reservation.serviceId) {
                    // A start exactly at the current moment also counts as passed, because
                    // isAfterNow is false for it.
                    if (!start.isAfterNow) {
                        report += "${OnlineAppointment.instance!!.appointment?.get(i)!!.title}" +
                                " - не удалось записаться на услугу, " +
                                "так как выбранное Вами время уже прошло"
                    }
                }
            }
        }
        return report.isEmpty()
    }

    /**
     * Fetches compliments for one service and stamps that serviceId on every returned item.
     * getComplimentsForServices matches replies back to services by that id, and the radio
     * listeners use it as the map key.
     */
    private fun createComplimentObservable(serviceId: String):
            Observable<BaseListResponse<ComplimentsResponse>>? {
        return WebService.oldService.getCompliments(serviceId)
            ?.map {
                it.data!!.forEach { response ->
                    response?.serviceId = serviceId
                }
                it
            }
            ?.subscribeOn(Schedulers.io())?.observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * merge runs all requests together, and toList waits for every one of them before emitting a
     * single list. If any request fails, only the stack trace is printed and no rows are drawn.
     * doFinally hides the loading state in both cases.
     */
    private fun getComplimentsForServices(observables: List<Observable<BaseListResponse<ComplimentsResponse>>>):
            Disposable {
        return Observable.merge(observables)
            .toList()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally { setLoading(false) }
            .subscribe({
                OnlineAppointment.instance!!.appointment!!.forEach { service ->
                    it.forEach { complimentResponse ->
                        if (complimentResponse != null && complimentResponse.data != null
                                && complimentResponse.data!!.isNotEmpty()) {
                            // A reply is matched to a service through the serviceId of its first
                            // item. Null or empty replies are skipped, leaving that service's
                            // serviceCompliments unchanged.
                            if (service.serviceID == complimentResponse.data!![0]!!
                                            .serviceId
                            ) {
                                service.serviceCompliments = complimentResponse.data!!.toMutableList()
                            }
                        }
                    }
                }
                showServicesWithCompliments()
            }, { it?.printStackTrace() })
    }

    /**
     * Inflates one row per master whose first duration entry is marked chosen and appends it to
     * serviceContainer. Each row shows the master, service, price, date, time range and, if
     * present, the compliment radio buttons.
     */
    private fun showServicesWithCompliments() {
        reservationBodyItems = ArrayList()
        val inflater = LayoutInflater.from(binding.serviceContainer.context)
        OnlineAppointment.instance!!.appointment!!.forEach { service ->

            service.masters!!.forEach { master ->
                if (master != null) {
                    if (master.servicesDuration!![0].isChosen) {
                        val reservationBodyItem = ReservationBodyItem()
                        reservationBodyItem.date = service.chosenDate
                        reservationBodyItem.serviceId = service.serviceID
                        reservationBodyItem.timeFrom = service.chosenTimeStart?.toString("HH:mm")
                        // A null duration gives null minutes, which is passed straight to plus.
                        val minutes =
                            master.servicesDuration!![0].duration?.toInt()?.let { Minutes.minutes(it) }
                        reservationBodyItem.timeTill =
                            service.chosenTimeStart?.plus(minutes)?.toString("HH:mm")
                        reservationBodyItem.masterId = master.masterId
                        reservationBodyItems!!.add(reservationBodyItem)

                        (inflater.inflate(
                                R.layout.item_service_confirm,
                                binding.serviceContainer,
                                false) as ConstraintLayout).run {
                            findViewById<TextView>(R.id.master_name).text =
                                "%s (%s)".format(master.shortname, master.masterClass)
                            findViewById<TextView>(R.id.service_name).text = service.title
                            findViewById<TextView>(R.id.price).text =
                                "${master.servicesDuration!![0].price}руб."
                            // chosenDate is stored as dd/MM/yyyy and shown as the day followed by
                            // the month name in the device's locale.
                            val chosenDay = DateTimeFormat
                                    .forPattern("dd/MM/yyyy")
                                    .parseDateTime(service.chosenDate)
                            findViewById<TextView>(R.id.date).text =
                                chosenDay.toString("dd MMMM")
                            findViewById<TextView>(R.id.time).text =
                                "%s-%s".format(reservationBodyItem.timeFrom,
                                               reservationBodyItem.timeTill)
                            val compliments = service.serviceCompliments
                            if (compliments != null) {
                                if (compliments.isNotEmpty()) {

                                    findViewById<View>(R.id.compliment_header).visibility =
                                        View.VISIBLE
                                    val radioGroup =
                                        findViewById<RadioGroup>(R.id.compliments_radio_group)
                                    radioGroup.visibility = View.VISIBLE
                                    // If no compliment is saved for this service yet, the first
                                    // non-null compliment gets checked below, and its listener
                                    // saves it. So every service that has compliments ends up with
                                    // a default choice.
                                    var isAlreadyChecked = false
                                    if (OnlineAppointment.instance!!.chosenCompliments[service.serviceID] != null) {
                                        isAlreadyChecked = true
                                    }

                                    service.serviceCompliments!!.forEach { compliment ->
                                        if (compliment != null) {
                                            val radioButton = View.inflate(activity,
                                                                      R.layout.radio_button_styleable,
                                                                      null) as RadioButton

                                            radioButton.text = compliment.title
                                            radioButton.tag = compliment.complimentId

                                            // The listener is attached before the button is
                                            // checked, so the default or restored check below also
                                            // writes the choice into chosenCompliments. The key is
                                            // compliment.serviceId, which
                                            // createComplimentObservable filled in.
                                            radioButton.setOnCheckedChangeListener { _, isChecked ->
                                                if (isChecked) {
                                                    OnlineAppointment.instance!!
                                                            .chosenCompliments[compliment.serviceId!!] =
                                                        compliment
                                                    LogUtil.info(this@ConfirmAppointmentFragment,
                                                                 OnlineAppointment.instance!!.chosenCompliments[compliment.serviceId]
                                                                         .toString())
                                                }
                                            }
                                            // Once added to the RadioGroup, checking this button
                                            // unchecks the group's other buttons, so one
                                            // compliment per service stays selected.
                                            radioGroup.addView(radioButton)

                                            if (!isAlreadyChecked) {
                                                radioButton.isChecked = true
                                                isAlreadyChecked = true
                                            } else {
                                                // When a choice was already saved, for example on
                                                // returning to this step, only the button whose
                                                // complimentId matches the saved one is checked
                                                // again.
                                                val chosenCompliment =
                                                    OnlineAppointment.instance!!.chosenCompliments[service.serviceID]
                                                if (chosenCompliment?.complimentId == compliment.complimentId) {
                                                    radioButton.isChecked = true
                                                }
                                            }
                                        }
                                    }
                                    // The title is recomputed here because it depends on the
                                    // visibility of complimentList.
                                    setToolbarTitle(getTitle())

                                } else {
                                    findViewById<View>(R.id.compliment_header).visibility = View.GONE
                                    findViewById<View>(R.id.compliments_radio_group).visibility =
                                        View.GONE
                                    // A service with an empty compliment list hides its own header
                                    // and radio group, and also the screen-level complimentList,
                                    // which changes the title chosen by getTitle.
                                    binding.complimentList.visibility = View.GONE
                                    setToolbarTitle(getTitle())
                                }
                            } else {
                                findViewById<View>(R.id.compliment_header).visibility = View.GONE
                                findViewById<View>(R.id.compliments_radio_group).visibility =
                                    View.GONE
                                binding.complimentList.visibility = View.GONE
                                setToolbarTitle(getTitle())
                            }
                            // The row is added after all its fields and radio buttons are set up.
                            binding.serviceContainer.addView(this)
                        }
                    }
                } else return
            }

        }
        // Logs the items collected for the rows drawn in this pass.
        LogUtil.info(this, reservationBodyItems.toString())
    }
}
