/*
 * Shows two email-notification switches, fills them from the profile's stored preferences and
 * sends each switch change back as one preference update. onViewCreated starts the profile fetch
 * in init and then attaches click listeners. Both click handlers build a Preference with a fixed
 * name and the switch's new state and pass it to createEmailNotification, which registers the
 * request through addDisposable and toggles the shared loading indicator.
 */
package com.weltarex.estet.fragments.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import com.weltarex.estet.R
import com.weltarex.estet.api.model.register.Preference
import com.weltarex.estet.databinding.FragmentEmailNotificationBinding
import com.weltarex.estet.fragments.BaseFragment
import com.weltarex.estet.network.WebService
import com.weltarex.estet.utils.RxUtil

class EmailNotificationFragment :
    BaseFragment<FragmentEmailNotificationBinding>() {

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ) = FragmentEmailNotificationBinding
        .inflate(inflater, container, false)
        .run {
            // Stores the inflated binding in the base class field before returning it, so every
            // later use of binding in this fragment refers to this instance.
            binding = this
            binding
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        init()
        binding.apply {
            // Click listeners do not fire on programmatic isChecked changes, so the values set in
            // init when the profile arrives are not sent back as updates.
            emailUpdates.setOnClickListener { onEmailUpdatesSwitchClick() }
            emailDiscounts.setOnClickListener { onEmailDiscountsSwitchClick() }
        }
    }

    override fun getTitle() = getString(R.string.email_notification)

    private fun init() {
        setLoading(true)
        // The profile request has three callbacks: the loaded profile, a server message shown as a
        // toast, and an error whose stack trace is printed.
        addDisposable(
            RxUtil.estheteNetworkConsumer(
                WebService.oldService
                    .getProfile(),
                { profileResponse ->
                    profileResponse?.let {
                        setLoading(false)
                        profileResponse.preferences?.let {
                            // Each preference is checked against both names, so
                            // [email_updates=true, email_discounts=false] checks the first switch
                            // and unchecks the second; other names are ignored, and a repeated
                            // name leaves the last value.
                            for (i in it.indices) {
                                if (it[i].name == EMAIL_UPDATE_NAME) {
                                    binding.emailUpdates.isChecked = it[i].value!!
                                }
                                if (it[i].name == EMAIL_DISCOUNTS_UPDATE_NAME) {
                                    binding.emailDiscounts.isChecked = it[i].value!!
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

    private fun onEmailUpdatesSwitchClick() {
        val preference = Preference()
        preference.name = EMAIL_UPDATE_NAME
        // By the time the click listener runs, the switch has already toggled, so isChecked is the
        // state the user just chose.
        if (binding.emailUpdates.isChecked) preference.value = true
        else preference.value = false
        createEmailNotification(preference)
    }

    private fun onEmailDiscountsSwitchClick() {
        val preference = Preference()
        preference.name = EMAIL_DISCOUNTS_UPDATE_NAME
        if (binding.emailDiscounts.isChecked) preference.value = true
        else preference.value = false
        createEmailNotification(preference)
    }

    /**
     * A null preference or one with an empty name sends nothing and leaves the loading state as it
     * was.
     */
    private fun createEmailNotification(preference: Preference?) {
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
                            // Success shows the fixed success string resource, the message
                            // callback shows the server text, and the error callback prints the
                            // stack trace; all three clear the loading state.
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
        private const val EMAIL_UPDATE_NAME = "email_updates"
        private const val EMAIL_DISCOUNTS_UPDATE_NAME = "email_discounts"
    }
}
