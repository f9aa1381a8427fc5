package com.quavevex.hoangviet.cleanarchitecture.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of res/layout/fragment_news.xml, and of fragment_language.xml and fragment_list_note.xml,
 * whose fragments declare it too; no view is read through it.
 */
public class FragmentNewsBinding extends BaseBinding {
    public FragmentNewsBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
