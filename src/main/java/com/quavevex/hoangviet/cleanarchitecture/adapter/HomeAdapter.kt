/*
 * Shows HomeItem entries, each loading one of three bundled drawables into its image view
 * according to the item's image code. Unlike the other list adapters here, it builds on
 * RecyclerViewAdapter and accepts a null Context.
 */
package com.quavevex.hoangviet.cleanarchitecture.adapter

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import com.beetech.baseproject.extension.loadImage
import com.quavevex.hoangviet.cleanarchitecture.R
import com.quavevex.hoangviet.cleanarchitecture.base.adapter.RecyclerViewAdapter
import com.quavevex.hoangviet.cleanarchitecture.databinding.ItemHomeBinding
import com.quavevex.hoangviet.domain.models.HomeItem

class HomeAdapter(
    context: Context?,
    enableSelectedMode: Boolean
) : RecyclerViewAdapter<ItemHomeBinding>(context, enableSelectedMode) {

    override fun initNormalViewHolder(
        binding: ItemHomeBinding
    ): RecyclerView.ViewHolder {
        return HomeViewHolder(
            binding
        )
    }

    class HomeViewHolder(
        binding: ItemHomeBinding
    ) : NormalViewHolder<ItemHomeBinding, HomeItem>(binding) {
        override fun bind(data: HomeItem) {
            // 0, 1 and 2 map to home_one, home_two and home_three; any other value loads nothing,
            // so a recycled row keeps its earlier picture.
            when(data.image) {
                0 -> {
                    binding.imvHome.loadImage(itemView.context, R.drawable.home_one)
                }
                1 -> {
                    binding.imvHome.loadImage(itemView.context, R.drawable.home_two)
                }
                2 -> {
                    binding.imvHome.loadImage(itemView.context, R.drawable.home_three)
                }
            }
        }
    }

    /**
     * The cast holds because initNormalViewHolder builds only HomeViewHolder.
     */
    override fun bindNormalViewHolder(holder: NormalViewHolder<*, Any>, position: Int) {
        (holder as HomeViewHolder).bind(getItem(position, HomeItem::class.java))
    }

    override fun getItemLayoutRes(): Int {
        return R.layout.item_home
    }
}
