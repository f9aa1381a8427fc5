package com.quavevex.hoangviet.cleanarchitecture.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of res/layout/fragment_smart_board.xml; no view is read through it.
 */
public class FragmentSmartBoardBinding extends BaseBinding {
    public FragmentSmartBoardBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
