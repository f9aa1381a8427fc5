/*
 * Gives InputNameDialogFragment an injector: a subcomponent that injects one dialog, with its
 * builder entered into the multibound factory map so dagger.android can find it by the dialog's
 * class.
 */
package com.quavevex.hoangviet.cleanarchitecture.di.builder;

import com.quavevex.hoangviet.cleanarchitecture.customview.dialogfragment.InputNameDialogFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
  subcomponents = DialogFragmentBuilder_BindInputNameDialogFragment.InputNameDialogFragmentSubcomponent.class
)
public abstract class DialogFragmentBuilder_BindInputNameDialogFragment {
  private DialogFragmentBuilder_BindInputNameDialogFragment() {}

  /**
   * The key has to be the exact runtime class, because the factory is looked up by the instance's
   * class, so a subclass of InputNameDialogFragment would not match this entry.
   */
  @Binds
  @IntoMap
  @ClassKey(InputNameDialogFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(InputNameDialogFragmentSubcomponent.Builder builder);

  @Subcomponent
  public interface InputNameDialogFragmentSubcomponent extends AndroidInjector<InputNameDialogFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<InputNameDialogFragment> {}
  }
}
