/*
 * A dialog for typing new text or editing an existing SText, returning the result as a new SText
 * with text, color, size and left margin. The incoming SText is read from the fragment arguments
 * and copied into the EditText in initViews, which also seeds the view model's margin. The view
 * model feeds color and size lists and the margin back through LiveData observed in initListeners.
 * Those observers use the view model created in initViews, so initViews must run first.
 */
package com.quavevex.hoangviet.cleanarchitecture.customview.dialogfragment

import android.content.Context
import android.util.TypedValue
import android.view.inputmethod.InputMethodManager
import android.widget.PopupWindow
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.RecyclerView
import com.quavevex.hoangviet.baseproject.extension.getTextSizes
import com.quavevex.hoangviet.cleanarchitecture.R
import com.quavevex.hoangviet.cleanarchitecture.adapter.EditorColorAdapter
import com.quavevex.hoangviet.cleanarchitecture.adapter.TextSizeAdapter
import com.quavevex.hoangviet.cleanarchitecture.base.view.dialogfragment.BaseDialogFragment
import com.quavevex.hoangviet.cleanarchitecture.extensions.argument
import com.quavevex.hoangviet.cleanarchitecture.extensions.createTextSizePopupWindow
import com.quavevex.hoangviet.cleanarchitecture.extensions.linearLayout
import com.quavevex.hoangviet.cleanarchitecture.utils.Svg.SText
import com.quavevex.hoangviet.cleanarchitecture.utils.ViewUtil
import com.quavevex.hoangviet.domain.models.EditorColor
import com.quavevex.hoangviet.domain.models.TextSize
import kotlinx.android.synthetic.main.dialog_fragment_text_editor.*

class TextEditorDialogFragment : BaseDialogFragment(true, true) {
    override fun getMLayoutRes(): Int = R.layout.dialog_fragment_text_editor

    // Read through the argument delegate; whether its text is empty later decides whether the
    // result counts as an edit.
    private var textEditor by argument<SText>()
    private var onEditorDoneListener: ((text: SText, isEdit: Boolean) -> Unit)? = null
    private lateinit var viewModel: TextEditorViewModel
    private lateinit var editorColorAdapter: EditorColorAdapter
    private lateinit var textSizePopupWindow: PopupWindow
    private lateinit var textSizeAdapter: TextSizeAdapter

    // initViewModel must come before initEditor, which writes to the view model's margin LiveData.
    override fun initViews() {
        // The label truncates the size, so 14.5 is shown as "14".
        tv_text_size.text = textEditor.textSize.toInt().toString()
        initViewModel()
        initEditor()
        initAdapter()
        loadData()
    }

    private fun loadData() {
        viewModel.loadData()
    }

    override fun onResume() {
        super.onResume()
        // Posting defers the focus and keyboard request until the EditText's message queue runs,
        // after the dialog has resumed.
        edt_editor.post {
            edt_editor.requestFocus()
            edt_editor.context.getSystemService(Context.INPUT_METHOD_SERVICE)?.let {
                (it as InputMethodManager).showSoftInput(edt_editor, android.view.inputmethod.InputMethodManager.SHOW_IMPLICIT)
            }
        }
    }

    private fun initViewModel() {
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(TextEditorViewModel::class.java)
    }

    private fun initAdapter() {
        editorColorAdapter = EditorColorAdapter(requireContext(), false)
        editorColorAdapter.addOnItemClickListener { adapter, _, _, position ->
            adapter.getItem(position, EditorColor::class.java).let { editorColor ->
                edt_editor.setTextColor(editorColor.color)
            }
        }
        rcv_editor_color.adapter = editorColorAdapter
        rcv_editor_color.linearLayout(requireContext(), RecyclerView.HORIZONTAL)
    }

    private fun initTextSizeAdapter(textSize: List<TextSize>) {
        textSizeAdapter = TextSizeAdapter(requireContext(), false)
        // Preselects only an item whose size exactly equals the current float size; if none
        // matches, nothing starts selected.
        textSize.firstOrNull { it.textSize == textEditor.textSize }?.isSelected = true
        textSizeAdapter.addModels(textSize, false)
        textSizeAdapter.addOnItemClickListener { adapter, _, _, position ->
            var previousModel: TextSize? = null
            // Keeps a single selection: the old selected row is cleared and redrawn before the
            // tapped row is marked, so only those two rows rebind.
            val previousPosition = adapter.listModels.indexOfFirst {
                (it as TextSize).isSelected
            }
            if (previousPosition != -1) {
                previousModel = adapter.listModels[previousPosition] as TextSize
                previousModel.isSelected = false
            }
            if (previousPosition != -1 && previousModel != null) {
                adapter.notifyItemChanged(previousPosition, previousModel)
            }
            val textSizeItem = adapter.getItem(position, TextSize::class.java)
            textSizeItem.isSelected = true
            adapter.notifyItemChanged(position, textSizeItem)
            tv_text_size.text = textSizeItem.textSize.toInt().toString()
            edt_editor.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSizeItem.textSize)
            textSizePopupWindow.dismiss()
        }
        // The popup is rebuilt on each size-list emission; it stays uninitialized until the first
        // emission, so the size label must not be tapped before then.
        textSizePopupWindow = createTextSizePopupWindow(textSizeAdapter) {}
    }

    private fun initEditor() {
        val editor = edt_editor
        if (textEditor.text.isNotEmpty()) {
            editor.setText(textEditor.text)
        }
        // A color of -1 leaves the EditText's layout color in place.
        if (textEditor.color != -1)
            editor.setTextColor(textEditor.color)

        editor.setTextSize(TypedValue.COMPLEX_UNIT_SP, textEditor.textSize)
        // Puts the cursor after any prefilled text.
        editor.setSelection(editor.text.length)
        // Once the margin observer is registered, this seeded value is applied as the editor's
        // left margin.
        viewModel.marginLiveData.value = textEditor.margin
    }

    override fun initListeners() {
        imv_add_margin.setOnClickListener {
            viewModel.addMargin()
        }
        imv_remove_margin.setOnClickListener {
            viewModel.removeMargin()
        }
        tv_done.setOnClickListener {
            // The result is read from the EditText after dismiss, so the listener runs once the
            // dialog is already closing.
            this.dismiss()
            notifyEditorDone()
        }

        viewModel.editorColorsLiveData.observe(this, Observer {
            if (it != null) {
                editorColorAdapter.addModels(it, false)
                rcv_editor_color.setHasFixedSize(true)
            }
        })
        viewModel.textSizeLiveData.observe(this, Observer {
            if (it != null) {
                initTextSizeAdapter(it)
            }
        })
        viewModel.marginLiveData.observe(this, Observer {
            if (it != null) {
                val layoutParams = edt_editor.layoutParams as ConstraintLayout.LayoutParams
                // The margin is held in dp and converted to pixels, and only the start side is
                // set; e.g. 16 becomes dpToPx(16).
                layoutParams.setMargins(ViewUtil.dpToPx(it), 0, 0, 0)
                edt_editor.layoutParams = layoutParams
            }
        })

        tv_text_size.setOnClickListener {
            showTextSizePopupWindow()
        }
    }

    private fun showTextSizePopupWindow() {
        textSizePopupWindow.showAsDropDown(tv_text_size, 0, resources.getDimensionPixelSize(R.dimen._2sdp))
    }

    private fun notifyEditorDone() {
        val text = edt_editor.text.toString()
        // Empty text produces no callback at all, whether the dialog was adding or editing.
        if (text.isNotEmpty()) {
            // isEdit is true when the original SText carried text; a missing margin is sent as 0.
            onEditorDoneListener?.invoke(
                SText(
                    text, edt_editor.currentTextColor,
                    edt_editor.getTextSizes(), margin = viewModel.marginLiveData.value
                        ?: 0
                ), textEditor.text.isNotEmpty()
            )
        }

    }

    // Holds one listener; a later call replaces the earlier one.
    fun setOnEditorDoneListener(func: (text: SText, isEdit: Boolean) -> Unit) {
        onEditorDoneListener = func
    }
}
