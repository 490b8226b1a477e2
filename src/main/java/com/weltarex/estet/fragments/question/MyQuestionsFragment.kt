/*
 * Shows the user's question threads in a list and opens the chat for the thread that is tapped.
 * onViewCreated builds the adapter before starting the getThreads request, because the success
 * callback reaches the adapter through questionAdapter!!. The fetched list goes straight to the
 * adapter. Tapping a row puts that row's id into a Bundle under QuestionChatFragment.CHAT_ID and
 * replaces the screen through the activity's fragment manager.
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
import com.weltarex.estet.adapters.QuestionAdapter
import com.weltarex.estet.api.model.question.ThreadResponse
import com.weltarex.estet.databinding.FragmentWithRecyclerBinding
import com.weltarex.estet.fragments.BaseFragment
import com.weltarex.estet.network.WebService
import com.weltarex.estet.utils.FragmentUtil
import com.weltarex.estet.utils.RxUtil

class MyQuestionsFragment : BaseFragment<FragmentWithRecyclerBinding>(), QuestionAdapter.QuestionItemClickListener {

    private var questionAdapter: QuestionAdapter? = null

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentWithRecyclerBinding {
        binding = FragmentWithRecyclerBinding.inflate(inflater, container, false)
        return binding
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initRecyclerView()
        initQuestionsList()
    }

    private fun initQuestionsList() {
        setLoading(true)
        addDisposable(
            RxUtil.estheteNetworkListConsumer(
                WebService.oldService.getThreads(), { questions: List<ThreadResponse?>? ->
                    if (questions == null) return@estheteNetworkListConsumer
                    setLoading(false)
                    // The adapter receives the whole list as returned, null entries included.
                    questionAdapter!!.setQuestionList(questions)
                }, { error: String? ->
                    Toast.makeText(activity, error, Toast.LENGTH_LONG).show()
                    setLoading(false)
                }, { t: Throwable? ->
                    t?.printStackTrace()
                    setLoading(false)
                })
        )
    }

    override fun getTitle(): String {
        return getString(R.string.question_to_master)
    }

    private fun initRecyclerView() {
        questionAdapter = QuestionAdapter(this)
        val layoutManager = LinearLayoutManager(activity)
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.itemAnimator = DefaultItemAnimator()
        binding.recyclerView.adapter = questionAdapter
    }

    /**
     * Only the id from the adapter is used; view and position are ignored.
     */
    override fun onQuestionClickListener(view: View, position: Int, id: Int) {
        val args = Bundle()
        args.putInt(QuestionChatFragment.CHAT_ID, id)
        val fragment = newInstance(QuestionChatFragment::class.java, args)
        // If newInstance returns null, the tap does nothing.
        if (fragment != null) {
            FragmentUtil.replaceFragment(
                requireActivity().supportFragmentManager,
                fragment,
                true)
        }
    }

    override val isATab: Boolean
        get() = true
}
