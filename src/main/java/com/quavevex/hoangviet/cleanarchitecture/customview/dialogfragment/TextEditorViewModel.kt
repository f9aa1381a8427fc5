/*
 * Keeps the text editor dialog's state in LiveData: a palette of twelve colors and a list of text
 * sizes filled by loadData, plus a margin that addMargin and removeMargin move in steps of 20
 * between zero and a ceiling derived from the screen width. Colors and sizes have no value until
 * loadData runs.
 */
package com.quavevex.hoangviet.cleanarchitecture.customview.dialogfragment

import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.quavevex.hoangviet.baseproject.extension.getColorRes
import com.quavevex.hoangviet.cleanarchitecture.R
import com.quavevex.hoangviet.cleanarchitecture.base.ui.BaseViewModel
import com.quavevex.hoangviet.cleanarchitecture.utils.ViewUtil
import com.quavevex.hoangviet.domain.models.EditorColor
import com.quavevex.hoangviet.domain.models.TextSize
import com.quavevex.hoangviet.domain.repositories.SmartBoardRepository
import javax.inject.Inject

class TextEditorViewModel @Inject constructor(
    val context: Context,
    private val smartBoardRepository: SmartBoardRepository
) : BaseViewModel() {
    /**
     * Margin ceiling from ViewUtil.pxToDp; the pixel product is truncated by integer division
     * first, so a 1000 px wide screen gives 666 px before conversion.
     */
    private val maxMargin: Float
    var marginLiveData: MutableLiveData<Int>
    var editorColorsLiveData: MutableLiveData<List<EditorColor>>
    var textSizeLiveData: MutableLiveData<List<TextSize>>

    init {
        val displayMetrics = context.resources
            .displayMetrics
        // Margin may grow up to two thirds of the screen width
        maxMargin = ViewUtil.pxToDp((displayMetrics.widthPixels * 2 / 3).toFloat())
        // Starts at zero so both step methods have a value; a null value would make them do
        // nothing.
        marginLiveData = MutableLiveData(0)
        editorColorsLiveData = MutableLiveData()
        textSizeLiveData = MutableLiveData()
    }

    fun loadData() {
        editorColorsLiveData.value = listOf(
            EditorColor(context.getColorRes(R.color.blue_color_picker)),
            EditorColor(context.getColorRes(R.color.brown_color_picker)),
            EditorColor(context.getColorRes(R.color.green_color_picker)),
            EditorColor(context.getColorRes(R.color.orange_color_picker)),
            EditorColor(context.getColorRes(R.color.red_color_picker)),
            EditorColor(context.getColorRes(R.color.md_black_1000)),
            EditorColor(context.getColorRes(R.color.red_orange_color_picker)),
            EditorColor(context.getColorRes(R.color.sky_blue_color_picker)),
            EditorColor(context.getColorRes(R.color.violet_color_picker)),
            EditorColor(context.getColorRes(R.color.md_white_1000)),
            EditorColor(context.getColorRes(R.color.yellow_color_picker)),
            EditorColor(context.getColorRes(R.color.yellow_green_color_picker))
        )
        textSizeLiveData.value = smartBoardRepository.getListTextSize()
    }

    fun addMargin() {
        marginLiveData.value?.let { margin ->
            val newMargin = margin + 20
            // Steps past the ceiling are dropped, not clamped: with a ceiling of 250.5 and margin
            // 240, 260 is rejected and 240 stays.
            if (newMargin <= maxMargin) {
                marginLiveData.value = newMargin
            }
        }
    }

    fun removeMargin() {
        marginLiveData.value?.let { margin ->
            val newMargin = margin - 20
            // From 20 the margin reaches 0; from 0 the step to -20 is ignored.
            if (newMargin >= 0) marginLiveData.value = newMargin
        }
    }
}
