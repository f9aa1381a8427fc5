/*
 * Places draggable text labels on a RelativeLayout and keeps an undo/redo history of them. Each
 * added text is inflated from a layout, styled through TextStyleBuilder, given its own
 * OnDragTouchListener, placed either centred or at absolute x/y, and appended to addedViews. A tap
 * toggles the border and close icon; a long press reports the label's current text, colour, size
 * and left margin as an Svg.SText, which the caller can pass back to editText to change that same
 * view. Undo, the close icon and redo move views between addedViews and redoViews, and both lists
 * can come from the Builder and so be shared with the caller.
 */
package com.quavevex.hoangviet.cleanarchitecture.customview.editor

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.quavevex.hoangviet.baseproject.extension.getTextSizes
import com.quavevex.hoangviet.baseproject.extension.inflate
import com.quavevex.hoangviet.cleanarchitecture.R
import com.quavevex.hoangviet.cleanarchitecture.customview.OnDragTouchListener
import com.quavevex.hoangviet.cleanarchitecture.utils.Svg
import com.quavevex.hoangviet.cleanarchitecture.utils.ViewUtil
import com.quavevex.hoangviet.domain.models.enums.EditorType

/**
 * Built only through Builder.build, since the constructor is private.
 */
class SmartBoardEditor private constructor(builder: Builder) {
    private var context: Context = builder.context
    private var parentView: RelativeLayout = builder.parentView
    /**
     * Holds one drag listener per text view ever added; undo and close do not remove entries from
     * it.
     */
    private val onTouchViews: ArrayList<OnDragTouchListener> = arrayListOf()

    /**
     * Views currently shown, in the order they were added or redone; the last element is the one
     * undo takes off.
     */
    var addedViews: ArrayList<View> = builder.addedViews
    /**
     * Used as a stack: undo and close push onto its end, and redo pops from its end.
     */
    private val redoViews = builder.redoViews

    /**
     * Called on long press with the pressed view and a snapshot of its current state.
     */
    private var onSmartBoardEditorListener: ((View, Svg.SText) -> Unit)? = builder.onSmartBoardEditorListener
    /**
     * Called only by viewUndo, that is, by the close icon; undo() does not call it.
     */
    private var onRemoveViewListener: (() -> Unit)? = null

    fun setOnRemoveViewListener(func: () -> Unit) {
        onRemoveViewListener = func
    }

    fun setOnSmartBoardEditorListener(func: (View, Svg.SText) -> Unit) {
        onSmartBoardEditorListener = func
    }

    /**
     * x and y of -1 each mean "centre in parent", as addViewToParent checks.
     */
    fun addText(sText: Svg.SText) {
        addText(sText.text, sText.color, x = sText.x, y = sText.y, textSize = sText.textSize, margin = sText.margin)
    }

    private fun addText(
        text: String, colorText: Int, x: Float = -1f, y: Float = -1f,
        textSize: Float, margin: Int = 0
    ) {
        TextStyleBuilder()
            .apply {
                withTextColor(colorText)
                withTextSize(textSize)
            }
            .let { addText(text, it, x, y, margin) }
    }

    fun editText(view: View, sText: Svg.SText) {
        editText(view, sText.text, sText.color, sText.textSize, sText.margin)
    }

    private fun editText(view: View, text: String, colorText: Int, textSize: Float, margin: Int) {
        TextStyleBuilder()
            .apply {
                withTextColor(colorText)
                withTextSize(textSize)
            }
            .let { editText(view, text, it, margin) }
    }

    private fun editText(view: View, text: String, styleBuilder: TextStyleBuilder, margin: Int) {
        // Views not created by this editor, or empty text, leave the view unchanged.
        if (addedViews.contains(view) && text.isNotEmpty()) {
            view.findViewById<TextView>(R.id.tv_editor).apply {
                this.text = text
                styleBuilder.applyStyle(view.findViewById(R.id.tv_editor))
            }
            // Only the left margin is set, converted from dp to px; the other three margins are
            // reset to 0.
            parentView.updateViewLayout(view, (view.layoutParams as RelativeLayout.LayoutParams).apply {
                setMargins(
                    ViewUtil.dpToPx(margin),
                    0,
                    0,
                    0
                )
            })
            // The view's own listener is looked up, as undo, redo and close reorder addedViews.
            addedViews.indexOf(view).let { index ->
                if (index > -1) {
                    addedViews[index] = view
                    onTouchViews.find { it.view == view }?.setInitialized(false)
                }
            }
        }
    }

    private fun addText(
        text: String,
        styleBuilder: TextStyleBuilder,
        x: Float,
        y: Float,
        margin: Int
    ) {
        val textRootView = getLayout(EditorType.TEXT)
        textRootView.findViewById<TextView>(R.id.tv_editor).text = text

        // init event touch
        val onTouch = OnDragTouchListener(textRootView, parentView)
        onTouch.setOnGestureControl(object : OnDragTouchListener.OnGestureControl {
            override fun onClick() {
                // The tag starts null, so on the first tap isShowEditor is false: the border is
                // cleared, the close icon hidden, and the tag set to true. The second tap then
                // finds true, shows both again, and stores false, alternating from there.
                val isShowEditor = (textRootView.findViewById<FrameLayout>(R.id.fl_border).tag) != null
                        && textRootView.findViewById<FrameLayout>(R.id.fl_border).tag as Boolean
                textRootView.findViewById<FrameLayout>(R.id.fl_border)
                    .setBackgroundResource(if (isShowEditor) R.drawable.bg_border_editor_text else 0)
                textRootView.findViewById<ImageView>(R.id.imv_close)
                    .visibility = if (isShowEditor) View.VISIBLE else View.GONE
                textRootView.findViewById<FrameLayout>(R.id.fl_border).tag = !isShowEditor
            }

            override fun onLongClick() {
                onSmartBoardEditorListener?.invoke(
                    textRootView,
                    Svg.SText(
                        text = textRootView.findViewById<TextView>(R.id.tv_editor).text.toString(),
                        color = textRootView.findViewById<TextView>(R.id.tv_editor).currentTextColor,
                        textSize = textRootView.findViewById<TextView>(R.id.tv_editor).getTextSizes(),
                        margin = ViewUtil.pxToDp((textRootView.layoutParams as RelativeLayout.LayoutParams).leftMargin.toFloat())
                            .toInt()
                    )
                )
            }
        })
        // One listener per text view; it keeps its view, by which editText finds it.
        onTouchViews.add(onTouch) // add onTouch
        // The same listener object handles dragging, tap and long press for this view.
        textRootView.setOnTouchListener(onTouch)

        // apply style
        styleBuilder.applyStyle(textRootView.findViewById(R.id.tv_editor))

        // add view
        addViewToParent(textRootView, EditorType.TEXT, x, y, margin)
    }

    private fun addViewToParent(textRootView: View, editorType: EditorType, x: Float, y: Float, margin: Int) {
        val params = RelativeLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        // Centring needs both values to be -1. If only one is -1, neither centring nor the move
        // below happens, and the view sits at the top-left, offset by the margin.
        if (x == -1f && y == -1f) {
            params.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE)
        }
        // The margin is applied even when the view is centred.
        params.setMargins(ViewUtil.dpToPx(margin), 0, 0, 0)
        parentView.addView(textRootView, params)
        if (x != -1f && y != -1f) {
            // A zero-length animation places the view at x/y in parent pixels once it has been
            // added.
            textRootView.animate()
                .x(x)
                .y(y)
                .setDuration(0)
                .start()
        }
        // add the view to list added views so that the view can be undo or redo later
        addedViews.add(textRootView)
    }

    /**
     * Both branches inflate the same text layout, so every view has tv_editor, fl_border and
     * imv_close.
     */
    private fun getLayout(editorType: EditorType): View {
        val rootView = when (editorType) {
            EditorType.TEXT -> {
                context.inflate(R.layout.view_editor_text)
            }
            else -> {
                context.inflate(R.layout.view_editor_text)
            }
        }
        // Closing goes through viewUndo, so a closed label can be brought back by redo.
        rootView.findViewById<ImageView>(R.id.imv_close).setOnClickListener {
            viewUndo(rootView)
        }
        return rootView
    }

    /**
     * Removes the view from the parent layout and keeps it so it can be redone
     *
     * @param removedView the view to remove
     */
    private fun viewUndo(removedView: View) {
        // The contains check makes a second close of the same view do nothing.
        if (addedViews.isNotEmpty() && addedViews.contains(removedView)) {
            addedViews.remove(removedView)
            parentView.removeView(removedView)
            redoViews.add(removedView)
            if (onRemoveViewListener != null)
                onRemoveViewListener!!()
        }
    }

    /**
     * Adds back the view that was most recently undone
     */
    fun redo() {
        if (redoViews.isNotEmpty()) {
            val redoView = redoViews[redoViews.size - 1]
            redoViews.removeAt(redoViews.size - 1)
            // No params are passed, so the view keeps the layoutParams it had when removed, along
            // with its margin or centring rule and its touch listener.
            parentView.addView(redoView)
            addedViews.add(redoView)
        }
    }


    /**
     * Removes the last added view
     * from the parent layout
     */
    fun undo() {
        if (addedViews.isNotEmpty()) {
            // This is the most recently added or redone view, not necessarily the one last edited
            // or moved.
            val removedView = addedViews[addedViews.size - 1]
            addedViews.removeAt(addedViews.size - 1)
            parentView.removeView(removedView)
            redoViews.add(removedView)
        }
    }

    /**
     * The lists given here are used directly by the editor, not copied, so the caller sees every
     * add, undo and redo in them.
     */
    data class Builder(
        var context: Context,
        var parentView: RelativeLayout,
        var addedViews: ArrayList<View> = arrayListOf(),
        var redoViews: ArrayList<View> = arrayListOf(),
        var onSmartBoardEditorListener: ((View, Svg.SText) -> Unit)? = null
    ) {

        fun context(context: Context) = apply { this.context = context }
        fun parentView(parentView: RelativeLayout) = apply { this.parentView = parentView }
        fun setOnSmartBoardEditorListener(onSmartBoardEditorListener: (View, Svg.SText) -> Unit) =
            apply {
                this.onSmartBoardEditorListener = onSmartBoardEditorListener
            }

        fun build() = SmartBoardEditor(this)
    }
}
