/*
 * Shows whether VK, Instagram and Google accounts are linked to the user's profile and lets the
 * user link or unlink each one. When the view is created, the profile is loaded and each status
 * label is set from the server's social list. A tap on a row either unlinks that network on the
 * server or starts its sign-in flow. Sign-in results return through onActivityResult, which passes
 * the account id or token to enableSocial. Labels change only after the server answers, and each
 * label's tag holds the Boolean state that the click handler reads.
 */
package com.weltarex.estet.fragments.settings

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import com.facebook.CallbackManager
import com.facebook.login.LoginManager
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException
import com.weltarex.estet.R
import com.weltarex.estet.api.model.profile.Social
import com.weltarex.estet.databinding.FragmentSocialNetBinding
import com.weltarex.estet.fragments.BaseFragment
import com.weltarex.estet.network.WebService
import com.weltarex.estet.utils.FragmentUtil
import com.weltarex.estet.utils.LogUtil
import com.weltarex.estet.utils.RxUtil
import com.vk.sdk.VKAccessToken
import com.vk.sdk.VKCallback
import com.vk.sdk.VKScope
import com.vk.sdk.VKSdk
import com.vk.sdk.VKServiceActivity
import com.vk.sdk.api.VKError
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.ArrayList

class SocialNetworkFragment : BaseFragment<FragmentSocialNetBinding>() {

    companion object {
        /**
         * Request code for the Google sign-in intent. onActivityResult checks the request codes
         * with independent ifs, so this value must differ from the VK and Instagram codes.
         */
        private val RC_SIGN_IN = 1234
        /**
         * These strings are sent to the server as the social type and are compared against
         * Social.type when the profile is loaded.
         */
        private val GOOGLE = "google"
        private val VK = "vk"
        private val INSTAGRAM = "instagram"
    }

    private var callbackManager: CallbackManager? = null
    private var facebookLoginManager: LoginManager? = null
    /**
     * Rebuilt on every googleLogin call. It is kept only so the sign-in intent can be taken from
     * it.
     */
    private var googleSignInClient: GoogleSignInClient? = null

    override fun getTitle(): String
        = getString(R.string.social_net_sign_in)

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentSocialNetBinding {
        binding = FragmentSocialNetBinding.inflate(inflater, container, false)
        return binding
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        init()
        binding.vk.setOnClickListener(this::onSocialClick)
        binding.instagram.setOnClickListener(this::onSocialClick)
        binding.googlePlus.setOnClickListener(this::onSocialClick)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // VKSdk.onActivityResult returns true when it recognised and handled the result, so super
        // only receives results that VK did not consume. The Google and Instagram checks below run
        // in either case.
        if (!VKSdk.onActivityResult(requestCode, resultCode, data, object : VKCallback<VKAccessToken> {
                override fun onResult(token: VKAccessToken) {
                    enableSocial(VK, token.userId)
                    LogUtil.info(this, "vk entered")
                }

                override fun onError(error: VKError) {
                    Toast.makeText(activity, "vk error", Toast.LENGTH_LONG).show()
                }
            })) {
            super.onActivityResult(requestCode, resultCode, data)
        }
        callbackManager?.onActivityResult(requestCode, resultCode, data)
        // Result returned from launching the Intent from GoogleSignInClient.getSignInIntent(...);
        if (requestCode == RC_SIGN_IN) {
            // getResult throws ApiException when sign-in fails or is cancelled. That case is only
            // logged, and the Google label keeps its state.
            val task = GoogleSignIn.getSignedInAccountFromIntent(data)
            try {
                val account = task.getResult(ApiException::class.java)
                enableSocial(GOOGLE, account.id)
            } catch (e: ApiException) {
                LogUtil.info(this, "signInResult:failed code=" + e.statusCode)
            }
        }
        // Result delivered by InstagramWebViewFragment as target fragment
        if (requestCode == InstagramWebViewFragment.REQ_CODE_INSTAGRAM_FRAGMENT) {
            // The Instagram fragment must return a non-null intent, otherwise this line throws. A
            // missing extra gives null, which enableSocial sends as an empty string.
            enableSocial(INSTAGRAM, data!!.getStringExtra(InstagramWebViewFragment.INTENT_KEY_INSTAGRAM_DATA))
        }
    }

    private fun onSocialClick(view: View) {
        when (view.id) {
            binding.vk.id -> {
                // The tag stays null until the profile load or a toggle sets it, so a tap before
                // then is treated as "not linked" and starts a login. The same rule applies to the
                // other two rows.
                if (binding.vkStatus.tag != null && binding.vkStatus.tag as Boolean) {
                    disableSocial(VK)
                } else {
                    vkLogin()
                }
            }
            binding.instagram.id -> {
                if (binding.instagramStatus.tag != null && binding.instagramStatus.tag as Boolean) {
                    disableSocial(INSTAGRAM)
                } else {
                    instagramLogin()
                }
            }
            binding.googlePlus.id -> {
                if (binding.googlePlusStatus.tag != null && binding.googlePlusStatus.tag as Boolean) {
                    disableSocial(GOOGLE)
                } else {
                    googleLogin()
                }
            }
        }
    }

    private fun init() {
        // The spinner stays on until the profile request succeeds or fails.
        setLoading(true)
        addDisposable(WebService.getOldService().getProfile()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                if (response == null) return@subscribe
                setLoading(false)

                if (!response.error) {
                    // Both data and social are assumed non-null here. Entries whose type matches
                    // none of the three constants are ignored by setSocialStatus.
                    response.data!!.social!!.forEach { this.setSocialStatus(it) }
                }
            }, { e ->
                setLoading(false)
                e?.printStackTrace()
            }))
    }

    private fun setSocialStatus(social: Social) {
        when (social.type) {
            // A null active flag leaves the label and its tag as they were.
            GOOGLE -> social.active?.let { changeButtonState(binding.googlePlusStatus, it) }
            VK -> social.active?.let { changeButtonState(binding.vkStatus, it) }
            INSTAGRAM -> social.active?.let { changeButtonState(binding.instagramStatus, it) }
        }
    }

    private fun changeButtonState(statusView: TextView, state: Boolean) {
        if (state) {
            // The tag is the state that onSocialClick reads to choose between unlink and login.
            // For example, a true tag makes the next tap call disableSocial.
            statusView.tag = state
            statusView.setText(R.string.activated)
            statusView.setTextColor(resources.getColor(R.color.cool_green))
        } else {
            statusView.tag = state
            statusView.setText(R.string.not_activated)
            statusView.setTextColor(resources.getColor(R.color.greyish_brown))
        }
    }

    private fun enableSocial(type: String, token: String?) {
        setLoading(true)
        // estheteNetworkConsumer takes three handlers: success, an error message, and a throwable.
        // Only the success handler marks the label active. The other two report the problem and
        // clear loading, so the label keeps its previous state.
        addDisposable(
            RxUtil.estheteNetworkConsumer(WebService.getOldService().enableSocial(type, token ?: ""),
                { _ ->
                    setLoading(false)
                    when (type) {
                        GOOGLE -> changeButtonState(binding.googlePlusStatus, true)
                        VK -> changeButtonState(binding.vkStatus, true)
                        INSTAGRAM -> changeButtonState(binding.instagramStatus, true)
                    }
                }, { errorText ->
                    Toast.makeText(activity, errorText, Toast.LENGTH_LONG).show()
                    setLoading(false)
                }, { error ->
                    error?.printStackTrace()
                    setLoading(false)
                })
        )
    }

    private fun disableSocial(type: String) {
        setLoading(true)
        addDisposable(
            WebService.getOldService().disableSocial(type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    if (response == null) return@subscribe
                    setLoading(false)
                    // When the server reports an error, the label and tag stay active, so the next
                    // tap tries to unlink again.
                    if (!response.error) {
                        when (type) {
                            GOOGLE -> changeButtonState(binding.googlePlusStatus, false)
                            VK -> changeButtonState(binding.vkStatus, false)
                            INSTAGRAM -> changeButtonState(binding.instagramStatus, false)
                        }
                    }
                }, { e ->
                    setLoading(false)
                    e?.printStackTrace()
                })
        )
    }

    private fun vkLogin() {
        // Starts VKServiceActivity directly in authorization mode with only the OFFLINE scope. The
        // request code is the Authorization outer code, so VKSdk.onActivityResult will recognise
        // the reply and call back with the token's userId.
        val intent = Intent(activity, VKServiceActivity::class.java)
        intent.putExtra("arg1", "Authorization")
        val scopes = ArrayList<String>()
        scopes.add(VKScope.OFFLINE)
        intent.putStringArrayListExtra("arg2", scopes)
        intent.putExtra("arg4", VKSdk.isCustomInitialize())
        startActivityForResult(intent, VKServiceActivity.VKServiceType.Authorization.outerCode)
    }

    private fun instagramLogin() {
        val instagramFragment = InstagramWebViewFragment()
        // Setting this fragment as the target with REQ_CODE_INSTAGRAM_FRAGMENT is how the
        // Instagram result reaches onActivityResult above.
        instagramFragment.setTargetFragment(this, InstagramWebViewFragment.REQ_CODE_INSTAGRAM_FRAGMENT)
        FragmentUtil.replaceFragment(requireActivity().supportFragmentManager, instagramFragment, true)
    }

    private fun googleLogin() {
        // Configure sign-in with the default options (ID and basic profile).
        val signInOptions = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN).build()
        // Build a GoogleSignInClient with the options specified by signInOptions.
        googleSignInClient = GoogleSignIn.getClient(requireActivity(), signInOptions)
        val signInIntent = googleSignInClient!!.signInIntent
        // The result arrives in onActivityResult under RC_SIGN_IN.
        startActivityForResult(signInIntent, RC_SIGN_IN)
    }

}
