/*
 * Caches a size row's label and highlight view at construction. The highlight is kept as plain
 * View, so only View methods such as visibility apply to it without a cast.
 */
package com.quavevex.hoangviet.cleanarchitecture.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.quavevex.hoangviet.cleanarchitecture.R;

/**
 * Binding of res/layout/item_text_size.xml: the views its adapter reads.
 */
public class ItemTextSizeBinding extends BaseBinding {
    public final TextView tvTextSize;
    public final View icHighlight;

    public ItemTextSizeBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        tvTextSize = root.findViewById(R.id.tv_text_size);
        icHighlight = root.findViewById(R.id.ic_highlight);
    }
}
