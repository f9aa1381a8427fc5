/*
 * Builds its view tree in code: a SwipeRefreshLayout fills this frame, and the RecyclerView fills
 * the refresh layout. Callers set an adapter first. refresh hands the list to that adapter and
 * then stops the spinner.
 */
package com.quavevex.hoangviet.cleanarchitecture.base.adapter

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.quavevex.hoangviet.cleanarchitecture.extensions.gridLayout

/**
 * A RecyclerView inside a SwipeRefreshLayout: pulling down asks for new data, and refresh(list)
 * shows it and stops the spinner.
 */
class BaseRecyclerView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    private val swipeRefreshLayout = SwipeRefreshLayout(context)
    private val recyclerView = RecyclerView(context)
    /**
     * Kept so that refresh can reach the adapter. It is null until setAdapter is called.
     */
    private var adapter: RecyclerViewAdapter<*>? = null

    init {
        swipeRefreshLayout.addView(recyclerView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        addView(swipeRefreshLayout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    fun setAdapter(adapter: RecyclerViewAdapter<*>) {
        this.adapter = adapter
        // Both references are set, so refresh and the RecyclerView use the same adapter.
        recyclerView.adapter = adapter
    }

    fun setGridLayoutManager(spanCount: Int) {
        recyclerView.gridLayout(context, spanCount)
    }

    fun addItemDecoration(itemDecoration: RecyclerView.ItemDecoration) {
        recyclerView.addItemDecoration(itemDecoration)
    }

    fun setOnRefreshListener(func: () -> Unit) {
        swipeRefreshLayout.setOnRefreshListener { func() }
    }

    fun refresh(list: List<Any>) {
        adapter?.refresh(list)
        // Cleared whether or not an adapter is set. With no adapter, refresh only stops the
        // spinner.
        swipeRefreshLayout.isRefreshing = false
    }

    fun enableRefresh(enable: Boolean) {
        // While disabled, a pull-down does not start a refresh or call the listener.
        swipeRefreshLayout.isEnabled = enable
    }
}
