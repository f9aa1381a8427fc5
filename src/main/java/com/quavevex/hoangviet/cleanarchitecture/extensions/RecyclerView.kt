/*
 * Helpers that set a RecyclerView's layoutManager, each replacing whatever manager was set before.
 */
package com.quavevex.hoangviet.cleanarchitecture.extensions

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

fun RecyclerView.gridLayout(context: Context, spanCount: Int = 2) {
    layoutManager = GridLayoutManager(context, spanCount)
}

fun RecyclerView.linearLayout(
    context: Context,
    orientation: Int = RecyclerView.VERTICAL,
    reverseLayout: Boolean = false,
    stackFromEnd: Boolean = false,
) {
    layoutManager = LinearLayoutManager(context, orientation, reverseLayout).apply {
        // Set after construction because the three-argument constructor takes no stackFromEnd.
        this.stackFromEnd = stackFromEnd
    }
}
