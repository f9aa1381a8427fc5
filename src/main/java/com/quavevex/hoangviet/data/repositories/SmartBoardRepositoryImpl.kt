/*
 * Supplies the smart board's menu, colour and text size lists. Each list is built locally by
 * DataFactory and mapped item by item into domain models, keeping order. No method here makes a
 * network call, and each call returns a freshly mapped list.
 */
package com.quavevex.hoangviet.data.repositories

import com.quavevex.hoangviet.data.apiservice.ApiService
import com.quavevex.hoangviet.data.factory.DataFactory
import com.quavevex.hoangviet.data.mappers.ColorMapper
import com.quavevex.hoangviet.data.mappers.MenuMapper
import com.quavevex.hoangviet.data.mappers.TextSizeMapper
import com.quavevex.hoangviet.domain.models.Color
import com.quavevex.hoangviet.domain.models.Menu
import com.quavevex.hoangviet.domain.models.TextSize
import com.quavevex.hoangviet.domain.repositories.SmartBoardRepository

/**
 * This constructor has no Inject annotation, so whoever creates the class must pass all four
 * collaborators.
 */
class SmartBoardRepositoryImpl (
    private val apiService: ApiService,
    private val menuMapper: MenuMapper,
    private val colorMapper: ColorMapper,
    private val textSizeMapper: TextSizeMapper
) : SmartBoardRepository {


    override fun getListItemMenu(): List<Menu> =
        DataFactory.listItemMenu().map { menuMapper.mapToDomain(it) }

    /**
     * The type argument goes straight to DataFactory, which decides which colour set it returns.
     */
    override fun getListColor(type: Int): List<Color> =
        DataFactory.listColorSmartBoard(type).map { colorMapper.mapToDomain(it) }

    override fun getListColorBottom(): List<Color> =
        DataFactory.listColorBottom().map { colorMapper.mapToDomain(it) }

    override fun getListTextSize(): List<TextSize> =
        DataFactory.listTextSize().map { textSizeMapper.mapToDomain(it) }
}
