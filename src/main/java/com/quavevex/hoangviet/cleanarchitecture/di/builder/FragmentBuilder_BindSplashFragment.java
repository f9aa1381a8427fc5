/*
 * Wires SplashFragment into Dagger Android injection through a dedicated subcomponent, whose
 * builder is bound as the AndroidInjector factory stored under SplashFragment.class.
 */
package com.quavevex.hoangviet.cleanarchitecture.di.builder;

import com.quavevex.hoangviet.cleanarchitecture.ui.splash.SplashFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
  subcomponents = FragmentBuilder_BindSplashFragment.SplashFragmentSubcomponent.class
)
public abstract class FragmentBuilder_BindSplashFragment {
  private FragmentBuilder_BindSplashFragment() {}

  @Binds
  @IntoMap
  @ClassKey(SplashFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(SplashFragmentSubcomponent.Builder builder);

  @Subcomponent
  public interface SplashFragmentSubcomponent extends AndroidInjector<SplashFragment> {
    /**
     * Extending AndroidInjector.Builder supplies the seed and build steps, which bind the
     * SplashFragment instance into the subcomponent before it injects that fragment.
     */
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<SplashFragment> {}
  }
}
