/*
 * Declares the injector for LaserDurationDialogFragment: a subcomponent per dialog instance,
 * reached through its builder, which is bound into the factory map under
 * LaserDurationDialogFragment's class.
 */
package com.quavevex.hoangviet.cleanarchitecture.di.builder;

import com.quavevex.hoangviet.cleanarchitecture.customview.dialogfragment.LaserDurationDialogFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
  subcomponents = DialogFragmentBuilder_BindLaserDurationDialogFragment.LaserDurationDialogFragmentSubcomponent.class
)
public abstract class DialogFragmentBuilder_BindLaserDurationDialogFragment {
  private DialogFragmentBuilder_BindLaserDurationDialogFragment() {}

  @Binds
  @IntoMap
  @ClassKey(LaserDurationDialogFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(LaserDurationDialogFragmentSubcomponent.Builder builder);

  /**
   * The subcomponent lists no modules of its own, so everything it injects must come from bindings
   * in its parent component.
   */
  @Subcomponent
  public interface LaserDurationDialogFragmentSubcomponent extends AndroidInjector<LaserDurationDialogFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<LaserDurationDialogFragment> {}
  }
}
