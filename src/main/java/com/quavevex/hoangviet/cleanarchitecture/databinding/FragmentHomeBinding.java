package com.quavevex.hoangviet.cleanarchitecture.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of res/layout/fragment_home.xml; no view is read through it.
 */
public class FragmentHomeBinding extends BaseBinding {
    public FragmentHomeBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
