/*
 * Runs the first step of the question flow, where the user picks a service main group. The groups
 * load from the old web service and become one radio button each. The choice goes into the shared
 * Question singleton, which later steps read, and the forward button stays enabled only while a
 * service is stored. Forward asks the parent steps fragment to open step two, and tapping the
 * group title expands or collapses the list.
 */
package com.weltarex.estet.fragments.question

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.Toast
import com.weltarex.estet.R
import com.weltarex.estet.api.model.Question
import com.weltarex.estet.api.model.reservation.ReservationGroupResponse
import com.weltarex.estet.databinding.FragmentAskQuestionFirstStepBinding
import com.weltarex.estet.fragments.BaseFragment
import com.weltarex.estet.network.WebService
import com.weltarex.estet.utils.RxUtil

class AskQuestionStepFirstFragment : BaseFragment<FragmentAskQuestionFirstStepBinding>() {
    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentAskQuestionFirstStepBinding {
        return FragmentAskQuestionFirstStepBinding.inflate(inflater, container, false).apply { binding = this }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        init()
        binding.forward.setOnClickListener{ onForwardClick() }
        binding.mainGroupTitle.setOnClickListener{ onClick() }
    }

    /**
     * Radio button click listeners index into this list by position, so it is set before the
     * buttons are built.
     */
    private var mainGroupList: List<ReservationGroupResponse?>? = null
    private var chosenService: ReservationGroupResponse? = null

    override fun onResume() {
        super.onResume()
        // Re-reads the shared Question on every resume, so coming back to this step keeps forward
        // disabled until a service exists.
        binding.forward.isEnabled = Question.getInstance()!!.service != null
    }

    override fun getTitle(): String {
        return getString(R.string.choose_question_category)
    }

    fun onForwardClick() {
        // Assumes this fragment is a child of AskQuestionStepsMainFragment; any other parent makes
        // the cast throw.
        val parent = parentFragment as AskQuestionStepsMainFragment
        parent.openStepTwo()
    }

    private fun init() {
        // Loading is switched on here and turned off by the success, error or throwable callback.
        setLoading(true)
        addDisposable(RxUtil.estheteNetworkListConsumer(
            WebService.getOldService().getReservationMainGroup(),
            { list ->
                list?.let {
                    setLoading(false)
                    mainGroupList = it
                    showListInRadioGroup(it)
                }
            },
            { error ->
                Toast.makeText(activity, error, Toast.LENGTH_LONG).show()
                setLoading(false)
            },
            { throwable ->
                throwable?.printStackTrace()
                setLoading(false)
            }
        ))
    }

    private fun showListInRadioGroup(list: List<ReservationGroupResponse?>?) {
        // Clears old buttons so a repeated load does not add duplicates.
        binding.radioGroupMain.removeAllViews()

        // A service stored earlier, for example when coming back to this step, shows the list
        // collapsed with its title. Otherwise the list opens so the user can choose.
        chosenService = Question.getInstance()!!.service

        if (chosenService != null) {
            binding.radioGroupMain.visibility = View.GONE
            binding.mainGroupArrow.rotation = 270f
            binding.chosenService.text = chosenService!!.title
        }
        else {
            binding.radioGroupMain.visibility = View.VISIBLE
            binding.mainGroupArrow.rotation = 90f
        }

        // Throws if the list is null. Each button captures its index i, which the click handler
        // uses to look up mainGroupList.
        for (i in list!!.indices) {
            var radioButton = View.inflate(
                activity,
                R.layout.radio_button_styleable,
                null
            ) as RadioButton
            radioButton.text = list[i]?.title

            // Picking a group collapses the list and stores the service. It clears the master
            // because step two loads masters by the chosen service's group, so an earlier master
            // may no longer fit.
            radioButton.setOnClickListener { _ ->
                binding.forward.isEnabled = false
                binding.radioGroupMain.visibility = View.GONE
                binding.mainGroupArrow.rotation = 270f
                chosenService = mainGroupList!![i]
                Question.getInstance()!!.service = chosenService
                Question.getInstance()!!.master = null

                binding.chosenService.text = chosenService!!.title
                binding.forward.isEnabled = true
            }
            binding.radioGroupMain.addView(radioButton)
        }
    }

    /**
     * Toggles the list, with the arrow at 90 degrees when expanded and 270 when collapsed,
     * matching the states set in showListInRadioGroup.
     */
    fun onClick() {
        if (binding.radioGroupMain.visibility == View.VISIBLE) {
            binding.radioGroupMain.visibility = View.GONE
            binding.mainGroupArrow.rotation = 270f
        } else {
            binding.radioGroupMain.visibility = View.VISIBLE
            binding.mainGroupArrow.rotation = 90f
        }
    }
}
