/*
 * Loads a drawable resource into an ImageView with Glide.
 */
package com.beetech.baseproject.extension

import android.content.Context
import android.widget.ImageView
import androidx.annotation.DrawableRes
import com.bumptech.glide.Glide

fun ImageView.loadImage(context: Context, @DrawableRes res: Int) {
    // The request follows the given context's lifecycle.
    Glide.with(context).load(res).into(this)
}
