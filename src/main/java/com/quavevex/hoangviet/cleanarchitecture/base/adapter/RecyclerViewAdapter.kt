package com.quavevex.hoangviet.cleanarchitecture.base.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.hoangviet.tienichmuasam.base.adapter.DiffUtilCallBack
import java.util.concurrent.atomic.AtomicInteger

abstract class RecyclerViewAdapter<T : ViewDataBinding>(
    context: Context?,
    enableSelectedMode: Boolean
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        var TAG = "RecyclerViewAdapter"
        var idGenerator = AtomicInteger()

        val VIEW_TYPE_NORMAL = 0
    }

    var listWrapperModels = ArrayList<ModelWrapper>()

    var context: Context? = null
    /**
     * Built from the constructor argument, not the property, so it stays usable after
     * onDetachedFromRecyclerView sets context to null.
     */
    private val inflater: LayoutInflater = LayoutInflater.from(context)

    var recyclerView: RecyclerView? = null
        private set

    /**
     * check enabled selection cho adapter
     */
    var isInSelectedMode = false
        private set

    private lateinit var listWrapperModelsBackup: ArrayList<ModelWrapper>
    /**
     * Listeners run in the order they were added. Removal matches by equals, so the same lambda
     * instance must be passed.
     */
    private val onItemClickListeners = ArrayList<(RecyclerViewAdapter<*>, RecyclerView.ViewHolder, Int, Int) -> Unit>(1)
    private var onItemTouchChangeListener: OnItemTouchChangedListener? = null
    private var onItemSelectionChangeListener: OnItemSelectionChangedListener? = null

    /**
     * This runs after listWrapperModels is set. Because isInSelectedMode is still false, nothing
     * is deselected or notified at construction.
     */
    init {
        this.context = context
        setSelectedMode(enableSelectedMode)
    }

    protected fun getInflater() = inflater

    protected fun initDiffUtilCallback(
        oldItems: ArrayList<ModelWrapper>,
        newItems: ArrayList<ModelWrapper>
    ): DiffUtilCallBack {
        return DiffUtilCallBack(oldItems, newItems)
    }

    /**
     * tao ban sao bien listWrapperModels
     */
    fun backup() {
        val size = listWrapperModels.size
        listWrapperModelsBackup = ArrayList(size)

        try {
            for (wrapperModel in listWrapperModels) {
                // Object.clone is shallow, so the copy keeps the same model reference and id.
                // Restoring brings back viewType, selection and which model is held, but not
                // changes made inside a model object.
                listWrapperModelsBackup.add(wrapperModel.clone())
            }
        } catch (e: CloneNotSupportedException) {
            e.printStackTrace()
        }
    }

    /**
     * tra ve danh sách các models
     *
     * @return list
     */
    val listModels get() = listWrapperModels.map {
        it.model
    }

    /**
     * khoi phục lại bien bước đầu
     */
    fun recoverBackup() {
        // The backup list itself becomes the live list, so edits made after this also change what
        // a later recoverBackup restores. Calling this before backup() throws
        // UninitializedPropertyAccessException from the lateinit. The restored list may differ in
        // size, so the whole set is reported changed.
        listWrapperModels = listWrapperModelsBackup
        notifyDataSetChanged()
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        this.recyclerView = recyclerView
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        this.recyclerView = null
        // The inflater stays usable after this because it does not read the property.
        context = null
    }

    fun addOnItemClickListener(onItemClickListener: (RecyclerViewAdapter<*>, RecyclerView.ViewHolder, Int, Int) -> Unit) {
        onItemClickListeners.add(onItemClickListener)
    }

    fun removeOnItemClickListener(onItemClickListener: (RecyclerViewAdapter<*>, RecyclerView.ViewHolder, Int, Int) -> Unit) {
        onItemClickListeners.remove(onItemClickListener)
    }

    private fun notifyItemClickListener(
        recyclerViewAdapter: RecyclerViewAdapter<*>,
        viewHolder: RecyclerView.ViewHolder,
        viewType: Int,
        itemPosition: Int
    ) {
        for (onItemClickListener in onItemClickListeners) {
            onItemClickListener(recyclerViewAdapter, viewHolder, viewType, itemPosition)
        }
    }

    fun setOnItemTouchChangeListener(onItemTouchChangeListener: OnItemTouchChangedListener) {
        this.onItemTouchChangeListener = onItemTouchChangeListener
    }

    fun setOnItemSelectionChangeListener(onItemSelectionChangeListener: OnItemSelectionChangedListener) {
        this.onItemSelectionChangeListener = onItemSelectionChangeListener
    }


    /**
     * xoá dữ liệu hiện thời
     */
    fun clear() {
        // The old count is captured first because notifyItemRangeRemoved needs the size from
        // before the clear.
        val oldCount = itemCount
        listWrapperModels.clear()
        notifyItemRangeRemoved(0, oldCount)
    }

    /**
     * gan danh sach moi, xoa danh sach cu
     *
     * @param models danh sach moi
     */
    fun refresh(models: List<Any>) {
        listWrapperModels.clear()
        // The whole set is invalidated before the new items are reported as inserted from 0.
        notifyDataSetChanged()
        addModels(models, false)
    }

    /**
     * cho them list moi vao danh sash cu
     *
     * @param listModels giu nguyen lich su va theo page
     */
    fun addModels(listModels: List<Any>, isScroll: Boolean) {
        addModels(listModels, VIEW_TYPE_NORMAL, isScroll)
    }

    /**
     * cho them list moi vao danh sash cu
     *
     * @param listModels   giu nguyen lich su va theo page
     * @param viewType
     * @param isScroll
     */
    fun addModels(listModels: List<Any>, viewType: Int, isScroll: Boolean) {
        // An empty list gives the range 0..-1, which adds nothing and reports an insert of 0
        // items.
        addModels(listModels, 0, listModels.size - 1, viewType, isScroll)
    }

    fun addModels(
        listModels: List<Any?>,
        fromIndex: Int,
        toIndex: Int,
        viewType: Int,
        isScroll: Boolean
    ) {
        // Size before adding, so that the whole batch is reported as one range. For example, with
        // 5 items and 3 added this notifies (5, 3).
        val itemCount = itemCount
        for (i in fromIndex..toIndex) {
            // Both ends are inclusive, so toIndex must be below listModels.size. Each add skips
            // its own notification so that only the single range call below fires.
            addModel(listModels[i], viewType, false, false)
        }

        // only adding
        notifyItemRangeInserted(itemCount, listWrapperModels.size - itemCount)

        // scroll to final item of new list
        if (isScroll) {
            // This needs the adapter to be attached. recyclerView is null before attach and after
            // detach, and the !! then throws.
            recyclerView!!.scrollToPosition(listWrapperModels.size - 1)
        }
    }

    /**
     * cho them item moi vao vi tri cuoi
     *
     * @param model
     * @param isScroll
     */
    fun addModel(model: Any?, isScroll: Boolean) {
        addModel(listWrapperModels.size, model, isScroll)
    }

    fun addModel(model: Any?, isScroll: Boolean, isUpdate: Boolean) {
        addModel(listWrapperModels.size, model, isScroll, isUpdate)
    }

    /**
     * cho them item moi vao vi tri cuoi
     *
     * @param model
     * @param isScroll
     * @param viewType
     */
    fun addModel(model: Any?, viewType: Int, isScroll: Boolean) {
        addModel(listWrapperModels.size, model, viewType, isScroll)
    }

    /**
     * cho them item moi vao vi tri cuoi
     *
     * @param model
     * @param viewType
     * @param isScroll
     * @param isUpdate
     */
    fun addModel(model: Any?, viewType: Int, isScroll: Boolean, isUpdate: Boolean) {
        addModel(listWrapperModels.size, model, viewType, isScroll, isUpdate)
    }

    /**
     * them model moi vao vi tri xac dinh
     *
     * @param index
     * @param model
     * @param isScroll
     */
    fun addModel(index: Int, model: Any?, isScroll: Boolean) {
        // This overload always notifies.
        addModel(index, model, VIEW_TYPE_NORMAL, isScroll, true)
    }

    /**
     * them model moi vao vi tri xac dinh
     *
     * @param index
     * @param model
     * @param isScroll
     * @param isUpdate
     */
    fun addModel(index: Int, model: Any?, isScroll: Boolean, isUpdate: Boolean) {
        addModel(index, model, VIEW_TYPE_NORMAL, isScroll, isUpdate)
    }

    /**
     * thay doi model o vi tri xac dinh
     *
     * @param position
     * @param model
     * @param isScroll
     */
    fun updateModel(position: Int, model: Any, isScroll: Boolean) {
        listWrapperModels[position].model = model
        notifyItemChanged(position)
        if (isScroll) {
            recyclerView!!.scrollToPosition(position)
        }
    }

    /**
     * them model moi vao vi tri xac dinh
     *
     * @param index
     * @param model
     * @param viewType
     * @param isScroll
     * @param isUpdate
     */
    @JvmOverloads
    fun addModel(
        index: Int,
        model: Any?,
        viewType: Int,
        isScroll: Boolean,
        isUpdate: Boolean = true
    ) {
        val modelWrapper = ModelWrapper(model, viewType)
        listWrapperModels.add(index, modelWrapper)
        if (isUpdate) {
            notifyItemInserted(index)
        }
        if (isScroll) {
            recyclerView!!.scrollToPosition(index)
        }
    }

    /**
     * xoá 1 item o vi trí xác định
     *
     * @param index
     */
    fun removeModel(index: Int) {
        // Negative indexes are ignored. An index at or past the size still throws from removeAt.
        if (index >= 0) {
            removeModel(index, true)
        }
    }

    /**
     * xoá item o vi trí xác định
     *
     * @param index
     */
    fun removeModel(index: Int, isUpdate: Boolean) {
        listWrapperModels.removeAt(index)
        if (isUpdate) {
            notifyItemRemoved(index)
        }
    }

    /**
     * cho phep selection or not ?
     *
     * @param isSelected
     */
    fun setSelectedMode(isSelected: Boolean) {
        // Only the change from on to off clears every flag and redraws all rows. Turning the mode
        // on, or setting the same value again, leaves the flags as they are.
        if (isInSelectedMode && !isSelected) {
            deSelectAllItems(null)
            notifyItemRangeChanged(0, itemCount)
        }
        isInSelectedMode = isSelected
    }

    /**
     * set selected item bởi model
     *
     * @param position
     * @param isSelected
     */
    fun setSelectedItem(position: Int, isSelected: Boolean) {
        // Out-of-range positions and a disabled mode are ignored. A notification is sent only when
        // the flag actually changes.
        if (isInSelectedMode && position >= 0 && position < listWrapperModels.size) {
            if (listWrapperModels[position].isSelected != isSelected) {
                listWrapperModels[position].isSelected = isSelected
                notifyItemChanged(position)
            }
        }
    }

    /**
     * bo selection moi item
     *
     * @param listener
     */
    fun deSelectAllItems(listener: OnEachUnSelectedItem?) {
        for (i in listWrapperModels.indices) {
            val modelWrapper = listWrapperModels[i]
            // The listener is called before the flag is cleared, so it sees each item's earlier
            // state and gets only the items that were not selected. removeAllSelectedItems relies
            // on this to collect the items it keeps.
            if (listener != null && !modelWrapper.isSelected) {
                listener.onEachUnselectedItem(modelWrapper)
            }
            // Flags are cleared without notifying, so the caller must refresh the rows.
            modelWrapper.isSelected = false
        }
    }

    /**
     * remove selected items
     */
    fun removeAllSelectedItems() {
        if (isInSelectedMode) {
            val listNewModels = ArrayList<ModelWrapper>()
            // This keeps the unselected items in their order, and as a side effect clears the
            // selection flag on every item, including the ones being dropped.
            deSelectAllItems(object : OnEachUnSelectedItem {
                override fun onEachUnselectedItem(modelWrapper: ModelWrapper) {
                    listNewModels.add(modelWrapper)
                }
            })

            val oldModels = listWrapperModels
            // The diff is computed while the adapter still holds the old list, and is dispatched
            // only after the swap, so the counts that RecyclerView reads during dispatch match the
            // new list.
            val diffUtilCallback = initDiffUtilCallback(oldModels, listNewModels)
            val result = DiffUtil.calculateDiff(diffUtilCallback)
            listWrapperModels = listNewModels
            result.dispatchUpdatesTo(this)
        }
    }

    /**
     * return model true or not
     *
     * @param position
     * @return
     */
    fun isItemSelected(position: Int): Boolean {
        // Reports false while selection mode is off, even when an item's flag is still set.
        return isInSelectedMode && position >= 0 && position < listWrapperModels.size && listWrapperModels[position].isSelected
    }

    /**
     * lay tat ca item dang selected
     *
     * @param type
     * @return
     */
    fun <T> getSelectedItemModel(type: Class<T>): List<T> {
        val listSelectedModels: MutableList<T> = ArrayList<T>()
        for (modelWrapper in listWrapperModels) {
            val model = modelWrapper.model
            // The class must match exactly, so instances of subclasses of type are skipped.
            if (!modelWrapper.isSelected || model == null || model.javaClass != type) {
                continue
            }
            listSelectedModels += type.cast(modelWrapper.model)
        }
        return listSelectedModels
    }

    // thuc thi tat ca listWrapperModels
    fun <T> forEachModels(type: Class<T>, onEachModel: OnEachModel<T>) {
        for (modelWrapper in listWrapperModels) {
            val model = modelWrapper.model
            // The class must match exactly, and null models are skipped.
            if (model == null || model.javaClass != type) {
                continue
            }
            onEachModel.onEachModel(type.cast(model))
        }
    }

    // foreach item
    fun forEachItem(onEachItem: OnEachItem) {
        for (modelWrapper in listWrapperModels) {
            onEachItem.onEachItem(modelWrapper)
        }
    }


    // lay item o index
    fun <T> getItem(position: Int, classType: Class<T>): T {
        // Throws ClassCastException if the type does not match, and NullPointerException if the
        // model is null.
        return classType.cast(listWrapperModels[position].model)!!
    }

    override fun getItemViewType(position: Int): Int {
        return listWrapperModels[position].viewType
    }


    /**
     * khai bao view cho tung xu ly một item trong view
     *
     * @param parent
     * @param viewType
     * @return
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        /*
           inflate layout for item of recyclerview
           binding is view refer each layout
        */
        @Suppress("INACCESSIBLE_TYPE") val binding =
            DataBindingUtil.inflate<T>(inflater, getItemLayoutRes(), parent, false)

        val viewHolder = solvedOnCreateViewHolder(binding, parent, viewType)
        // The subclass must return a holder for every view type it uses. The default returns null
        // for anything but VIEW_TYPE_NORMAL, which throws here.
        val viewItem = viewHolder!!.itemView
        setClickStateBackground(viewItem, viewType, false)
        viewHolder.itemView.setOnTouchListener { view, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> if (onItemTouchChangeListener != null) {
                    onItemTouchChangeListener!!.onItemPress(viewHolder, viewType)
                }

                // A normal lift goes to the click listeners. onItemRelease is reported only on
                // cancel.
                MotionEvent.ACTION_UP -> {
                    val adapter: RecyclerViewAdapter<*> = this@RecyclerViewAdapter
                    // Position is looked up at touch time rather than captured here, because the
                    // holder is recycled to other positions. It can be RecyclerView.NO_POSITION.
                    val itemPositionTouchHovered = adapter.getItemPosition(view)
                    setClickStateBackground(view, viewType, false)
                    notifyItemClickListener(adapter, viewHolder, viewType, itemPositionTouchHovered)
                }

                MotionEvent.ACTION_CANCEL -> if (onItemTouchChangeListener != null) {
                    onItemTouchChangeListener!!.onItemRelease(viewHolder, viewType)
                }
            }
            // Returning false leaves the event unconsumed, so the view's own touch and click
            // handling still runs.
            false
        }

        return viewHolder
    }

    private fun getItemPosition(view: View) = recyclerView!!.getChildLayoutPosition(view)


    /**
     * xy ly tung thang viewType trong extensions
     *
     * @param binding
     * @param parent
     * @param viewType
     * @return
     */
    protected open fun solvedOnCreateViewHolder(
        binding: T,
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder? {
        return if (viewType == VIEW_TYPE_NORMAL) {
            initNormalViewHolder(binding)
        } else {
            null
        }
    }

    abstract fun getItemLayoutRes(): Int

    /**
     * init view holder normal
     *
     * @param binding
     * @return
     */
    protected abstract fun initNormalViewHolder(binding: T): RecyclerView.ViewHolder

    /**
     * xu ly tiep
     *
     * @param holder
     * @param position
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // set item selection
        val wrapperModel = listWrapperModels[position]
        val viewType = wrapperModel.viewType
        // The selection state is applied before the subclass binds, so subclass binding can
        // override it.
        if (onItemSelectionChangeListener != null) {
            onItemSelectionChangeListener!!.onItemSelectionChanged(holder, viewType, wrapperModel.isSelected)
        }
        solvedOnBindViewHolder(holder, viewType, position)
    }

    /**
     * xu ly tung thang view type trong extensions
     *
     * @param viewHolder
     * @param viewType
     * @param position   (tuong ung listWrapperModels[position])
     */
    protected open fun solvedOnBindViewHolder(
        viewHolder: RecyclerView.ViewHolder,
        viewType: Int,
        position: Int
    ) {
        // bind normal
        if (viewType == VIEW_TYPE_NORMAL) {
            // Holders of the normal type must extend NormalViewHolder, or this cast throws
            // ClassCastException.
            bindNormalViewHolder(viewHolder as NormalViewHolder<*, Any>, position)
        }
    }

    /**
     * bind view (tuong ung listWrapperModels[position])
     *
     * @param holder
     * @param position
     */
    protected abstract fun bindNormalViewHolder(
        holder: NormalViewHolder<*, Any>,
        position: Int
    )

    /**
     * This clears flags regardless of selection mode and sends no notification.
     */
    fun clearListSelectedItems() {
        for (i in listWrapperModels) {
            i.isSelected = false
        }
    }


    override fun getItemCount(): Int {
        return listWrapperModels.size
    }

    /**
     * wraps a model with its view type, id and selection state
     */
    class ModelWrapper(model: Any?, internal var viewType: Int) :
        Cloneable {
        var isSelected = false
            internal set
        /**
         * Taken from a counter shared by all adapters, so ids are unique within the process. A
         * clone keeps the same id.
         */
        internal var id: Int = idGenerator.getAndIncrement()
        var model: Any? = model
            internal set

        /**
         * Two wrappers are equal when they have the same view type, selection and model. id is not
         * compared.
         */
        override fun equals(obj: Any?): Boolean {
            if (obj is ModelWrapper) {
                if (obj.viewType != viewType) {
                    return false
                }
                if (obj.isSelected != isSelected) {
                    return false
                }
                return if (obj.model == null) {
                    model == null
                } else obj.model == model
            }
            return false
        }

        @Throws(CloneNotSupportedException::class)
        public override fun clone(): ModelWrapper {
            return super.clone() as ModelWrapper
        }
    }

    interface OnItemTouchChangedListener {
        fun onItemPress(viewHolder: RecyclerView.ViewHolder?, viewType: Int)
        fun onItemRelease(viewHolder: RecyclerView.ViewHolder?, viewType: Int)
    }

    interface OnItemSelectionChangedListener {
        fun onItemSelectionChanged(
            viewHolder: RecyclerView.ViewHolder,
            viewType: Int,
            isSelected: Boolean
        )
    }

    abstract class NormalViewHolder<T : ViewDataBinding, U>(protected val binding: T) :
        RecyclerView.ViewHolder(binding.root) {
        abstract fun bind(data: U)
    }

    interface OnEachItem {
        fun onEachItem(modelWrapper: ModelWrapper)
    }

    interface OnEachUnSelectedItem {
        fun onEachUnselectedItem(modelWrapper: ModelWrapper)
    }

    interface OnEachModel<T> {
        fun onEachModel(model: T)
    }

    protected fun setClickStateBackground(view: View, viewType: Int, isPress: Boolean) {}
}
