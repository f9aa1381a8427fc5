/*
 * Hooks TextEditorDialogFragment into dagger.android: the nested subcomponent injects one editor
 * dialog, and its builder is bound into the factory map keyed by TextEditorDialogFragment's class.
 */
package com.quavevex.hoangviet.cleanarchitecture.di.builder;

import com.quavevex.hoangviet.cleanarchitecture.customview.dialogfragment.TextEditorDialogFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
  subcomponents = DialogFragmentBuilder_BindTextEditorDialogFragment.TextEditorDialogFragmentSubcomponent.class
)
public abstract class DialogFragmentBuilder_BindTextEditorDialogFragment {
  private DialogFragmentBuilder_BindTextEditorDialogFragment() {}

  @Binds
  @IntoMap
  @ClassKey(TextEditorDialogFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(TextEditorDialogFragmentSubcomponent.Builder builder);

  @Subcomponent
  public interface TextEditorDialogFragmentSubcomponent extends AndroidInjector<TextEditorDialogFragment> {
    /**
     * The body stays empty because AndroidInjector.Builder already declares seedInstance and
     * build; Dagger supplies their implementation.
     */
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<TextEditorDialogFragment> {}
  }
}
