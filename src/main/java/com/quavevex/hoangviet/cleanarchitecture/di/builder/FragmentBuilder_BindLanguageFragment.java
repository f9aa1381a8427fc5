/*
 * Makes LanguageFragment injectable: the nested subcomponent injects one fragment, and its builder
 * is filed in the injector-factory map under LanguageFragment's class.
 */
package com.quavevex.hoangviet.cleanarchitecture.di.builder;

import com.quavevex.hoangviet.cleanarchitecture.ui.languages.LanguageFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
  subcomponents = FragmentBuilder_BindLanguageFragment.LanguageFragmentSubcomponent.class
)
public abstract class FragmentBuilder_BindLanguageFragment {
  private FragmentBuilder_BindLanguageFragment() {}

  /**
   * If the entry is missing, injecting a LanguageFragment fails because no factory is found for
   * its class.
   */
  @Binds
  @IntoMap
  @ClassKey(LanguageFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(LanguageFragmentSubcomponent.Builder builder);

  @Subcomponent
  public interface LanguageFragmentSubcomponent extends AndroidInjector<LanguageFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<LanguageFragment> {}
  }
}
