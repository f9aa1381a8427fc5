/*
 * Connects NewsFragment to Dagger Android injection by declaring a per-fragment subcomponent and
 * contributing its builder to the map of injector factories keyed by fragment class.
 */
package com.quavevex.hoangviet.cleanarchitecture.di.builder;

import com.quavevex.hoangviet.cleanarchitecture.ui.news.NewsFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
  subcomponents = FragmentBuilder_BindNewsFragment.NewsFragmentSubcomponent.class
)
public abstract class FragmentBuilder_BindNewsFragment {
  /**
   * The module is never instantiated; Dagger only reads its abstract binding declarations.
   */
  private FragmentBuilder_BindNewsFragment() {}

  @Binds
  @IntoMap
  @ClassKey(NewsFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(NewsFragmentSubcomponent.Builder builder);

  @Subcomponent
  public interface NewsFragmentSubcomponent extends AndroidInjector<NewsFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<NewsFragment> {}
  }
}
