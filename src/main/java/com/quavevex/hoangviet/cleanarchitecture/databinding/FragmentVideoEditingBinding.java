package com.quavevex.hoangviet.cleanarchitecture.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of res/layout/fragment_video_editing.xml; no view is read through it.
 */
public class FragmentVideoEditingBinding extends BaseBinding {
    public FragmentVideoEditingBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
