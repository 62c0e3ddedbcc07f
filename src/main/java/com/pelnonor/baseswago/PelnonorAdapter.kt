package com.pelnonor.baseswago

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.PagerAdapter

/**
 * Supplies a pager with a fixed fragment list and optional tab titles. Pages are recreated
 * whenever the data set changes.
 */
class PelnonorAdapter(
    private val fragmentsList: List<Fragment>,
    manager: FragmentManager, private var titles: MutableList<String>?
) : FragmentStatePagerAdapter(manager) {
    /**
     * A non-null titles list needs an entry for every fragment position, or indexing throws. Null
     * titles defer to the superclass.
     */
    override fun getPageTitle(position: Int) =
        titles?.run { this[position] } ?: super.getPageTitle(position)

    override fun getCount(): Int {
        return fragmentsList.size
    }

    override fun getItem(position: Int): Fragment {
        return fragmentsList[position]
    }

    /**
     * Returning POSITION_NONE makes notifyDataSetChanged rebuild every page.
     */
    override fun getItemPosition(`object`: Any): Int {
        return PagerAdapter.POSITION_NONE
    }
}
