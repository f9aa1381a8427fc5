/*
 * Registers BoardFragment's injector: each fragment instance gets its own subcomponent through a
 * builder, which is bound into the factory map under BoardFragment's class.
 */
package com.quavevex.hoangviet.cleanarchitecture.di.builder;

import com.quavevex.hoangviet.cleanarchitecture.ui.smartboard.board.BoardFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
  subcomponents = FragmentBuilder_BindBoardFragment.BoardFragmentSubcomponent.class
)
public abstract class FragmentBuilder_BindBoardFragment {
  private FragmentBuilder_BindBoardFragment() {}

  @Binds
  @IntoMap
  @ClassKey(BoardFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(BoardFragmentSubcomponent.Builder builder);

  @Subcomponent
  public interface BoardFragmentSubcomponent extends AndroidInjector<BoardFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<BoardFragment> {}
  }
}
