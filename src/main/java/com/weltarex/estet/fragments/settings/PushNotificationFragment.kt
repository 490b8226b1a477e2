/*
 * Shows two push-notification switches, sets them from the preferences in the user's profile and
 * saves each change as a single named preference. onViewCreated runs init to load the profile
 * before wiring click listeners. Each handler pairs a fixed preference name with the switch's
 * current state and hands it to createPushNotification. Every request is kept with addDisposable
 * and shows the loading indicator until a result callback clears it.
 */
package com.weltarex.estet.fragments.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import com.weltarex.estet.R
import com.weltarex.estet.api.model.register.Preference
import com.weltarex.estet.databinding.FragmentPushNotificationBinding
import com.weltarex.estet.fragments.BaseFragment
import com.weltarex.estet.network.WebService
import com.weltarex.estet.utils.RxUtil

class PushNotificationFragment :
    BaseFragment<FragmentPushNotificationBinding>() {

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ) = FragmentPushNotificationBinding
        .inflate(inflater, container, false)
        .run {
            // Assigns the base class binding field so the later binding references in init and the
            // click handlers resolve to this inflated view.
            binding = this
            binding
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        init()
        binding.apply {
            // Only user clicks trigger these handlers; the isChecked values written in init do
            // not, so loading the profile never causes an update request.
            pushDiscounts.setOnClickListener { onPushDiscountsClick() }
            pushUpdates.setOnClickListener { onPushUpdatesClick() }
        }
    }

    private fun init() {
        setLoading(true)
        // The profile request reports through three callbacks: the profile itself, a server
        // message shown as a long toast, and an error that is printed.
        addDisposable(
            RxUtil.estheteNetworkConsumer(
                WebService.oldService
                    .getProfile(),
                { profileResponse ->
                    profileResponse?.let {
                        setLoading(false)
                        profileResponse.preferences?.let {
                            // Every entry is matched against both names; with [push_updates=false,
                            // push_discounts=true] the updates switch ends unchecked and the
                            // discounts switch checked, and a name appearing twice keeps its last
                            // value.
                            for (i in it.indices) {
                                if (it[i].name == PUSH_UPDATE_NAME) {
                                    binding.pushUpdates.isChecked = it[i].value!!
                                }
                                if (it[i].name == PUSH_DISCOUNTS_NAME) {
                                    binding.pushDiscounts.isChecked = it[i].value!!
                                }
                            }
                        }
                    }
                }, { message ->
                    Toast.makeText(activity, message, Toast.LENGTH_LONG).show()
                    setLoading(false)
                }, {
                    it?.printStackTrace()
                    setLoading(false)
                }
            )
        )
    }

    override fun getTitle() = getString(R.string.push_notification)

    private fun onPushDiscountsClick() {
        val preference = Preference()
        preference.name = PUSH_DISCOUNTS_NAME
        // The switch has already flipped when the click listener runs, so this is the value the
        // user selected.
        preference.value = binding.pushDiscounts.isChecked
        createPushNotification(preference)
    }

    private fun onPushUpdatesClick() {
        val preference = Preference()
        preference.name = PUSH_UPDATE_NAME
        preference.value = binding.pushUpdates.isChecked
        createPushNotification(preference)
    }

    /**
     * Nothing is sent for a null preference or an empty name, and the loading indicator is then
     * left untouched.
     */
    private fun createPushNotification(preference: Preference?) {
        preference?.let {
            if (it.name != "") {
                setLoading(true)
                addDisposable(
                    RxUtil.estheteNetworkConsumer(
                        it.value?.let { value ->
                            WebService.oldService
                                .updatePreference(
                                    it.name,
                                    value
                                )
                        },
                        { _ ->
                            setLoading(false)
                            // On success the shared success string resource is shown. The failure
                            // callbacks show the server message or print the error, and every
                            // callback turns loading off.
                            Toast.makeText(
                                activity,
                                R.string.notification_success_message,
                                Toast.LENGTH_LONG
                            ).show()
                        }, { message ->
                            Toast.makeText(activity, message, Toast.LENGTH_LONG).show()
                            setLoading(false)
                        }, {
                            it?.printStackTrace()
                            setLoading(false)
                        }
                    )
                )
            }
        }
    }

    companion object {
        /**
         * init reads these names from the profile and the click handlers write them back, so each
         * name has to match the one the server uses for that preference.
         */
        private const val PUSH_UPDATE_NAME = "push_updates"
        private const val PUSH_DISCOUNTS_NAME = "push_discounts"
    }
}
