/*
 * Declares the injector for ListLessonFragment: a per-instance subcomponent, created by a builder
 * that is bound into the factory map under ListLessonFragment's class.
 */
package com.quavevex.hoangviet.cleanarchitecture.di.builder;

import com.quavevex.hoangviet.cleanarchitecture.ui.listlesson.ListLessonFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
  subcomponents = FragmentBuilder_BindListLessonFragment.ListLessonFragmentSubcomponent.class
)
public abstract class FragmentBuilder_BindListLessonFragment {
  private FragmentBuilder_BindListLessonFragment() {}

  /**
   * The builder doubles as the factory because AndroidInjector.Builder implements
   * AndroidInjector.Factory.
   */
  @Binds
  @IntoMap
  @ClassKey(ListLessonFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ListLessonFragmentSubcomponent.Builder builder);

  @Subcomponent
  public interface ListLessonFragmentSubcomponent extends AndroidInjector<ListLessonFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<ListLessonFragment> {}
  }
}
