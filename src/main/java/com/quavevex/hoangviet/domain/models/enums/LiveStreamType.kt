/*
 * Holds the two live stream connection states, connected and disconnected.
 */
package com.quavevex.hoangviet.domain.models.enums

enum class LiveStreamType {
    CONNECTED, DISCONNECT
}
