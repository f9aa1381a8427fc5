/*
 * Supplies menu entries, colors and text sizes as plain synchronous lists; the meaning of
 * getListColor's Int type is left to implementations.
 */
package com.quavevex.hoangviet.domain.repositories

import com.quavevex.hoangviet.domain.models.Color
import com.quavevex.hoangviet.domain.models.Menu
import com.quavevex.hoangviet.domain.models.TextSize

interface SmartBoardRepository {
    fun getListItemMenu(): List<Menu>

    fun getListColor(type: Int): List<Color>

    fun getListTextSize(): List<TextSize>

    fun getListColorBottom(): List<Color>
}
