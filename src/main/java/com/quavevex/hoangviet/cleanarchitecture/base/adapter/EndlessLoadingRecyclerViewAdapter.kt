package com.quavevex.hoangviet.cleanarchitecture.base.adapter

import android.content.Context
import androidx.databinding.ViewDataBinding

/**
 * The base of the app's list adapters; no list here loads more pages, so it adds nothing to
 * RecyclerViewAdapter.
 */
abstract class EndlessLoadingRecyclerViewAdapter<T : ViewDataBinding>(
    context: Context,
    enableSelectedMode: Boolean
) : RecyclerViewAdapter<T>(context, enableSelectedMode)
