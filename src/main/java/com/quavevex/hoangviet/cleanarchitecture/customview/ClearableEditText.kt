/*
 * Keeps a clear icon in the end slot of the relative compound drawables while the field holds
 * text. An up event on that icon empties the text. A text watcher refreshes the icon after every
 * change, including the change made by clearing, so the icon disappears right after a tap.
 */
package com.quavevex.hoangviet.cleanarchitecture.customview

import android.annotation.SuppressLint
import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.EditText
import androidx.core.content.ContextCompat

/**
 * An EditText with a clear icon at its end, shown while it holds text; tapping the icon empties
 * it. It extends the platform EditText, whose text is never null, unlike AppCompatEditText's.
 */
class ClearableEditText(context: Context, attrs: AttributeSet?) : EditText(context, attrs) {
    /**
     * Bounds are set once here because setCompoundDrawablesRelative draws a drawable at its
     * existing bounds. The !! throws during construction if the platform drawable cannot be
     * loaded.
     */
    private val clearIcon = ContextCompat.getDrawable(context, android.R.drawable.ic_menu_close_clear_cancel)!!.apply {
        setBounds(0, 0, intrinsicWidth, intrinsicHeight)
    }

    init {
        addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                updateClearIcon()
            }
        })
        // Sets the icon for any text present at construction, since the watcher only sees later
        // changes.
        updateClearIcon()
    }

    private fun updateClearIcon() {
        val drawables = compoundDrawablesRelative
        // Index 2 is the end slot. Start, top and bottom drawables are kept as they are.
        setCompoundDrawablesRelative(drawables[0], drawables[1], if (text.isNullOrEmpty()) null else clearIcon, drawables[3])
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Null while the field is empty, so touches then go straight to the EditText.
        val icon = compoundDrawablesRelative[2]
        if (icon != null && event.action == MotionEvent.ACTION_UP) {
            // In right-to-left layouts the end edge is on the left, so the hit area is measured
            // from x = 0.
            val onIcon = if (layoutDirection == LAYOUT_DIRECTION_RTL) {
                event.x <= paddingStart + icon.bounds.width()
            } else {
                event.x >= width - paddingEnd - icon.bounds.width()
            }
            if (onIcon) {
                setText("")
                // The up event is consumed, so it is not also passed to EditText's own touch
                // handling.
                return true
            }
        }
        return super.onTouchEvent(event)
    }
}
