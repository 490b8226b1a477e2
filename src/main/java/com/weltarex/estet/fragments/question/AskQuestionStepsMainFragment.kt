/*
 * Runs a three-step flow for asking a master a question: the step header picks which child
 * fragment fills the container, and onSendClick posts the finished question. The shared Question
 * object holds the chosen master, service and last opened step, so init reopens the step left open
 * before. Each openStep method writes its step both to that object and to lastSelectedStep, checks
 * only its own header item and leaves only earlier steps clickable. Back presses walk one step
 * back through the same methods. Sending reads the master and service from Question, adds the text
 * and clears Question only on success.
 */
package com.weltarex.estet.fragments.question

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import com.weltarex.estet.R
import com.weltarex.estet.api.model.Question
import com.weltarex.estet.api.model.login.SocialStatusResponse
import com.weltarex.estet.api.model.question.CreateQuestionBody
import com.weltarex.estet.api.model.reservation.MasterResponse
import com.weltarex.estet.api.model.reservation.ServiceResponse
import com.weltarex.estet.databinding.FragmentAskQeustionStepsMainBinding
import com.weltarex.estet.fragments.BaseFragment
import com.weltarex.estet.network.WebService
import com.weltarex.estet.utils.LogUtil
import com.weltarex.estet.utils.RxUtil

class AskQuestionStepsMainFragment : BaseFragment<FragmentAskQeustionStepsMainBinding>() {

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentAskQeustionStepsMainBinding {
        binding = FragmentAskQeustionStepsMainBinding.inflate(inflater, container, false)
        return binding
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.apply {
            // All three header items share one handler, which tells them apart by view id.
            step1.setOnClickListener { onStepClick(it) }
            step2.setOnClickListener { onStepClick(it) }
            step3.setOnClickListener { onStepClick(it) }
        }
        init()
    }

    private fun onStepClick(view: View) {
        val id = view.id
        if (id == binding.step1.id) {
            openStepOne()
        } else if (id == binding.step2.id) {
            openStepTwo()
        } else if (id == binding.step3.id) {
            openStepThree()
        }
    }

    fun onSendClick(text: String) {
        setLoading(true)
        // The body stays null unless the shared Question has both a master id and a service group
        // id; it is passed to createQuestion either way.
        val body = Question.getInstance()?.master?.masterId?.let { masterId ->
            Question.getInstance()?.service?.serviceGroupId?.let { serviceGroupId ->
                CreateQuestionBody(masterId, serviceGroupId, text)
            }
        }
        addDisposable(
            RxUtil.estheteNetworkConsumer(
                WebService.oldService.createQuestion(body),
                { _: SocialStatusResponse? ->
                    setLoading(false)
                    // Shared question state is cleared only after a successful send, so a failed
                    // send keeps the chosen master and service for a retry; cleared after the pop, whose
                    // onPause of the text step would otherwise store the sent text as a new draft.
                    requireActivity().supportFragmentManager.popBackStackImmediate()
                    Question.clear()
                }, { error: String? ->
                    Toast.makeText(activity, error, Toast.LENGTH_LONG).show()
                    setLoading(false)
                }, { t: Throwable? ->
                    t?.printStackTrace()
                    setLoading(false)
                })
        )
    }

    override fun getTitle(): String? {
        return null
    }

    var masterResponse: MasterResponse? = null
        set(value) {
            // Assigning null throws at value!!, so once set this property can only move to another
            // non-null master.
            field = value!!
            LogUtil.info(this, "chosen service id: " + value.masterId + " " + value.fullname)
        }

    var chosenService: ServiceResponse? = null
        set(value) {
            field = value
            // The value is stored before field!! is read, so assigning null stores null and then
            // throws.
            LogUtil.info(this, "chosen service id: " + field!!.serviceID)
        }

    /**
     * Local copy of Question.lastTabSelected; onBackPressed reads this copy rather than the shared
     * object.
     */
    private var lastSelectedStep = 1

    protected fun openStepOne() {
        Question.getInstance()!!.lastTabSelected = 1
        lastSelectedStep = 1
        binding.step1.setItemChecked(true)
        binding.step2.setItemChecked(false)
        binding.step3.setItemChecked(false)
        // On step one no header item is clickable, so the header cannot move the flow forward;
        // later steps open only through direct calls to the public openStepTwo or openStepThree.
        binding.step1.isClickable = false
        binding.step2.isClickable = false
        binding.step3.isClickable = false

        // If newInstance returns null, the header already shows the new step while the container
        // keeps the previous fragment.
        val fragment = newInstance(AskQuestionStepFirstFragment::class.java, null)
        if (fragment != null) {
            childFragmentManager.beginTransaction().replace(R.id.container, fragment).commit()
        }

    }

    fun openStepTwo() {
        Question.getInstance()!!.lastTabSelected = 2
        lastSelectedStep = 2
        binding.step1.setItemChecked(false)
        binding.step2.setItemChecked(true)
        binding.step3.setItemChecked(false)

        // From step two only step one is clickable; for example, tapping step1 runs openStepOne
        // and locks the header again.
        binding.step1.isClickable = true
        binding.step2.isClickable = false
        binding.step3.isClickable = false

        val fragment = newInstance(AskQuestionStepSecondFragment::class.java, null)
        if (fragment != null) {
            childFragmentManager.beginTransaction().replace(R.id.container, fragment).commit()
        }
    }

    fun openStepThree() {
        Question.getInstance()!!.lastTabSelected = 3
        lastSelectedStep = 3
        binding.step1.setItemChecked(false)
        binding.step2.setItemChecked(false)
        binding.step3.setItemChecked(true)

        // From step three both earlier steps are clickable, and this fragment's own item is not.
        binding.step1.isClickable = true
        binding.step2.isClickable = true
        binding.step3.isClickable = false

        val fragment = newInstance(AskQuestionStepThirdFragment::class.java, null)
        if (fragment != null) {
            childFragmentManager.beginTransaction().replace(R.id.container, fragment).commit()
        }
    }

    private fun init() {
        // A stored value outside 1 to 3 matches no branch, which leaves the container empty and
        // lastSelectedStep at its default of 1.
        when (Question.getInstance()!!.lastTabSelected) {
            1 -> openStepOne()
            2 -> openStepTwo()
            3 -> openStepThree()
        }
    }

    // Goes back one step; on the first step the press is not consumed
    override fun onBackPressed(): Boolean {
        // lastSelectedStep only takes 1 to 3, so the branch for 4 is never reached.
        return when (lastSelectedStep) {
            // Example: on step 3 a back press opens step 2 and returns true, a second opens step
            // 1, and a third returns false so the press is left to the caller.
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
            else -> false
        }
    }
}
