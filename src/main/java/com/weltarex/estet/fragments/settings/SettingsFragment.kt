/*
 * Shows the profile settings screen. It loads the profile with getProfile, puts its phone and
 * email into the two inputs, and keeps the change button enabled only while either input differs
 * from the loaded values. The change button sends only the differing fields to updateProfile. Each
 * link row opens its sub-screen through FragmentUtil.replaceFragment. The loaded profile must be
 * stored before the input observable is subscribed, because the combiner and sendUpdateRequest
 * both read it with a non-null assertion.
 */
package com.weltarex.estet.fragments.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast

import com.jakewharton.rxbinding2.widget.RxTextView
import com.weltarex.estet.R
import com.weltarex.estet.api.model.profile.ProfileResponse
import com.weltarex.estet.api.model.update_profile.UpdateProfileResponse
import com.weltarex.estet.databinding.FragmentSettingsBinding
import com.weltarex.estet.fragments.BaseFragment
import com.weltarex.estet.fragments.recover_password.ChangePasswordFragment
import com.weltarex.estet.network.WebService
import com.weltarex.estet.storage.EsthetStorage
import com.weltarex.estet.utils.FragmentUtil
import com.weltarex.estet.utils.RxUtil

import io.reactivex.Observable

class SettingsFragment : BaseFragment<FragmentSettingsBinding>() {

    /**
     * Holds the profile from the last non-null getProfile result and stays null until then. The
     * values are compared against the inputs, but a successful update does not refresh them.
     */
    private var profileResponse: ProfileResponse? = null

    var change : TextView ?= null

    /**
     * Assigns the inherited binding and returns it, so later code reads the views through the same
     * instance.
     */
    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentSettingsBinding {
        binding = FragmentSettingsBinding.inflate(inflater, container, false)
        return binding
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        init()
        // All four link rows share one handler, which picks a destination by comparing the clicked
        // view's id.
        binding.toPushNotification.setOnClickListener { onNotificationLinksClicked(it) }
        binding.toEmailNotification.setOnClickListener { onNotificationLinksClicked(it) }
        binding.toSocialNet.setOnClickListener { onNotificationLinksClicked(it) }
        binding.toChangePassword.setOnClickListener { onNotificationLinksClicked(it) }

        binding.change.setOnClickListener { onChangeClick() }


    }

    override fun getTitle(): String
        = getString(R.string.setting_fragment_title)

    private fun init() {
        // Enables the change button only while phone or email differs from the loaded profile
        val changesObservable =
                Observable.combineLatest(
                        RxTextView.textChanges(binding.emailInput),
                        RxTextView.textChanges(binding.phoneInput),
                ) { _, _ ->
                    val phoneChanges = binding.phoneInput.text.toString() != profileResponse!!.phone
                    // Compares the raw, untrimmed input text, so trailing whitespace alone counts
                    // as a change.
                    val emailChanges = binding.emailInput.text.toString() != profileResponse!!.email
                    binding.change.isEnabled = phoneChanges || emailChanges
                    return@combineLatest phoneChanges || emailChanges
                }
        // Every callback below clears the loading state again, whether the request succeeds,
        // returns an error message or throws.
        setLoading(true)
        addDisposable(
            RxUtil.estheteNetworkConsumer(WebService.getOldService().getProfile(),
                { profileResponse: ProfileResponse? ->
                    setLoading(false)
                    // On a null profile the input observable is never subscribed, so the change
                    // button keeps the state it had.
                    if (profileResponse == null) return@estheteNetworkConsumer
                    this@SettingsFragment.profileResponse = profileResponse
                    binding.phoneInput.setText(profileResponse.phone)
                    binding.emailInput.setText(profileResponse.email)
                    // Subscribing here, after both setText calls, makes the first combined
                    // emission compare the freshly set texts with the profile, which leaves the
                    // change button disabled.
                    addDisposable(changesObservable.subscribe())
                },
                { error: String? ->
                    Toast.makeText(activity, error, Toast.LENGTH_LONG).show()
                    setLoading(false)
                },
                { throwable: Throwable? ->
                    setLoading(false)
                    // A thrown failure is only logged, and the user sees no message.
                    throwable?.printStackTrace()
                })
        )
    }

    private fun onNotificationLinksClicked(view: View) {
        if (view.id == binding.toPushNotification.id) {
            // newInstance may return null, and ?.also then skips navigation, so the click does
            // nothing.
            newInstance(PushNotificationFragment::class.java, null)
                ?.also {
                    FragmentUtil.replaceFragment(requireActivity().supportFragmentManager, it, true)
                }
        } else if (view.id == binding.toEmailNotification.id) {
            newInstance(EmailNotificationFragment::class.java, null)
                ?.also {
                    FragmentUtil.replaceFragment(requireActivity().supportFragmentManager, it, true)
                }
        } else if (view.id == binding.toSocialNet.id) {
            newInstance(SocialNetworkFragment::class.java, null)
                ?.also {
                    FragmentUtil.replaceFragment(requireActivity().supportFragmentManager, it, true)
                }
        } else if (view.id == binding.toChangePassword.id) {
            newInstance(ChangePasswordFragment::class.java, null)
                ?.also {
                    FragmentUtil.replaceFragment(requireActivity().supportFragmentManager, it, true)
                }
        }
    }

    private fun onChangeClick(){
        sendUpdateRequest()
    }

    private fun sendUpdateRequest() {
        val params = HashMap<String, String>()
        if (binding.emailInput.text != null && binding.emailInput.text.toString() != profileResponse!!.email) {
            // This trim removes leading and trailing characters whose code is at most that of a
            // space, which covers spaces and control characters.
            params["email"] = binding.emailInput.text.toString().trim { it <= ' ' }
        }
        if (binding.phoneInput.text != null && binding.phoneInput.text.toString() != profileResponse!!.phone) {
            params["phone"] = binding.phoneInput.text.toString().trim { it <= ' ' }
        }
        setLoading(true)
        addDisposable(
            RxUtil.estheteNetworkConsumer(WebService.getOldService().updateProfile(params.toMap()),
                { response: UpdateProfileResponse? ->
                    if (response == null) return@estheteNetworkConsumer
                    // Only the phone from the response is written to storage. The email and
                    // profileResponse stay as they were.
                    EsthetStorage.setUserPhone(response.user?.phone)
                    setLoading(false)
                },
                { error: String? ->
                    Toast.makeText(activity, error, Toast.LENGTH_LONG).show()
                    // The server's error text is shown as a long toast before the loading state is
                    // cleared.
                    setLoading(false)
                },
                { throwable: Throwable? ->
                    throwable?.printStackTrace()
                    setLoading(false)
                })
        )
    }

}
