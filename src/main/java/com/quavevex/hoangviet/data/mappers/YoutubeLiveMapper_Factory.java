/*
 * Supplies YoutubeLiveMapper instances for injection; get and newYoutubeLiveMapper each construct
 * a new mapper, with no caching.
 */
package com.quavevex.hoangviet.data.mappers;

import dagger.internal.Factory;

public final class YoutubeLiveMapper_Factory implements Factory<YoutubeLiveMapper> {
  /**
   * The factory holds no state, so create always hands out this single instance.
   */
  private static final YoutubeLiveMapper_Factory INSTANCE = new YoutubeLiveMapper_Factory();

  @Override
  public YoutubeLiveMapper get() {
    return new YoutubeLiveMapper();
  }

  public static YoutubeLiveMapper_Factory create() {
    return INSTANCE;
  }

  public static YoutubeLiveMapper newYoutubeLiveMapper() {
    return new YoutubeLiveMapper();
  }
}
