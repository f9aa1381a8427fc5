/*
 * Supplies TextSizeMapper instances for injection; each get or newTextSizeMapper call returns a
 * new mapper.
 */
package com.quavevex.hoangviet.data.mappers;

import dagger.internal.Factory;

public final class TextSizeMapper_Factory implements Factory<TextSizeMapper> {
  /**
   * A stateless factory, so one shared instance serves every create call.
   */
  private static final TextSizeMapper_Factory INSTANCE = new TextSizeMapper_Factory();

  @Override
  public TextSizeMapper get() {
    return new TextSizeMapper();
  }

  public static TextSizeMapper_Factory create() {
    return INSTANCE;
  }

  public static TextSizeMapper newTextSizeMapper() {
    return new TextSizeMapper();
  }
}
