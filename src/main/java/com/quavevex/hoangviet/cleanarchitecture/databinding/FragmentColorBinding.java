package com.quavevex.hoangviet.cleanarchitecture.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of res/layout/fragment_color.xml; no view is read through it.
 */
public class FragmentColorBinding extends BaseBinding {
    public FragmentColorBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
