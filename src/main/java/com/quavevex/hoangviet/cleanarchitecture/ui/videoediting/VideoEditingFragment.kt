/*
 * Opens a saved video in a K4LVideoTrimmer and reports the outcome to viewController. A finished
 * trim returns a map with IS_EDITING_SUCCESSFUL set to true, while cancelling or pressing back
 * returns null. The video is found only by its name argument inside Define.File.ROOT_VIDEO.
 */
package com.quavevex.hoangviet.cleanarchitecture.ui.videoediting

import android.net.Uri
import com.quavevex.hoangviet.cleanarchitecture.R
import com.quavevex.hoangviet.cleanarchitecture.databinding.FragmentVideoEditingBinding
import com.quavevex.hoangviet.cleanarchitecture.di.annotation.LayoutId
import com.quavevex.hoangviet.cleanarchitecture.extensions.argument
import com.quavevex.hoangviet.cleanarchitecture.ui.base.BaseFragment
import com.quavevex.hoangviet.cleanarchitecture.utils.Define
import life.knowledge4.videotrimmer.K4LVideoTrimmer
import life.knowledge4.videotrimmer.interfaces.OnTrimVideoListener

@LayoutId(R.layout.fragment_video_editing)
class VideoEditingFragment: BaseFragment<FragmentVideoEditingBinding>() {

    /**
     * Read through the argument() delegate; the name has no extension, because ".mp4" is appended
     * when the URI is built.
     */
    private val videoName: String by argument()

    override fun initView() {
        initVideoTrimmer()
    }

    override fun backFromAddFragment() {

    }

    override fun backPressed(): Boolean {
        // Gives the same null result as cancelAction, so the caller sees back and cancel alike.
        viewController.backFromAddFragment(null)
        return false
    }

    override fun initViewModel() {

    }

    override fun initListener() {

    }

    override fun initData() {

    }

    private fun initVideoTrimmer() {
        view!!.findViewById<K4LVideoTrimmer>(R.id.video_trimmer).apply {
            setMaxDuration(10_000_000)
            // Trimmed output is written to the same folder the source video is read from.
            setDestinationPath(Define.File.ROOT_VIDEO)
            // Example: videoName "clip" gives "<Movies dir>/SmartBoard-1.0.0/clip.mp4"; this
            // relies on ROOT_VIDEO ending with "/".
            setVideoURI(Uri.parse("${Define.File.ROOT_VIDEO}${videoName}.mp4"))
            setOnTrimVideoListener(object : OnTrimVideoListener {
                // The trimmed file's uri is not passed on; the caller only learns that the trim
                // succeeded.
                override fun getResult(uri: Uri) {
                    viewController.backFromAddFragment(
                        hashMapOf(Define.Argument.IS_EDITING_SUCCESSFUL to true)
                    )
                }

                override fun cancelAction() {
                    viewController.backFromAddFragment(null)
                }
            })
        }
    }

}
