/*
 * Groups the app's shared constants into nested objects: sound and paging codes, argument and
 * query keys, file locations and suffixes, and drawing defaults. The const values are inlined at
 * each use, while ROOT_NOTE, ROOT_NOTE_VIDEO and ROOT_VIDEO are computed from the public external
 * storage folders when Define.File is first initialized.
 */
package com.quavevex.hoangviet.cleanarchitecture.utils

import android.graphics.Color
import android.os.Environment

object Define {
    object Sound {
        const val CHOOSE_LANGUAGE = 0
        const val TAB = 1
        const val MENU = 2
        const val BUTTON_COMMON = 3
    }

    object Paging {
        const val NORMAL_NEXT = 0
        const val NORMAL_PREV = 1

        const val BACK_TO_FIRST = 2
        const val BACK_TO_LAST = 3
    }

    object Argument {
        /**
         * Key of the success flag that VideoEditingFragment returns after a finished trim.
         */
        const val IS_EDITING_SUCCESSFUL = "isEditingSuccessful"
        const val PATH_PDF = "path_pdf"
        const val SERVER_AUTH_CODE = "serverAuthCode"
        const val FACEBOOK_TOKEN = "facebookToken"
        const val LOGIN_TYPE = "loginType"

        /**
         * CONFIRM_TYPE and SAVE_BUTTON_TYPE share the value "type", so a single bundle cannot hold
         * both separately.
         */
        const val CONFIRM_TYPE = "type"
        const val SAVE_BUTTON_TYPE = "type"
        const val NAME_NOTE_FILE = "nameNoteFile"
        const val VIDEO_NAME = "videoName"
        const val INPUT_NAME = "inputName"
        const val INPUT_NAME_TYPE = "inputNameType"

        const val COLOR_BOTTOM_SHEET = "colorLastSelected"
        const val BOTTOM_SHEET_IS_CHOOSE_BACKGROUND = "isChooseBackgroundColor"

        const val TEXT_EDITOR = "textEditor"
        const val TEXT_EDITOR_COLOR = "textEditorColor"
        const val TEXT_EDITOR_SIZE = "textEditorSize"

        const val LASER_BRUSH_SIZE = "laserBrushSize"
        const val LASER_DURATION = "laserDuration"

        const val COLOR = "color"
    }

    /**
     * Names of the standard OAuth 2.0 token request parameters.
     */
    object Query {
        const val CLIENT_ID = "client_id"
        const val CLIENT_SECRET = "client_secret"
        const val GRANT_TYPE = "grant_type"
        const val REDIRECT_URI = "redirect_uri"
        const val CODE = "code"
    }

    object File {
        const val MAIN_CHILD = "SmartBoard-1.0.0"

        const val PATH_SEPERATOR = "/"

        /**
         * Unlike ROOT_VIDEO, this path has no trailing separator, so callers must add "/" before a
         * file name.
         */
        val ROOT_NOTE: String = "${Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)}/.Note-1.0.0"

        val ROOT_NOTE_VIDEO: String = "${Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)}/.Video-1.0.0"

        /**
         * Always ends with "/", e.g. "<Movies dir>/SmartBoard-1.0.0/". MAIN_CHILD and
         * PATH_SEPERATOR are declared above: Kotlin refuses a forward reference here, even to a
         * const.
         */
        val ROOT_VIDEO: String =
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES).absolutePath + PATH_SEPERATOR + "$MAIN_CHILD$PATH_SEPERATOR"
        /**
         * Begins and ends with "/", so it can be appended straight to a root path and followed by
         * a file name.
         */
        const val PDF_DIRECTORY = "/.SmartBoard-1.0.0/"

        /**
         * Expands to "/.Note-1.0.0/", the same folder name as at the end of ROOT_NOTE, wrapped in
         * separators.
         */
        const val NOTE_DIRECTORY = "$PATH_SEPERATOR.Note-1.0.0$PATH_SEPERATOR"
        const val VIDEO_DIRECTORY = "$PATH_SEPERATOR.Video-1.0.0$PATH_SEPERATOR"

        const val PDF_EXTENSION = ".pdf"

        /**
         * A MIME type, unlike the file name suffixes around it.
         */
        const val TYPE_VIDEO = "video/mp4"

        const val JPEG = ".jpeg"
        /**
         * SVG and THUMBNAIL are name suffixes without a dot, placed before an extension; for
         * example "page" + THUMBNAIL + PNG gives "page_thumbnail.png".
         */
        const val SVG = "_svg"
        const val PNG = ".png"
        const val THUMBNAIL = "_thumbnail"
        const val WEBP = ".webp"
    }

    object Board {
        /**
         * Color.BLACK is an Int ARGB constant, which is why COLOR_DEFAULT can be declared const.
         */
        const val COLOR_DEFAULT = Color.BLACK
        const val BRUSH_TEXT_SIZE_DEFAULT = 40f
        const val BRUSH_SIZE_DEFAULT = 14
    }
}
