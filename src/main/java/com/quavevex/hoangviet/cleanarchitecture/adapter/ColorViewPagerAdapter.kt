package com.quavevex.hoangviet.cleanarchitecture.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.quavevex.hoangviet.cleanarchitecture.ui.smartboard.color.ColorFragment

class ColorViewPagerAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    /**
     * All three fragments are created once, with the adapter, and keyed by their page position.
     */
    val fragmentCreator: Map<Int, Fragment> = mapOf(
        TAB_FRAGMENT_COLOR_ONE to ColorFragment.getInstance(TAB_FRAGMENT_COLOR_ONE),
        TAB_FRAGMENT_COLOR_TWO to ColorFragment.getInstance(TAB_FRAGMENT_COLOR_TWO),
        TAB_FRAGMENT_COLOR_THREE to ColorFragment.getInstance(TAB_FRAGMENT_COLOR_THREE)
    )

    override fun getItem(position: Int): Fragment {
        // Any position outside 0 to 2 throws.
        return fragmentCreator[position] ?: throw Exception("Not found fragment")
    }

    override fun getCount(): Int {
        return fragmentCreator.size
    }

    /**
     * Every value must be a ColorFragment, or the cast throws.
     */
    fun setOnColorClick(func: (Int) -> Unit) {
        fragmentCreator.forEach {
            (it.value as ColorFragment).setOnColorClick(func)
        }
    }
}
