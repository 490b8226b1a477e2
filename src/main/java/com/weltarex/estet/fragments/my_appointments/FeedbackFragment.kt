/*
 * Collects a star rating and text feedback for one appointment and sends them to the server. init
 * reads the appointment id from the arguments and sets the starting state of the send button. The
 * rating listener and the text watcher then keep that button up to date through updateSendButton.
 * Pressing the button posts both values under the user's remoteId. On success it replaces this
 * screen with MyAppointmentsFragment opened on its second tab.
 */
package com.weltarex.estet.fragments.my_appointments

import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import com.weltarex.estet.R
import com.weltarex.estet.api.model.feedback.FeedbackRequest
import com.weltarex.estet.databinding.FragmentFeedbackBinding
import com.weltarex.estet.fragments.BaseFragment
import com.weltarex.estet.network.WebService
import com.weltarex.estet.storage.EsthetStorage
import com.weltarex.estet.utils.FragmentUtil
import com.weltarex.estet.utils.KeyboardUtils
import com.weltarex.estet.utils.LogUtil
import com.weltarex.estet.utils.RxUtil

class FeedbackFragment : BaseFragment<FragmentFeedbackBinding>() {
    /**
     * Stays 0 when the fragment has no arguments; becomes -1 when arguments exist but lack
     * APPOINTMENT_ID.
     */
    private var appointmentId = 0

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentFeedbackBinding {
        return FragmentFeedbackBinding.inflate(inflater, container, false).apply {
            binding = this
        }
    }

    override fun getTitle(): String = getString(R.string.my_appointments_nav)

    public override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        init()
        binding.sendFeedbackButton.setOnClickListener { onFeedbackButtonClick() }
        binding.feedbackEdit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable) {
                updateSendButton(s)
            }
        })
    }

    fun onFeedbackButtonClick() {
        setLoading(true)
        val remoteId = EsthetStorage.getUserInfo().remoteId
        // The rating is truncated to an Int, so 3.5 stars are sent as 3.
        addDisposable(
                RxUtil.estheteNetworkDefaultConsumer(
                        WebService.newService.sendFeedback(remoteId, FeedbackRequest(appointmentId, binding.ratings.rating.toInt(), binding.feedbackEdit.text.toString())),
                        {
                            activity?.let { KeyboardUtils.hideSoftKeyboard(it) }
                            val bundle = Bundle()
                            // Index 1 tells MyAppointmentsFragment to open its second tab, the
                            // past appointments list.
                            bundle.putInt(MyAppointmentsFragment.PARAM_INDEX, 1)
                            BaseFragment.newInstance(MyAppointmentsFragment::class.java, bundle)?.also { fragment ->
                                FragmentUtil.replaceFragment(requireActivity().getSupportFragmentManager(), fragment, true)
                            }
                        },
                        {
                            Toast.makeText(activity, R.string.error_request, Toast.LENGTH_LONG).show()
                            it?.printStackTrace()
                            // The loading indicator is cleared only on failure; on success the
                            // screen is replaced instead.
                            setLoading(false)
                        })
        )
    }

    private fun init() {
        if (arguments != null) {
            appointmentId = requireArguments().getInt(APPOINTMENT_ID, -1)
            LogUtil.info(this, "appointment id:$appointmentId")
        }
        // Focus moving to the container closes the soft keyboard.
        binding.linearContainer.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                activity?.let { KeyboardUtils.hideSoftKeyboard(it) }
            }
        }

        // Runs once up front so the button is in the right state before any edit or rating change.
        updateSendButton(binding.feedbackEdit.text)
        binding.ratings.setOnRatingBarChangeListener { _, _, _ -> updateSendButton(binding.feedbackEdit.text) }
    }

    private fun updateSendButton(text: CharSequence?) {
        // Both conditions are needed: text with rating 0 keeps the button disabled, and so does a
        // rating of 4 with empty text.
        binding.sendFeedbackButton.isEnabled = (!TextUtils.isEmpty(text) && binding.ratings.rating > 0)
    }

    companion object {
        const val APPOINTMENT_ID = "appointment_id"
    }
}
