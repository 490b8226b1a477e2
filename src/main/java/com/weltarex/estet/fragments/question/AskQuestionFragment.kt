/*
 * Shows the opening screen of the question flow, titled from the question-to-master string.
 * Tapping the ask button builds the steps container fragment and hands it to FragmentUtil, which
 * replaces the current fragment in the activity's fragment manager.
 */
package com.weltarex.estet.fragments.question

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.weltarex.estet.R
import com.weltarex.estet.databinding.FragmentAskQuestionBinding
import com.weltarex.estet.fragments.BaseFragment
import com.weltarex.estet.utils.FragmentUtil

class AskQuestionFragment : BaseFragment<FragmentAskQuestionBinding>() {
    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?) : FragmentAskQuestionBinding {
        return FragmentAskQuestionBinding.inflate(inflater, container, false).apply { binding = this }
    }

    override fun getTitle(): String {
        return getString(R.string.question_to_master)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.askMaster.setOnClickListener {
            // newInstance returns a nullable fragment, and the let below skips navigation when it
            // yields null.
            val fragment = newInstance(AskQuestionStepsMainFragment::class.java, null)
            fragment?.let { frag -> FragmentUtil.replaceFragment(requireActivity().supportFragmentManager, frag, true) }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
