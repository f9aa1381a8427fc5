/*
 * Lists File items, one per row, and reads each item's directory listing to find a thumbnail. Each
 * bind turns the File into a note through FileUtil.toNote for its creation time and name. It loads
 * the first matching thumbnail with Glide and hides names that are long runs of digits. The
 * settings icon passes the clicked view, the File, the row's current position and the shown name
 * to a listener the host sets with setOnSettingClickListener.
 */
package com.quavevex.hoangviet.cleanarchitecture.adapter

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.beetech.baseproject.extension.isThumbnail
import com.beetech.baseproject.extension.sortSave
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.makeramen.roundedimageview.RoundedImageView
import com.quavevex.hoangviet.cleanarchitecture.R
import com.quavevex.hoangviet.cleanarchitecture.base.adapter.EndlessLoadingRecyclerViewAdapter
import com.quavevex.hoangviet.cleanarchitecture.base.adapter.RecyclerViewAdapter
import com.quavevex.hoangviet.cleanarchitecture.databinding.ItemNoteBinding
import com.quavevex.hoangviet.cleanarchitecture.extensions.invisible
import com.quavevex.hoangviet.cleanarchitecture.extensions.onAvoidDoubleClick
import com.quavevex.hoangviet.cleanarchitecture.extensions.visible
import com.quavevex.hoangviet.cleanarchitecture.utils.FileUtil
import java.io.File

class NoteAdapter(context: Context, enableSelectedMode: Boolean) :
    EndlessLoadingRecyclerViewAdapter<ItemNoteBinding>(context, enableSelectedMode) {

    /**
     * Stays null until setOnSettingClickListener is called, so settings clicks before that do
     * nothing.
     */
    private var onSettingClickListener: ((View, File, Int, String) -> Unit)? = null

    fun setOnSettingClickListener(func: (View, File, Int, String) -> Unit) {
        this.onSettingClickListener = func
    }

    override fun initNormalViewHolder(binding: ItemNoteBinding): RecyclerView.ViewHolder {
        return NoteViewHolder(binding)
    }

    override fun bindNormalViewHolder(
        holder: RecyclerViewAdapter.NormalViewHolder<*, Any>, position: Int
    ) {
        (holder as NoteViewHolder).bind(getItem(position, File::class.java))
    }

    override fun getItemLayoutRes(): Int {
        return R.layout.item_note
    }

    inner class NoteViewHolder(binding: ItemNoteBinding) :
        RecyclerViewAdapter.NormalViewHolder<ItemNoteBinding, File>(binding) {
        override fun bind(data: File) {
            val note = FileUtil.toNote(data)
            binding.apply {
                // listFiles returns null when the File is not a directory or cannot be read, and
                // the checks below then leave the image cleared.
                val fileNoteList = data.listFiles()
                var fileName = ""
                // A reused row drops the thumbnail of the note it showed before.
                Glide.with(itemView.context).clear(itemView.findViewById<RoundedImageView>(R.id.imv_note))
                // The list is sorted before the search, so when several files match, sortSave's
                // order decides which thumbnail is used.
                fileNoteList?.sortSave()
                if (!fileNoteList.isNullOrEmpty()) {
                    // With caching off on disk and in memory, each bind reads the file again, so a
                    // thumbnail rewritten at the same path is not shown from cache.
                    fileNoteList.firstOrNull { thumbnail ->
                        thumbnail.isThumbnail()
                    }?.let { thumbnail ->
                        Glide.with(itemView.context).asBitmap().load(thumbnail)
                            .diskCacheStrategy(DiskCacheStrategy.NONE)
                            .skipMemoryCache(true).into(itemView.findViewById<RoundedImageView>(R.id.imv_note))
                    }
                }
                tvTime.text = note.timeCreate
                // Names made only of many digits are hidden instead of shown
                if (Regex("[0-9]+").matches(note.fileName) and (note.fileName.length > 10)) {
                    // A 12-digit name is hidden, while a 10-digit one or any name with a letter is
                    // shown. When the name is hidden, fileName stays empty and the listener
                    // receives an empty string.
                    tvName.invisible()
                } else {
                    fileName = note.fileName
                    tvName.text = fileName
                    tvName.visible()
                }
                imvSetting.onAvoidDoubleClick {
                    // adapterPosition is read at click time, so it follows moves after binding and
                    // can be RecyclerView.NO_POSITION while the row is being removed.
                    onSettingClickListener?.invoke(it, data, adapterPosition, fileName)
                }
            }
        }
    }
}
