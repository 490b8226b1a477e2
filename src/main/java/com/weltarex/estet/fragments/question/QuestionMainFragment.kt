/*
 * Shows a two-tab pager whose pages are the ask-a-question and my-questions fragments, under a
 * title taken from a string resource. initTabs gives the pager its adapter, links the tab layout
 * to the pager and then sets each tab's text from the adapter's titles.
 */
package com.weltarex.estet.fragments.question

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.weltarex.estet.R
import com.weltarex.estet.databinding.FragmentWithViewPagerBinding
import com.weltarex.estet.fragments.BaseFragment

class QuestionMainFragment : BaseFragment<FragmentWithViewPagerBinding>() {

    private var pagerAdapter: QuestionPagerAdapter? = null

    override fun getTitle(): String =
        getString(R.string.question_to_master)

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentWithViewPagerBinding {
        return FragmentWithViewPagerBinding.inflate(inflater, container, false).apply { binding = this }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initTabs()
    }

    private fun initTabs() {
        // The child fragment manager makes the pages belong to this fragment rather than to the
        // activity.
        pagerAdapter = QuestionPagerAdapter(childFragmentManager)
        binding.pager.adapter = pagerAdapter
        binding.tabLayout.setupWithViewPager(binding.pager)

        // Relabels every tab created by setupWithViewPager with the title at the same index.
        for (i in 0 until binding.tabLayout.tabCount) {
            val tab = binding.tabLayout.getTabAt(i)!!
            tab.text = pagerAdapter!!.getPageTitle(i)
        }
    }

    inner class QuestionPagerAdapter(fragmentManager: FragmentManager?) : FragmentStatePagerAdapter(fragmentManager!!) {

        /**
         * Titles are matched to fragments by index, so both lists must keep the same order and
         * length.
         */
        private val tabTitles: Array<String> = arrayOf(getString(R.string.ask_a_question), getString(R.string.my_questions))
        private val fragments: MutableList<BaseFragment<*>>

        /**
         * Pages are built once per adapter, so getItem returns the same instance for a position
         * each time it is asked.
         */
        init {
            this.fragments = mutableListOf()
            fragments.add(AskQuestionFragment())
            fragments.add(MyQuestionsFragment())
        }

        override fun getItem(position: Int): Fragment {
            return fragments[position]
        }

        override fun getCount(): Int {
            return fragments.size
        }

        override fun getPageTitle(position: Int): CharSequence? {
            return tabTitles[position]
        }
    }
}
