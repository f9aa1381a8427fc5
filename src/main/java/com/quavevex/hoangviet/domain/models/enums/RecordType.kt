/*
 * Names the four recording states: new, started, resumed and paused.
 */
package com.quavevex.hoangviet.domain.models.enums

enum class RecordType {
    NEW_RECORD, START_RECORD, RESUME_RECORD, PAUSE_RECORD
}
