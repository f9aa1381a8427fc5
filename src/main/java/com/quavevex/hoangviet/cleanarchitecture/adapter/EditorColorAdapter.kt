/*
 * Lists EditorColor items, filling each row's colorPickerView with the item's color; holders are
 * made by initNormalViewHolder and filled through bindNormalViewHolder.
 */
package com.quavevex.hoangviet.cleanarchitecture.adapter

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import com.quavevex.hoangviet.cleanarchitecture.R
import com.quavevex.hoangviet.cleanarchitecture.base.adapter.EndlessLoadingRecyclerViewAdapter
import com.quavevex.hoangviet.cleanarchitecture.databinding.ItemColorPickerTextEditorBinding
import com.quavevex.hoangviet.domain.models.EditorColor

class EditorColorAdapter(
    context: Context,
    enableSelectedMode: Boolean
) : EndlessLoadingRecyclerViewAdapter<ItemColorPickerTextEditorBinding>(context, enableSelectedMode) {

    override fun initNormalViewHolder(binding: ItemColorPickerTextEditorBinding): RecyclerView.ViewHolder {
        return ColorViewHolder(
            binding
        )
    }

    inner class ColorViewHolder(binding: ItemColorPickerTextEditorBinding) :
        NormalViewHolder<ItemColorPickerTextEditorBinding, EditorColor>(binding) {
        override fun bind(data: EditorColor) {
            // Unlike Color, whose color is a resource id, EditorColor.color is used directly as an
            // ARGB int, so a resource id passed here would paint the id's bits as a color.
            binding.colorPickerView.setBackgroundColor(data.color)
        }
    }

    override fun bindNormalViewHolder(holder: NormalViewHolder<*, Any>, position: Int) {
        (holder as ColorViewHolder).bind(getItem(position, EditorColor::class.java))
    }

    override fun getItemLayoutRes(): Int {
        return R.layout.item_color_picker_text_editor
    }
}
