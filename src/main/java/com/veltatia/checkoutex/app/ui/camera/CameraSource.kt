package com.veltatia.checkoutex.app.ui.camera

import android.content.Context
import android.graphics.ImageFormat
import android.hardware.Camera
import android.os.SystemClock
import android.view.SurfaceHolder
import com.google.android.gms.vision.Detector
import com.google.android.gms.vision.Frame
import java.io.IOException
import java.nio.ByteBuffer
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import kotlin.math.abs

/**
 * Opens the camera facing as asked, shows its preview on a surface and hands every preview frame
 * to the detector on a thread of its own. Built with [Builder].
 */
@Suppress("DEPRECATION")
class CameraSource private constructor(private val detector: Detector<*>) {

    private var mFacing = 0
    private var mRequestedPreviewWidth = 1024
    private var mRequestedPreviewHeight = 768
    private var mRequestedFps = 30.0f
    private var mFocusMode: String? = null
    private var mFlashMode: String? = null

    private var mCamera: Camera? = null
    private var mRotation = 0
    private var mFrameId = 0
    private var mFrameProcessor: ExecutorService? = null

    /**
     * The flash mode set on the camera, or null when none was asked for.
     */
    val flashMode: String?
        get() = mFlashMode

    class Builder(context: Context, detector: Detector<*>) {
        private val mCameraSource = CameraSource(detector)

        /**
         * 0 is the back-facing camera, 1 the front-facing one.
         */
        fun setFacing(facing: Int) = apply { mCameraSource.mFacing = facing }

        fun setRequestedPreviewSize(width: Int, height: Int) = apply {
            mCameraSource.mRequestedPreviewWidth = width
            mCameraSource.mRequestedPreviewHeight = height
        }

        fun setRequestedFps(fps: Float) = apply { mCameraSource.mRequestedFps = fps }

        fun setFocusMode(mode: String?) = apply { mCameraSource.mFocusMode = mode }

        fun setFlashMode(mode: String?) = apply { mCameraSource.mFlashMode = mode }

        fun build() = mCameraSource
    }

    fun interface ShutterCallback {
        fun onShutter()
    }

    fun interface PictureCallback {
        fun onPictureTaken(data: ByteArray)
    }

    /**
     * Opens the camera and starts its preview on the holder's surface. Does nothing while already
     * started.
     */
    @Synchronized
    @Throws(IOException::class)
    fun start(surfaceHolder: SurfaceHolder) {
        if (mCamera != null) {
            return
        }
        val camera = createCamera()
        mCamera = camera
        val frameProcessor = Executors.newSingleThreadExecutor()
        mFrameProcessor = frameProcessor
        camera.setPreviewDisplay(surfaceHolder)
        camera.setPreviewCallback { data, previewCamera ->
            val size = previewCamera.parameters.previewSize
            val frame = Frame.Builder()
                .setImageData(ByteBuffer.wrap(data), size.width, size.height, ImageFormat.NV21)
                .setId(mFrameId++)
                .setTimestampMillis(SystemClock.elapsedRealtime())
                .setRotation(mRotation)
                .build()
            frameProcessor.execute { detector.receiveFrame(frame) }
        }
        camera.startPreview()
    }

    /**
     * Stops the preview and frees the camera; start may be called again afterwards.
     */
    @Synchronized
    fun stop() {
        mFrameProcessor?.shutdownNow()
        mFrameProcessor = null
        mCamera?.let { camera ->
            camera.setPreviewCallback(null)
            camera.stopPreview()
            camera.release()
        }
        mCamera = null
    }

    /**
     * Stops the camera and frees the detector too.
     */
    fun release() {
        stop()
        detector.release()
    }

    /**
     * Applies the mode to the open camera when it supports it.
     */
    @Synchronized
    fun setFlashMode(mode: String): Boolean {
        val camera = mCamera ?: return false
        val parameters = camera.parameters
        if (parameters.supportedFlashModes?.contains(mode) != true) {
            return false
        }
        parameters.flashMode = mode
        camera.parameters = parameters
        mFlashMode = mode
        return true
    }

    /**
     * Takes a picture with the open camera and hands over its JPEG bytes.
     */
    @Synchronized
    fun takePicture(shutter: ShutterCallback?, jpeg: PictureCallback) {
        mCamera?.takePicture({ shutter?.onShutter() }, null) { data, _ ->
            jpeg.onPictureTaken(data)
        }
    }

    @Throws(IOException::class)
    private fun createCamera(): Camera {
        val cameraInfo = Camera.CameraInfo()
        val cameraId = (0 until Camera.getNumberOfCameras()).firstOrNull { id ->
            Camera.getCameraInfo(id, cameraInfo)
            cameraInfo.facing == mFacing
        } ?: throw IOException("Could not find requested camera.")
        mRotation = cameraInfo.orientation / 90

        val camera = Camera.open(cameraId)
        val parameters = camera.parameters
        parameters.supportedPreviewSizes?.minByOrNull {
            abs(it.width - mRequestedPreviewWidth) + abs(it.height - mRequestedPreviewHeight)
        }?.let { parameters.setPreviewSize(it.width, it.height) }

        // Fps ranges are given in thousandths of a frame per second.
        val requestedFps = (mRequestedFps * 1000).toInt()
        parameters.supportedPreviewFpsRange?.minByOrNull {
            abs(requestedFps - it[Camera.Parameters.PREVIEW_FPS_MIN_INDEX]) +
                    abs(requestedFps - it[Camera.Parameters.PREVIEW_FPS_MAX_INDEX])
        }?.let {
            parameters.setPreviewFpsRange(
                it[Camera.Parameters.PREVIEW_FPS_MIN_INDEX],
                it[Camera.Parameters.PREVIEW_FPS_MAX_INDEX]
            )
        }
        parameters.previewFormat = ImageFormat.NV21

        if (mFocusMode != null && parameters.supportedFocusModes?.contains(mFocusMode) == true) {
            parameters.focusMode = mFocusMode
        }
        if (mFlashMode != null && parameters.supportedFlashModes?.contains(mFlashMode) == true) {
            parameters.flashMode = mFlashMode
        } else {
            mFlashMode = null
        }
        camera.parameters = parameters
        return camera
    }
}
