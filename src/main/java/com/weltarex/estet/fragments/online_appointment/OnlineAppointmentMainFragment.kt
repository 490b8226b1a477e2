/*
 * Hosts the four-step online booking flow (choose service, master, date, then confirm), showing
 * each step as a child fragment in `container`. On view creation, if the stored user has a remote
 * id, it asks `WebService` for the online-appointment status. It then either shows the step header
 * and restores the step saved in `OnlineAppointment`, or shows the unavailable panel. Each
 * `openStep` method records `lastSelectedStep`, checks its own tab and leaves only earlier tabs
 * clickable. `onBackPressed` reads that same field to step back one at a time.
 */
package com.weltarex.estet.fragments.online_appointment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import com.weltarex.estet.R
import com.weltarex.estet.api.model.OnlineAppointment
import com.weltarex.estet.api.model.reservation.ServiceResponse
import com.weltarex.estet.databinding.FragmentOnlineRecordMainBinding
import com.weltarex.estet.fragments.BaseFragment
import com.weltarex.estet.network.WebService
import com.weltarex.estet.storage.EsthetStorage
import com.weltarex.estet.utils.KeyboardUtils
import com.weltarex.estet.utils.LogUtil
import com.weltarex.estet.utils.RxUtil

import org.joda.time.LocalTime

class OnlineAppointmentMainFragment : BaseFragment<FragmentOnlineRecordMainBinding>() {
    /**
     * Current step number, 1 to 4, shared by the `openStep` methods, `initSteps` and
     * `onBackPressed`.
     */
    private var lastSelectedStep: Int = 1
    /**
     * Set only by `onActivityResult` and otherwise only logged in `initSteps`.
     */
    private var friendName: String? = ""

    companion object {
        const val FRIEND_NAME_KEY = "friend_key"
    }

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentOnlineRecordMainBinding {
        binding = FragmentOnlineRecordMainBinding.inflate(inflater, container, false)
        return binding
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Without a remote id no request is made, so no step is opened and the visibility of both
        // groups stays as the layout defines it.
        val remoteID = EsthetStorage.getUserInfo().remoteId
        if (remoteID != null) {
            checkOnlineAppointmentStatus(remoteID)
        }

        binding.step1.setOnClickListener { onStepClick(it) }
        binding.step2.setOnClickListener { onStepClick(it) }
        binding.step3.setOnClickListener { onStepClick(it) }
        binding.step4.setOnClickListener { onStepClick(it) }
    }

    private fun checkOnlineAppointmentStatus(remoteId: String) {
        // The loading indicator is cleared in both the success and error callbacks below.
        setLoading(true, true)
        addDisposable(
            RxUtil.estheteNetworkDefaultConsumer(
                WebService.newService.getOnlineAppointmentStatus(remoteId),
                {
                    // A null status changes neither group's visibility; only the loading indicator
                    // is cleared.
                    if (it != null) {
                        if (!it.isDisabled) {
                            initSteps()
                            changeMainGroupVisible(true)
                        } else {
                            changeMainGroupVisible(false)
                        }
                    }
                    setLoading(false)
                },
                {
                    // Any request failure is shown the same way as disabled booking: the
                    // unavailable panel replaces the steps.
                    Toast.makeText(activity, R.string.error_request, Toast.LENGTH_LONG).show()
                    it?.printStackTrace()
                    changeMainGroupVisible(false)
                    setLoading(false)
                })
        )
    }

    /**
     * The step UI (header, divider, container) and the unavailable panel are always set to
     * opposite visibility.
     */
    private fun changeMainGroupVisible(visible: Boolean) {
        if (visible) {
            binding.onlineRecordUnavailable.root.visibility = View.GONE
            binding.headerLinear.visibility = View.VISIBLE
            binding.divider.visibility = View.VISIBLE
            binding.container.visibility = View.VISIBLE
        } else {
            binding.headerLinear.visibility = View.GONE
            binding.divider.visibility = View.GONE
            binding.container.visibility = View.GONE
            binding.onlineRecordUnavailable.root.visibility = View.VISIBLE
        }
    }


    /**
     * Uses `lastSelectedTab` from the singleton when an instance exists, otherwise keeps the
     * current value. For example, a saved tab of 3 opens `ChooseDateFragment` with tabs 1 and 2
     * clickable. A value outside 1 to 4 opens nothing and leaves the container empty.
     */
    private fun initSteps() {
        if (OnlineAppointment.getInstance() != null)
            lastSelectedStep = OnlineAppointment.getInstance()!!.lastSelectedTab
        LogUtil.info(this, "on view created MAIN friend name: ${friendName}")
        when (lastSelectedStep) {
            1 -> {
                openStepOne()
            }
            2 -> {
                openStepTwo()
            }
            3 -> {
                openStepThree()
            }
            4 -> {
                openStepFour()
            }
            else -> {
            }
        }
    }

    override fun getTitle(): String {
        return getString(R.string.online_register)
    }

    /**
     * Routes a tab tap to its step by view id; only step one also hides the soft keyboard.
     */
    fun onStepClick(v: View) {
        when (v.id) {
            R.id.step1 -> {
                openStepOne()
                KeyboardUtils.hideSoftKeyboard(requireActivity())
            }
            R.id.step2 -> openStepTwo()
            R.id.step3 -> openStepThree()
            R.id.step4 -> openStepFour()
            else -> {
            }
        }
    }

    protected open var chosenServicesList: List<ServiceResponse>? = null
    protected open var chosenServiceTime: MutableMap<String, LocalTime?> = HashMap()

    /**
     * Step one leaves every tab unclickable, because there is no earlier step to return to.
     * `newInstance` is given null arguments, so step fragments receive no bundle from here.
     */
    protected fun openStepOne() {
        lastSelectedStep = 1
        binding.step1.setItemChecked(true)
        binding.step2.setItemChecked(false)
        binding.step3.setItemChecked(false)
        binding.step4.setItemChecked(false)
        binding.step1.setClickable(false)
        binding.step2.setClickable(false)
        binding.step3.setClickable(false)
        binding.step4.setClickable(false)
        val stepFragment = newInstance(ChooseServiceFragment::class.java, null)
        val transaction = childFragmentManager.beginTransaction()
        // `replace` is called without `addToBackStack`, so the system back stack holds no steps;
        // backward navigation goes through `onBackPressed` instead.
        transaction.replace(R.id.container, stepFragment!!).commit()
    }

    /**
     * Opens master selection; only tab 1 stays clickable for going back.
     */
    fun openStepTwo() {
        lastSelectedStep = 2
        binding.step1.setItemChecked(false)
        binding.step2.setItemChecked(true)
        binding.step3.setItemChecked(false)
        binding.step4.setItemChecked(false)
        binding.step1.setClickable(true)
        binding.step2.setClickable(false)
        binding.step3.setClickable(false)
        binding.step4.setClickable(false)
        val stepFragment = newInstance(ChooseMasterFragment::class.java, null)
        val transaction = childFragmentManager.beginTransaction()
        transaction.replace(R.id.container, stepFragment!!).commit()
    }

    /**
     * Opens date selection; tabs 1 and 2 stay clickable.
     */
    fun openStepThree() {
        lastSelectedStep = 3
        binding.step1.setItemChecked(false)
        binding.step2.setItemChecked(false)
        binding.step3.setItemChecked(true)
        binding.step4.setItemChecked(false)
        binding.step1.setClickable(true)
        binding.step2.setClickable(true)
        binding.step3.setClickable(false)
        binding.step4.setClickable(false)
        val stepFragment = newInstance(ChooseDateFragment::class.java, null)
        val transaction = childFragmentManager.beginTransaction()
        transaction.replace(R.id.container, stepFragment!!).commit()
    }

    /**
     * Opens confirmation; tabs 1 to 3 stay clickable, so any earlier step can be revisited.
     */
    fun openStepFour() {
        lastSelectedStep = 4
        binding.step1.setItemChecked(false)
        binding.step2.setItemChecked(false)
        binding.step3.setItemChecked(false)
        binding.step4.setItemChecked(true)
        binding.step1.setClickable(true)
        binding.step2.setClickable(true)
        binding.step3.setClickable(true)
        binding.step4.setClickable(false)
        val stepFragment = newInstance(ConfirmAppointmentFragment::class.java, null)
        val transaction = childFragmentManager.beginTransaction()
        transaction.replace(R.id.container, stepFragment!!).commit()
    }

    /**
     * Handles only `RESULT_OK` with the relative request code, reading the name stored under
     * `FRIEND_NAME_KEY` in the result extras.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                FriendOrRelativeFragment.RELATIVE_FRAGMENT_CODE -> {
                    val bundle: Bundle = data!!.extras!!
                    friendName = bundle.getString(FRIEND_NAME_KEY)
                    LogUtil.info(this, "friend name: ${friendName}")
                }
            }
        }
    }

    /**
     * Returning true tells the caller the back press was handled. For example, at step 4 it opens
     * step 3 and returns true, while at step 1 (or any other value) it returns false, leaving the
     * back press to the caller.
     */
    override fun onBackPressed(): Boolean {
        return when (lastSelectedStep) {
            2 -> {
                openStepOne()
                true
            }
            3 -> {
                openStepTwo()
                true
            }
            4 -> {
                openStepThree()
                true
            }
            else -> {
                false
            }
        }
    }
}
