/*
 * Wires a barcode detector to a CameraSource and shows the camera through CameraSourcePreview,
 * tying camera start, stop and release to onResume, onPause and onDestroy. Frames reach the
 * detector on the CameraSource's own thread, and each non-empty detection is passed to the UI
 * thread, where onBarcodeRead sets the result and finishes.
 */
package com.veltatia.checkoutex.app.ui.activities

import android.app.Activity
import android.content.Intent
import android.hardware.Camera
import android.os.Bundle
import android.util.Log
import com.google.android.gms.vision.Detector
import com.google.android.gms.vision.barcode.Barcode
import com.google.android.gms.vision.barcode.BarcodeDetector
import com.veltatia.checkoutex.R
import com.veltatia.checkoutex.app.extensions.TAG
import com.veltatia.checkoutex.app.ui.base.BaseActivity
import com.veltatia.checkoutex.app.ui.camera.CameraSource
import com.veltatia.checkoutex.app.ui.camera.CameraSourcePreview
import com.veltatia.checkoutex.app.utils.Utils
import java.io.IOException

/**
 * Shows the camera preview until a barcode is read, then finishes with RESULT_OK and the code in
 * the BarcodeObject extra.
 */
class ScanBarcodeActivity : BaseActivity() {
    private lateinit var mPreview: CameraSourcePreview
    private var mCameraSource: CameraSource? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_scan_barcode)
        mPreview = findViewById(R.id.preview_scan_barcode)

        val detector = BarcodeDetector.Builder(applicationContext).build()
        detector.setProcessor(object : Detector.Processor<Barcode> {
            override fun receiveDetections(detections: Detector.Detections<Barcode>) {
                val barcodes = detections.detectedItems
                // Detections arrive on the frame thread; runOnUiThread moves the first item of a
                // non-empty batch to the main thread, where setResult and finish are called.
                if (barcodes.size() > 0) {
                    val code = barcodes.valueAt(0).rawValue
                    runOnUiThread { onBarcodeRead(code) }
                }
            }

            override fun release() {
            }
        })

        // CameraSource picks the supported preview size nearest 1600x1024 by summed width and
        // height difference, and the fps range nearest 15000 thousandths. When the AutoFocus extra
        // is false, the focus mode stays null and the camera keeps its default focus mode.
        mCameraSource = CameraSource.Builder(applicationContext, detector)
            // 0: back-facing camera
            .setFacing(0)
            .setRequestedPreviewSize(1600, 1024)
            .setRequestedFps(15.0f)
            .setFocusMode(
                if (intent.getBooleanExtra(AutoFocus, false)) Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE else null
            ).build()
    }

    /**
     * Only the first code read counts; later frames find the screen finishing.
     */
    private fun onBarcodeRead(code: String) {
        if (isFinishing) {
            return
        }
        Utils.vibrate(this)
        val data = Intent()
        data.putExtra(BarcodeObject, code)
        setResult(Activity.RESULT_OK, data)
        finish()
    }

    override fun onResume() {
        super.onResume()
        mCameraSource?.let {
            try {
                // If the camera cannot be started, the source is released and dropped, so later
                // onResume calls skip the start.
                mPreview.start(it)
            } catch (e: IOException) {
                Log.e(TAG, "Unable to start camera source.", e)
                it.release()
                mCameraSource = null
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Stops the camera and its frame thread while the screen is paused; onResume starts them
        // again through the preview.
        mPreview.stop()
    }

    override fun onDestroy() {
        super.onDestroy()
        mPreview.release()
    }

    companion object {
        const val AutoFocus = "AutoFocus"
        const val BarcodeObject = "Barcode"
    }
}
