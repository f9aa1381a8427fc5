package com.quavevex.hoangviet.data.mappers

import com.quavevex.hoangviet.data.models.FacebookLiveEntity
import com.quavevex.hoangviet.domain.models.FacebookLive
import javax.inject.Inject

class FacebookLiveMapper @Inject constructor() :  DataMapper<FacebookLive, FacebookLiveEntity>() {
  override fun mapToDomain(entityModel: FacebookLiveEntity): FacebookLive {
    // The entity's id becomes clientID, and the stream URL is passed through unchanged.
    return FacebookLive(
      clientID = entityModel.id,
      streamUrl =  entityModel.streamUrl,
    )
  }

  override fun mapToEntity(domainModel: FacebookLive): FacebookLiveEntity {
    TODO("Not yet implemented")
  }
}
