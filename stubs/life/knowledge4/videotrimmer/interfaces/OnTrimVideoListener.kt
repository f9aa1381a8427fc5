// Stand-in for the video trimmer library's listener, which no registry here serves: the members
// this app implements.
package life.knowledge4.videotrimmer.interfaces

import android.net.Uri

interface OnTrimVideoListener {
    fun getResult(uri: Uri)
    fun cancelAction()
}
