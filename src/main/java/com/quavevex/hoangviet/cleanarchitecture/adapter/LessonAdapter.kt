/*
 * Pages between a note list and a video list, each created once by reflection through its
 * no-argument constructor and kept in a map keyed by tab index.
 */
package com.quavevex.hoangviet.cleanarchitecture.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.quavevex.hoangviet.cleanarchitecture.ui.listlesson.note.ListNoteFragment
import com.quavevex.hoangviet.cleanarchitecture.ui.listlesson.video.ListVideoFragment

const val TAB_NOTE = 0
const val TAB_VIDEO = 1
const val TAB_ALL = 2

class LessonAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    private var fragmentCreator: MutableMap<Int, Fragment> = mutableMapOf(
        TAB_NOTE to ListNoteFragment::class.java.newInstance(),
        TAB_VIDEO to ListVideoFragment::class.java.newInstance()
    )

    override fun getItem(position: Int): Fragment {
        // A position with no entry makes the !! throw; getCount keeps the pager to the two keys, 0
        // and 1.
        return fragmentCreator[position]!!
    }

    override fun getCount(): Int {
        return fragmentCreator.size
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return ""
    }
}
