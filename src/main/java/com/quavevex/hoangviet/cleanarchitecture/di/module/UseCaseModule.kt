/*
 * Dagger module that binds GetNewsUseCase to GetNewsUseCaseImpl as a singleton, built on the
 * NewsRepository that RepositoryModule provides.
 */
package com.quavevex.hoangviet.cleanarchitecture.di.module

import com.quavevex.hoangviet.domain.repositories.NewsRepository
import com.quavevex.hoangviet.domain.usecases.GetNewsUseCase
import com.quavevex.hoangviet.domain.usecases.impl.GetNewsUseCaseImpl
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
class UseCaseModule {

    @Provides
    @Singleton
    internal fun provideGetNewsUseCase(
        newsRepository: NewsRepository
    ): GetNewsUseCase = GetNewsUseCaseImpl(newsRepository)
}
