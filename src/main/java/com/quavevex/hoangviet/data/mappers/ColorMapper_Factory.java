/*
 * Supplies ColorMapper instances for injection, building a new one on every get or newColorMapper
 * call.
 */
package com.quavevex.hoangviet.data.mappers;

import dagger.internal.Factory;

public final class ColorMapper_Factory implements Factory<ColorMapper> {
  /**
   * The factory holds no state, so every create call returns this one shared factory.
   */
  private static final ColorMapper_Factory INSTANCE = new ColorMapper_Factory();

  @Override
  public ColorMapper get() {
    return new ColorMapper();
  }

  public static ColorMapper_Factory create() {
    return INSTANCE;
  }

  public static ColorMapper newColorMapper() {
    return new ColorMapper();
  }
}
