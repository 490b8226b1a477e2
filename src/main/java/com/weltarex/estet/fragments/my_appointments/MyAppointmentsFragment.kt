/*
 * Hosts current and past appointments as two tabs of a ViewPager2 with swiping turned off.
 * initTabs creates both child fragments, hands them to a BasePagerAdapter and names the tabs
 * through TabLayoutMediator. A second after the view is created, openRelevantTab switches to the
 * past tab if the arguments ask for it.
 */
package com.weltarex.estet.fragments.my_appointments

import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.google.android.material.tabs.TabLayoutMediator
import com.weltarex.estet.R
import com.weltarex.estet.common.BasePagerAdapter
import com.weltarex.estet.databinding.FragmentAppointmentsBinding
import com.weltarex.estet.fragments.BaseFragment

class MyAppointmentsFragment : BaseFragment<FragmentAppointmentsBinding>() {
    private var pagerAdapter: BasePagerAdapter? = null

    private var currentAppointmentsFragment: CurrentAppointmentsFragment? = null
    private var pastAppointmentsFragment: PastAppointmentsFragment? = null

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentAppointmentsBinding {
        return FragmentAppointmentsBinding.inflate(inflater, container, false).apply {
            binding = this
        }
    }

    override fun getTitle(): String = getString(R.string.my_appointments_nav)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initTabs()
        Handler().postDelayed({ openRelevantTab() }, 1000)
    }

    private fun initTabs() {
        pagerAdapter = BasePagerAdapter(this)
        currentAppointmentsFragment = CurrentAppointmentsFragment()
        pastAppointmentsFragment = PastAppointmentsFragment()
        val fragments = listOf<Fragment>(currentAppointmentsFragment!!, pastAppointmentsFragment!!)
        pagerAdapter!!.fragments = fragments
        binding.pager.adapter = pagerAdapter
        // A limit equal to the page count keeps both tabs' fragments alive, so switching tabs does
        // not rebuild them.
        binding.pager.offscreenPageLimit = fragments.size
        binding.pager.isUserInputEnabled = false // отключаем листание свайпом
        // Position 0 is the current list and 1 the past list, matching the order of the fragments
        // above.
        TabLayoutMediator(binding.tabLayout, binding.pager) { tab, position ->
            when (position) {
                0 -> tab.text = getString(R.string.current_appointments)
                1 -> tab.text = getString(R.string.past_appointments)
            }
        }.attach()
    }

    private fun openRelevantTab() {
        val args = arguments ?: return
        // Only index 1 changes the tab; a missing key or any other value leaves the pager on the
        // first tab.
        val tabIndex = args.getInt(PARAM_INDEX, 0)
        if (tabIndex == 1) {
            binding.pager.currentItem = 1
        }
    }

    companion object {
        const val PARAM_INDEX = "index"
    }
}
