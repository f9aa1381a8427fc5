/*
 * Declares the two-way conversion between a DomainModel type and an EntityModel type that each
 * single-item mapper implements.
 */
package com.quavevex.hoangviet.data.mappers

import com.quavevex.hoangviet.data.models.EntityModel
import com.quavevex.hoangviet.domain.models.DomainModel

abstract class DataMapper<DM: DomainModel, EM: EntityModel> {

  abstract fun mapToDomain(entityModel: EM): DM

  abstract fun mapToEntity(domainModel: DM): EM

}
