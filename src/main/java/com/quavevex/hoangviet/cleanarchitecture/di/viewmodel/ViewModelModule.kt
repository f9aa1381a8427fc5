/*
 * Declares which ViewModel classes a screen can request from the factory. Each @IntoMap binding
 * adds one entry, keyed by @ViewModelKey, to the map ViewModelFactory receives, and the first
 * binding exposes that factory as ViewModelProvider.Factory. Requesting a class that is missing
 * here makes ViewModelFactory.create throw IllegalArgumentException, unless some bound class is a
 * subclass of it.
 */
package com.quavevex.hoangviet.cleanarchitecture.di.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.quavevex.hoangviet.cleanarchitecture.customview.dialogfragment.LaserDurationViewModel
import com.quavevex.hoangviet.cleanarchitecture.customview.dialogfragment.TextEditorViewModel
import com.quavevex.hoangviet.cleanarchitecture.ui.home.HomeViewModel
import com.quavevex.hoangviet.cleanarchitecture.ui.listlesson.ListLessonViewModel
import com.quavevex.hoangviet.cleanarchitecture.ui.listlesson.note.ListNoteViewModel
import com.quavevex.hoangviet.cleanarchitecture.ui.listlesson.video.ListVideoViewModel
import com.quavevex.hoangviet.cleanarchitecture.ui.login.LoginViewModel
import com.quavevex.hoangviet.cleanarchitecture.ui.main.MainViewModel
import com.quavevex.hoangviet.cleanarchitecture.ui.news.NewsViewModel
import com.quavevex.hoangviet.cleanarchitecture.ui.smartboard.SmartBoardViewModel
import com.quavevex.hoangviet.cleanarchitecture.ui.smartboard.board.BoardViewModel
import com.quavevex.hoangviet.cleanarchitecture.ui.smartboard.color.ColorViewModel
import com.quavevex.hoangviet.cleanarchitecture.ui.splash.SplashViewModel
import com.quavevex.hoangviet.cleanarchitecture.ui.videoediting.VideoEditingViewModel
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

/**
 * The same fourteen ViewModels that DaggerAppComponent puts in its map, and the factory that reads it.
 */
@Module
abstract class ViewModelModule {

    @Binds
    abstract fun bindViewModelFactory(factory: ViewModelFactory): ViewModelProvider.Factory

    /**
     * Each entry's key must match its parameter type; the factory casts the provider's result to
     * the requested class, so a mismatched key fails with ClassCastException at the caller.
     */
    @Binds
    @IntoMap
    @ViewModelKey(MainViewModel::class)
    abstract fun bindMainViewModel(viewModel: MainViewModel): ViewModel

    /**
     * Dagger rejects two bindings with the same map key, so each class may appear only once here.
     */
    @Binds
    @IntoMap
    @ViewModelKey(NewsViewModel::class)
    abstract fun bindNewsViewModel(viewModel: NewsViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(SmartBoardViewModel::class)
    abstract fun bindSmartBoardViewModel(viewModel: SmartBoardViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(BoardViewModel::class)
    abstract fun bindBoardViewModel(viewModel: BoardViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(ColorViewModel::class)
    abstract fun bindColorViewModel(viewModel: ColorViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(ListLessonViewModel::class)
    abstract fun bindListLessonViewModel(viewModel: ListLessonViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(ListNoteViewModel::class)
    abstract fun bindListNoteViewModel(viewModel: ListNoteViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(ListVideoViewModel::class)
    abstract fun bindListVideoViewModel(viewModel: ListVideoViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(SplashViewModel::class)
    abstract fun bindSplashViewModel(viewModel: SplashViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(VideoEditingViewModel::class)
    abstract fun bindVideoEditingViewModel(viewModel: VideoEditingViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(LoginViewModel::class)
    abstract fun bindLoginViewModel(viewModel: LoginViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(HomeViewModel::class)
    abstract fun bindHomeViewModel(viewModel: HomeViewModel): ViewModel

    /**
     * View models for dialog fragments use the same map and factory as the screen ones.
     */
    @Binds
    @IntoMap
    @ViewModelKey(TextEditorViewModel::class)
    abstract fun bindTextEditorViewModel(viewModel: TextEditorViewModel): ViewModel

    /**
     * This is the last of the fourteen entries; adding a ViewModel means adding a method like
     * these with its own key.
     */
    @Binds
    @IntoMap
    @ViewModelKey(LaserDurationViewModel::class)
    abstract fun bindLaserDurationViewModel(viewModel: LaserDurationViewModel): ViewModel
}
