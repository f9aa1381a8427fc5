/*
 * Tells DiffUtil how two lists of adapter wrappers differ, so only changed rows are rebound.
 */
package com.hoangviet.tienichmuasam.base.adapter

import androidx.recyclerview.widget.DiffUtil
import com.quavevex.hoangviet.cleanarchitecture.base.adapter.RecyclerViewAdapter

/**
 * Items are the same when their wrapper ids match; contents when the wrappers are equal.
 */
class DiffUtilCallBack(
    private val oldItems: ArrayList<RecyclerViewAdapter.ModelWrapper>,
    private val newItems: ArrayList<RecyclerViewAdapter.ModelWrapper>
) : DiffUtil.Callback() {
    override fun getOldListSize(): Int = oldItems.size

    override fun getNewListSize(): Int = newItems.size

    /**
     * Matching ids mean the same row, so DiffUtil can move or rebind it instead of removing and
     * inserting it.
     */
    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        oldItems[oldItemPosition].id == newItems[newItemPosition].id

    /**
     * Uses the wrappers' equals. False makes DiffUtil rebind that row.
     */
    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        oldItems[oldItemPosition] == newItems[newItemPosition]
}
