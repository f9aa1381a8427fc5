/*
 * Supplies GoogleTokenMapper instances for injection, constructing a new mapper on each get or
 * newGoogleTokenMapper call.
 */
package com.quavevex.hoangviet.data.mappers;

import dagger.internal.Factory;

public final class GoogleTokenMapper_Factory implements Factory<GoogleTokenMapper> {
  /**
   * One shared factory instance suffices because it holds no state; create returns it every time.
   */
  private static final GoogleTokenMapper_Factory INSTANCE = new GoogleTokenMapper_Factory();

  @Override
  public GoogleTokenMapper get() {
    return new GoogleTokenMapper();
  }

  public static GoogleTokenMapper_Factory create() {
    return INSTANCE;
  }

  public static GoogleTokenMapper newGoogleTokenMapper() {
    return new GoogleTokenMapper();
  }
}
