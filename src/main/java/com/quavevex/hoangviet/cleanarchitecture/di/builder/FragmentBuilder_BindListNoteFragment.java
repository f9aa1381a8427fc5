/*
 * Gives ListNoteFragment an injector through a subcomponent whose builder sits in the class-keyed
 * factory map, so dagger.android can resolve it when the fragment asks to be injected.
 */
package com.quavevex.hoangviet.cleanarchitecture.di.builder;

import com.quavevex.hoangviet.cleanarchitecture.ui.listlesson.note.ListNoteFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
  subcomponents = FragmentBuilder_BindListNoteFragment.ListNoteFragmentSubcomponent.class
)
public abstract class FragmentBuilder_BindListNoteFragment {
  private FragmentBuilder_BindListNoteFragment() {}

  @Binds
  @IntoMap
  @ClassKey(ListNoteFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ListNoteFragmentSubcomponent.Builder builder);

  /**
   * The subcomponent has no modules, so it injects only bindings that its parent exposes.
   */
  @Subcomponent
  public interface ListNoteFragmentSubcomponent extends AndroidInjector<ListNoteFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<ListNoteFragment> {}
  }
}
