/*
 * Lets dagger.android inject MainActivity: the nested subcomponent injects one activity, and its
 * builder goes into the map of injector factories under MainActivity's class, where the injector
 * is looked up at runtime.
 */
package com.quavevex.hoangviet.cleanarchitecture.di.builder;

import com.quavevex.hoangviet.cleanarchitecture.ui.main.MainActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
  subcomponents = ActivityBuilder_BindMainActivity.MainActivitySubcomponent.class
)
public abstract class ActivityBuilder_BindMainActivity {
  /**
   * Never instantiated; Dagger reads only the abstract bindings.
   */
  private ActivityBuilder_BindMainActivity() {}

  @Binds
  @IntoMap
  @ClassKey(MainActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(MainActivitySubcomponent.Builder builder);

  @Subcomponent
  public interface MainActivitySubcomponent extends AndroidInjector<MainActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<MainActivity> {}
  }
}
