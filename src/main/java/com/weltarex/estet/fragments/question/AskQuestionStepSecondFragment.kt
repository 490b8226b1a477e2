/*
 * Runs the second step, which lists the masters for the group of the service chosen in step one
 * and records the picked master. The adapter reports checkbox clicks back through
 * OnMasterClickListener, which writes the master into the shared Question singleton and enables
 * forward. Forward asks the parent steps fragment to open step three.
 */
package com.weltarex.estet.fragments.question

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import com.weltarex.estet.R
import com.weltarex.estet.adapters.MasterAdapter
import com.weltarex.estet.api.model.Question
import com.weltarex.estet.api.model.reservation.MasterResponse
import com.weltarex.estet.databinding.FragmentAskQuestionSecondStepBinding
import com.weltarex.estet.fragments.BaseFragment
import com.weltarex.estet.network.WebService
import com.weltarex.estet.utils.RxUtil

class AskQuestionStepSecondFragment : BaseFragment<FragmentAskQuestionSecondStepBinding>(), MasterAdapter.OnMasterClickListener {
    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentAskQuestionSecondStepBinding {
        return FragmentAskQuestionSecondStepBinding.inflate(inflater, container, false).apply { binding = this }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Forward starts enabled only if a master is already stored, as when returning to this
        // step.
        binding.forward.isEnabled = Question.getInstance()!!.master != null
        initMasterRecyclerView()
        loadMastersFromServer()
        binding.forward.setOnClickListener{ onForwardClick() }
    }

    override fun getTitle(): String {
        return getString(R.string.master_choice)
    }

    private var masterAdapter: MasterAdapter? = null
    private var masterResponse: MasterResponse? = null

    private fun initMasterRecyclerView() {
        masterAdapter = MasterAdapter()
        val linearLayoutManager = LinearLayoutManager(activity)
        binding.recyclerView.layoutManager = linearLayoutManager
        binding.recyclerView.itemAnimator = DefaultItemAnimator()
        binding.recyclerView.adapter = masterAdapter
        // With nested scrolling off, the list does not scroll on its own inside its parent layout.
        binding.recyclerView.isNestedScrollingEnabled = false
        // Registers this fragment so onCheckBoxClick receives the adapter's selections.
        masterAdapter!!.setMasterClickListener(this)
    }

    /**
     * Requires step one to have stored a service with a group id; a null service or id throws
     * before any request is made. On success the adapter's list is replaced, and every callback
     * clears loading.
     */
    fun loadMastersFromServer() {
        setLoading(true)
        addDisposable(RxUtil.estheteNetworkListConsumer(
            WebService.getOldService().getMastersByGroup(Question.getInstance()!!.service?.serviceGroupId!!),
            { masterResponses->
                masterResponses?.let {
                    setLoading(false)
                    masterAdapter!!.setMasterList(it)
                }
            },
            { error->
                Toast.makeText(activity, error, Toast.LENGTH_LONG).show()
                setLoading(false)
            },
            { throwable->
                throwable?.printStackTrace()
                setLoading(false)
            }
        ))
    }

    fun onForwardClick() {
        // Assumes the parent is AskQuestionStepsMainFragment; otherwise the cast throws.
        val parent = parentFragment as AskQuestionStepsMainFragment
        parent.openStepThree()
    }

    /**
     * Stores the selection in the shared Question so step three and the parent's send logic can
     * read it, then allows moving forward.
     */
    override fun onCheckBoxClick(v: View?, masterResponse: MasterResponse?) {
        this.masterResponse = masterResponse
        Question.getInstance()!!.master = masterResponse
        binding.forward.isEnabled = true
    }
}
