/*
 * Fetches one view, the picker, from the row by id at construction; the field is typed as plain
 * View, so a caller that needs the picker's own methods must cast it.
 */
package com.quavevex.hoangviet.cleanarchitecture.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.quavevex.hoangviet.cleanarchitecture.R;

/**
 * Binding of res/layout/item_color_picker_text_editor.xml: the views its adapter reads.
 */
public class ItemColorPickerTextEditorBinding extends BaseBinding {
    public final View colorPickerView;

    public ItemColorPickerTextEditorBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        colorPickerView = root.findViewById(R.id.color_picker_view);
    }
}
