/*
 * Shows the recorded video files as a two-column grid and lets the user rename, delete, share or
 * trim each one. The list lives in the parent fragment's ListLessonViewModel: every refresh calls
 * fetchListVideo, and fileVideoLiveData pushes the result into the RecyclerView. Refreshes come
 * from pull-to-refresh, a finished rename, and SavingEvent or VideoEditingEvent on RxBus. Rename
 * and delete run their file work through the io helper, and its second block then updates the
 * list. Both initData and initListener use listLessonViewModel, so initViewModel must have run
 * before them.
 */
package com.quavevex.hoangviet.cleanarchitecture.ui.listlesson.video

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.quavevex.hoangviet.cleanarchitecture.R
import com.quavevex.hoangviet.cleanarchitecture.adapter.VideoAdapter
import com.quavevex.hoangviet.cleanarchitecture.base.adapter.BaseRecyclerView
import com.quavevex.hoangviet.cleanarchitecture.customview.decoration.GridNormalDecoration
import com.quavevex.hoangviet.cleanarchitecture.customview.dialogfragment.InputNameDialogFragment
import com.quavevex.hoangviet.cleanarchitecture.databinding.FragmentNewsBinding
import com.quavevex.hoangviet.cleanarchitecture.di.annotation.LayoutId
import com.quavevex.hoangviet.cleanarchitecture.extensions.createNotePopupMenu
import com.quavevex.hoangviet.cleanarchitecture.extensions.io
import com.quavevex.hoangviet.cleanarchitecture.extensions.showDialogFragment
import com.quavevex.hoangviet.cleanarchitecture.rxbus.RxBus
import com.quavevex.hoangviet.cleanarchitecture.rxbus.RxEvent
import com.quavevex.hoangviet.cleanarchitecture.ui.base.BaseFragment
import com.quavevex.hoangviet.cleanarchitecture.ui.listlesson.ListLessonViewModel
import com.quavevex.hoangviet.cleanarchitecture.ui.main.MainActivity
import com.quavevex.hoangviet.cleanarchitecture.ui.videoediting.VideoEditingFragment
import com.quavevex.hoangviet.cleanarchitecture.utils.Define
import com.quavevex.hoangviet.cleanarchitecture.utils.FileUtil
import java.io.File

/**
 * The recorded videos tab of the lesson list; it shares the list layout of the notes tab.
 */
@LayoutId(R.layout.fragment_list_note)
class ListVideoFragment : BaseFragment<FragmentNewsBinding>() {
    /**
     * Scoped to this fragment; it only carries the name of the video being trimmed.
     */
    private lateinit var listVideoViewModel: ListVideoViewModel
    /**
     * Source of fileVideoLiveData and of fetchListVideo; every change to the list in this file
     * goes through it.
     */
    private lateinit var listLessonViewModel: ListLessonViewModel
    private lateinit var videoAdapter: VideoAdapter

    override fun initView() {
        initAdapter()
    }

    /**
     * Uses requireView, so it must run once the fragment's view exists.
     */
    private fun initAdapter() {
        videoAdapter = VideoAdapter(requireContext(), false)
        // A tap opens the video in the trimmer, as the gear's Edit does.
        videoAdapter.addOnItemClickListener { adapter, _, _, position ->
            (requireActivity() as MainActivity).playSound(Define.Sound.BUTTON_COMMON)
            // The item is read as a File, and only its name goes to the trimmer.
            editVideo(adapter.getItem(position, File::class.java).name)
        }
        // The listener receives the gear's anchor view, the video File, its adapter position and
        // its display name.
        videoAdapter.setOnSettingClickListener { anchorView, selectVideoFile, position, name ->
            createNotePopupMenu(
                anchorView,
                requireContext(),
                arrayListOf(R.string.popup_menu_rename, R.string.popup_menu_delete, R.string.popup_menu_share, R.string.popup_menu_edit)
            ) {
                setOnClickListener {
                    // it is the index of the chosen title in the list above, so Share, the third
                    // title, arrives as 2 and matches MENU_SHARE.
                    when (it) {
                        MENU_RENAME -> {
                            // The dialog opens prefilled with the current name and is told the
                            // name is for a video.
                            showDialogFragment(
                                this@ListVideoFragment,
                                InputNameDialogFragment::class.java,
                                hashMapOf(
                                    Pair(Define.Argument.INPUT_NAME, name),
                                    Pair(Define.Argument.INPUT_NAME_TYPE, FileUtil.FileChecking.VIDEO)
                                )
                            ) {
                                // After a confirmed rename the whole list is fetched again instead
                                // of patching the one item.
                                setOnClickListener { nameOfVideo ->
                                    this@ListVideoFragment.compositeDisposable.add(
                                        io({
                                            FileUtil.renameFile(selectVideoFile, nameOfVideo, true)
                                        }, {
                                            listLessonViewModel.fetchListVideo()
                                        })
                                    )
                                }
                            }
                        }
                        // Deletes the selected file and also whatever getFileVideoByName finds for
                        // the same name. It then removes the row in place and reports the new
                        // count to the shared model, with no refetch.
                        MENU_DELETE -> {
                            this@ListVideoFragment.compositeDisposable.add(
                                io({
                                    FileUtil.deleteFolder(selectVideoFile)
                                    FileUtil.deleteFolder(FileUtil.getFileVideoByName(name))
                                }, {
                                    // position is the value captured when the gear was tapped.
                                    videoAdapter.removeModel(position)
                                    listLessonViewModel.updateSizeVideo(videoAdapter.itemCount)
                                })
                            )
                        }
                        MENU_SHARE -> FileUtil.shareVideo(requireActivity(), name)
                        MENU_EDIT -> editVideo(name)
                    }
                }
            }
        }
        requireView().findViewById<BaseRecyclerView>(R.id.rcv_note).apply {
            setAdapter(videoAdapter)
            // Two columns, spaced by padding_button_horizontal.
            setGridLayoutManager(2)
            addItemDecoration(GridNormalDecoration(context.resources.getDimensionPixelSize(R.dimen.padding_button_horizontal)))
            setOnRefreshListener {
                listLessonViewModel.fetchListVideo()
            }
        }
    }

    /**
     * Stores the name in the view model first; the fragment argument is then read back from that
     * field.
     */
    private fun editVideo(name: String) {
        listVideoViewModel.fileEditing = name
        viewController.addFragment(
            VideoEditingFragment::class.java,
            hashMapOf(Define.Argument.VIDEO_NAME to listVideoViewModel.fileEditing)
        )
    }

    override fun initViewModel() {
        listVideoViewModel =
            ViewModelProviders.of(this, viewModelFactory).get(ListVideoViewModel::class.java)
        // Shared with the lesson list, which shows the count of videos.
        listLessonViewModel = ViewModelProviders.of(requireParentFragment(), viewModelFactory)
            .get(ListLessonViewModel::class.java)
    }

    override fun initData() {
        listLessonViewModel.fetchListVideo()
    }

    override fun initListener() {
        // A null list leaves the grid as it is.
        listLessonViewModel.fileVideoLiveData.observe(this, Observer {
            it?.let {
                requireView().findViewById<BaseRecyclerView>(R.id.rcv_note).refresh(it)
            }
        })
        compositeDisposable.add(
            RxBus.listen(RxEvent.SavingEvent::class.java).subscribe {
                // Types 1 and 2 saved a video.
                if (it.type == 1 || it.type == 2) {
                    // Only save types 1 and 2 turn pull-to-refresh back on and reload the list;
                    // other types are ignored.
                    requireView().findViewById<BaseRecyclerView>(R.id.rcv_note).enableRefresh(true)
                    listLessonViewModel.fetchListVideo()
                }
            }
        )
        // Any VideoEditingEvent reloads the list, whatever it carries.
        compositeDisposable.add(
            RxBus.listen(RxEvent.VideoEditingEvent::class.java).subscribe {
                listLessonViewModel.fetchListVideo()
            }
        )
    }

    /**
     * Nothing to do on return; the bus listeners above reload the list.
     */
    override fun backFromAddFragment() {
    }

    /**
     * Returning true lets MainActivity.onBackPressed run the default back handling.
     */
    override fun backPressed(): Boolean {
        return true
    }

    companion object {
        /**
         * The positions of the titles passed to the popup.
         */
        const val MENU_RENAME = 0
        const val MENU_DELETE = 1
        const val MENU_SHARE = 2
        const val MENU_EDIT = 3
    }
}
