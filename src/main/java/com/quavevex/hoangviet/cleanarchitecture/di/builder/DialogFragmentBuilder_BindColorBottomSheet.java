/*
 * Registers how a ColorBottomSheet gets injected: there is one subcomponent per sheet, and its
 * builder is bound into the injector-factory map keyed by ColorBottomSheet's class.
 */
package com.quavevex.hoangviet.cleanarchitecture.di.builder;

import com.quavevex.hoangviet.cleanarchitecture.ui.smartboard.color.ColorBottomSheet;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
  subcomponents = DialogFragmentBuilder_BindColorBottomSheet.ColorBottomSheetSubcomponent.class
)
public abstract class DialogFragmentBuilder_BindColorBottomSheet {
  private DialogFragmentBuilder_BindColorBottomSheet() {}

  /**
   * The builder can be bound as the factory because AndroidInjector.Builder implements
   * AndroidInjector.Factory; its create seeds the instance and builds a new subcomponent.
   */
  @Binds
  @IntoMap
  @ClassKey(ColorBottomSheet.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ColorBottomSheetSubcomponent.Builder builder);

  @Subcomponent
  public interface ColorBottomSheetSubcomponent extends AndroidInjector<ColorBottomSheet> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<ColorBottomSheet> {}
  }
}
