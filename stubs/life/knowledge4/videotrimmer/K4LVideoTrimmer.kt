// Stand-in for the K4L video trimmer view, which no registry here serves: only the members this app
// calls, written from its callers. It previews the video with Cancel and Save buttons; Save copies
// the whole input into the destination folder, as cutting real frames would need a codec.
package life.knowledge4.videotrimmer

import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.util.Log
import android.view.Gravity
import android.widget.Button
import android.widget.LinearLayout
import android.widget.VideoView
import life.knowledge4.videotrimmer.interfaces.OnTrimVideoListener
import java.io.File
import java.io.IOException

class K4LVideoTrimmer(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {
    private val videoView = VideoView(context)
    private var videoUri: Uri? = null
    private var destinationPath: String? = null
    private var maxDuration = 0
    private var onTrimVideoListener: OnTrimVideoListener? = null

    init {
        orientation = VERTICAL
        addView(videoView, LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f))
        val buttons = LinearLayout(context).apply { gravity = Gravity.END }
        buttons.addView(Button(context).apply {
            setText(android.R.string.cancel)
            setOnClickListener { onTrimVideoListener?.cancelAction() }
        })
        buttons.addView(Button(context).apply {
            text = "Save"
            setOnClickListener { save() }
        })
        addView(buttons, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
    }

    /**
     * Kept only: the whole video is saved, so no limit applies.
     */
    fun setMaxDuration(maxDuration: Int) {
        this.maxDuration = maxDuration
    }

    fun setDestinationPath(destinationPath: String) {
        this.destinationPath = destinationPath
    }

    /**
     * A Uri with no scheme is taken as a file path.
     */
    fun setVideoURI(videoUri: Uri) {
        this.videoUri = videoUri
        videoView.setVideoURI(videoUri)
        videoView.start()
    }

    fun setOnTrimVideoListener(onTrimVideoListener: OnTrimVideoListener) {
        this.onTrimVideoListener = onTrimVideoListener
    }

    /**
     * Writes <destination>/<input name>_<time>.mp4 off the main thread, then reports its Uri.
     */
    private fun save() {
        val input = videoUri ?: return
        val output = File(destinationPath ?: return, "${File(input.path ?: "video").nameWithoutExtension}_${System.currentTimeMillis()}.mp4")
        Thread {
            try {
                val source = if (input.scheme == null || input.scheme == "file") File(input.path!!).inputStream()
                else context.contentResolver.openInputStream(input) ?: throw IOException("Cannot open $input")
                source.use { from -> output.outputStream().use { from.copyTo(it) } }
                post { onTrimVideoListener?.getResult(Uri.fromFile(output)) }
            } catch (e: IOException) {
                Log.e("K4LVideoTrimmer", "saving $input failed", e)
            }
        }.start()
    }
}
