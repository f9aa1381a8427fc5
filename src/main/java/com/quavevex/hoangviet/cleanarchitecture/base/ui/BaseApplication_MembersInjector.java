/*
 * Fills BaseApplication's three @Inject fields from providers. The constructor, or create, keeps
 * one provider per field. injectMembers asks each provider for a value and assigns it through the
 * matching static setter, in field order. The static setters can also be called on their own to
 * set a single field. The Kotlin lateinit properties compile to public fields, which lets the
 * setters write them directly.
 */
package com.quavevex.hoangviet.cleanarchitecture.base.ui;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import io.github.inflationx.calligraphy3.CalligraphyConfig;

import javax.inject.Provider;

public final class BaseApplication_MembersInjector implements MembersInjector<BaseApplication> {
  /**
   * Each provider is asked again on every injectMembers call. Whether it returns a new object or a
   * shared one is up to the provider.
   */
  private final Provider<CalligraphyConfig> mCalligraphyConfigProvider;

  private final Provider<DispatchingAndroidInjector<Activity>> activityDispatchingAndroidInjectorProvider;

  private final Provider<DispatchingAndroidInjector<Fragment>> fragmentDispatchingAndroidInjectorProvider;

  public BaseApplication_MembersInjector(Provider<CalligraphyConfig> mCalligraphyConfigProvider,
      Provider<DispatchingAndroidInjector<Activity>> activityDispatchingAndroidInjectorProvider,
      Provider<DispatchingAndroidInjector<Fragment>> fragmentDispatchingAndroidInjectorProvider) {
    this.mCalligraphyConfigProvider = mCalligraphyConfigProvider;
    this.activityDispatchingAndroidInjectorProvider = activityDispatchingAndroidInjectorProvider;
    this.fragmentDispatchingAndroidInjectorProvider = fragmentDispatchingAndroidInjectorProvider;
  }

  public static MembersInjector<BaseApplication> create(
      Provider<CalligraphyConfig> mCalligraphyConfigProvider,
      Provider<DispatchingAndroidInjector<Activity>> activityDispatchingAndroidInjectorProvider,
      Provider<DispatchingAndroidInjector<Fragment>> fragmentDispatchingAndroidInjectorProvider) {
    // Same as the constructor, offered as a static factory.
    return new BaseApplication_MembersInjector(mCalligraphyConfigProvider, activityDispatchingAndroidInjectorProvider, fragmentDispatchingAndroidInjectorProvider);
  }

  @Override
  public void injectMembers(BaseApplication instance) {
    // The config is set first, and BaseApplication.onCreate reads it straight after injection.
    injectMCalligraphyConfig(instance, mCalligraphyConfigProvider.get());
    injectActivityDispatchingAndroidInjector(instance, activityDispatchingAndroidInjectorProvider.get());
    injectFragmentDispatchingAndroidInjector(instance, fragmentDispatchingAndroidInjectorProvider.get());
  }

  public static void injectMCalligraphyConfig(BaseApplication instance,
      CalligraphyConfig mCalligraphyConfig) {
    // A plain field write. Any value already there is replaced.
    instance.mCalligraphyConfig = mCalligraphyConfig;
  }

  public static void injectActivityDispatchingAndroidInjector(BaseApplication instance,
      DispatchingAndroidInjector<Activity> activityDispatchingAndroidInjector) {
    instance.activityDispatchingAndroidInjector = activityDispatchingAndroidInjector;
  }

  public static void injectFragmentDispatchingAndroidInjector(BaseApplication instance,
      DispatchingAndroidInjector<Fragment> fragmentDispatchingAndroidInjector) {
    instance.fragmentDispatchingAndroidInjector = fragmentDispatchingAndroidInjector;
  }
}
