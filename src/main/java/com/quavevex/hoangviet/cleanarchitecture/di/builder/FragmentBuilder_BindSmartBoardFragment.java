/*
 * Enables injection of SmartBoardFragment: the module installs a subcomponent for that fragment
 * and publishes the subcomponent's builder as the injector factory stored under
 * SmartBoardFragment.class.
 */
package com.quavevex.hoangviet.cleanarchitecture.di.builder;

import com.quavevex.hoangviet.cleanarchitecture.ui.smartboard.SmartBoardFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
  subcomponents = FragmentBuilder_BindSmartBoardFragment.SmartBoardFragmentSubcomponent.class
)
public abstract class FragmentBuilder_BindSmartBoardFragment {
  private FragmentBuilder_BindSmartBoardFragment() {}

  @Binds
  @IntoMap
  @ClassKey(SmartBoardFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(SmartBoardFragmentSubcomponent.Builder builder);

  /**
   * Extends AndroidInjector<SmartBoardFragment> and declares nothing else, so its only job is
   * injecting members into one SmartBoardFragment instance.
   */
  @Subcomponent
  public interface SmartBoardFragmentSubcomponent extends AndroidInjector<SmartBoardFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<SmartBoardFragment> {}
  }
}
