package com.quavevex.hoangviet.cleanarchitecture.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of res/layout/fragment_board.xml; no view is read through it.
 */
public class FragmentBoardBinding extends BaseBinding {
    public FragmentBoardBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
