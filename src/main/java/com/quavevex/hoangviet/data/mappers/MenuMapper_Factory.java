/*
 * Supplies MenuMapper instances for injection, building a new one on every get or newMenuMapper
 * call.
 */
package com.quavevex.hoangviet.data.mappers;

import dagger.internal.Factory;

public final class MenuMapper_Factory implements Factory<MenuMapper> {
  /**
   * The factory holds no state, so create always returns this one instance.
   */
  private static final MenuMapper_Factory INSTANCE = new MenuMapper_Factory();

  @Override
  public MenuMapper get() {
    return new MenuMapper();
  }

  public static MenuMapper_Factory create() {
    return INSTANCE;
  }

  public static MenuMapper newMenuMapper() {
    return new MenuMapper();
  }
}
