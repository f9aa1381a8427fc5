/*
 * Wires ConfirmDialogFragment into dagger.android: the subcomponent fills one dialog's @Inject
 * members, and the builder is published in the factory map under ConfirmDialogFragment's class.
 */
package com.quavevex.hoangviet.cleanarchitecture.di.builder;

import com.quavevex.hoangviet.cleanarchitecture.customview.dialogfragment.ConfirmDialogFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
  subcomponents = DialogFragmentBuilder_BindConfirmDialogFragment.ConfirmDialogFragmentSubcomponent.class
)
public abstract class DialogFragmentBuilder_BindConfirmDialogFragment {
  private DialogFragmentBuilder_BindConfirmDialogFragment() {}

  @Binds
  @IntoMap
  @ClassKey(ConfirmDialogFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ConfirmDialogFragmentSubcomponent.Builder builder);

  /**
   * Each create call yields a fresh subcomponent, so every dialog instance gets its own. Without
   * this map entry, the dispatching injector has no factory for the class and throws.
   */
  @Subcomponent
  public interface ConfirmDialogFragmentSubcomponent extends AndroidInjector<ConfirmDialogFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<ConfirmDialogFragment> {}
  }
}
