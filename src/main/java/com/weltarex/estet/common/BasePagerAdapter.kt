/*
 * ViewPager2 adapter over a list that callers fill in: the page count is the list size, and each
 * position returns the fragment stored there.
 */
package com.weltarex.estet.common

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

open class BasePagerAdapter(
        fragment: Fragment
) : FragmentStateAdapter(fragment) {

    /**
     * Assign this before the pager asks for pages; an empty list shows no pages.
     */
    var fragments: List<Fragment> = ArrayList()

    override fun getItemCount(): Int = fragments.size

    override fun createFragment(position: Int): Fragment = fragments[position]

}
