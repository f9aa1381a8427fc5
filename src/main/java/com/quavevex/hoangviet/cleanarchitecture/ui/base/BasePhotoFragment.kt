/*
 * Starts a gallery pick or a camera capture for a result and routes a successful result by request
 * code. A gallery Uri is resolved to a file path, and a capture is returned as the file it was
 * written to. Canceled or failed results call neither callback. cameraFilePath carries the capture
 * file from openCamera to the result.
 */
package com.quavevex.hoangviet.cleanarchitecture.ui.base

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import androidx.core.content.FileProvider
import androidx.databinding.ViewDataBinding
import com.quavevex.hoangviet.cleanarchitecture.R
import com.quavevex.hoangviet.cleanarchitecture.utils.RealPathUtil
import java.io.File

/**
 * Picks an image from the gallery or takes one with the camera app into a file shared through
 * the FileProvider, and hands the result to the subclass.
 */
abstract class BasePhotoFragment<T : ViewDataBinding> : BaseFragment<T>() {

    /**
     * Kept between openCamera and onActivityResult, because the capture result does not name the
     * file written through EXTRA_OUTPUT.
     */
    private var cameraFilePath: String? = null

    abstract fun onTakeAbsolutePathImageSuccess(absoluteFilePathImage: String, uriImage: Uri)

    abstract fun onTakeImageFileCaptureSuccess(cameraFilePath: String, uriImage: Uri)

    fun openGallery() {
        startActivityForResult(Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), REQUEST_CODE_GALLERY)
    }

    fun openCamera() {
        // Creates a new empty file under the app's external pictures directory; createTempFile
        // adds a random part between prefix and suffix, so each capture gets its own file.
        val file = File.createTempFile("IMG_", ".jpg", requireContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES))
        cameraFilePath = file.absolutePath
        // The authority string must match the manifest's provider entry, otherwise getUriForFile
        // throws IllegalArgumentException.
        val uri = FileProvider.getUriForFile(requireContext(), getString(R.string.file_provider), file)
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            .putExtra(MediaStore.EXTRA_OUTPUT, uri)
            .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
        startActivityForResult(intent, REQUEST_CODE_CAMERA)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode != Activity.RESULT_OK) return
        when (requestCode) {
            REQUEST_CODE_GALLERY -> data?.data?.let {
                // A Uri that cannot be resolved gives an empty path rather than skipping, so the
                // subclass receives "" together with the Uri.
                onTakeAbsolutePathImageSuccess(RealPathUtil.getInstance().getRealPath(requireContext(), it) ?: "", it)
            }
            REQUEST_CODE_CAMERA -> cameraFilePath?.let {
                // Passes a file Uri rather than the content Uri given to the camera app.
                onTakeImageFileCaptureSuccess(it, Uri.fromFile(File(it)))
            }
        }
    }

    companion object {
        const val REQUEST_CODE_GALLERY = 3001
        const val REQUEST_CODE_CAMERA = 3002
    }
}
