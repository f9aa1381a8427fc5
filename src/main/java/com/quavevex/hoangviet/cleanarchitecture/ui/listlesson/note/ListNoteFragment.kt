/*
 * Shows the note files in a two-column grid and lets the user open, rename or delete each one. The
 * list comes from fileNoteLiveData on the ListLessonViewModel of the parent fragment. That list is
 * re-fetched on first load, on pull-to-refresh, after a rename and after a SavingEvent of type 0
 * or 2. A delete instead removes the row from the adapter directly and reports the new count back
 * to that view model.
 */
package com.quavevex.hoangviet.cleanarchitecture.ui.listlesson.note

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.quavevex.hoangviet.cleanarchitecture.R
import com.quavevex.hoangviet.cleanarchitecture.adapter.NoteAdapter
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
import com.quavevex.hoangviet.cleanarchitecture.ui.smartboard.SmartBoardFragment
import com.quavevex.hoangviet.cleanarchitecture.utils.Define
import com.quavevex.hoangviet.cleanarchitecture.utils.FileUtil
import java.io.File

@LayoutId(R.layout.fragment_list_note)
class ListNoteFragment : BaseFragment<FragmentNewsBinding>() {
    private lateinit var listNoteViewModel: ListNoteViewModel
    private lateinit var listLessonViewModel: ListLessonViewModel
    private lateinit var noteAdapter: NoteAdapter

    override fun initView() {
        initAdapter()
    }

    private fun initAdapter() {
        // The adapter must exist before the listeners below are attached and before it is set on
        // the recycler view.
        noteAdapter = NoteAdapter(requireContext(), false)
        noteAdapter.addOnItemClickListener { adapter, _, _, position ->
            (requireActivity() as MainActivity).playSound(Define.Sound.BUTTON_COMMON)
            // The next screen gets only the file name, not the File, so SmartBoardFragment has to
            // find the note again by that name.
            viewController.addFragment(
                SmartBoardFragment::class.java,
                hashMapOf(Pair(Define.Argument.NAME_NOTE_FILE, adapter.getItem(position, File::class.java).name))
            )
        }
        noteAdapter.setOnSettingClickListener { anchorView, selectNoteFile, position, name ->
            createNotePopupMenu(
                anchorView,
                requireContext(),
                arrayListOf(R.string.popup_menu_rename, R.string.popup_menu_delete)
            ) {
                setOnClickListener {
                    // MENU_RENAME and MENU_DELETE equal the positions of the rename and delete
                    // strings in the list passed above.
                    when (it) {
                        MENU_RENAME -> {
                            showDialogFragment(
                                this@ListNoteFragment,
                                InputNameDialogFragment::class.java,
                                hashMapOf(
                                    Pair(Define.Argument.INPUT_NAME, name),
                                    Pair(
                                        Define.Argument.INPUT_NAME_TYPE,
                                        FileUtil.FileChecking.NOTE
                                    )
                                )
                            ) {
                                // After the rename, the whole list is fetched again rather than
                                // patched in the adapter, so the row shows the new name in its
                                // sorted place.
                                setOnClickListener { nameOfNote ->
                                    this@ListNoteFragment.compositeDisposable.add(
                                        io({
                                            FileUtil.renameFile(selectNoteFile, nameOfNote)
                                        }, {
                                            listLessonViewModel.fetchListNote()
                                        })
                                    )
                                }
                            }
                        }
                        MENU_DELETE -> {
                            this@ListNoteFragment.compositeDisposable.add(
                                io({
                                    FileUtil.deleteFolder(selectNoteFile)
                                }, {
                                    // A delete does not re-fetch. The row is dropped locally, and
                                    // updateSizeNote receives the count left after removal, for
                                    // example 4 when 5 notes were shown.
                                    noteAdapter.removeModel(position)
                                    listLessonViewModel.updateSizeNote(noteAdapter.itemCount)
                                })
                            )
                        }
                    }
                }
            }
        }
        // The view!! call throws if the fragment's view is not created yet, so initView must run
        // after the view exists.
        view!!.findViewById<BaseRecyclerView>(R.id.rcv_note).apply {
            setAdapter(noteAdapter)
            setGridLayoutManager(2)
            addItemDecoration(GridNormalDecoration(context.resources.getDimensionPixelSize(R.dimen.padding_button_horizontal)))
            setOnRefreshListener {
                listLessonViewModel.fetchListNote()
            }
        }
    }

    override fun initViewModel() {
        listNoteViewModel =
            ViewModelProviders.of(this, viewModelFactory).get(ListNoteViewModel::class.java)
        // This view model is scoped to the parent fragment, so this fragment shares one instance
        // with the parent and any siblings. The call throws if the fragment is not hosted as a
        // child fragment.
        listLessonViewModel = ViewModelProviders.of(parentFragment!!, viewModelFactory)
            .get(ListLessonViewModel::class.java)
    }

    override fun initData() {
        // listLessonViewModel is lateinit, so initViewModel must have run before initData,
        // initListener or any adapter callback touches it.
        listLessonViewModel.fetchListNote()
    }

    override fun initListener() {
        listLessonViewModel.fileNoteLiveData.observe(this, Observer {
            // Null values are skipped, so the grid keeps its current rows until a non-null list
            // arrives.
            it?.let {
                view!!.findViewById<BaseRecyclerView>(R.id.rcv_note).refresh(it)
            }
        })
        compositeDisposable.add(
            RxBus.listen(RxEvent.SavingEvent::class.java).subscribe {
                it?.run {
                    // SavingEvent types other than 0 and 2 are ignored. For the handled ones,
                    // pull-to-refresh is turned back on before the list is reloaded.
                    if (this.type == 0 || this.type == 2) {
                        view!!.findViewById<BaseRecyclerView>(R.id.rcv_note).enableRefresh(true)
                        listLessonViewModel.fetchListNote()
                    }
                }
            }
        )
    }

    override fun backFromAddFragment() {
    }

    override fun backPressed(): Boolean {
        return true
    }

    companion object {
        const val MENU_RENAME = 0
        const val MENU_DELETE = 1
    }
}
