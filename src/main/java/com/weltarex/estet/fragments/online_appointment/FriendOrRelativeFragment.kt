/*
 * Lets the user enter a friend's or relative's name for one service of the online appointment held
 * in the `OnlineAppointment` singleton. When the view is created, it reads the service id from the
 * arguments and fills the input from the matching `ServiceResponse`. Save writes the typed text
 * back to that entry and pops the back stack. Both steps match on the shared `serviceID` field, so
 * saving depends on `onViewCreated` having read it first.
 */
package com.weltarex.estet.fragments.online_appointment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.weltarex.estet.R
import com.weltarex.estet.api.model.OnlineAppointment
import com.weltarex.estet.api.model.reservation.ServiceResponse
import com.weltarex.estet.databinding.FragmentFriendOrRelativeRegisterBinding
import com.weltarex.estet.fragments.BaseFragment

class FriendOrRelativeFragment: BaseFragment<FragmentFriendOrRelativeRegisterBinding>() {

    companion object {
        const val SERVICE_ID = "service_id"
        /**
         * Request code that `OnlineAppointmentMainFragment.onActivityResult` matches when it reads
         * a friend name.
         */
        const val RELATIVE_FRAGMENT_CODE = 2021

    }

    /**
     * Stays null when no arguments were passed; Kotlin's `==` then matches only services whose
     * `serviceID` is also null.
     */
    private var serviceID: String? = null

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentFriendOrRelativeRegisterBinding {
        binding = FragmentFriendOrRelativeRegisterBinding.inflate(inflater, container, false)
        return binding
    }

    override fun getTitle(): String {
        return getString(R.string.title_friend_or_relative)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        if (arguments != null) {
            serviceID = requireArguments().getString(SERVICE_ID)
            var services: MutableList<ServiceResponse>? = OnlineAppointment.getInstance()?.appointment
            // The loop never breaks, so when several entries share the id, the last one's relative
            // text is the one left in the input.
            for (service: ServiceResponse in services!!) {
                if (service.serviceID == serviceID) {
                    binding.friendNameInput.setText(service.relative)
                }
            }
        }

        binding.save.setOnClickListener { onSaveClick() }
    }

    fun onSaveClick() {
        var services: MutableList<ServiceResponse>? = OnlineAppointment.getInstance()?.appointment

        // Sets `relative` on every entry in the appointment list whose id equals `serviceID`,
        // overwriting any earlier name.
        for (service: ServiceResponse in services!!) {
            if (service.serviceID == serviceID) {
                service.relative = binding.friendNameInput.text.toString()
            }
        }


        // Returns to the previous screen without passing a result back.
        requireActivity().supportFragmentManager.popBackStack()
    }
}
