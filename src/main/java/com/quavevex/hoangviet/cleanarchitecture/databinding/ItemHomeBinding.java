/*
 * Holds the single image view of a home item, found by id once when the binding is built and then
 * read by the caller on each bind.
 */
package com.quavevex.hoangviet.cleanarchitecture.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;

import com.quavevex.hoangviet.cleanarchitecture.R;

/**
 * Binding of res/layout/item_home.xml: the views its adapter reads.
 */
public class ItemHomeBinding extends BaseBinding {
    public final ImageView imvHome;

    public ItemHomeBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        imvHome = root.findViewById(R.id.imv_home);
    }
}
