/*
 * Turns a FacebookLiveEntity into the domain FacebookLive, and is injected wherever a DataMapper
 * for that pair of types is needed.
 */
package com.quavevex.hoangviet.data.mappers

import com.quavevex.hoangviet.data.models.FacebookLiveEntity
import com.quavevex.hoangviet.domain.models.FacebookLive
import javax.inject.Inject

/**
 * Has no constructor dependencies and keeps no state, so one instance can map any number of
 * entities.
 */
class FacebookLiveMapper @Inject constructor() :  DataMapper<FacebookLive, FacebookLiveEntity>() {
  override fun mapToDomain(entityModel: FacebookLiveEntity): FacebookLive {
    // The id and the stream URL are passed through unchanged.
    return FacebookLive(
      id = entityModel.id,
      streamUrl =  entityModel.streamUrl,
    )
  }

  override fun mapToEntity(domainModel: FacebookLive): FacebookLiveEntity {
    TODO("Not yet implemented")
  }
}
