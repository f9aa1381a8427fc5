/*
 * Dagger module that declares dagger.android injector subcomponents for twelve screen fragments,
 * from BoardFragment to VideoEditingFragment. AppComponent lists it beside ActivityBuilder and
 * DialogFragmentBuilder. The injection modules installed there gather every generated factory into
 * one map keyed by class. When a fragment requests injection, that map supplies its subcomponent,
 * which can then draw on anything the component provides, such as repositories and use cases.
 */
package com.quavevex.hoangviet.cleanarchitecture.di.builder

import com.quavevex.hoangviet.cleanarchitecture.ui.home.HomeFragment
import com.quavevex.hoangviet.cleanarchitecture.ui.languages.LanguageFragment
import com.quavevex.hoangviet.cleanarchitecture.ui.listlesson.ListLessonFragment
import com.quavevex.hoangviet.cleanarchitecture.ui.listlesson.note.ListNoteFragment
import com.quavevex.hoangviet.cleanarchitecture.ui.listlesson.video.ListVideoFragment
import com.quavevex.hoangviet.cleanarchitecture.ui.login.LoginFragment
import com.quavevex.hoangviet.cleanarchitecture.ui.news.NewsFragment
import com.quavevex.hoangviet.cleanarchitecture.ui.smartboard.SmartBoardFragment
import com.quavevex.hoangviet.cleanarchitecture.ui.smartboard.board.BoardFragment
import com.quavevex.hoangviet.cleanarchitecture.ui.smartboard.color.ColorFragment
import com.quavevex.hoangviet.cleanarchitecture.ui.splash.SplashFragment
import com.quavevex.hoangviet.cleanarchitecture.ui.videoediting.VideoEditingFragment
import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class FragmentBuilder  {

    /**
     * No scope or extra modules are given, so each subcomponent has only the parent component's
     * bindings plus the fragment instance itself.
     */
    @ContributesAndroidInjector
    abstract fun bindBoardFragment(): BoardFragment

    @ContributesAndroidInjector
    abstract fun bindColorFragment(): ColorFragment

    @ContributesAndroidInjector
    abstract fun bindHomeFragment(): HomeFragment

    @ContributesAndroidInjector
    abstract fun bindLanguageFragment(): LanguageFragment

    @ContributesAndroidInjector
    abstract fun bindListLessonFragment(): ListLessonFragment

    @ContributesAndroidInjector
    abstract fun bindListNoteFragment(): ListNoteFragment

    @ContributesAndroidInjector
    abstract fun bindListVideoFragment(): ListVideoFragment

    @ContributesAndroidInjector
    abstract fun bindLoginFragment(): LoginFragment

    @ContributesAndroidInjector
    abstract fun bindNewsFragment(): NewsFragment

    @ContributesAndroidInjector
    abstract fun bindSmartBoardFragment(): SmartBoardFragment

    @ContributesAndroidInjector
    abstract fun bindSplashFragment(): SplashFragment

    /**
     * A fragment type absent from this and the other builder modules has no factory, and its
     * injection throws at runtime.
     */
    @ContributesAndroidInjector
    abstract fun bindVideoEditingFragment(): VideoEditingFragment
}
