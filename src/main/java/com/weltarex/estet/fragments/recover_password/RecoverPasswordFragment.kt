/*
 * Hosts the two recovery methods, phone and email, as tabs of a ViewPager whose pages are child
 * fragments. The pages reach back through parentFragment to call returnToLogin. That call pops
 * this screen off the fragment manager that holds it.
 */
package com.weltarex.estet.fragments.recover_password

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

class RecoverPasswordFragment : BaseFragment<FragmentWithViewPagerBinding>() {

    private var pagerAdapter: RecoverPasswordPagerAdapter? = null

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentWithViewPagerBinding {
        binding = FragmentWithViewPagerBinding.inflate(inflater, container, false)
        return binding
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initTabs()
    }

    override fun getTitle(): String {
        return getString(R.string.recover_password)
    }

    private fun initTabs() {
        // childFragmentManager makes each page's parentFragment resolve to this fragment, which
        // the email page relies on.
        pagerAdapter = RecoverPasswordPagerAdapter(childFragmentManager)
        binding.pager.adapter = pagerAdapter
        binding.tabLayout.setupWithViewPager(binding.pager)

        // Tab texts are copied from the adapter by index: 0 is phone and 1 is email.
        for (i in 0 until binding.tabLayout.tabCount) {
            val tab = binding.tabLayout.getTabAt(i)
            tab!!.text = pagerAdapter!!.getPageTitle(i)
        }
    }

    /**
     * Pops this screen's back-stack entry, which shows the login screen it was opened from.
     */
    fun returnToLogin() {
        parentFragmentManager.popBackStack()
    }

    /**
     * The adapter builds both pages once and returns the same instances from getItem. Only the
     * visible page is resumed, and a null fm throws at fm!!.
     */
    inner class RecoverPasswordPagerAdapter(fm: FragmentManager?) : FragmentStatePagerAdapter(fm!!, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

        /**
         * This order must match the order of the fragments list below, because both are indexed by
         * the same position.
         */
        private val tabTitles = arrayOf(getString(R.string.phone), getString(R.string.email))
        private val fragments: MutableList<Fragment> = ArrayList()

        init {
            fragments.add(RecoverPasswordPhoneFragment())
            fragments.add(RecoverPasswordEmailFragment())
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
