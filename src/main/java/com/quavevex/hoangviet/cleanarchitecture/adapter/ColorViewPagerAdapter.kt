package com.quavevex.hoangviet.cleanarchitecture.adapter

import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.quavevex.hoangviet.cleanarchitecture.ui.smartboard.color.ColorFragment

/**
 * These keys double as page positions, so they must stay 0, 1 and 2 with no gaps.
 */
const val TAB_FRAGMENT_COLOR_ONE = 0
const val TAB_FRAGMENT_COLOR_TWO = 1
const val TAB_FRAGMENT_COLOR_THREE = 2

class ColorViewPagerAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    /**
     * All three fragments are created once, with the adapter, and keyed by their page position;
     * a page that the FragmentManager restored replaces its entry when the pager shows it.
     */
    val fragmentCreator: MutableMap<Int, Fragment> = mutableMapOf(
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

    private var onColorClick: ((Int) -> Unit)? = null

    /**
     * After a restore the pager shows the fragments the FragmentManager kept, not getItem's, so
     * the map and the color callback follow whichever fragment each page gets.
     */
    override fun instantiateItem(container: ViewGroup, position: Int): Any =
        super.instantiateItem(container, position).also { fragment ->
            fragmentCreator[position] = fragment as Fragment
            onColorClick?.let { (fragment as ColorFragment).setOnColorClick(it) }
        }

    /**
     * Every value must be a ColorFragment, or the cast throws.
     */
    fun setOnColorClick(func: (Int) -> Unit) {
        onColorClick = func
        fragmentCreator.forEach {
            (it.value as ColorFragment).setOnColorClick(func)
        }
    }
}
