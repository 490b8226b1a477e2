/*
 * Collects a card number as the first step of registration. The forward button is enabled only
 * while the field holds exactly 10 characters. Pressing it asks the server to check the number,
 * and on success it opens ContinueRegistrationFragment with the server's result under
 * CARD_NUMBER_TAG. Loading is switched on for the request and off in every callback, and the soft
 * keyboard is hidden whenever the fragment stops.
 */
package com.weltarex.estet.fragments.login_and_registration

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import com.weltarex.estet.R
import com.weltarex.estet.databinding.FragmentRegistrationBinding
import com.weltarex.estet.fragments.BaseFragment
import com.weltarex.estet.network.WebService
import com.weltarex.estet.utils.FragmentUtil
import com.weltarex.estet.utils.KeyboardUtils
import com.weltarex.estet.utils.RxUtil

class RegistrationFragment : BaseFragment<FragmentRegistrationBinding>() {

    override fun getTitle(): String {
        return getString(R.string.registration)
    }

    /**
     * Stopping includes moving on to the next registration step, so the keyboard does not stay
     * open after leaving this screen.
     */
    override fun onStop() {
        super.onStop()
        activity?.let { KeyboardUtils.hideSoftKeyboard(it) }
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentRegistrationBinding {
        binding = FragmentRegistrationBinding.inflate(inflater, container, false)
        return binding
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.cardNumber.addTextChangedListener(
            object : TextWatcher{
                override fun afterTextChanged(s: Editable) {
                    // The length counts characters, not digits: 9 characters disable the button, a
                    // 10th enables it, and pasting an 11-character string disables it again.
                    binding.forward.isEnabled = s.length == 10
                }

                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
                ) {
                }
            }
        )
        binding.forward.setOnClickListener { onForwardClick() }
    }

    private fun onForwardClick() {
        setLoading(true)
        // The field's text is sent as typed; the length check above is the only validation before
        // the request.
        addDisposable(RxUtil.estheteNetworkConsumer(WebService.oldService.checkCardNumber(
            binding.cardNumber.text.toString()),
            {
                newInstance(ContinueRegistrationFragment::class.java,
                    Bundle().apply { putParcelable(ContinueRegistrationFragment.CARD_NUMBER_TAG, it) })?.let { fragment ->
                    FragmentUtil.replaceFragment(requireActivity().supportFragmentManager, fragment, true)
                }
                setLoading(false)
            }, {
                Toast.makeText(activity, it, Toast.LENGTH_LONG).show()
                setLoading(false)
            }, {
                // An exception only prints the stack trace; only the server-message callback shows
                // a toast.
                it?.printStackTrace()
                setLoading(false)
            }))
    }
}
