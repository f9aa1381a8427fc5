package com.quavevex.hoangviet.baseproject.extension

import android.content.Context
import android.net.ConnectivityManager
import android.view.LayoutInflater
import android.view.View
import android.widget.Toast
import androidx.annotation.ColorRes
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat

/**
 * A null context shows nothing.
 */
fun Context?.toast(text: CharSequence, duration: Int = Toast.LENGTH_SHORT) {
    this?.let { Toast.makeText(it, text, duration).show() }
}

fun Context?.toast(@StringRes textId: Int, duration: Int = Toast.LENGTH_SHORT) {
    this?.let { Toast.makeText(it, textId, duration).show() }
}

fun Context.getColorRes(@ColorRes id: Int): Int = ContextCompat.getColor(this, id)

fun Context.color(@ColorRes id: Int): Int = getColorRes(id)

fun Context.string(@StringRes id: Int): String = getString(id)

fun Context.getLayoutInflater(): LayoutInflater = LayoutInflater.from(this)

/**
 * Inflated without a parent; the caller adds the view with its own layout params.
 */
fun Context.inflate(@LayoutRes layout: Int): View = getLayoutInflater().inflate(layout, null)

/**
 * Null when there is no active network.
 */
fun Context.hasNetworkConnection(): Boolean? =
    (getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager)?.activeNetworkInfo?.isConnected
