package com.quavevex.hoangviet.cleanarchitecture.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of res/layout/fragment_list_lesson.xml; no view is read through it.
 */
public class FragmentListLessonBinding extends BaseBinding {
    public FragmentListLessonBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
