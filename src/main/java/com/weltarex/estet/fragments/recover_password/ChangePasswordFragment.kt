/*
 * Lets the user set a new password in one of two modes, chosen by whether the fragment has
 * arguments. Recovery mode uses a code and an identifier passed in. Change mode also requires the
 * current password. onViewCreated fixes the mode and reads the arguments, hides the
 * current-password field for recovery, wires a live validator over the three inputs that enables
 * the submit button, and filters the current-password input. onChangePasswordClick sends
 * recoverPasswordStepThree or updatePassword according to the mode. On success it clears the whole
 * back stack and shows LoginFragment. Both the validator and the click handler read
 * isRecoverPassword, so it must be set before they run.
 */
package com.weltarex.estet.fragments.recover_password

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.InputFilter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.FragmentManager
import com.jakewharton.rxbinding2.widget.RxTextView
import com.weltarex.estet.R
import com.weltarex.estet.api.model.forgot_password.ForgotPasswordRequest
import com.weltarex.estet.databinding.FragmentChangePasswordBinding
import com.weltarex.estet.fragments.BaseFragment
import com.weltarex.estet.fragments.login_and_registration.LoginFragment
import com.weltarex.estet.network.WebService
import com.weltarex.estet.utils.FragmentUtil
import com.weltarex.estet.utils.KeyboardUtils
import com.weltarex.estet.utils.RxUtil
import io.reactivex.Observable
import io.reactivex.functions.Function3
import java.util.regex.Pattern

class ChangePasswordFragment : BaseFragment<FragmentChangePasswordBinding>() {
    companion object {
        const val KEY_CODE = "recover_code"
        const val KEY_TYPE = "recover_type"

        /**
         * Every length rule in the validator uses this bound, so a 5-character entry keeps the
         * button disabled.
         */
        private const val MIN_PASS_LENGTH = 6
    }

    /**
     * Set only in onViewCreated. The validator and the click handler both branch on it.
     */
    private var isRecoverPassword = false
    /**
     * Reads as 0 when the arguments lack KEY_CODE, because getInt falls back to 0.
     */
    private var code = 0
    private var via: String? = null
    /**
     * Held only in recovery mode, and passed with via and code to the step-three request.
     */
    private var identification: String? = null


    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): FragmentChangePasswordBinding {
        binding = FragmentChangePasswordBinding.inflate(inflater, container, false)
        return binding
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Any non-null Bundle selects recovery mode, even one without the expected keys.
        if (arguments != null) {
            isRecoverPassword = true
            code = requireArguments().getInt(KEY_CODE)
            via = requireArguments().getString(KEY_TYPE)
            // The string stored under KEY_TYPE is itself used as the key. If KEY_TYPE holds
            // "email", for example, the identifier is read from the argument named "email".
            identification = requireArguments().getString(via)

            binding.currentPassword.visibility = View.GONE
        } else {
            isRecoverPassword = false
            binding.currentPassword.visibility = View.VISIBLE
        }

        // The subscription only toggles the button; the emitted Boolean is ignored. combineLatest
        // emits only after all three fields have emitted, and textChanges emits the current text
        // on subscribe, so the check runs once immediately.
        addDisposable(Observable.combineLatest(
            RxTextView.textChanges(binding.newPassword.passwordEditText!!),
            RxTextView.textChanges(binding.repeatPassword.passwordEditText!!),
            RxTextView.textChanges(binding.currentPassword),
            Function3 { newPass, repeatPass, currentPass ->
                if (!isRecoverPassword && currentPass.length < MIN_PASS_LENGTH
                    || newPass.length < MIN_PASS_LENGTH
                    || repeatPass.length < MIN_PASS_LENGTH
                    || isRecoverPassword && newPass.toString() != repeatPass.toString()
                ) {
                    // In recovery mode the hidden current field is never consulted, but the two
                    // new entries must match. For example, "abcdef" against "abcdeg" disables the
                    // button. In change mode only the three lengths are checked.
                    binding.changePassword.isEnabled = false
                    false
                } else {
                    binding.changePassword.isEnabled = true
                    true
                }
            }
        ).subscribe())

        // The handler trusts the button state and does no validation of its own.
        binding.changePassword.setOnClickListener { onChangePasswordClick() }

        // The filter is installed after the validator, and only on the current-password field.
        disableRussianSymbols()
    }

    override fun getTitle() = getString(R.string.change_password)

    private fun disableRussianSymbols() {
        // The pattern is compiled again on every edit the filter sees.
        binding.currentPassword.filters = arrayOf(
            InputFilter { source, start, end, dest, dstart, dend ->
                Pattern.compile("[\u0400-\u04ff]").toRegex().let { cyrillicRegex ->
                    if (source != null && cyrillicRegex.containsMatchIn("$source")) {
                        ""
                    } else {
                        // Returning null keeps the edit as typed. The empty string above drops the
                        // entire inserted chunk, so a paste with even one matching character is
                        // rejected whole.
                        null
                    }
                }
            }
        )
    }

    @SuppressLint("CheckResult")
    fun onChangePasswordClick() {
        // The keyboard is closed and the loader shown before either request is built.
        activity?.let { KeyboardUtils.hideSoftKeyboard(it) }
        setLoading(true)
        if (isRecoverPassword) {
            // This branch requires that onViewCreated read both via and identification from the
            // arguments. If either is null, the !! throws before any request is sent.
            addDisposable(
                RxUtil.estheteNetworkConsumer(
                    observable = WebService.oldService.recoverPasswordStepThree(
                        via = via!!,
                        identification = identification!!,
                        data = code,
                        forgotRequest = ForgotPasswordRequest(binding.newPassword.text)
                    ),
                    consumer = {
                        requireActivity().supportFragmentManager
                            .popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
                        newInstance(LoginFragment::class.java, null)?.let {
                            // The back stack is emptied first, so LoginFragment ends up with
                            // nothing beneath it. If newInstance returns null, the stack is still
                            // cleared and the loader still switched off.
                            FragmentUtil.replaceFragment(
                                requireActivity().supportFragmentManager,
                                it, false
                            )
                        }
                        setLoading(false)
                    },
                    apiErrorConsumer = { errorMsg ->
                        Toast.makeText(activity, errorMsg, Toast.LENGTH_LONG).show()
                        setLoading(false)
                    },
                    errorConsumer = { error ->
                        error?.printStackTrace()
                        setLoading(false)
                    }
                )
            )
        } else {
            // Change mode sends the new entry, the repeated entry and the current password, in
            // that order.
            addDisposable(
                RxUtil.estheteNetworkConsumer(
                    observable = WebService.oldService.updatePassword(
                        binding.newPassword.text,
                        binding.repeatPassword.text,
                        binding.currentPassword.text.toString()
                    ),
                    consumer = {
                        requireActivity().supportFragmentManager
                            .popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
                        newInstance(LoginFragment::class.java, null)?.let {
                            // Same navigation as the recovery branch: on success the stack is
                            // cleared and the login screen is shown.
                            FragmentUtil.replaceFragment(
                                requireActivity().supportFragmentManager,
                                it, false
                            )
                        }
                        setLoading(false)
                    },
                    apiErrorConsumer = { errorMsg ->
                        Toast.makeText(activity, errorMsg, Toast.LENGTH_LONG).show()
                        setLoading(false)
                    },
                    errorConsumer = { error ->
                        error?.printStackTrace()
                        setLoading(false)
                    }
                )
            )
        }
    }
}
