/*
 * Handles phone recovery in two stages that share fullPhone. A click sends step one with "8" plus
 * the phone field's raw text. On "ok", the phone input and its hint are hidden and the code input
 * is shown. Once the code field reaches five characters, a watcher sends step two without a click.
 * On success it opens ChangePasswordFragment with the code, the type and the phone. Three text
 * listeners and the click handler all set the recover button's enabled state.
 */
package com.weltarex.estet.fragments.recover_password

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import com.weltarex.estet.R
import com.weltarex.estet.api.model.forgot_password.ForgotPasswordResponse
import com.weltarex.estet.databinding.FragmentRecoverPasswordPhoneBinding
import com.weltarex.estet.fragments.BaseFragment
import com.weltarex.estet.network.WebService
import com.weltarex.estet.utils.FragmentUtil
import com.weltarex.estet.utils.KeyboardUtils
import com.weltarex.estet.utils.RxUtil

class RecoverPasswordPhoneFragment : BaseFragment<FragmentRecoverPasswordPhoneBinding>() {

    companion object {
        private const val PHONE = "phone"
    }

    /**
     * Set when step one is sent and read by the code watcher. The code field becomes visible only
     * after step one succeeds, so it is normally set by then.
     */
    private var fullPhone: String? = null

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentRecoverPasswordPhoneBinding {
        binding = FragmentRecoverPasswordPhoneBinding.inflate(inflater, container, false)
        return binding
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Sets the starting button state: disabled until the phone has exactly 10 raw characters.
        checkPhoneInput()
        // Two watchers end up on codeInput. This one sends step two; the one added below only
        // toggles the button. Both run on every change.
        setUpTextWatcherForCodeField()
        binding.phoneInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(editable: Editable) {
                checkPhoneInput()
            }
        })

        // Enables the button at exactly 5 characters; 4 or 6 disable it.
        binding.codeInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable) {
                if(s.length == 5) {
                    binding.recoverPassword.isEnabled = true
                }
                else {
                    binding.recoverPassword.isEnabled = false
                }
            }
        })


        binding.recoverPassword.setOnClickListener{ onRecoverPasswordClick() }
    }

    override fun getTitle(): String {
        return getString(R.string.recover_password)
    }

    private fun onRecoverPasswordClick() {
        // Once the phone input is hidden after step one, clicks are ignored, so step one is not
        // sent again from the code stage.
        if(binding.phoneInput.visibility != View.VISIBLE) return
        setLoading(true)
        // The "8" prefix is prepended to the raw digits, e.g. "9001234567" becomes "89001234567".
        fullPhone = "8" + binding.phoneInput.rawText
        addDisposable(RxUtil.estheteNetworkConsumer(WebService.oldService.recoverPasswordStepOne(PHONE, fullPhone!!),
                { response: ForgotPasswordResponse? ->
                    setLoading(false)
                    // A null body leaves the form as it was; loading has already been cleared.
                    if (response == null) return@estheteNetworkConsumer
                    if (response.status == "ok") {
                        activity?.let {
                            KeyboardUtils.hideSoftKeyboard(it)
                        }
                        binding.phoneInput.visibility = View.GONE
                        binding.hintWritePhone.visibility = View.GONE
                        binding.hintSendCodeOnThisNumber.visibility = View.VISIBLE
                        binding.codeInput.visibility = View.VISIBLE
                        // Clearing the code re-runs both code watchers with empty text. The
                        // sending one returns early, and the other disables the button.
                        binding.codeInput.text!!.clear()
                        binding.recoverPassword.isEnabled = false
                    }
                    else if (response.status == "error") {
                        // Any status other than "ok" or "error" gives no feedback.
                        Toast.makeText(activity, requireActivity().getString(R.string.error_request), Toast.LENGTH_LONG).show()
                    }
                },
                { error: String? ->
                    Toast.makeText(activity, error, Toast.LENGTH_LONG).show()
                    setLoading(false)
                },
                { throwable: Throwable? ->
                    throwable?.printStackTrace()
                    setLoading(false)
                }
        ))
    }

    private fun checkPhoneInput() {
        // 9 or 11 raw characters disable the button; only exactly 10 enable it.
        binding.recoverPassword.isEnabled = binding.phoneInput.rawText.length == 10
    }

    private fun setUpTextWatcherForCodeField() {
        binding.codeInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable) {
                // Any length of 5 or more sends the request, and it is sent again on each further
                // edit at that length.
                if (s.toString().length < 5) return
                setLoading(true)
                // The code travels as an Int, so leading zeros are lost, e.g. "01234" is sent as
                // 1234.
                val code = binding.codeInput.text.toString().toInt()
                val observable = WebService.oldService.recoverPasswordStepTwo(PHONE, fullPhone!!, code)

                // The success branch repeats the code-stage layout from step one, then opens the
                // password change screen.
                addDisposable(RxUtil.estheteNetworkListConsumer<ForgotPasswordResponse>(observable,
                        {
                            activity?.let {
                                KeyboardUtils.hideSoftKeyboard(it)
                            }
                            binding.phoneInput.visibility = View.GONE
                            binding.hintWritePhone.visibility = View.GONE
                            binding.hintSendCodeOnThisNumber.visibility = View.VISIBLE
                            binding.codeInput.visibility = View.VISIBLE
                            // Clearing here fires this watcher again with length 0, which returns
                            // at the length check, so the request does not loop.
                            binding.codeInput.text!!.clear()

                            binding.recoverPassword.isEnabled = false
                            activity?.let {
                                KeyboardUtils.hideSoftKeyboard(it)
                            }


                            // PHONE serves both as the value under KEY_TYPE and as the key for the
                            // phone number itself.
                            val args = Bundle()
                            args.putInt(ChangePasswordFragment.KEY_CODE, code)
                            args.putString(ChangePasswordFragment.KEY_TYPE, PHONE)
                            args.putString(PHONE, fullPhone)

                            // If newInstance returns null, nothing opens, but loading is still
                            // cleared below.
                            newInstance(ChangePasswordFragment::class.java, args)?.let {
                                FragmentUtil.replaceFragment(requireActivity().supportFragmentManager, it, true)
                            }

                            setLoading(false)
                        },
                        { error: String? ->
                            Toast.makeText(activity, error, Toast.LENGTH_LONG).show()
                            // Shows the server's error text and re-enables input by ending
                            // loading.
                            setLoading(false)
                        },
                        { throwable: Throwable? ->
                            throwable?.printStackTrace()
                            // Failures are only logged, so the entered code stays in the field
                            // without a message.
                            setLoading(false)
                        }
                ))
            }
        })
    }
}
