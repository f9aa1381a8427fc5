/*
 * Shows Menu items as icon rows in a RecyclerView, built on the endless-loading base adapter
 * through the initNormalViewHolder, bindNormalViewHolder and getItemLayoutRes hooks. Binding picks
 * the icon from the item's MenuType and shows the recording label only for a record item in the
 * resume state. It attaches a click only to UNDO, NEW_PAGE and SAVE rows. Those clicks report the
 * row view's edges to listeners the host registers with the two setters, and isShowOption picks
 * the STRETCH icon each time that row is bound.
 */
package com.quavevex.hoangviet.cleanarchitecture.adapter

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import com.quavevex.hoangviet.cleanarchitecture.R
import com.quavevex.hoangviet.cleanarchitecture.base.adapter.EndlessLoadingRecyclerViewAdapter
import com.quavevex.hoangviet.cleanarchitecture.base.adapter.RecyclerViewAdapter
import com.quavevex.hoangviet.cleanarchitecture.databinding.ItemMenuBinding
import com.quavevex.hoangviet.cleanarchitecture.extensions.gone
import com.quavevex.hoangviet.cleanarchitecture.extensions.visible
import com.quavevex.hoangviet.domain.models.Menu
import com.quavevex.hoangviet.domain.models.enums.MenuType
import com.quavevex.hoangviet.domain.models.enums.RecordType

class MenuItemAdapter(context: Context, enableSelectedMode: Boolean) :
    EndlessLoadingRecyclerViewAdapter<ItemMenuBinding>(context, enableSelectedMode) {
    /**
     * Set by setOnPositionClickListener and given the clicked row's left and top, in pixels
     * relative to its parent, plus its type. It stays null until set, and because it is invoked
     * with ?. any click before that does nothing.
     */
    private var onClickPositionListener : ((Int,Int,MenuType) -> Unit) ? = null
    /**
     * Set by setOnClickSaveListener and given the SAVE row's right and top edges instead of its
     * left and top.
     */
    private var onClickSaveListener : ((Int,Int) -> Unit) ? = null
    /**
     * Read only while a STRETCH row is bound: true shows the stretch icon and false the shrink
     * icon, so a change shows only after that row is bound again.
     */
    var isShowOption = true

    fun setOnPositionClickListener(func: (Int,Int,MenuType) -> Unit ){
        this.onClickPositionListener = func
    }
    fun setOnClickSaveListener(func: (Int,Int) -> Unit ){
        this.onClickSaveListener = func
    }
    override fun initNormalViewHolder(binding: ItemMenuBinding): RecyclerView.ViewHolder {
        return MenuViewHolder(binding)
    }

    /**
     * The cast holds because initNormalViewHolder always returns a MenuViewHolder.
     */
    override fun bindNormalViewHolder(holder: RecyclerViewAdapter.NormalViewHolder<*, Any>, position: Int) {
       (holder as MenuViewHolder).bind(getItem(position,Menu::class.java))
    }

    override fun getItemLayoutRes(): Int {
        return R.layout.item_menu
    }
    inner class MenuViewHolder(binding: ItemMenuBinding) : RecyclerViewAdapter.NormalViewHolder<ItemMenuBinding,Menu>(binding){
        override fun bind(data: Menu) {
               // Holders are reused, so a row first drops the recording label and the click of the
               // row it showed before; the branches below set them again for their own types.
               binding.tvRecording.gone()
               itemView.setOnClickListener(null)
               when(data.type){
                    MenuType.DRAW -> setImageMenu(R.drawable.ic_new_pen)
                    MenuType.LASER -> setImageMenu(R.drawable.ic_laser)
                    MenuType.ERASER -> setImageMenu(R.drawable.ic_erase)
                    MenuType.BACKGROUND_COLOR -> setImageMenu(R.drawable.ic_new_color_picker)
                    MenuType.IMAGE -> setImageMenu(R.drawable.ic_images_picker)
                    MenuType.PDF -> setImageMenu(R.drawable.ic_pdf)
                   MenuType.VIDEO -> setImageMenu(R.drawable.ic_video)
                   MenuType.NEW_PAGE -> setImageMenu(R.drawable.ic_new_add_page)
                   MenuType.UNDO -> setImageMenu(R.drawable.ic_new_undo)
                   MenuType.REDO -> setImageMenu(R.drawable.ic_redo)
                   MenuType.TEXT_EDITOR -> setImageMenu(R.drawable.ic_text_editor)
                   MenuType.RECORD -> {
                       setImageMenu(R.drawable.ic_new_record)
                       // The label shows only in the RESUME_RECORD state, and any other record
                       // state hides it.
                       if (data.recordType == RecordType.RESUME_RECORD){
                           binding.tvRecording.visible()
                       }else{
                           binding.tvRecording.gone()
                       }
                   }
                   MenuType.SAVE -> setImageMenu(R.drawable.ic_new_save)
                   MenuType.STRETCH -> {
                       if (isShowOption) setImageMenu(R.drawable.ic_new_stretch) else setImageMenu(R.drawable.ic_new_shrink)
                   }
                   MenuType.SIGNATURE -> setImageMenu(R.drawable.ic_signature)
                   else -> {}
               }
            // Only these two types get the position listener. The view's left and top are read
            // when the click happens, so a row that has moved since binding reports where it is
            // now.
            if (data.type == MenuType.UNDO || data.type == MenuType.NEW_PAGE){
                itemView.setOnClickListener {
                    onClickPositionListener?.invoke(it.left,it.top,data.type)
                }
            }
            // SAVE reports its right edge: a row spanning x 100 to 160 with top 0 passes (160, 0).
            if (data.type == MenuType.SAVE){
                itemView.setOnClickListener {
                    onClickSaveListener?.invoke(it.right, it.top)
                }
            }
        }

        private fun setImageMenu(imageMenu : Int) {
               binding.imvMenu.setImageResource(imageMenu)
        }
    }
}
