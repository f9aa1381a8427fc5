/*
 * Converts a GoogleTokenEntity into the domain GoogleToken for code that works with domain models,
 * keeping just the access token.
 */
package com.quavevex.hoangviet.data.mappers

import com.quavevex.hoangviet.data.models.GoogleTokenEntity
import com.quavevex.hoangviet.domain.GoogleToken
import javax.inject.Inject

class GoogleTokenMapper @Inject constructor() : DataMapper<GoogleToken, GoogleTokenEntity>() {

  /**
   * Reads nothing but accessToken from the entity, so any other fields it holds are not carried
   * into the result.
   */
  override fun mapToDomain(entityModel: GoogleTokenEntity): GoogleToken {
    return GoogleToken(
      accessToken = entityModel.accessToken,
    )
  }

  override fun mapToEntity(domainModel: GoogleToken): GoogleTokenEntity {
    TODO("Not yet implemented")
  }

}
