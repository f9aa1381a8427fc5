/*
 * Shows video folders in an endless-loading RecyclerView, one row per File, with a thumbnail,
 * creation time, name and duration. The base adapter builds rows through initNormalViewHolder,
 * using the layout from getItemLayoutRes, and fills them through bindNormalViewHolder, which
 * fetches the item at that position as a File. A tap on a row's settings icon goes to the callback
 * stored by setOnSettingClickListener; taps before it is set do nothing.
 */
package com.quavevex.hoangviet.cleanarchitecture.adapter

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.beetech.baseproject.extension.getMediaDuration
import com.beetech.baseproject.extension.isThumbnail
import com.beetech.baseproject.extension.sortSave
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.makeramen.roundedimageview.RoundedImageView
import com.quavevex.hoangviet.cleanarchitecture.R
import com.quavevex.hoangviet.cleanarchitecture.base.adapter.EndlessLoadingRecyclerViewAdapter
import com.quavevex.hoangviet.cleanarchitecture.base.adapter.RecyclerViewAdapter
import com.quavevex.hoangviet.cleanarchitecture.databinding.ItemVideoBinding
import com.quavevex.hoangviet.cleanarchitecture.extensions.onAvoidDoubleClick
import com.quavevex.hoangviet.cleanarchitecture.provider.GlideApp
import com.quavevex.hoangviet.cleanarchitecture.utils.Define
import com.quavevex.hoangviet.cleanarchitecture.utils.FileUtil
import java.io.File

class VideoAdapter(context: Context, enableSelectedMode: Boolean) :
    EndlessLoadingRecyclerViewAdapter<ItemVideoBinding>(context, enableSelectedMode) {
    /**
     * Called with the tapped view, the row's File, its adapter position and the note's file name.
     */
    private var onSettingClickListener: ((View, File, Int, String) -> Unit)? = null

    fun setOnSettingClickListener(func: (View, File, Int, String) -> Unit) {
        onSettingClickListener = func
    }

    override fun initNormalViewHolder(binding: ItemVideoBinding): RecyclerView.ViewHolder {
        return VideoViewHolder(binding)
    }

    /**
     * The cast relies on normal rows coming from initNormalViewHolder, which returns a
     * VideoViewHolder.
     */
    override fun bindNormalViewHolder(holder: RecyclerViewAdapter.NormalViewHolder<*, Any>, position: Int) {
        (holder as VideoViewHolder).bind(getItem(position, File::class.java))
    }

    override fun getItemLayoutRes(): Int {
        return R.layout.item_video
    }

    inner class VideoViewHolder(binding: ItemVideoBinding) :
        RecyclerViewAdapter.NormalViewHolder<ItemVideoBinding, File>(binding) {
        override fun bind(data: File) {
            val note = FileUtil.toNote(data)
            with(binding) {
                // listFiles returns null when data is not a readable directory; the image then
                // stays cleared.
                val files = data.listFiles()
                // A reused row drops the thumbnail of the video it showed before.
                GlideApp.with(itemView.context).clear(itemView.findViewById<RoundedImageView>(R.id.imv_video))
                files?.sortSave()
                if (files != null && files.isNotEmpty()) {
                    files.find { it.isThumbnail() }?.let {
                        // Disk and memory caching are both off, so a thumbnail file rewritten at
                        // the same path is read again rather than served stale.
                        GlideApp.with(itemView.context).asBitmap().load(it)
                            .diskCacheStrategy(DiskCacheStrategy.NONE)
                            .skipMemoryCache(true)
                            .into(itemView.findViewById<RoundedImageView>(R.id.imv_video))
                    }
                }
                tvTime.text = note.timeCreate
                imvSetting.onAvoidDoubleClick {
                    // adapterPosition is read when tapped, not when bound, so it follows later
                    // moves; a removed row gives RecyclerView.NO_POSITION (-1).
                    onSettingClickListener?.invoke(it, data, adapterPosition, note.fileName)
                }
                tvName.text = note.fileName
                // The duration comes from a sibling file built from the folder name: a folder
                // "abc" gives ROOT_VIDEO + "abc.mp4".
                tvDuration.text =
                    FileUtil.formatTimeInMillisToString(
                        File(Define.File.ROOT_VIDEO + data.name + ".mp4").getMediaDuration(
                            itemView.context!!
                        )
                    )
            }
        }
    }
}
