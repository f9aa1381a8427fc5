/*
 * Registers ListVideoFragment with dagger.android: a subcomponent injects one fragment, and its
 * builder is bound into the factory map keyed by ListVideoFragment's class.
 */
package com.quavevex.hoangviet.cleanarchitecture.di.builder;

import com.quavevex.hoangviet.cleanarchitecture.ui.listlesson.video.ListVideoFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
  subcomponents = FragmentBuilder_BindListVideoFragment.ListVideoFragmentSubcomponent.class
)
public abstract class FragmentBuilder_BindListVideoFragment {
  private FragmentBuilder_BindListVideoFragment() {}

  /**
   * The key must be the fragment's exact class; the factory is found by the runtime class of the
   * instance being injected.
   */
  @Binds
  @IntoMap
  @ClassKey(ListVideoFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ListVideoFragmentSubcomponent.Builder builder);

  @Subcomponent
  public interface ListVideoFragmentSubcomponent extends AndroidInjector<ListVideoFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<ListVideoFragment> {}
  }
}
