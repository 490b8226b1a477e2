/*
 * Hosts the bonus program screen: two tabs, for available bonuses and bonus history, sharing one
 * bonus list. onCreate reads the list from the arguments, and onViewCreated enables the options
 * menu and builds a pager adapter. That adapter's child fragments receive the same list under
 * KEY_BONUSES. Tab titles come from the adapter and appear in custom tab views, and the info menu
 * item opens AboutBonusProgramFragment.
 */
package com.weltarex.estet.fragments.bonus_program

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.weltarex.estet.R
import com.weltarex.estet.api.model.bonuses.Bonus
import com.weltarex.estet.databinding.FragmentBonusProgramBinding
import com.weltarex.estet.fragments.BaseFragment
import com.weltarex.estet.utils.FragmentUtil

class BonusProgramFragment : BaseFragment<FragmentBonusProgramBinding>() {
    private var bonuses: List<Bonus>? = null
    private var pagerAdapter: BonusProgramPagerAdapter? = null
    private var lastSelectedTab = 0

    /**
     * The list is read here, before the view exists, because initTabs builds the pager adapter
     * from it in onViewCreated.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        if (arguments != null) {
            bonuses = requireArguments().getParcelableArrayList(KEY_BONUSES)
        }
    }


    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?)
            : FragmentBonusProgramBinding {
        binding = FragmentBonusProgramBinding.inflate(inflater, container, false)
        return binding
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without this flag onCreateOptionsMenu is never called and the info icon is not shown.
        setHasOptionsMenu(true)
        initTabs()
    }

    override fun getTitle(): String {
        return getString(R.string.about_bonus_program)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.info_menu_icon, menu)
    }

    // действие по нажатию на пункты меню
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.info_item -> {
                // The helper's result is nullable, so navigation happens only when an instance was
                // actually created.
                val fragment = newInstance(AboutBonusProgramFragment::class.java, null)
                fragment?.let {
                    FragmentUtil.replaceFragment(requireActivity().supportFragmentManager, it, true)
                }
                true
            }
            else -> {
                super.onOptionsItemSelected(item)
            }
        }
    }


    private fun initTabs() {
        pagerAdapter = BonusProgramPagerAdapter(childFragmentManager)
        binding.pager.adapter = pagerAdapter
        // setupWithViewPager must run first, because it creates one tab per adapter page. The loop
        // below then sees a tabCount of 2, and getTabAt never returns null inside it.
        binding.tabLayout.setupWithViewPager(binding.pager)

        // Заменить стандартный TextView кастомным, созданным в bonus_tab_custom_layout.xml
        for (i in 0 until binding.tabLayout.tabCount) {
            val tab = LayoutInflater.from(requireContext()).inflate(
                    R.layout.bonus_tab_custom_layout, binding.tabLayout, false)
            val tabTextView = tab.findViewById<TextView>(R.id.tab_title)
            tabTextView.text = pagerAdapter!!.getPageTitle(i)
            binding.tabLayout.getTabAt(i)!!.customView = tab
        }
    }

    /**
     * Child fragments are created once, eagerly, and getItem hands back the same instances. The
     * adapter reads bonuses from the outer fragment when it is constructed, so it must be built
     * after onCreate.
     */
    inner class BonusProgramPagerAdapter(fm: FragmentManager?): FragmentStatePagerAdapter(fm!!) {
        private val tabTitles = arrayOf(
            getString(R.string.available_bonuses),
            getString(R.string.history_assessment)
        )
        private val fragments = ArrayList<Fragment>()

        init {
            val data = Bundle()
            // Both children receive the same Bundle instance. The cast holds because
            // getParcelableArrayList returns an ArrayList, and a null list passes through as null.
            data.putParcelableArrayList(KEY_BONUSES, bonuses as java.util.ArrayList<Bonus>?)

            val availableFragment = AvailableBonusesFragment().apply {
                arguments = data
            }
            val historyFragment = HistoryBonusFragment().apply {
                arguments = data
            }

            fragments.add(availableFragment)
            fragments.add(historyFragment)
        }

        override fun getItem(position: Int): Fragment {
            return fragments[position]
        }

        override fun getCount(): Int {
            return fragments.size
        }

        /**
         * Titles are indexed in the same order as fragments: 0 is available bonuses and 1 is
         * history.
         */
        override fun getPageTitle(i: Int): CharSequence {
            return tabTitles[i]
        }
    }

    companion object {
        const val KEY_BONUSES = "bonuses"
    }

}
