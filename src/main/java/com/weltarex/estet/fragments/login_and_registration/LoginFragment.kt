/*
 * Drives the sign-in screen: email and password login, plus login through VK, Google and
 * Instagram. Clicks from every button go to onClick, which does one of three things: starts a
 * network login, launches a provider's sign-in activity, or swaps in another fragment. Provider
 * results come back through onActivityResult, which sends each one to loginBySocial with a
 * provider key and the user's id from that provider. Both login paths use
 * RxUtil.estheteNetworkConsumer with success, server-message and exception callbacks. Both
 * register the subscription via addDisposable and hand the returned user to
 * MainActivity.onUserLoggedIn.
 */
package com.weltarex.estet.fragments.login_and_registration

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.tasks.Task
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.ParametersBuilder
import com.weltarex.estet.R
import com.weltarex.estet.activities.MainActivity
import com.weltarex.estet.api.model.login.LoginRequest
import com.weltarex.estet.databinding.FragmentLoginBinding
import com.weltarex.estet.fragments.BaseFragment
import com.weltarex.estet.fragments.recover_password.RecoverPasswordFragment
import com.weltarex.estet.fragments.settings.InstagramWebViewFragment
import com.weltarex.estet.network.WebService
import com.weltarex.estet.storage.EsthetStorage
import com.weltarex.estet.utils.FragmentUtil
import com.weltarex.estet.utils.RxUtil
import com.vk.sdk.VKAccessToken
import com.vk.sdk.VKCallback
import com.vk.sdk.VKScope
import com.vk.sdk.VKSdk
import com.vk.sdk.VKServiceActivity
import com.vk.sdk.api.VKError
import java.util.ArrayList

class LoginFragment : BaseFragment<FragmentLoginBinding>() {

    /**
     * Created only when the Google button is clicked, so it stays null until then.
     */
    private var googleSignInClient: GoogleSignInClient? = null
    /**
     * Keeps the email and password of the latest attempt, so the success callback saves exactly
     * what was sent rather than whatever the fields hold by then.
     */
    private var loginRequest: LoginRequest? = null
    /**
     * Returns no title; the action bar is also hidden in onViewCreated.
     */
    override fun getTitle(): String? = null
    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentLoginBinding {
        binding = FragmentLoginBinding.inflate(inflater, container, false)
        return binding
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as AppCompatActivity).supportActionBar!!.hide()
        // Prefills the fields with credentials saved after the last successful email login; if
        // none are stored, the safe call passes null to setText.
        binding.email.setText(EsthetStorage.getUserCredentials()?.email)
        binding.passwordET.setText(EsthetStorage.getUserCredentials()?.password)
        binding.forgotPassword.setOnClickListener { onClick(it) }
        binding.login.setOnClickListener { onClick(it) }
        binding.vk.setOnClickListener { onClick(it) }
        binding.instagram.setOnClickListener { onClick(it) }
        binding.googlePlus.setOnClickListener { onClick(it) }
        binding.register.setOnClickListener { onClick(it) }
        // Starts with loading turned off.
        setLoading(false)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // VKSdk.onActivityResult returns true when the result belongs to VK authorization, and it
        // then fires the callback below; only results it does not consume reach super.
        if (!VKSdk.onActivityResult(
                requestCode,
                resultCode,
                data,
                object : VKCallback<VKAccessToken> {
                    override fun onResult(token: VKAccessToken) {
                        loginBySocial(VK, token.userId)
                    }

                    override fun onError(error: VKError) {
                        Toast.makeText(activity, "vk error", Toast.LENGTH_LONG).show()
                    }
                })
        ) {
            super.onActivityResult(requestCode, resultCode, data)
        }
        // This check and the Instagram check run whatever the VK result was, so each request code
        // is matched on its own.
        if (requestCode == RC_SIGN_IN) {
            val task = GoogleSignIn.getSignedInAccountFromIntent(data)
            handleSignInResult(task)
        }
        // Result delivered by InstagramWebViewFragment
        if (requestCode == InstagramWebViewFragment.REQ_CODE_INSTAGRAM_FRAGMENT) {
            // The Instagram fragment reports back to its target fragment with this request code,
            // and the string extra is used as the social id.
            loginBySocial(INSTAGRAM, data!!.getStringExtra(InstagramWebViewFragment.INTENT_KEY_INSTAGRAM_DATA))
        }
    }

    private fun onClick(v: View) {
        when (v.id) {
            R.id.vk -> {
                // Starts VK's service activity with an authorization request for the offline
                // scope; the result arrives in onActivityResult, where VKSdk handles the
                // Authorization outer code.
                val intent = Intent(activity, VKServiceActivity::class.java)
                intent.putExtra("arg1", "Authorization")
                val list = ArrayList<String>()
                list.add(VKScope.OFFLINE)
                intent.putStringArrayListExtra("arg2", list)
                intent.putExtra("arg4", VKSdk.isCustomInitialize())
                startActivityForResult(intent, VKServiceActivity.VKServiceType.Authorization.outerCode)
            }
            R.id.forgot_password -> {
                newInstance(RecoverPasswordFragment::class.java, null)?.let { fragment ->
                    FragmentUtil.replaceFragment(requireActivity().supportFragmentManager, fragment, true)
                }
            }

            // Setting this fragment as the target is how the Instagram web view delivers its
            // result back to onActivityResult.
            R.id.instagram -> { FragmentUtil.replaceFragment(requireActivity().supportFragmentManager, InstagramWebViewFragment().run { setTargetFragment(this@LoginFragment, InstagramWebViewFragment.REQ_CODE_INSTAGRAM_FRAGMENT); this}, true)}

            R.id.register -> {
                newInstance(RegistrationFragment::class.java, null)?.let { fragment ->
                    FragmentUtil.replaceFragment(requireActivity().supportFragmentManager, fragment, true)
                }
            }
            R.id.login -> {
                setLoading(true)
                // The email is read through findViewById and the password through the binding;
                // both go into one LoginRequest.
                view?.findViewById<EditText>(R.id.email)!!
                    .text
                    .toString()
                    .also {
                        loginRequest = LoginRequest(it, binding.passwordET.text.toString())
                    }

                // If the success value is a null user, the callback returns without doing
                // anything.
                addDisposable(RxUtil.estheteNetworkConsumer(WebService.oldService.loginUser(loginRequest!!), { user ->
                    user ?: return@estheteNetworkConsumer
                    (requireActivity() as MainActivity).onUserLoggedIn(user)
                    // Credentials are stored only after a successful login, and these are what
                    // onViewCreated prefills next time.
                    EsthetStorage.setUserCredentials(loginRequest!!.email, loginRequest!!.password)
                    setLoading(false)
                    // The first-login notice cannot be cancelled by tapping outside it, so only
                    // the OK button dismisses it.
                    if (user.firstLogin) {
                        val builder = AlertDialog.Builder(requireActivity())
                        builder
                            .setMessage(R.string.first_login_message)
                            .setCancelable(false)
                            .setPositiveButton("ОК") { dialog, _ -> dialog.cancel() }
                        builder
                            .create()
                            .show()
                    }
                }, { message: String? ->
                    Toast.makeText(activity, message, Toast.LENGTH_LONG).show()
                    setLoading(false)

                }, { t: Throwable? ->
                    t?.printStackTrace()
                    Toast.makeText(
                            activity,
                            getString(R.string.error) + " :" + t?.localizedMessage,
                            Toast.LENGTH_LONG
                        )
                        .show()
                    // Logs a failure event that carries the exception message as the "exception"
                    // parameter; a throwable with no message logs the event with no parameters.
                    FirebaseAnalytics.getInstance(requireContext()).logEvent(
                        "Login_failure",
                        ParametersBuilder().apply {
                            t?.message?.let {
                                param("exception", it)
                            }
                        }.bundle
                    )
                    setLoading(false)
                }))
            }
            R.id.google_plus -> {
                // Uses the default sign-in options with no extra scopes; the result comes back
                // under RC_SIGN_IN.
                val signInOptions =
                    GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                        .build()
                googleSignInClient = GoogleSignIn.getClient(requireActivity(), signInOptions)
                val signInIntent = googleSignInClient!!.signInIntent
                startActivityForResult(signInIntent, RC_SIGN_IN)
            }
        }
    }

    /**
     * getResult with ApiException rethrows a failed sign-in as that exception, which is shown as a
     * toast; on success, the Google account id goes to loginBySocial.
     */
    private fun handleSignInResult(completedTask: Task<GoogleSignInAccount>) {
        try {
            val account = completedTask.getResult(ApiException::class.java)
            loginBySocial(GOOGLE, account.id)

        } catch (e: ApiException) {
            Toast.makeText(activity, e.message, Toast.LENGTH_LONG).show()
        }

    }

    /**
     * Shared by VK, Google and Instagram: social is a provider key from the companion object, and
     * a null id is sent as an empty string.
     */
    private fun loginBySocial(social: String, socialId: String?) {
        setLoading(true)
        addDisposable(RxUtil.estheteNetworkConsumer(WebService.oldService.loginBySocial(social, socialId ?: ""), { user ->
            user ?: return@estheteNetworkConsumer
            (requireActivity() as MainActivity).onUserLoggedIn(user)
            setLoading(false)
        }, {
            Toast.makeText(activity, it, Toast.LENGTH_LONG).show()
            setLoading(false)
        }, {
            // Unlike the email login, an exception here only prints the stack trace and shows no
            // toast.
            it?.printStackTrace()
            setLoading(false)
        }
        ))
    }

    companion object {
        /**
         * Request code matched in onActivityResult for the Google sign-in result.
         */
        private const val RC_SIGN_IN = 1234
        private const val GOOGLE = "google"
        private const val VK = "vk"
        private const val FB = "fb"
        private const val INSTAGRAM = "instagram"
    }
}
