/*
 * Resolves a duration row's timer label and radio image once, at construction, so the adapter
 * updates both through fields on each bind rather than calling findViewById again.
 */
package com.quavevex.hoangviet.cleanarchitecture.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.quavevex.hoangviet.cleanarchitecture.R;

/**
 * Binding of res/layout/item_laser_duration.xml: the views its adapter reads.
 */
public class ItemLaserDurationBinding extends BaseBinding {
    public final TextView tvTimer;
    public final ImageView imvRadio;

    public ItemLaserDurationBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        // Root must already hold its children here, because the views are read from it.
        tvTimer = root.findViewById(R.id.tv_timer);
        imvRadio = root.findViewById(R.id.imv_radio);
    }
}
