/*
 * Lets the user build the appointment's service list by drilling down from main groups to
 * subgroups to services, each level loaded over the network and shown as radio buttons in its own
 * collapsible section. Control runs init, then getChildGroupsByParentID, then
 * getServicesByChildGroup, each fired by a button click and each feeding showListInRadioGroup with
 * a type tag. Chosen services go into chosenServicesList, which is the same list object as
 * OnlineAppointment.instance.appointment, so adding or removing rows changes the shared
 * appointment directly. The forward button stays enabled only while that list holds at least one
 * service, and pressing it asks the parent fragment to open step two.
 */
package com.weltarex.estet.fragments.online_appointment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog

import com.weltarex.estet.R
import com.weltarex.estet.api.model.OnlineAppointment
import com.weltarex.estet.api.model.reservation.ReservationGroupResponse
import com.weltarex.estet.api.model.reservation.ServiceResponse
import com.weltarex.estet.databinding.FragmentOnlineRecordChooseServiceBinding
import com.weltarex.estet.fragments.BaseFragment
import com.weltarex.estet.network.WebService
import com.weltarex.estet.utils.LogUtil
import com.weltarex.estet.utils.RxUtil

/**
 * Online appointment step where the user chooses services for the appointment
 */
class ChooseServiceFragment : BaseFragment<FragmentOnlineRecordChooseServiceBinding>() {

    /**
     * Latest main groups. The PARENT buttons' listeners read this field by index when clicked, so
     * it must be set before showListInRadioGroup builds them.
     */
    private var mainGroupList: List<ReservationGroupResponse?>? = null
    /**
     * Latest subgroups, read by index in the same way by the CHILD buttons. It is replaced on each
     * parent click, and the old buttons are cleared at that point.
     */
    private var childGroupList: List<ReservationGroupResponse?>? = null
    /**
     * Latest services of the chosen subgroup, read by index by the SERVICES buttons.
     */
    private var servicesList: List<ServiceResponse?>? = null
    /**
     * Services picked for the appointment. Once set, this is the object held by
     * OnlineAppointment.instance.appointment, so it is not a copy.
     */
    private var chosenServicesList: MutableList<ServiceResponse>? = null

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentOnlineRecordChooseServiceBinding {

        // Stores the binding in the inherited field as well as returning it, because every other
        // method here reads binding directly.
        binding = FragmentOnlineRecordChooseServiceBinding.inflate(inflater, container, false)

        return binding
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs before the listeners are attached. It uses the binding to show already chosen rows
        // and to set the forward button's enabled state.
        init()
        binding.mainGroupTitle.setOnClickListener { onClick(it) }
        binding.subGroupTitle.setOnClickListener { onClick(it) }
        binding.servicesTitle.setOnClickListener { onClick(it) }
        binding.forward.setOnClickListener { onForwardClick() }
    }

    override fun getTitle() = getString(R.string.choose_service)

    /**
     * Requires the parent fragment to be OnlineAppointmentMainFragment, which moves the flow to
     * its second step.
     */
    private fun onForwardClick() {
        (parentFragment as OnlineAppointmentMainFragment?)!!.openStepTwo()
    }

    /**
     * Init of fragment. Download group of services and display group list in base fragment container
     */
    private fun init() {
        setLoading(true)

        // Rebuilds rows for services already in the appointment before the request starts, so they
        // appear even if the main groups never load.
        showItemsInChosenList()
        // Success stores the list and then renders it. The second callback shows its message as a
        // long toast and the third prints the error. All three clear the loading state, so the
        // spinner stops on every outcome.
        addDisposable(
            RxUtil.estheteNetworkListConsumer(WebService.oldService.getReservationMainGroup(), {
                setLoading(false)
                mainGroupList = it
                showListInRadioGroup(it, PARENT)
            }, {
                Toast.makeText(activity, it, Toast.LENGTH_LONG).show()
                setLoading(false)

            }, {
                it?.printStackTrace()
                setLoading(false)
            })
        )
    }

    /**
     * Download subgroups of services by their id in service group
     */
    private fun getChildGroupsByParentID(id: String) {
        // Same request pattern as init. On success the subgroups are stored and rendered as CHILD,
        // which also clears any services from an earlier subgroup.
        setLoading(true)

        addDisposable(
            RxUtil.estheteNetworkListConsumer(WebService.oldService.getReservationChildGroup(id), {
                setLoading(false)
                childGroupList = it
                showListInRadioGroup(it, CHILD)
            }, {
                Toast.makeText(activity, it, Toast.LENGTH_LONG).show()
                setLoading(false)

            }, {
                it?.printStackTrace()
                setLoading(false)
            })
        )
    }

    /**
     * Download services of a child group by its id
     */
    private fun getServicesByChildGroup(id: String) {
        // On success the services are stored and rendered as SERVICES. Choosing one of those
        // buttons adds it to the chosen list.
        setLoading(true)

        addDisposable(
            RxUtil.estheteNetworkListConsumer(WebService.oldService.getReservationServiceByGroup(id), {
                setLoading(false)
                servicesList = it
                showListInRadioGroup(it, SERVICES)
            }, {
                Toast.makeText(activity, it, Toast.LENGTH_LONG).show()
                setLoading(false)

            }, {
                it?.printStackTrace()
                setLoading(false)
            })
        )
    }

    /**
     * Add service to the chosen list and show it as an item
     *
     * @param chosenService chosen service from group
     */
    private fun addServiceInChosenList(chosenService: ServiceResponse) {
        // A service whose serviceID is already chosen is ignored, so picking it twice adds no row
        // and changes nothing.
        if (chosenServicesList != null) {
            for (service: ServiceResponse in chosenServicesList!!) {
                if (chosenService.serviceID == service.serviceID) {
                    return
                }
            }
        } else {
            // With no list yet, a new one is created and set as the appointment's list, so later
            // adds and removals reach OnlineAppointment.
            chosenServicesList = ArrayList()
            OnlineAppointment.instance!!.appointment = chosenServicesList
        }
        binding.forward.isEnabled = true

        chosenServicesList!!.add(chosenService)
        // Each chosen service gets its own row. The row's tag holds the service's group id, and
        // its text holds the title.
        val chosenRow = View.inflate(activity, R.layout.item_chosen_service, null) as LinearLayout
        val textService: TextView = chosenRow.findViewById(R.id.chosen_service_title)
        chosenRow.tag = chosenService.serviceGroupId
        textService.text = chosenService.title
        binding.radioGroupChosen.addView(chosenRow)
        // Tapping a row opens a confirmation dialog. Because it is not cancelable, only Yes or
        // Cancel closes it.
        chosenRow.setOnClickListener {
                val builder = AlertDialog.Builder(requireActivity())
                    builder.setTitle("Удаление сервиса. ")
                    .setMessage("Вы уверенны что хотите удалить сервис: \"${chosenService.title}\"?")
                    .setCancelable(false)
                    .setPositiveButton("Да") { _, _ ->
                        chosenServicesList!!.remove(chosenService)
                        // Removes the service from the shared list and also removes its chosen
                        // time from the appointment by serviceID, then drops its row.
                        OnlineAppointment.instance!!.removeFromChosenServiceTimeByServiceId(chosenService.serviceID!!)

                        binding.radioGroupChosen.removeView(chosenRow)
                        // Removing the last chosen service disables forward again. For example,
                        // with one service, size becomes 0 and forward is disabled.
                        if (chosenServicesList!!.size == 0){
                            binding.forward.isEnabled = false
                        }
                    }
                    .setNegativeButton("Отмена") { dialog, _ ->
                        dialog.cancel()
                    }
                val alert = builder.create()
                alert.show()
        }
        // Logs the current chosen list after each successful add.
        LogUtil.info(this,"$chosenServicesList")

    }

    /**
     * Show services that are already in the appointment
     */
    private fun showItemsInChosenList() {
        // This takes the appointment's own list, so adds and removals reach OnlineAppointment
        // even before the main groups arrive or when they fail.
        chosenServicesList = OnlineAppointment.instance!!.appointment
        // A null list and an empty list are handled alike: no rows are built and forward is
        // disabled.
        if (chosenServicesList != null && chosenServicesList!!.size > 0) {
            binding.forward.isEnabled = true
            // Builds the same row and the same delete dialog as addServiceInChosenList for each
            // service already in the appointment.
            chosenServicesList!!.forEach { chosenService: ServiceResponse ->
                val chosenRow =
                    View.inflate(activity, R.layout.item_chosen_service, null) as LinearLayout
                val textService: TextView = chosenRow.findViewById(R.id.chosen_service_title)
                chosenRow.tag = chosenService.serviceGroupId
                textService.text = chosenService.title
                binding.radioGroupChosen.addView(chosenRow)

                chosenRow.setOnClickListener {
                    val builder = AlertDialog.Builder(requireActivity())
                    builder.setTitle("Удаление сервиса. ")
                        .setMessage("Вы уверенны что хотите удалить сервис: \"${chosenService.title}\"?")
                        .setCancelable(false)
                        .setPositiveButton("Да") { _, _ ->
                            chosenServicesList!!.remove(chosenService)
                            OnlineAppointment.instance!!.removeFromChosenServiceTimeByServiceId(chosenService.serviceID!!)

                            binding.radioGroupChosen.removeView(chosenRow)
                            if (chosenServicesList!!.size == 0){
                                binding.forward.isEnabled = false
                            }
                        }
                        .setNegativeButton("Отмена") { dialog, _ ->
                            dialog.cancel()
                        }
                    val alert = builder.create()
                    alert.show()
                }
            }
        } else {
            binding.forward.isEnabled = false
        }
    }

    /**
     * Show loaded items in radio group as radio buttons
     *
     * @param list list of groups or services
     * @param type type has services or groups by [PARENT] [CHILD] [SERVICES] tags
     */
    private fun showListInRadioGroup(list: List<ReservationGroupResponse?>?, type: String) {
        // First resets the section for this level, then fills it. For PARENT with services already
        // chosen, the main list starts collapsed with its arrow at 270, so a returning user sees
        // the chosen list first.
        when (type) {
            PARENT -> {
                binding.radioGroupMain.removeAllViews()
                // Once the main groups load, chosenServicesList points at the appointment's own
                // list, as showItemsInChosenList already set it, so changes go straight to the
                // appointment.
                chosenServicesList = OnlineAppointment.instance!!.appointment
                if (chosenServicesList?.isNotEmpty() == true) {
                    binding.radioGroupMain.visibility = View.GONE
                    binding.mainGroupArrow.rotation = 270f
                } else {
                    binding.radioGroupMain.visibility = View.VISIBLE
                    binding.mainGroupArrow.rotation = 90f
                }
                // A fresh main-group load hides the subgroup section until a parent is picked.
                binding.radioGroupSub.visibility = View.GONE
            }
            CHILD -> {
                binding.radioGroupSub.removeAllViews()
                binding.subGroupArrow.rotation = 90f
                binding.radioGroupSub.visibility = View.VISIBLE
                // A new set of subgroups makes the shown services stale, so they are cleared and
                // hidden.
                binding.radioGroupServices.removeAllViews()
                binding.radioGroupServices.visibility = View.GONE
            }
            SERVICES -> {
                binding.servicesArrow.rotation = 90f
                binding.radioGroupServices.removeAllViews()
                binding.radioGroupServices.visibility = View.VISIBLE
            }
            }

        // One radio button per index. A null item gets an empty title but still gets a listener.
        for (i in list!!.indices) {
            val radioButton = View.inflate(activity, R.layout.radio_button_styleable, null) as RadioButton
            radioButton.text = list[i]?.title ?: ""

            when (type) {
                PARENT -> {
                    radioButton.setOnClickListener {
                        // The id is looked up from the field at click time. A null id sends no
                        // request, but the main section still collapses.
                        val id: String? = mainGroupList!![i]?.serviceGroupId
                        if (id != null) {
                            getChildGroupsByParentID(id)
                        }
                        binding.radioGroupMain.visibility = View.GONE
                        binding.mainGroupArrow.rotation = 270f
                    }
                    binding.radioGroupMain.addView(radioButton)
                }
                CHILD -> {
                    radioButton.setOnClickListener {
                        val id: String? = childGroupList!![i]?.serviceGroupId
                        if (id != null) {
                            getServicesByChildGroup(id)
                        }
                        binding.radioGroupSub.visibility = View.GONE
                        binding.subGroupArrow.rotation = 270f
                    }
                    binding.radioGroupSub.addView(radioButton)
                    // With exactly one subgroup, it is selected automatically. For example, a list
                    // of size 1 checks the button and calls its listener, which loads that
                    // subgroup's services and collapses the subgroup section.
                    if (list.size == 1) {
                        radioButton.isChecked = true
                        radioButton.callOnClick()
                    }
                }
                SERVICES -> {
                    radioButton.setOnClickListener {
                        // A null service item is skipped. The services section collapses either
                        // way.
                        servicesList!![i]?.let { chosenService -> addServiceInChosenList(chosenService) }
                        binding.radioGroupServices.visibility = View.GONE
                        binding.servicesArrow.rotation = 270f
                    }
                    binding.radioGroupServices.addView(radioButton)
                }
            }
        }
    }

    private fun createServiceRadioButton(chosenService: ServiceResponse) {
    }

    /**
     * Click handlers of different buttons click
     */
    private fun onClick(v: View) {
        // Each title toggles its own section. The arrow points at 90 when the section is open and
        // at 270 when it is closed, matching showListInRadioGroup.
        when (v.id) {
            R.id.main_group_title -> {
                if (binding.radioGroupMain.visibility == View.VISIBLE) {
                    binding.radioGroupMain.visibility = View.GONE
                    binding.mainGroupArrow.rotation = 270f
                } else {
                    binding.radioGroupMain.visibility = View.VISIBLE
                    binding.mainGroupArrow.rotation = 90f
                }
            }
            R.id.sub_group_title -> {
                if (binding.radioGroupSub.visibility == View.VISIBLE) {
                    binding.radioGroupSub.visibility = View.GONE
                    binding.subGroupArrow.rotation = 270f
                } else {
                    binding.radioGroupSub.visibility = View.VISIBLE
                    binding.subGroupArrow.rotation = 90f
                }
            }
            R.id.services_title -> {
                if (binding.radioGroupServices.visibility == View.VISIBLE) {
                    binding.radioGroupServices.visibility = View.GONE
                    binding.servicesArrow.rotation = 270f
                } else {
                    binding.radioGroupServices.visibility = View.VISIBLE
                    binding.servicesArrow.rotation = 90f
                }
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Records 1 as the last selected tab each time this fragment pauses.
        OnlineAppointment.instance!!.lastSelectedTab = 1
    }

    /**
     * Type tags that tell showListInRadioGroup which section and which click behaviour to use.
     */
    companion object {
        private const val PARENT = "parent_group"
        private const val CHILD = "child_group"
        private const val SERVICES = "services"
    }
}
