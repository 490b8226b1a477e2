/*
 * Lets the user join a waiting list for one service from the current online appointment. Arguments
 * supply the service id and the candidate masters. The screen shows the service's chosen date and
 * the selected master, and lets the user change the date, pick a time window and enter a phone
 * number. One shared `calendar` feeds all three pickers, and `position` tracks the selected master
 * until the master dialog calls back. On a successful send, the service is removed from the
 * `OnlineAppointment` singleton, and the user goes back or restarts at the main screen.
 */
package com.weltarex.estet.fragments.online_appointment

import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.os.Bundle
import android.text.TextUtils
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentManager
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.weltarex.estet.R
import com.weltarex.estet.api.model.OnlineAppointment
import com.weltarex.estet.api.model.reservation.MasterResponse
import com.weltarex.estet.api.model.reservation.ServiceResponse
import com.weltarex.estet.api.model.reservation.WaitingListBody
import com.weltarex.estet.databinding.FragmentWaitingListBinding
import com.weltarex.estet.fragments.BaseFragment
import com.weltarex.estet.fragments.main.MainFragment
import com.weltarex.estet.network.WebService
import com.weltarex.estet.storage.EsthetStorage
import com.weltarex.estet.utils.FragmentUtil
import com.weltarex.estet.utils.LogUtil
import com.weltarex.estet.utils.RxUtil
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.ArrayList

class WaitingFragment : BaseFragment<FragmentWaitingListBinding>(),
    WaitingFragmentMasterDialog.DialogItemClickListener {

    /**
     * Read from arguments in onViewCreated; used to find the matching appointment entry and sent
     * as the request's service id.
     */
    private var serviceID: String? = null
    /**
     * Candidate masters from arguments; when null or empty, the master card is hidden and no
     * master id is sent.
     */
    private var masters: List<MasterResponse>? = null
    /**
     * Shared by the date and both time pickers, so each picker opens at whatever the last pick
     * left here. The request is built from the label texts, not from this calendar.
     */
    val calendar: Calendar = Calendar.getInstance()
    /**
     * Index into masters of the selected master; starts at 0 and is replaced only by
     * onDialogItemClicked.
     */
    var position: Int = 0

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentWaitingListBinding {
        binding = FragmentWaitingListBinding.inflate(inflater, container, false)
        return binding
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        binding.masterLayout.masterPrice.visibility = View.GONE
        serviceID = requireArguments().getString(SERVICE_ID_BUNDLE)

        // Requires the singleton to hold a non-null appointment list. If several entries match,
        // the last one's date is shown.
        for (appointmentService in OnlineAppointment.getInstance()!!.appointment!!) {
            if (appointmentService.serviceID == serviceID) {
                binding.serviceDate.text = appointmentService.chosenDate
            }
        }
        masters = requireArguments().getParcelableArrayList<MasterResponse>(MASTERS_BUNDLE) as ArrayList<MasterResponse>
        if (masters != null && masters!!.isNotEmpty()) {
            binding.masterHeader.visibility = View.VISIBLE
            binding.masterLayout.root.visibility = View.VISIBLE
            binding.masterLayout.masterName.text = masters!![position].shortname
            binding.masterLayout.masterPosition.text = masters!![position].masterClass
            Glide.with(binding.masterLayout.masterIcon.context).load(masters!![position].photo)
                .apply(RequestOptions.bitmapTransform(CircleCrop()))
                .into(binding.masterLayout.masterIcon)
            // With a single master the card is not clickable, since there is nothing to switch to.
            if (masters!!.size > 1) {
                binding.masterLayout.root.setOnClickListener {
                    val masterDialog = WaitingFragmentMasterDialog()
                    val bundle = Bundle()
                    bundle.putParcelableArrayList(WaitingFragmentMasterDialog.KEY_MASTERS, masters as ArrayList<MasterResponse>?)
                    // The current index goes to the dialog; the user's choice comes back through
                    // onDialogItemClicked.
                    bundle.putInt(WaitingFragmentMasterDialog.KEY_POSITION, position)
                    masterDialog.arguments = bundle
                    masterDialog.show(childFragmentManager, "NoticeDialogFragment")
                }
            }
        } else {
            binding.masterHeader.visibility = View.GONE
            binding.masterLayout.root.visibility = View.GONE
        }
        // Stored phone has 11 digits with a leading 8; the input holds the remaining 10
        val isCorrectPhone = EsthetStorage.getUserInfo() != null && !TextUtils.isEmpty(
            EsthetStorage.getUserInfo()!!.phone
        ) && EsthetStorage.getUserInfo()!!.phone?.trim()?.length == 11
        // For example, "89161234567" loses its first '8' and becomes "9161234567", the 10 digits
        // the input expects.
        if (isCorrectPhone) {
            binding.phoneInput.setText(EsthetStorage.getUserInfo()!!.phone?.replaceFirst(Regex("8"), ""))
        }
        // Runs once before the watcher is attached, so the send button already matches any
        // prefilled number.
        checkPhoneInput()
        binding.phoneInput.addTextChangedListener(object : TextWatcher {

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable) {
                checkPhoneInput()
            }
        })
        binding.serviceDate.setOnClickListener { onClick(it) }
        binding.convenientTimeFrom.setOnClickListener { onClick(it) }
        binding.convenientTimeTo.setOnClickListener { onClick(it) }
        binding.send.setOnClickListener { onSendClick() }
    }

    override fun getTitle(): String {
        return getString(R.string.choose_date_and_time)
    }

    private fun onClick(view: View) {
        when (view.id) {
            R.id.convenient_time_to -> {
                // 24-hour picker; a pick of 9:05 is shown as "09:05", which mergeTimeAndDate later
                // parses back.
                TimePickerDialog(activity, { _, hour, minute ->
                    calendar.set(Calendar.HOUR_OF_DAY, hour)
                    calendar.set(Calendar.MINUTE, minute)
                    val time = calendar.time
                    val simpleDateFormat = SimpleDateFormat("HH:mm", Locale.US)
                    binding.convenientTimeTo.text = simpleDateFormat.format(time)
                }, calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), true).show()
            }
            R.id.convenient_time_from -> {
                TimePickerDialog(activity, { _, hour, minute ->
                    calendar.set(Calendar.HOUR_OF_DAY, hour)
                    calendar.set(Calendar.MINUTE, minute)
                    val time = calendar.time
                    val simpleDateFormat = SimpleDateFormat("HH:mm", Locale.US)
                    binding.convenientTimeFrom.text = simpleDateFormat.format(time)
                }, calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), true).show()
            }
            R.id.service_date -> {
                // The month from the picker is zero-based, so index 2 sets March and formats as
                // "03" in dd/MM/yyyy.
                val datePicker = DatePickerDialog(
                    requireActivity(),
                    DatePickerDialog.OnDateSetListener { _, year, month, dayOfMonth ->
                        calendar[year, month] = dayOfMonth
                        val time = calendar.time
                        val simpleDateFormat = SimpleDateFormat("dd/MM/yyyy", Locale.US)
                        binding.serviceDate.text = simpleDateFormat.format(time)
                    },
                    calendar[Calendar.YEAR],
                    calendar[Calendar.MONTH],
                    calendar[Calendar.DAY_OF_MONTH]
                )
                // Days before today cannot be chosen.
                datePicker.datePicker.minDate = Date().time
                datePicker.show()
            }
        }
    }

    private fun checkPhoneInput() {
        // Sending is possible only when rawText of the phone input has exactly 10 characters.
        binding.send.isEnabled = binding.phoneInput.rawText.length == 10
    }

    private fun onSendClick() {
        val body = WaitingListBody()
        body.serviceId = serviceID
        // Restores the leading "8" stripped on prefill, giving the 11-character stored form.
        body.phone = "8" + binding.phoneInput.rawText
        if (masters != null && masters!!.isNotEmpty()) {
            body.masterId = masters!![position].masterId
        }
        // If a label does not hold text in the expected date or time format, the merged value is
        // null and is sent as such.
        body.datetimeFrom =
            mergeTimeAndDate(binding.serviceDate.text.toString(), binding.convenientTimeFrom.text.toString())
        body.datetimeTill =
            mergeTimeAndDate(binding.serviceDate.text.toString(), binding.convenientTimeTo.text.toString())

        LogUtil.info( this, "waiting body$body")
        // Three callbacks follow: success, an error message, and a throwable.
        RxUtil.estheteNetworkConsumer(WebService.oldService.sendToWaitingList(body),
            {
                // Finds the entry for this service and removes it from the appointment list, the
                // chosen-time records and the master durations.
                for (appointmentService in OnlineAppointment.getInstance()!!.appointment!!) {
                    if (appointmentService.serviceID == serviceID) {

                        OnlineAppointment.getInstance()!!.appointment!!.remove(appointmentService)
                        OnlineAppointment.getInstance()!!.removeFromChosenServiceTimeByServiceId(serviceID!!)
                        OnlineAppointment.getInstance()!!.chosenMasterDuration.remove(serviceID)
                        val builder = AlertDialog.Builder(requireActivity())
                        builder.setTitle("Лист ожидания.")
                            .setMessage("Вы успешно оставили заявку для услуги: \"" + appointmentService.title + "\".")
                            .setCancelable(false)
                            .setPositiveButton("Ok"
                            ) { _, _ ->
                                if (OnlineAppointment.getInstance()!!.appointment!!.isNotEmpty()) {
                                    // Other services still pending: return to the previous screen
                                    // to continue with them.
                                    requireActivity().onBackPressed()
                                } else {
                                    // Nothing left: the shared appointment is reset, the whole
                                    // back stack is popped and the main screen replaces it without
                                    // being added to the stack.
                                    OnlineAppointment.clear()
                                    requireActivity().supportFragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
                                    BaseFragment.newInstance(MainFragment::class.java, null)?.apply {
                                        FragmentUtil.replaceFragment(this@WaitingFragment.requireActivity().supportFragmentManager, this, false)
                                    }
                                }
                            }
                        val alert = builder.create()
                        alert.show()
                        // Leaves the loop right after the list was changed, so iteration does not
                        // continue over the modified collection.
                        break
                    }
                }
            },
            {
                Toast.makeText(activity, it, Toast.LENGTH_LONG).show()
                // Error message from the request is shown as a toast, and the loading state is
                // turned off.
                setLoading(false)
            },
            {
                it?.printStackTrace()
                // Failure without a message: the stack trace is printed and loading is turned off.
                setLoading(false)
            })
    }


    /**
     * Concatenates label texts and reformats them. For example, a dd/MM/yyyy date followed by
     * "14:30" is parsed as "dd/MM/yyyyHH:mm" and returned as "yyyy-MM-dd 14:30:00". Both formats
     * use the default locale, and any parse failure returns null.
     */
    private fun mergeTimeAndDate(date: String, time: String): String? {
        val dateTime = date + time

        val input = SimpleDateFormat("dd/MM/yyyyHH:mm")
        try {
            val parsed = input.parse(dateTime)
            val output = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
            return output.format(parsed)
        } catch (e: ParseException) {
            e.printStackTrace()
            return null
        }
    }

    /**
     * Called by the master dialog; stores the chosen index and redraws the card from masters at
     * that index.
     */
    override fun onDialogItemClicked(masterResponse: MasterResponse?, position: Int, service: ServiceResponse?) {
        this.position = position
        binding.masterLayout.masterName.text = masters!![position].shortname
        binding.masterLayout.masterPosition.text = masters!![position].masterClass
        Glide.with(binding.masterLayout.masterIcon.context).load(masters!![position].photo)
            .apply(RequestOptions.bitmapTransform(CircleCrop()))
            .into(binding.masterLayout.masterIcon)
    }

    companion object {
        /**
         * Argument keys: the caller must put the service id and a parcelable master list under
         * these names.
         */
        const val SERVICE_ID_BUNDLE = "service_id"
        const val MASTERS_BUNDLE = "master"
    }
}
