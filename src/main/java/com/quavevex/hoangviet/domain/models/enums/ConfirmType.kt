/*
 * Lists the seven kinds of confirmation a prompt can ask for, from recording and exit to page
 * removal and name clashes.
 */
package com.quavevex.hoangviet.domain.models.enums

enum class ConfirmType {
    RECORD, EXIT, NOTIFICATION, YOUTUBE, REMOVE_PAGE, SAME_NAME, SAME_NAME_ONLY_TAB
}
