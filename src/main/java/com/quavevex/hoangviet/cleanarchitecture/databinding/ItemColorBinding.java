/*
 * Makes the same two lookups as the bottom-sheet color row, against the item_color layout; both
 * fields are fixed after construction, so a reused row keeps the same view objects.
 */
package com.quavevex.hoangviet.cleanarchitecture.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;

import com.quavevex.hoangviet.cleanarchitecture.R;

/**
 * Binding of res/layout/item_color.xml: the views its adapter reads.
 */
public class ItemColorBinding extends BaseBinding {
    public final RelativeLayout rlColor;
    public final ImageView imvTick;

    public ItemColorBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        // Ids are resolved only within root.
        rlColor = root.findViewById(R.id.rl_color);
        imvTick = root.findViewById(R.id.imv_tick);
    }
}
