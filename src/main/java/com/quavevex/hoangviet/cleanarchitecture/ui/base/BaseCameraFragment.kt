/*
 * Runs a Camera2 preview for a subclass. initView enables the camera, and each resume then starts
 * the preview. Starting the preview waits for the texture view's surface, picks a preview size,
 * opens the camera for lensFacing and builds a repeating preview request. Pausing and switching
 * lens close the session and the device. cameraDevice marks an open camera: openCamera returns
 * early while it is set, and callbacks for an older camera are ignored by comparing against it.
 * Every camera call passes a null handler, so its callbacks run on the calling thread's looper.
 */
package com.quavevex.hoangviet.cleanarchitecture.ui.base

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Configuration
import android.graphics.Matrix
import android.graphics.RectF
import android.graphics.SurfaceTexture
import android.hardware.camera2.CameraCaptureSession
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraDevice
import android.hardware.camera2.CameraManager
import android.hardware.camera2.CaptureRequest
import android.util.Size
import android.view.Surface
import android.view.TextureView
import androidx.databinding.ViewDataBinding
import com.quavevex.hoangviet.cleanarchitecture.customview.AutoFitTextureView
import kotlin.math.max

/**
 * Shows a Camera2 preview on the subclass's texture view once initView has run, and closes the
 * camera while the fragment is paused.
 */
abstract class BaseCameraFragment<T : ViewDataBinding> : BaseFragment<T>() {

    /**
     * Sensor value of the camera to open; it starts at the back camera and is toggled by
     * switchCamera.
     */
    private var lensFacing = SENSOR_BACK
    /**
     * Stays false until initView has run, and until then onResume does not start the preview.
     */
    private var isCameraEnabled = false
    /**
     * Non-null from onOpened until closeCamera or a disconnect; openCamera does nothing while it
     * is set.
     */
    private var cameraDevice: CameraDevice? = null
    /**
     * Set only when a session is configured for the current cameraDevice, and closed before the
     * device in closeCamera.
     */
    private var captureSession: CameraCaptureSession? = null
    /**
     * Chosen by correctTransformRotate; createPreviewSession and configureTransform return without
     * effect while it is null.
     */
    private var previewSize: Size? = null

    abstract fun getTextureView(): AutoFitTextureView

    /**
     * Called from onViewCreated, normally before the fragment is resumed, in which case onResume
     * starts the preview instead.
     */
    override fun initView() {
        isCameraEnabled = true
        if (isResumed) startPreview()
    }

    override fun onResume() {
        super.onResume()
        if (isCameraEnabled) startPreview()
    }

    /**
     * The camera is released while paused. A camera that finishes opening after this is closed in
     * onOpened, because the fragment is no longer resumed.
     */
    override fun onPause() {
        closeCamera()
        super.onPause()
    }

    /**
     * The old camera is closed first so that openCamera's early return on a set cameraDevice does
     * not keep it. If the fragment is not resumed, onResume opens the new lens later.
     */
    fun switchCamera() {
        lensFacing = if (lensFacing == SENSOR_FRONT) SENSOR_BACK else SENSOR_FRONT
        closeCamera()
        if (isCameraEnabled && isResumed) startPreview()
    }

    /**
     * Sizes the preview for the camera with the given sensor, from that camera's own preview
     * sizes, and turns it upright for the current display rotation.
     */
    fun correctTransformRotate(sensor: Int) {
        // Returns without changing previewSize when no camera has this lens facing.
        val cameraId = findCameraId(sensor) ?: return
        val map = cameraManager.getCameraCharacteristics(cameraId).get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP) ?: return
        val sizes = map.getOutputSizes(SurfaceTexture::class.java)
        // Takes the largest size by area that fits in 1920x1080, falling back to the first listed
        // size when none fits. For example, from 4032x3024, 1920x1080 and 1280x720 it picks
        // 1920x1080.
        val size = sizes.filter { it.width <= MAX_PREVIEW_WIDTH && it.height <= MAX_PREVIEW_HEIGHT }
            .maxByOrNull { it.width * it.height } ?: sizes[0]
        previewSize = size
        // Camera sizes are landscape, so in portrait the ratio is swapped; for example, 1920x1080
        // becomes 1080:1920 for the view.
        if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            getTextureView().setAspectRatio(size.width, size.height)
        } else {
            getTextureView().setAspectRatio(size.height, size.width)
        }
        configureTransform()
    }

    /**
     * Looked up on each access, so it needs an attached fragment; requireContext throws otherwise.
     */
    private val cameraManager: CameraManager
        get() = requireContext().getSystemService(Context.CAMERA_SERVICE) as CameraManager

    /**
     * First camera id whose LENS_FACING equals sensor, or null if none does; with two cameras
     * facing the same way, only the first listed is used.
     */
    private fun findCameraId(sensor: Int): String? = cameraManager.cameraIdList.firstOrNull {
        cameraManager.getCameraCharacteristics(it).get(CameraCharacteristics.LENS_FACING) == sensor
    }

    /**
     * The listener is set each time so that a surface that appears later opens the camera; if the
     * surface already exists, the camera opens now.
     */
    private fun startPreview() {
        val textureView = getTextureView()
        textureView.surfaceTextureListener = surfaceTextureListener
        if (textureView.isAvailable) openCamera()
    }

    @SuppressLint("MissingPermission")
    private fun openCamera() {
        // Prevents a second open when both startPreview and onSurfaceTextureAvailable call in.
        if (cameraDevice != null) return
        val cameraId = findCameraId(lensFacing) ?: return
        // The size is chosen before opening because createPreviewSession needs previewSize when
        // onOpened arrives.
        correctTransformRotate(lensFacing)
        cameraManager.openCamera(cameraId, stateCallback, null)
    }

    private fun closeCamera() {
        captureSession?.close()
        captureSession = null
        cameraDevice?.close()
        cameraDevice = null
    }

    private fun createPreviewSession(camera: CameraDevice) {
        val size = previewSize ?: return
        val texture = getTextureView().surfaceTexture ?: return
        // Makes the camera's frames the size that configureTransform scales for.
        texture.setDefaultBufferSize(size.width, size.height)
        val surface = Surface(texture)
        val request = camera.createCaptureRequest(CameraDevice.TEMPLATE_PREVIEW).apply {
            addTarget(surface)
            set(CaptureRequest.CONTROL_AF_MODE, CaptureRequest.CONTROL_AF_MODE_CONTINUOUS_VIDEO)
        }
        camera.createCaptureSession(listOf(surface), object : CameraCaptureSession.StateCallback() {
            override fun onConfigured(session: CameraCaptureSession) {
                // A session configured after its camera was closed or switched belongs to a stale
                // device and is dropped.
                if (cameraDevice != camera) return
                captureSession = session
                session.setRepeatingRequest(request.build(), null, null)
            }

            override fun onConfigureFailed(session: CameraCaptureSession) {
            }
        }, null)
    }

    /**
     * Turns and scales the preview buffer so that it fills the view upright in the current
     * display rotation.
     */
    private fun configureTransform() {
        val textureView = getTextureView()
        val size = previewSize ?: return
        val rotation = requireActivity().windowManager.defaultDisplay.rotation
        val matrix = Matrix()
        val viewRect = RectF(0f, 0f, textureView.width.toFloat(), textureView.height.toFloat())
        val centerX = viewRect.centerX()
        val centerY = viewRect.centerY()
        // In the two landscape rotations the view is mapped onto the swapped buffer rect, scaled
        // to cover it, then rotated by 90*(rotation-2): -90 degrees for ROTATION_90 (value 1) and
        // 90 for ROTATION_270 (value 3).
        if (rotation == Surface.ROTATION_90 || rotation == Surface.ROTATION_270) {
            val bufferRect = RectF(0f, 0f, size.height.toFloat(), size.width.toFloat())
            bufferRect.offset(centerX - bufferRect.centerX(), centerY - bufferRect.centerY())
            matrix.setRectToRect(viewRect, bufferRect, Matrix.ScaleToFit.FILL)
            // The scale covers the view on both axes; for example, a 1920x1080 preview in a
            // 1600x800 view gives max(800/1080, 1600/1920) = 0.833.
            val scale = max(textureView.height.toFloat() / size.height, textureView.width.toFloat() / size.width)
            matrix.postScale(scale, scale, centerX, centerY)
            matrix.postRotate(90f * (rotation - 2), centerX, centerY)
        } else if (rotation == Surface.ROTATION_180) {
            // An upside-down display needs only a half turn; ROTATION_0 keeps the identity matrix.
            matrix.postRotate(180f, centerX, centerY)
        }
        textureView.setTransform(matrix)
    }

    private val stateCallback = object : CameraDevice.StateCallback() {
        override fun onOpened(camera: CameraDevice) {
            // The fragment may have paused while the camera was opening.
            if (!isResumed) {
                camera.close()
                return
            }
            // Stored before the session is created so that onConfigured can check the session
            // belongs to this camera.
            cameraDevice = camera
            createPreviewSession(camera)
        }

        // Clears the field only while it still refers to this camera, so a disconnect of an old
        // camera does not drop a newer one.
        override fun onDisconnected(camera: CameraDevice) {
            camera.close()
            if (cameraDevice == camera) cameraDevice = null
        }

        // An error is handled like a disconnect: the camera is closed and the preview stays
        // stopped until the next resume or switch.
        override fun onError(camera: CameraDevice, error: Int) {
            onDisconnected(camera)
        }
    }

    private val surfaceTextureListener = object : TextureView.SurfaceTextureListener {
        // Covers the case where startPreview ran before the surface existed.
        override fun onSurfaceTextureAvailable(texture: SurfaceTexture, width: Int, height: Int) = openCamera()

        // Re-fits the preview to the new view size, using the previewSize already chosen.
        override fun onSurfaceTextureSizeChanged(texture: SurfaceTexture, width: Int, height: Int) = configureTransform()

        // Returning true lets the texture view release the SurfaceTexture itself.
        override fun onSurfaceTextureDestroyed(texture: SurfaceTexture) = true

        override fun onSurfaceTextureUpdated(texture: SurfaceTexture) {
        }
    }

    companion object {
        /**
         * The two cameras, by the lens facing Camera2 reports for them.
         */
        const val SENSOR_FRONT = CameraCharacteristics.LENS_FACING_FRONT
        const val SENSOR_BACK = CameraCharacteristics.LENS_FACING_BACK

        /**
         * The value a camera position holds while the front camera is shown; the back camera
         * shows first.
         */
        const val FRONT_POSITION = SENSOR_FRONT

        /**
         * Upper bound on the preview size, so larger sensor outputs are not sent to the view.
         */
        private const val MAX_PREVIEW_WIDTH = 1920
        private const val MAX_PREVIEW_HEIGHT = 1080
    }
}
