/*
 * Supplies HomeItemMapper instances for injection; every get or newHomeItemMapper call returns a
 * new mapper.
 */
package com.quavevex.hoangviet.data.mappers;

import dagger.internal.Factory;

public final class HomeItemMapper_Factory implements Factory<HomeItemMapper> {
  /**
   * A stateless shared factory, returned by each create call.
   */
  private static final HomeItemMapper_Factory INSTANCE = new HomeItemMapper_Factory();

  @Override
  public HomeItemMapper get() {
    return new HomeItemMapper();
  }

  public static HomeItemMapper_Factory create() {
    return INSTANCE;
  }

  public static HomeItemMapper newHomeItemMapper() {
    return new HomeItemMapper();
  }
}
