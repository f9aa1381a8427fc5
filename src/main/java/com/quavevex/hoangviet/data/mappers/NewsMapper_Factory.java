/*
 * Supplies NewsMapper instances for injection, building a new one on every get or newNewsMapper
 * call.
 */
package com.quavevex.hoangviet.data.mappers;

import dagger.internal.Factory;

public final class NewsMapper_Factory implements Factory<NewsMapper> {
  /**
   * The factory holds no state, so every create call shares this instance.
   */
  private static final NewsMapper_Factory INSTANCE = new NewsMapper_Factory();

  @Override
  public NewsMapper get() {
    return new NewsMapper();
  }

  public static NewsMapper_Factory create() {
    return INSTANCE;
  }

  public static NewsMapper newNewsMapper() {
    return new NewsMapper();
  }
}
