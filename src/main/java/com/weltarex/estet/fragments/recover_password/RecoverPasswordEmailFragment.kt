/*
 * Handles password recovery by email, where the user types the part before "@" in emailInputStart
 * and the domain in emailInputEnd. The recover button is enabled only while both fields hold text.
 * A click joins the two parts and sends the first recovery step with type "email". On status "ok"
 * it shows a dialog that cannot be dismissed without its button, and that button asks the parent
 * RecoverPasswordFragment to go back to login. Both subscriptions go through addDisposable, so
 * BaseFragment can dispose of them.
 */
package com.weltarex.estet.fragments.recover_password

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import com.jakewharton.rxbinding2.widget.RxTextView
import com.weltarex.estet.R
import com.weltarex.estet.api.model.forgot_password.ForgotPasswordResponse
import com.weltarex.estet.databinding.FragmentRecoverPasswordEmailBinding
import com.weltarex.estet.fragments.BaseFragment
import com.weltarex.estet.network.WebService
import com.weltarex.estet.utils.KeyboardUtils
import com.weltarex.estet.utils.RxUtil
import io.reactivex.Observable

class RecoverPasswordEmailFragment : BaseFragment<FragmentRecoverPasswordEmailBinding>() {

    companion object {
        private const val EMAIL = "email"
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentRecoverPasswordEmailBinding {
        binding = FragmentRecoverPasswordEmailBinding.inflate(inflater, container, false)
        return binding
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // RxTextView.textChanges emits the current text on subscribe, so combineLatest runs once
        // at start and sets the initial button state; after that, each edit in either field
        // recomputes it.
        addDisposable(Observable.combineLatest(
                RxTextView.textChanges(binding.emailInputEnd),
                RxTextView.textChanges(binding.emailInputStart)
        ) { emailInputEnd, emailInputStart ->
            if (emailInputEnd.isNotEmpty() && emailInputStart.isNotEmpty()) {
                binding.recoverPassword.isEnabled = true
                true
            } else {
                binding.recoverPassword.isEnabled = false
                false
            }
        }.subscribe())

        binding.recoverPassword.setOnClickListener { onRecoverPasswordClick() }

    }

    override fun getTitle(): String {
        return getString(R.string.recover_password)
    }

    private fun onRecoverPasswordClick() {
        val email = binding.emailInputStart.text.toString() + "@" + binding.emailInputEnd.text
        setLoading(true)
        addDisposable(RxUtil.estheteNetworkConsumer(WebService.oldService.recoverPasswordStepOne(EMAIL, email),
                { response: ForgotPasswordResponse? ->
                    setLoading(false)
                    // A null response also lands here, since null is not equal to "ok".
                    if (response?.status != "ok") {
                        Toast.makeText(activity, requireActivity().getString(R.string.error_request), Toast.LENGTH_LONG).show()
                        return@estheteNetworkConsumer
                    }
                    activity?.let {
                        KeyboardUtils.hideSoftKeyboard(it)
                    }
                    // The button stays disabled after success, so the same address cannot be sent
                    // again while the dialog is up.
                    binding.recoverPassword.isEnabled = false
                    // The cast in the positive button holds when this page is created by
                    // RecoverPasswordPagerAdapter under RecoverPasswordFragment's child manager.
                    AlertDialog.Builder(requireActivity())
                            .setTitle("\u0412\u043e\u0441\u0441\u0442\u0430\u043d\u043e\u0432\u043b\u0435\u043d\u0438\u0435 \u043f\u0430\u0440\u043e\u043b\u044f. ")
                            .setMessage("\u041d\u0430 \u0412\u0430\u0448 email \u043e\u0442\u043f\u0440\u0430\u0432\u043b\u0435\u043d\u043e \u043f\u0438\u0441\u044c\u043c\u043e \u0441 \u0438\u043d\u0441\u0442\u0440\u0443\u043a\u0446\u0438\u044f\u043c\u0438 \u043f\u043e \u0432\u043e\u0441\u0441\u0442\u0430\u043d\u043e\u0432\u043b\u0435\u043d\u0438\u044e \u043f\u0430\u0440\u043e\u043b\u044f.")
                            .setCancelable(false)
                            .setPositiveButton("Ok") { _, _ ->
                                if (parentFragment != null) {
                                    (parentFragment as RecoverPasswordFragment).returnToLogin()
                                }
                            }
                            .create()
                            .show()

                },
                { error: String? ->
                    Toast.makeText(activity, error, Toast.LENGTH_LONG).show()
                    // Server error text is shown as a toast, and loading is cleared so the form is
                    // usable again.
                    setLoading(false)
                },
                { throwable: Throwable? ->
                    throwable?.printStackTrace()
                    // Transport failures are only logged, so the user sees no message, just
                    // loading ending.
                    setLoading(false)
                }
        ))
        // This runs right after the request is queued, so the keyboard closes before any response
        // arrives.
        activity?.let {
            KeyboardUtils.hideSoftKeyboard(it)
        }
    }
}
