/*
 * Makes SaveDialogFragment injectable by dagger.android, through a subcomponent whose builder is
 * stored in the factory map under SaveDialogFragment's class.
 */
package com.quavevex.hoangviet.cleanarchitecture.di.builder;

import com.quavevex.hoangviet.cleanarchitecture.customview.dialogfragment.SaveDialogFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
  subcomponents = DialogFragmentBuilder_BindSaveDialogFragment.SaveDialogFragmentSubcomponent.class
)
public abstract class DialogFragmentBuilder_BindSaveDialogFragment {
  /**
   * Private and unused; Dagger only reads the annotations.
   */
  private DialogFragmentBuilder_BindSaveDialogFragment() {}

  @Binds
  @IntoMap
  @ClassKey(SaveDialogFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(SaveDialogFragmentSubcomponent.Builder builder);

  @Subcomponent
  public interface SaveDialogFragmentSubcomponent extends AndroidInjector<SaveDialogFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<SaveDialogFragment> {}
  }
}
