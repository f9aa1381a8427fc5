/*
 * Builds a live stream URL from the entity's CDN ingestion info and wraps it in the domain
 * YoutubeLive.
 */
package com.quavevex.hoangviet.data.mappers

import com.quavevex.hoangviet.data.models.YoutubeLiveEntity
import com.quavevex.hoangviet.domain.models.YoutubeLive
import javax.inject.Inject

class YoutubeLiveMapper @Inject constructor() : DataMapper<YoutubeLive, YoutubeLiveEntity>()  {

  override fun mapToDomain(entityModel: YoutubeLiveEntity): YoutubeLive {
    // The URL is the ingestion address, a slash, then the stream name; a null anywhere in either
    // safe-call chain is rendered by the template as the text null, so a missing cdn gives
    // null/null.
    return YoutubeLive(
      streamUrl = "${entityModel.cdn?.ingestionInfo?.ingestionAddress}/${entityModel.cdn?.ingestionInfo?.streamName}"
    )
  }

  override fun mapToEntity(domainModel: YoutubeLive): YoutubeLiveEntity {
    TODO("Not yet implemented")
  }
}
