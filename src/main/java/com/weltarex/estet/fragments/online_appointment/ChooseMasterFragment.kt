/*
 * Lets the user mark favourite masters for each service in the shared OnlineAppointment
 * appointment list. init first loads masters for services that have none yet. showMastersByService
 * then adds a header and one checkbox row per master. Each checkbox change writes isFavorite onto
 * that master's servicesDuration entry for the service and re-runs
 * checkIfMasterChosenForAllServices, which enables forward. The dataImportant checkbox stores
 * isDataImportant, hides the master list and enables forward regardless. Going forward with that
 * flag set clears every favourite and chosen flag. The parent fragment must be an
 * OnlineAppointmentMainFragment, and onPause stores tab 2 in the shared state.
 */
package com.weltarex.estet.fragments.online_appointment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.weltarex.estet.R
import com.weltarex.estet.api.model.OnlineAppointment
import com.weltarex.estet.api.model.reservation.ServiceResponse
import com.weltarex.estet.comparators.SortMastersByPrice
import com.weltarex.estet.databinding.FragmentOnlineRecordChooseMasterBinding
import com.weltarex.estet.fragments.BaseFragment
import com.weltarex.estet.network.WebService
import com.weltarex.estet.utils.LogUtil
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.Collections

class ChooseMasterFragment : BaseFragment<FragmentOnlineRecordChooseMasterBinding>() {

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): FragmentOnlineRecordChooseMasterBinding {
        // Stores the inflated binding in the base property as well as returning it.
        binding = FragmentOnlineRecordChooseMasterBinding.inflate(inflater, container, false)
        return binding
    }

    /**
     * This is the same list object as OnlineAppointment's appointment. Masters, favourites and
     * chosen flags written here are seen by the other steps.
     */
    private var chosenServicesList: List<ServiceResponse>? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        init()
        binding.apply {
            forward.setOnClickListener(::onForwardClick)
            // dataImportant has no branch in onForwardClick. Its checked-change listener,
            // installed in init, does the work.
            dataImportant.setOnClickListener(::onForwardClick)
            dataImportantContainer.setOnClickListener(::onForwardClick)
        }
    }

    override fun getTitle(): String {
        return getString(R.string.choose_master)
    }

    fun onForwardClick(v: View) {
        when(v.id) {
            R.id.forward -> {
                // With isDataImportant set, favourite and chosen flags on every entry are reset
                // before step three. Otherwise the selections are kept as they are.
                if (OnlineAppointment.getInstance()?.isDataImportant!!){
                    removeFavoriteChoose()
                    (parentFragment as OnlineAppointmentMainFragment).openStepThree()
                } else {
                    LogUtil.info(this, "chosenMasterList: $chosenServicesList")
                     (parentFragment as OnlineAppointmentMainFragment).openStepThree()
                }
            }
            // Flips the box against the stored flag. Once init has finished, the checked-change
            // listener then writes the flag, toggles the list and rechecks forward. Before that,
            // only the box changes.
            R.id.data_important_container -> binding.dataImportant.isChecked = ! OnlineAppointment.getInstance()!!.isDataImportant
        }
    }

    /**
     * This requires every service to have non-null masters and every master to have non-null
     * servicesDuration.
     */
    private fun removeFavoriteChoose() {
        chosenServicesList!!.forEach { service ->
            service.masters!!.forEach { master ->
                master?.apply {
                    servicesDuration!!.forEach {
                        it.isFavorite = false
                        it.isChosen = false
                    }
                }
            }
        }
    }

    private fun init() {
        chosenServicesList = OnlineAppointment.getInstance()!!.appointment
        // The loading state stays on until the request chain either completes or fails.
        setLoading(true)
        // Masters are fetched only for services that have none yet, and results are written back
        // into the shared services. The order of completion is not guaranteed. toList waits for
        // every request before the UI is built; one failed request builds nothing and clears the
        // loading state.
        val disposable = Observable
            .fromIterable(chosenServicesList)
            .flatMap { serviceResponse: ServiceResponse ->
                if (serviceResponse.masters == null) {
                    // Sends one request per service, with the id under the key "service_id[0]".
                    val query = hashMapOf(Pair("service_id[0]", serviceResponse.serviceID!!.toInt()))
                    // zip only pairs the response with the id so it can be mapped. The id value
                    // itself is discarded.
                    return@flatMap Observable.zip(
                        Observable.just(serviceResponse.serviceID),
                        WebService.oldService.getMasters(query, null),
                    ) { _, mastersResponse ->
                        serviceResponse.masters = mastersResponse.data?.toMutableList()
                        // Emits the same service object, which now holds its fetched masters.
                        serviceResponse
                    }
                } else return@flatMap Observable.just(serviceResponse)
            }
            .toList()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ _: MutableList<ServiceResponse?>? ->
                binding.dataImportant.setOnCheckedChangeListener { _: CompoundButton, isChecked: Boolean ->
                    OnlineAppointment.getInstance()!!.isDataImportant = isChecked
                    binding.masterContainer.visibility = if(isChecked) View.GONE else View.VISIBLE
                    // Leaving the data-important mode must restore the favourite-based check on
                    // forward.
                    checkIfMasterChosenForAllServices()
                }
                // The listener is set before isChecked is assigned on the next lines. So a stored
                // flag of true fires the listener and hides the list, while false leaves the box
                // unchanged and the list visible.
                showMastersByService()
                checkIfMasterChosenForAllServices()
                binding.dataImportant.isChecked = OnlineAppointment.getInstance()!!.isDataImportant
                setLoading(false)
            }, { throwable ->
                throwable?.printStackTrace()
                setLoading(false)
            })

        addDisposable(disposable)
    }

    private fun showMastersByService() {
        val inflater = LayoutInflater.from(binding.masterContainer.context)
        // Counts services with exactly one master. Such a service has one row, so the counter
        // rises once for that service.
        var serviceWithSingleMaster = 0
        chosenServicesList!!.forEach { chosenService ->
            val serviceHeader = View.inflate(
                activity, R.layout.item_service_header, null,
            ) as LinearLayout
            serviceHeader.findViewById<TextView>(R.id.service).text = chosenService.title
            binding.masterContainer.addView(serviceHeader)

            // The masters list is sorted in place in the shared service object.
            Collections.sort(chosenService.masters, SortMastersByPrice())
            chosenService.masters!!.forEach { master ->
                val layout: LinearLayout = inflater.inflate(
                    R.layout.item_master_with_radiobutton,
                binding.masterContainer,
                false,
                ) as LinearLayout
                val masterName: TextView = layout.findViewById(R.id.master_name)
                masterName.text = master!!.shortname

                // Uses the price of the entry matching this service. If several entries match, the
                // last one wins. If none match, the layout's default text stays.
                master.servicesDuration!!.forEach { servicesDuration ->
                    if(servicesDuration.serviceId == chosenService.serviceID) {
                        layout.findViewById<TextView>(R.id.master_price).text = servicesDuration.price
                    }
                }

                layout.findViewById<TextView>(R.id.master_position).text = master.masterClass

                val masterCheckBox: CheckBox = layout.findViewById(R.id.radio_button)

                val masterPhoto: ImageView = layout.findViewById(R.id.master_icon)
                Glide.with(masterPhoto.context)
                    .load(master.photo)
                    .apply(RequestOptions.circleCropTransform())
                    .into(masterPhoto)

                // The index ties each listener to one specific entry. If no entry matches, the row
                // and checkbox get no listener, and clicks change nothing stored.
                for (i in 0 until master.servicesDuration!!.size) {
                    if(master.servicesDuration!![i].serviceId == chosenService.serviceID) {
                        layout.setOnClickListener { masterCheckBox.isChecked = !masterCheckBox.isChecked }
                        masterCheckBox.setOnCheckedChangeListener { _, isChecked ->
                            master.servicesDuration!![i].isFavorite = isChecked //set favorite master
                            checkIfMasterChosenForAllServices()
                        }
                        // A listener is already attached here, so a value that differs from the
                        // current box state fires it. It then writes the same value back and
                        // rechecks forward.
                        masterCheckBox.isChecked = master.servicesDuration!![i].isFavorite
                    }
                }

                // only one master offers this service: pick them automatically
                if(chosenService.masters!!.size == 1) {
                    // With an attached listener, this assignment marks the master as favourite and
                    // rechecks forward.
                    masterCheckBox.isChecked = true
                    masterCheckBox.callOnClick()
                    serviceWithSingleMaster++
                }

                binding.masterContainer.addView(layout)
            }
        }

        // If every service has a single master, forward is triggered in code and the step is
        // skipped. callOnClick runs the listener even when forward is disabled. An empty service
        // list also matches, since 0 equals 0.
        if(serviceWithSingleMaster == chosenServicesList!!.size) {
            binding.forward.callOnClick()
        }
    }

    /**
     * Example with two services: A has master X marked favourite for A, and B has no favourite.
     * The flag ends up false and forward is disabled.
     */
    private fun checkIfMasterChosenForAllServices() {
        var allServicesHaveMaster = true

        // Each service needs at least one master whose servicesDuration entry for that service is
        // marked favourite.
        if(!OnlineAppointment.getInstance()?.isDataImportant!!) {
            chosenServicesList!!.forEach { service ->
                var isServiceMasterSelected = false

                service.masters!!.forEach { master ->
                    if(master != null &&
                        (isServiceMasterSelected ||
                                master.servicesDuration?.any { it.serviceId == service.serviceID && it.isFavorite } == true)) {
                        isServiceMasterSelected = true
                    }
                }

                if(!isServiceMasterSelected) {
                    allServicesHaveMaster = false
                    // This only ends the current lambda call, so the loop continues, but the flag
                    // stays false.
                    return@forEach
                }
            }
        }

        // In data-important mode, forward is always enabled, whatever the flag says.
        binding.forward.isEnabled = allServicesHaveMaster || OnlineAppointment.getInstance()!!.isDataImportant
    }

    override fun onPause() {
        super.onPause()
        // Stores 2 in the shared lastSelectedTab every time this fragment pauses.
        OnlineAppointment.getInstance()!!.lastSelectedTab = 2
    }
}
