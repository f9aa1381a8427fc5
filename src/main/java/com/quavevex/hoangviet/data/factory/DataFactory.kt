/*
 * Supplies fixed, hard-coded lists of data-layer entities: home items, a run of text sizes, the
 * editor menu, three short smart-board palettes and one long bottom palette. The object holds no
 * state, and each function builds a new ArrayList on every call, so a caller may sort, filter or
 * edit its copy without changing what later calls return. Color entries wrap Android R.color
 * resource ids, not ARGB values, so a Context must resolve them before they can be drawn. Every
 * list keeps the order written here, so an index into a returned list maps to the same entry on
 * every call.
 */
package com.quavevex.hoangviet.data.factory

import com.quavevex.hoangviet.data.R
import com.quavevex.hoangviet.data.models.ColorEntity
import com.quavevex.hoangviet.data.models.HomeItemEntity
import com.quavevex.hoangviet.data.models.MenuEntity
import com.quavevex.hoangviet.data.models.TextSizeEntity
import com.quavevex.hoangviet.domain.models.enums.MenuType

/**
 * Kotlin object, so there is one shared instance, but nothing in it is cached and no function
 * depends on another having been called first.
 */
object DataFactory {

    /**
     * Returns three entries holding 0, 1 and 2, in that order, so the value in each entry equals
     * its index; any index past 2 is out of range.
     */
    fun listHomeItem(): ArrayList<HomeItemEntity> {
        return arrayListOf(
            HomeItemEntity(0),
            HomeItemEntity(1),
            HomeItemEntity(2)
        )
    }

    // Text sizes from 8 to 64
    fun listTextSize(): ArrayList<TextSizeEntity> {
        // Filled in a loop rather than written out; the value for loop index i is 8 + i, so i = 0
        // gives 8 and i = 56 gives 64.
        val list = ArrayList<TextSizeEntity>()
        // The range 0..56 is inclusive, so the loop runs 57 times and the list holds 57 sizes in
        // ascending order with no gaps or duplicates; changing the upper bound moves only the
        // largest size.
        for (i in 0..56) {
            list.add(
                TextSizeEntity(8 + i)
            )
        }
        // Position k in the result holds size 8 + k, so a size can be turned back into its index
        // by subtracting 8, for example size 20 sits at index 12.
        return list
    }

    /**
     * Eight menu entries, one per listed MenuType, in the order undo, draw, text editor, new page,
     * background color, record, save, stretch; no type appears twice, and a MenuType left out of
     * this list gets no entry.
     */
    fun listItemMenu(): ArrayList<MenuEntity> {
        return arrayListOf(
            MenuEntity(MenuType.UNDO),
            MenuEntity(MenuType.DRAW),
            MenuEntity(MenuType.TEXT_EDITOR),
            MenuEntity(MenuType.NEW_PAGE),
            MenuEntity(MenuType.BACKGROUND_COLOR),
            MenuEntity(MenuType.RECORD),
            MenuEntity(MenuType.SAVE),
            MenuEntity(MenuType.STRETCH)
        )
    }

    /**
     * Chooses one of three eight-color palettes by type 0, 1 or 2. Any other value, negatives
     * included, yields an empty list rather than an exception, so a caller that indexes into the
     * result must check its size first.
     */
    fun listColorSmartBoard(type: Int): ArrayList<ColorEntity> {
        // The raw Int is matched with no clamping, so values such as 3 or -1 fall through to the
        // else branch.
        return when (type) {
            // Palette 0 uses the color_1_* series, from color_1_1 to color_1_8.
            0 -> {
                arrayListOf(
                    ColorEntity(R.color.color_1_1),
                    ColorEntity(R.color.color_1_2),
                    ColorEntity(R.color.color_1_3),
                    ColorEntity(R.color.color_1_4),
                    ColorEntity(R.color.color_1_5),
                    ColorEntity(R.color.color_1_6),
                    ColorEntity(R.color.color_1_7),
                    ColorEntity(R.color.color_1_8)
                )
            }
            // Palette 1 starts with color_1_1, the slot shared by all three palettes, then
            // continues with color_2_2 to color_2_8; because of that shared slot, index 0 is the
            // same color whichever type is chosen.
            1 -> {
                arrayListOf(
                    ColorEntity(R.color.color_1_1),
                    ColorEntity(R.color.color_2_2),
                    ColorEntity(R.color.color_2_3),
                    ColorEntity(R.color.color_2_4),
                    ColorEntity(R.color.color_2_5),
                    ColorEntity(R.color.color_2_6),
                    ColorEntity(R.color.color_2_7),
                    ColorEntity(R.color.color_2_8)
                )
            }
            // Palette 2 follows the same pattern: color_1_1 first, then color_3_2 to color_3_8,
            // again eight entries in all.
            2 -> {
                arrayListOf(
                    ColorEntity(R.color.color_1_1),
                    ColorEntity(R.color.color_3_2),
                    ColorEntity(R.color.color_3_3),
                    ColorEntity(R.color.color_3_4),
                    ColorEntity(R.color.color_3_5),
                    ColorEntity(R.color.color_3_6),
                    ColorEntity(R.color.color_3_7),
                    ColorEntity(R.color.color_3_8)
                )
            }
            else -> ArrayList()
        }
    }

    /**
     * Returns 169 colors. color_board_common, the eleven grey shades from 50 to 950 and black 1000
     * make the first 13; then twelve hues each add 13 entries (shades 50 and 100 to 900, plus
     * A100, A200 and A400), 12 x 13 = 156, for 169 in total.
     */
    fun listColorBottom(): ArrayList<ColorEntity> {
        // Entries are grouped by hue in the order red, amber, yellow, light green, green, cyan,
        // light blue, blue, indigo, deep purple, purple, pink, each running from shade 50 up to
        // 900 before its accent shades, so inserting a color shifts the index of every later
        // entry. The trailing comma after the last entry is legal Kotlin.
        return arrayListOf(
            ColorEntity(R.color.color_board_common),
            ColorEntity(R.color.md_grey_50),
            ColorEntity(R.color.md_grey_100),
            ColorEntity(R.color.md_grey_200),
            ColorEntity(R.color.md_grey_300),
            ColorEntity(R.color.md_grey_400),
            ColorEntity(R.color.md_grey_500),
            ColorEntity(R.color.md_grey_600),
            ColorEntity(R.color.md_grey_700),
            ColorEntity(R.color.md_grey_800),
            ColorEntity(R.color.md_grey_900),
            ColorEntity(R.color.md_grey_950),
            ColorEntity(R.color.md_black_1000),
            ColorEntity(R.color.md_red_50),
            ColorEntity(R.color.md_red_100),
            ColorEntity(R.color.md_red_200),
            ColorEntity(R.color.md_red_300),
            ColorEntity(R.color.md_red_400),
            ColorEntity(R.color.md_red_500),
            ColorEntity(R.color.md_red_600),
            ColorEntity(R.color.md_red_700),
            ColorEntity(R.color.md_red_800),
            ColorEntity(R.color.md_red_900),
            ColorEntity(R.color.md_red_A100),
            ColorEntity(R.color.md_red_A200),
            ColorEntity(R.color.md_red_A400),
            ColorEntity(R.color.md_amber_50),
            ColorEntity(R.color.md_amber_100),
            ColorEntity(R.color.md_amber_200),
            ColorEntity(R.color.md_amber_300),
            ColorEntity(R.color.md_amber_400),
            ColorEntity(R.color.md_amber_500),
            ColorEntity(R.color.md_amber_600),
            ColorEntity(R.color.md_amber_700),
            ColorEntity(R.color.md_amber_800),
            ColorEntity(R.color.md_amber_900),
            ColorEntity(R.color.md_amber_A100),
            ColorEntity(R.color.md_amber_A200),
            ColorEntity(R.color.md_amber_A400),
            ColorEntity(R.color.md_yellow_50),
            ColorEntity(R.color.md_yellow_100),
            ColorEntity(R.color.md_yellow_200),
            ColorEntity(R.color.md_yellow_300),
            ColorEntity(R.color.md_yellow_400),
            ColorEntity(R.color.md_yellow_500),
            ColorEntity(R.color.md_yellow_600),
            ColorEntity(R.color.md_yellow_700),
            ColorEntity(R.color.md_yellow_800),
            ColorEntity(R.color.md_yellow_900),
            ColorEntity(R.color.md_yellow_A100),
            ColorEntity(R.color.md_yellow_A200),
            ColorEntity(R.color.md_yellow_A400),
            ColorEntity(R.color.md_light_green_50),
            ColorEntity(R.color.md_light_green_100),
            ColorEntity(R.color.md_light_green_200),
            ColorEntity(R.color.md_light_green_300),
            ColorEntity(R.color.md_light_green_400),
            ColorEntity(R.color.md_light_green_500),
            ColorEntity(R.color.md_light_green_600),
            ColorEntity(R.color.md_light_green_700),
            ColorEntity(R.color.md_light_green_800),
            ColorEntity(R.color.md_light_green_900),
            ColorEntity(R.color.md_light_green_A100),
            ColorEntity(R.color.md_light_green_A200),
            ColorEntity(R.color.md_light_green_A400),
            ColorEntity(R.color.md_green_50),
            ColorEntity(R.color.md_green_100),
            ColorEntity(R.color.md_green_200),
            ColorEntity(R.color.md_green_300),
            ColorEntity(R.color.md_green_400),
            ColorEntity(R.color.md_green_500),
            ColorEntity(R.color.md_green_600),
            ColorEntity(R.color.md_green_700),
            ColorEntity(R.color.md_green_800),
            ColorEntity(R.color.md_green_900),
            ColorEntity(R.color.md_green_A100),
            ColorEntity(R.color.md_green_A200),
            ColorEntity(R.color.md_green_A400),
            ColorEntity(R.color.md_cyan_50),
            ColorEntity(R.color.md_cyan_100),
            ColorEntity(R.color.md_cyan_200),
            ColorEntity(R.color.md_cyan_300),
            ColorEntity(R.color.md_cyan_400),
            ColorEntity(R.color.md_cyan_500),
            ColorEntity(R.color.md_cyan_600),
            ColorEntity(R.color.md_cyan_700),
            ColorEntity(R.color.md_cyan_800),
            ColorEntity(R.color.md_cyan_900),
            ColorEntity(R.color.md_cyan_A100),
            ColorEntity(R.color.md_cyan_A200),
            ColorEntity(R.color.md_cyan_A400),
            ColorEntity(R.color.md_light_blue_50),
            ColorEntity(R.color.md_light_blue_100),
            ColorEntity(R.color.md_light_blue_200),
            ColorEntity(R.color.md_light_blue_300),
            ColorEntity(R.color.md_light_blue_400),
            ColorEntity(R.color.md_light_blue_500),
            ColorEntity(R.color.md_light_blue_600),
            ColorEntity(R.color.md_light_blue_700),
            ColorEntity(R.color.md_light_blue_800),
            ColorEntity(R.color.md_light_blue_900),
            ColorEntity(R.color.md_light_blue_A100),
            ColorEntity(R.color.md_light_blue_A200),
            ColorEntity(R.color.md_light_blue_A400),
            ColorEntity(R.color.md_blue_50),
            ColorEntity(R.color.md_blue_100),
            ColorEntity(R.color.md_blue_200),
            ColorEntity(R.color.md_blue_300),
            ColorEntity(R.color.md_blue_400),
            ColorEntity(R.color.md_blue_500),
            ColorEntity(R.color.md_blue_600),
            ColorEntity(R.color.md_blue_700),
            ColorEntity(R.color.md_blue_800),
            ColorEntity(R.color.md_blue_900),
            ColorEntity(R.color.md_blue_A100),
            ColorEntity(R.color.md_blue_A200),
            ColorEntity(R.color.md_blue_A400),
            ColorEntity(R.color.md_indigo_50),
            ColorEntity(R.color.md_indigo_100),
            ColorEntity(R.color.md_indigo_200),
            ColorEntity(R.color.md_indigo_300),
            ColorEntity(R.color.md_indigo_400),
            ColorEntity(R.color.md_indigo_500),
            ColorEntity(R.color.md_indigo_600),
            ColorEntity(R.color.md_indigo_700),
            ColorEntity(R.color.md_indigo_800),
            ColorEntity(R.color.md_indigo_900),
            ColorEntity(R.color.md_indigo_A100),
            ColorEntity(R.color.md_indigo_A200),
            ColorEntity(R.color.md_indigo_A400),
            ColorEntity(R.color.md_deep_purple_50),
            ColorEntity(R.color.md_deep_purple_100),
            ColorEntity(R.color.md_deep_purple_200),
            ColorEntity(R.color.md_deep_purple_300),
            ColorEntity(R.color.md_deep_purple_400),
            ColorEntity(R.color.md_deep_purple_500),
            ColorEntity(R.color.md_deep_purple_600),
            ColorEntity(R.color.md_deep_purple_700),
            ColorEntity(R.color.md_deep_purple_800),
            ColorEntity(R.color.md_deep_purple_900),
            ColorEntity(R.color.md_deep_purple_A100),
            ColorEntity(R.color.md_deep_purple_A200),
            ColorEntity(R.color.md_deep_purple_A400),
            ColorEntity(R.color.md_purple_50),
            ColorEntity(R.color.md_purple_100),
            ColorEntity(R.color.md_purple_200),
            ColorEntity(R.color.md_purple_300),
            ColorEntity(R.color.md_purple_400),
            ColorEntity(R.color.md_purple_500),
            ColorEntity(R.color.md_purple_600),
            ColorEntity(R.color.md_purple_700),
            ColorEntity(R.color.md_purple_800),
            ColorEntity(R.color.md_purple_900),
            ColorEntity(R.color.md_purple_A100),
            ColorEntity(R.color.md_purple_A200),
            ColorEntity(R.color.md_purple_A400),
            ColorEntity(R.color.md_pink_50),
            ColorEntity(R.color.md_pink_100),
            ColorEntity(R.color.md_pink_200),
            ColorEntity(R.color.md_pink_300),
            ColorEntity(R.color.md_pink_400),
            ColorEntity(R.color.md_pink_500),
            ColorEntity(R.color.md_pink_600),
            ColorEntity(R.color.md_pink_700),
            ColorEntity(R.color.md_pink_800),
            ColorEntity(R.color.md_pink_900),
            ColorEntity(R.color.md_pink_A100),
            ColorEntity(R.color.md_pink_A200),
            ColorEntity(R.color.md_pink_A400),
        )
    }
}
