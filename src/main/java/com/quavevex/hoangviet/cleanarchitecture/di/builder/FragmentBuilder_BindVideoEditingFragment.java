/*
 * Lets Dagger inject VideoEditingFragment: a subcomponent dedicated to that fragment type is
 * declared, and its builder is contributed into the multibound map of AndroidInjector factories.
 */
package com.quavevex.hoangviet.cleanarchitecture.di.builder;

import com.quavevex.hoangviet.cleanarchitecture.ui.videoediting.VideoEditingFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
  subcomponents = FragmentBuilder_BindVideoEditingFragment.VideoEditingFragmentSubcomponent.class
)
public abstract class FragmentBuilder_BindVideoEditingFragment {
  private FragmentBuilder_BindVideoEditingFragment() {}

  @Binds
  @IntoMap
  @ClassKey(VideoEditingFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(VideoEditingFragmentSubcomponent.Builder builder);

  @Subcomponent
  public interface VideoEditingFragmentSubcomponent extends AndroidInjector<VideoEditingFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<VideoEditingFragment> {}
  }
}
