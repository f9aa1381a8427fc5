/*
 * Pairs a MenuType with a selection flag and a RecordType that defaults to NEW_RECORD when not
 * given.
 */
package com.quavevex.hoangviet.domain.models

import com.quavevex.hoangviet.domain.models.enums.MenuType
import com.quavevex.hoangviet.domain.models.enums.RecordType

data class Menu(
        var isSelected: Boolean = false,
        var type: MenuType,
        var recordType: RecordType = RecordType.NEW_RECORD
) : DomainModel()
