/*
 * Supplies FacebookLiveMapper instances for injection; get and newFacebookLiveMapper each
 * construct a new mapper, with no caching.
 */
package com.quavevex.hoangviet.data.mappers;

import dagger.internal.Factory;

public final class FacebookLiveMapper_Factory implements Factory<FacebookLiveMapper> {
  /**
   * The factory holds no state, so create always hands out this single instance.
   */
  private static final FacebookLiveMapper_Factory INSTANCE = new FacebookLiveMapper_Factory();

  @Override
  public FacebookLiveMapper get() {
    return new FacebookLiveMapper();
  }

  public static FacebookLiveMapper_Factory create() {
    return INSTANCE;
  }

  public static FacebookLiveMapper newFacebookLiveMapper() {
    return new FacebookLiveMapper();
  }
}
