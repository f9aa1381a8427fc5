/*
 * Collects the three views a note row shows (time, name and settings icon) by id once; the fields
 * never change, so a reused row keeps pointing at the same views.
 */
package com.quavevex.hoangviet.cleanarchitecture.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.quavevex.hoangviet.cleanarchitecture.R;

/**
 * Binding of res/layout/item_note.xml: the views its adapter reads.
 */
public class ItemNoteBinding extends BaseBinding {
    public final TextView tvTime;
    public final TextView tvName;
    public final ImageView imvSetting;

    public ItemNoteBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        // A missing id leaves its field null.
        tvTime = root.findViewById(R.id.tv_time);
        tvName = root.findViewById(R.id.tv_name);
        imvSetting = root.findViewById(R.id.imv_setting);
    }
}
