/*
 * Root singleton Dagger graph for the app. It joins the dagger.android injection modules, the app,
 * data, repository, use case and view model modules, and the three injector builder modules. Its
 * Builder takes the running Application before build(). inject() then fills BaseApplication's
 * fields from the graph, and getContext() returns the Context that AppModule provides.
 */
package com.quavevex.hoangviet.cleanarchitecture.di.component

import android.app.Application
import android.content.Context
import com.quavevex.hoangviet.cleanarchitecture.base.ui.BaseApplication
import com.quavevex.hoangviet.cleanarchitecture.di.builder.ActivityBuilder
import com.quavevex.hoangviet.cleanarchitecture.di.builder.DialogFragmentBuilder
import com.quavevex.hoangviet.cleanarchitecture.di.builder.FragmentBuilder
import com.quavevex.hoangviet.cleanarchitecture.di.module.AppModule
import com.quavevex.hoangviet.cleanarchitecture.di.module.RepositoryModule
import com.quavevex.hoangviet.cleanarchitecture.di.module.UseCaseModule
import com.quavevex.hoangviet.cleanarchitecture.di.viewmodel.ViewModelModule
import com.quavevex.hoangviet.data.di.DatabaseModule
import com.quavevex.hoangviet.data.di.NetworkModule
import dagger.BindsInstance
import dagger.Component
import dagger.android.AndroidInjectionModule
import dagger.android.support.AndroidSupportInjectionModule
import javax.inject.Singleton

@Singleton
@Component(modules = [
    AndroidInjectionModule::class,
    AndroidSupportInjectionModule::class,
    AppModule::class,
    DatabaseModule::class,
    NetworkModule::class,
    ActivityBuilder::class,
    UseCaseModule::class,
    RepositoryModule::class,
    FragmentBuilder::class,
    DialogFragmentBuilder::class,
    ViewModelModule::class
])
interface AppComponent {

    @Component.Builder
    interface Builder {

        /**
         * Without this call build() throws, since AppModule needs the Application to provide
         * Context.
         */
        @BindsInstance
        fun application(application: Application): Builder

        fun build(): AppComponent
    }

    fun getContext(): Context

    fun inject(baseApplication: BaseApplication)
}
