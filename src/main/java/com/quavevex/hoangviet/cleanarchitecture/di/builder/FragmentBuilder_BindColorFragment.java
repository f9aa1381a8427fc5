/*
 * Provides the injector for ColorFragment through a subcomponent whose builder is entered into the
 * factory map keyed by ColorFragment's class.
 */
package com.quavevex.hoangviet.cleanarchitecture.di.builder;

import com.quavevex.hoangviet.cleanarchitecture.ui.smartboard.color.ColorFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
  subcomponents = FragmentBuilder_BindColorFragment.ColorFragmentSubcomponent.class
)
public abstract class FragmentBuilder_BindColorFragment {
  private FragmentBuilder_BindColorFragment() {}

  @Binds
  @IntoMap
  @ClassKey(ColorFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ColorFragmentSubcomponent.Builder builder);

  @Subcomponent
  public interface ColorFragmentSubcomponent extends AndroidInjector<ColorFragment> {
    /**
     * Dagger implements this builder; its create seeds the fragment and then builds the
     * subcomponent that injects it.
     */
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<ColorFragment> {}
  }
}
