/*
 * Shows a two-page pager of notes (page 0) and videos (page 1), with a header naming the current
 * page and its item count, read from the counts in ListLessonViewModel. initView shows the loading
 * indicator, waits on a short timer, then builds the pager, hides the indicator and selects page
 * 0. initListener wires the back, add and tab buttons, the view model's count LiveData, the app
 * bar offset listener and an RxBus saving event. The current page is vp_lesson.currentItem: each
 * page change goes through changeTab, which restyles both tabs and rewrites the count. Count
 * updates rewrite the text only while their own page is shown.
 */
package com.quavevex.hoangviet.cleanarchitecture.ui.listlesson

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.viewpager.widget.ViewPager
import com.google.android.material.appbar.AppBarLayout
import com.quavevex.hoangviet.cleanarchitecture.R
import com.quavevex.hoangviet.cleanarchitecture.adapter.LessonAdapter
import com.quavevex.hoangviet.cleanarchitecture.databinding.FragmentListLessonBinding
import com.quavevex.hoangviet.cleanarchitecture.di.annotation.LayoutId
import com.quavevex.hoangviet.cleanarchitecture.extensions.avoidDoubleSoundClick
import com.quavevex.hoangviet.cleanarchitecture.extensions.completableTimer
import com.quavevex.hoangviet.cleanarchitecture.extensions.onAvoidDoubleClick
import com.quavevex.hoangviet.cleanarchitecture.rxbus.RxBus
import com.quavevex.hoangviet.cleanarchitecture.rxbus.RxEvent
import com.quavevex.hoangviet.cleanarchitecture.ui.base.BaseFragment
import com.quavevex.hoangviet.cleanarchitecture.ui.smartboard.SmartBoardFragment
import com.quavevex.hoangviet.cleanarchitecture.utils.Define
import kotlinx.android.synthetic.main.fragment_list_lesson.*
import kotlinx.android.synthetic.main.fragment_list_lesson.view.*

@LayoutId(R.layout.fragment_list_lesson)
class ListLessonFragment : BaseFragment<FragmentListLessonBinding>() {

    private lateinit var listLessonViewModel: ListLessonViewModel
    private lateinit var lessonAdapter: LessonAdapter

    // If the arguments contain the IS_EDITING_SUCCESSFUL key, publishes a VideoEditingEvent on
    // RxBus. Only the key's presence is checked, not its value.
    override fun backFromAddFragment() {
        val data = arguments
        if (data != null && data.containsKey(Define.Argument.IS_EDITING_SUCCESSFUL))
            RxBus.publish(RxEvent.VideoEditingEvent())
    }

    // Passes back navigation to viewController, the same call the back icon makes, and returns
    // false.
    override fun backPressed(): Boolean {
        viewController.backFromAddFragment(null)
        return false
    }

    override fun initView() {
        showLoading()
        // Build the pager after a short delay, then show the first tab
        compositeDisposable.add(completableTimer({
            // changeTab(0) is called directly because attaching an adapter does not fire
            // onPageSelected for the first page, so the header would otherwise stay unstyled.
            initPage()
            hideLoading()
            changeTab(0)
        }, 310L))
    }

    // The adapter uses childFragmentManager, so the page fragments belong to this fragment. The
    // page listener is what keeps the header in step on later swipes and tab taps.
    private fun initPage() {
        lessonAdapter = LessonAdapter(childFragmentManager)
        vp_lesson.adapter = lessonAdapter
        vp_lesson.addOnPageChangeListener(pageChangeListener)
    }

    override fun initViewModel() {
        listLessonViewModel = ViewModelProviders.of(this, viewModelFactory).get(ListLessonViewModel::class.java)
    }

    override fun initData() {
    }

    override fun initListener() {
        imv_back.onAvoidDoubleClick {
            viewController.backFromAddFragment(null)
        }
        // The video count is written only while page 1 is shown. For example, sizeVideo becoming 5
        // while the notes page is open leaves the note count on screen; changeTab(1) picks up the
        // 5 later.
        listLessonViewModel.sizeVideo.observe(this, Observer {
            it?.let {
                if (vp_lesson.currentItem == 1)
                    tv_number.text = "$it ${requireContext().resources.getString(R.string.list_lesson_video)}"
            }
        })
        // This mirrors the video observer: the note count is shown only while page 0 is current.
        listLessonViewModel.sizeNote.observe(this, Observer {
            it?.let {
                if (vp_lesson.currentItem == 0)
                    tv_number.text = "$it ${requireContext().resources.getString(R.string.list_lesson_note)}"
            }
        })
        btn_add.avoidDoubleSoundClick(requireContext(), Define.Sound.MENU) {
            viewController.addFragment(SmartBoardFragment::class.java, null)
        }
        tv_note.avoidDoubleSoundClick(requireContext(), Define.Sound.TAB) {
            vp_lesson.setCurrentItem(0)
        }
        tv_video.avoidDoubleSoundClick(requireContext(), Define.Sound.TAB) {
            vp_lesson.setCurrentItem(1)
        }
        ab_lesson.addOnOffsetChangedListener(appbarOffsetListener)
        // A SavingEvent of type 0 moves to the notes page, and types 1 and 2 move to the videos
        // page. Any other type is ignored. The subscription is kept in compositeDisposable.
        compositeDisposable.add(RxBus.listen(RxEvent.SavingEvent::class.java).subscribe {
            when (it.type) {
                0 -> vp_lesson.setCurrentItem(0)
                1 -> vp_lesson.setCurrentItem(1)
                2 -> vp_lesson.setCurrentItem(1)
            }
        })

    }

    private val pageChangeListener = object : ViewPager.OnPageChangeListener {
        override fun onPageScrollStateChanged(state: Int) {
        }

        override fun onPageScrolled(
            position: Int,
            positionOffset: Float,
            positionOffsetPixels: Int
        ) {
        }

        // This runs both for swipes and for the setCurrentItem calls from tv_note, tv_video and
        // SavingEvent, so every route restyles the header through changeTab.
        override fun onPageSelected(position: Int) {
            changeTab(position)
        }
    }

    // Fades the header texts out as the app bar collapses
    private val appbarOffsetListener = AppBarLayout.OnOffsetChangedListener { layout, _ ->
        val offset = layout.y / layout.totalScrollRange
        requireView().tv_note_title.alpha = 1 + offset
        requireView().tv_number.alpha = 1 + offset
    }

    // Positions other than 0 and 1 change nothing. When the matching count has no value yet, "0"
    // is shown.
    private fun changeTab(position: Int) {
        when (position) {
            0 -> {
                requireView().tv_note_title.text = requireContext().getString(R.string.list_lesson_all_note)
                requireView().tv_note.setBackgroundResource(R.drawable.bg_tab_selected)
                requireView().tv_video.setBackgroundResource(R.drawable.bg_tab_unselected)
                val number = listLessonViewModel.sizeNote.value
                number?.let {
                    requireView().tv_number.text = "$it ${requireContext().resources.getString(R.string.list_lesson_note)}"
                } ?: run {
                    requireView().tv_number.text = "0 ${requireContext().resources.getString(R.string.list_lesson_note)}"
                }
            }
            1 -> {
                requireView().tv_note_title.text = requireContext().getString(R.string.list_lesson_all_video)
                requireView().tv_note.setBackgroundResource(R.drawable.bg_tab_unselected)
                requireView().tv_video.setBackgroundResource(R.drawable.bg_tab_selected)
                val number = listLessonViewModel.sizeVideo.value
                number?.let {
                    requireView().tv_number.text = "$it ${requireContext().resources.getString(R.string.list_lesson_video)}"
                } ?: run {
                    requireView().tv_number.text = "0 ${requireContext().resources.getString(R.string.list_lesson_video)}"
                }
            }
        }
    }
}
