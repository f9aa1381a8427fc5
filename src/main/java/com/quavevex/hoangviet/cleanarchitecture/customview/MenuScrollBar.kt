/*
 * Draws a horizontal scroll thumb for a RecyclerView inside a track. addRecyclerView first
 * estimates the list's content width after layout and sizes the thumb by the ratio of screen width
 * to that width. It then moves the thumb on every scroll by how far the list has scrolled. The
 * fields recyclerViewWidth, screenWidth and percent carry those measurements between the two
 * steps.
 */
package com.quavevex.hoangviet.cleanarchitecture.customview

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.quavevex.hoangviet.cleanarchitecture.R
import com.quavevex.hoangviet.cleanarchitecture.customview.viewgroup.BaseCustomViewRelativeLayout

class MenuScrollBar(context: Context, attrs: AttributeSet?) :
    BaseCustomViewRelativeLayout(context, attrs) {

    /**
     * Read from resources in initView; calculateWidth uses it to pick the 16 dp or the 8 dp
     * padding dimensions.
     */
    private var isTablet = false
    var recyclerViewWidth = 0
    var screenWidth = 0
    var percent = 1f

    override fun getLayoutRes(): Int {
        return R.layout.layout_custom_scroll_bar
    }

    override fun initView() {
        isTablet = context.resources.getBoolean(R.bool.isTablet)
    }

    override fun initData() {

    }

    override fun initListener() {

    }

    fun addRecyclerView(recyclerView: RecyclerView) {
        calculateWidth(recyclerView)
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val offset = recyclerView.computeHorizontalScrollOffset()
                // Scroll progress from 0 to 1: with content 2160, screen 1080 and offset 540, the
                // fraction is 540 / 1080 = 0.5.
                val fraction = offset * 1f / (recyclerViewWidth - screenWidth)
                val rlScroll = findViewById<RelativeLayout>(R.id.rl_scroll)
                val totalWidth = rlScroll.width
                val scrollBar = findViewById<TextView>(R.id.tv_scroll)
                // Maps progress onto the free track space, so a 1000 px track with a 500 px thumb
                // puts the thumb at 0.5 × 500 = 250.
                val left = fraction * (totalWidth - scrollBar.width)
                findViewById<TextView>(R.id.tv_scroll).animate().x(left).setDuration(0).start()
            }
        })
    }

    private fun calculateWidth(recyclerView: RecyclerView) {
        val displayMetrics = context.resources.displayMetrics
        screenWidth = displayMetrics.widthPixels
        // Deferred until the list has been laid out, so that its first child and item count are
        // available.
        recyclerView.post {
            val paddingStart =
                context.resources.getDimensionPixelSize(
                    if (isTablet) R.dimen.margin_16_dp else R.dimen.margin_8_dp
                )
            val itemCount = recyclerView.layoutManager!!.itemCount
            // Content width is estimated as if every item were as wide as the first. For example,
            // (200 + 16) × 10 items = 2160, plus end padding.
            // With no item laid out yet there is no width to estimate from, so the thumb stays.
            val itemWidth = (recyclerView.getChildAt(0) ?: return@post).width + paddingStart
            recyclerViewWidth = (itemWidth * itemCount).plus(
                context.resources.getDimensionPixelSize(
                    if (isTablet) R.dimen.content_padding_16_dp else R.dimen.content_padding_8_dp
                )
            )
            if (recyclerViewWidth != 0) {
                // Thumb width is the visible share of the content, so 1080 / 2160 = 0.5 gives a
                // 500 px thumb on a 1000 px track.
                percent = screenWidth * 1f / recyclerViewWidth
                val scrollBar = findViewById<TextView>(R.id.tv_scroll)
                val rlScroll = findViewById<RelativeLayout>(R.id.rl_scroll)
                val width = (rlScroll.width * percent).toInt()
                val layoutParams = RelativeLayout.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT)
                scrollBar.layoutParams = layoutParams
            }
        }
    }
}
