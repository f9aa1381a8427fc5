package com.quavevex.hoangviet.cleanarchitecture.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.PagerAdapter
import com.quavevex.hoangviet.cleanarchitecture.ui.smartboard.board.BoardFragment

/**
 * Only the visible board page is resumed; the other pages stay at most started.
 */
class BoardAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    var listFragment = arrayListOf<Fragment>(BoardFragment(), BoardFragment())
    private var listTitle = arrayListOf("", "")

    override fun getItem(position: Int): Fragment {
        return listFragment[position]
    }

    /**
     * A fragment no longer in listFragment reports POSITION_NONE, so after removeFragment and
     * notifyDataSetChanged the pager drops it and the rest move to their new index.
     */
    override fun getItemPosition(obj: Any): Int {
        val index = listFragment.indexOf(obj)

        return if (index == -1)
            PagerAdapter.POSITION_NONE
        else
            index
    }

    /**
     * Each page keeps its own id, so a page added after a removal never takes the tag of a live one.
     */
    override fun getItemId(position: Int): Long = listFragment[position].hashCode().toLong()

    override fun getCount(): Int {
        return listFragment.size
    }

    /**
     * Fragments and titles are added and removed together so getPageTitle stays aligned with
     * getItem.
     */
    fun addFragment(newFragment: Fragment, title: String) {
        listFragment.add(newFragment)
        listTitle.add(title)
    }

    fun removeFragment(position: Int) {
        listFragment.removeAt(position)
        listTitle.removeAt(position)
    }

    /**
     * Wipes the drawing of every page whose view exists; the pages themselves stay.
     */
    fun clearAll() {
        listFragment.forEach { fragment ->
            if (fragment.view != null) (fragment as BoardFragment).clearAll()
        }
    }

    override fun getPageTitle(position: Int): CharSequence {
        return listTitle[position]
    }
}
