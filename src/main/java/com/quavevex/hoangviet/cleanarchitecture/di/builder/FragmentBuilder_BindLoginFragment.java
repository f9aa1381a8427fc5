/*
 * Registers LoginFragment for Dagger Android injection: a subcomponent is declared on the module,
 * and its builder is bound into the class-keyed map of injector factories.
 */
package com.quavevex.hoangviet.cleanarchitecture.di.builder;

import com.quavevex.hoangviet.cleanarchitecture.ui.login.LoginFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
  subcomponents = FragmentBuilder_BindLoginFragment.LoginFragmentSubcomponent.class
)
public abstract class FragmentBuilder_BindLoginFragment {
  private FragmentBuilder_BindLoginFragment() {}

  /**
   * Accepted as a Factory because AndroidInjector.Builder implements AndroidInjector.Factory; its
   * create call seeds the fragment instance and builds the subcomponent that injects it.
   */
  @Binds
  @IntoMap
  @ClassKey(LoginFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(LoginFragmentSubcomponent.Builder builder);

  @Subcomponent
  public interface LoginFragmentSubcomponent extends AndroidInjector<LoginFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<LoginFragment> {}
  }
}
