/*
 * Finds a menu row's icon and recording label by id when the binding is constructed; the adapter
 * then changes them through these final fields instead of repeating the lookup per bind.
 */
package com.quavevex.hoangviet.cleanarchitecture.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.quavevex.hoangviet.cleanarchitecture.R;

/**
 * Binding of res/layout/item_menu.xml: the views its adapter reads.
 */
public class ItemMenuBinding extends BaseBinding {
    public final ImageView imvMenu;
    public final TextView tvRecording;

    public ItemMenuBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        // A missing id leaves its field null.
        imvMenu = root.findViewById(R.id.imv_menu);
        tvRecording = root.findViewById(R.id.tv_recording);
    }
}
