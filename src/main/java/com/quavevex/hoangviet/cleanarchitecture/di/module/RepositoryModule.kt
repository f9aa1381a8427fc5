/*
 * Dagger module that binds the domain repository interfaces to their data-layer implementations,
 * each as one singleton per component. Every implementation takes the shared ApiService plus
 * mappers, which Dagger must find elsewhere in the graph, and an unbound mapper fails the build at
 * compile time. Callers depend only on NewsRepository, SmartBoardRepository and HomeRepository, so
 * an implementation can change here without touching them.
 */
package com.quavevex.hoangviet.cleanarchitecture.di.module

import com.quavevex.hoangviet.data.apiservice.ApiService
import com.quavevex.hoangviet.data.mappers.ColorMapper
import com.quavevex.hoangviet.data.mappers.FacebookLiveMapper
import com.quavevex.hoangviet.data.mappers.GoogleTokenMapper
import com.quavevex.hoangviet.data.mappers.HomeItemMapper
import com.quavevex.hoangviet.data.mappers.ListNewsMapper
import com.quavevex.hoangviet.data.mappers.MenuMapper
import com.quavevex.hoangviet.data.mappers.TextSizeMapper
import com.quavevex.hoangviet.data.mappers.YoutubeLiveMapper
import com.quavevex.hoangviet.data.repositories.HomeRepositoryImpl
import com.quavevex.hoangviet.data.repositories.NewsRepositoryImpl
import com.quavevex.hoangviet.data.repositories.SmartBoardRepositoryImpl
import com.quavevex.hoangviet.domain.repositories.HomeRepository
import com.quavevex.hoangviet.domain.repositories.NewsRepository
import com.quavevex.hoangviet.domain.repositories.SmartBoardRepository
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
class RepositoryModule {

    @Provides
    @Singleton
    internal fun provideNewsRepository(
        apiService: ApiService, listNewsMapper: ListNewsMapper
    ): NewsRepository = NewsRepositoryImpl(
        apiService, listNewsMapper
    )

    /**
     * Argument order must match SmartBoardRepositoryImpl's constructor, which takes the menu,
     * color and text size mappers after ApiService.
     */
    @Provides
    @Singleton
    internal fun provideSmartBoardRepository(
        apiService: ApiService, menuMapper: MenuMapper, colorMapper: ColorMapper, textSizeMapper: TextSizeMapper
    ): SmartBoardRepository = SmartBoardRepositoryImpl(
        apiService, menuMapper, colorMapper, textSizeMapper
    )

    /**
     * Despite its name, this provider returns the HomeRepository interface, and Dagger binds that
     * return type, not the method name.
     */
    @Provides
    @Singleton
    internal fun provideHomeRepositoryImpl(
        apiService: ApiService, homeItemMapper: HomeItemMapper, facebookLiveMapper: FacebookLiveMapper
        , youtubeLiveMapper: YoutubeLiveMapper, googleTokenMapper: GoogleTokenMapper
    ): HomeRepository = HomeRepositoryImpl(
        apiService, homeItemMapper, facebookLiveMapper, youtubeLiveMapper, googleTokenMapper
    )
}
