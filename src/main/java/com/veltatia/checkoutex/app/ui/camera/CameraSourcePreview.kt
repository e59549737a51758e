/*
 * Holds a CameraSource and starts it only once both a start request and a created surface are
 * present, in either order. start records the request and surfaceCreated records the surface, and
 * each then calls startIfReady. The request flag is cleared only after a successful start, so a
 * recreated surface does not restart the camera on its own.
 */
package com.veltatia.checkoutex.app.ui.camera

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.SurfaceHolder
import android.view.SurfaceView
import android.view.ViewGroup
import com.veltatia.checkoutex.app.extensions.TAG
import java.io.IOException

/**
 * Shows a CameraSource's preview on a SurfaceView that fills this view. The camera starts once
 * start was called and the surface exists, whichever comes last.
 */
class CameraSourcePreview(context: Context, attrs: AttributeSet?) : ViewGroup(context, attrs) {

    private val mSurfaceView = SurfaceView(context)
    private var mStartRequested = false
    private var mSurfaceAvailable = false
    private var mCameraSource: CameraSource? = null

    init {
        mSurfaceView.holder.addCallback(SurfaceCallback())
        addView(mSurfaceView)
    }

    @Throws(IOException::class)
    fun start(cameraSource: CameraSource) {
        mCameraSource = cameraSource
        mStartRequested = true
        startIfReady()
    }

    fun stop() {
        mCameraSource?.stop()
    }

    fun release() {
        mCameraSource?.release()
        mCameraSource = null
    }

    @Throws(IOException::class)
    private fun startIfReady() {
        // For example, calling start before the surface exists leaves mStartRequested true, and
        // surfaceCreated later starts the camera; if start throws, the flag stays set and the next
        // surfaceCreated tries again.
        if (mStartRequested && mSurfaceAvailable) {
            mCameraSource?.start(mSurfaceView.holder)
            mStartRequested = false
        }
    }

    private inner class SurfaceCallback : SurfaceHolder.Callback {
        override fun surfaceCreated(surface: SurfaceHolder) {
            mSurfaceAvailable = true
            try {
                startIfReady()
            } catch (e: IOException) {
                // A failure here is logged rather than passed out of the surface callback.
                Log.e(TAG, "Could not start camera source.", e)
            }
        }

        override fun surfaceDestroyed(surface: SurfaceHolder) {
            mSurfaceAvailable = false
        }

        override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {
        }
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        for (i in 0 until childCount) {
            // Every child, here the SurfaceView, is laid out over the full bounds of this view.
            getChildAt(i).layout(0, 0, right - left, bottom - top)
        }
    }
}
