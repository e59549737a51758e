/*
 * Shows a camera preview, takes one photo and returns it, saved to a file, inside the InfoCheckout
 * it was given. onCreate reads the InfoCheckout and the AutoFocus and UseFlash flags and builds a
 * CameraSource. onResume, onPause and onDestroy start, stop and release the preview. captureImage
 * takes a picture, releases the preview and hands the JPEG bytes to GenerateImageTask. The task
 * writes the bytes to a file named by nameImage, reads the EXIF orientation, decodes, rotates and
 * crops the image, and overwrites the file. It stores the file name in mInfoCheckout.imagen, and
 * onPostExecute returns that object as the activity result and finishes.
 */
package com.veltatia.checkoutex.app.ui.activities

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.hardware.Camera
import android.media.ExifInterface
import android.os.AsyncTask
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.Parcelable
import android.util.Log
import android.view.View
import android.widget.ImageView

import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil

import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.vision.barcode.BarcodeDetector
import com.veltatia.checkoutex.R
import com.veltatia.checkoutex.app.extensions.TAG
import com.veltatia.checkoutex.app.ui.base.BaseActivity
import com.veltatia.checkoutex.app.ui.camera.CameraSource
import com.veltatia.checkoutex.app.utils.ImageUtils
import com.veltatia.checkoutex.app.utils.TextUtils
import com.veltatia.checkoutex.app.utils.Utils
import com.veltatia.checkoutex.app.utils.ViewHelper
import com.veltatia.checkoutex.data.models.InfoCheckout
import com.veltatia.checkoutex.databinding.ActivityTakePhotoSubzonaBinding

import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException

class TakePhotoSubzonaActivity : BaseActivity() {
    lateinit var binding: ActivityTakePhotoSubzonaBinding
    private var mCameraSource: CameraSource? = null
    private var mInfoCheckout: InfoCheckout? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding =
            DataBindingUtil.setContentView(this, R.layout.activity_take_photo_subzona)

        binding.buttonCapture.setOnClickListener { captureImage(it) }

        binding.buttonFlash.setOnClickListener { flashClick(it) }

        setSupportActionBar(findViewById(R.id.toolbar_take_photo))
        showHomeUpButton()
        title = getString(R.string.taking_photo)

        // API 33 and later use the typed overload; older versions use the untyped one with a safe
        // cast. A missing or wrongly typed extra leaves mInfoCheckout null, so setData leaves the
        // titles untouched and nameImage falls back to an empty string.
        mInfoCheckout =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) intent.getParcelableExtra(
                ARGS_INFO_CHECKOUT, InfoCheckout::class.java
            ) else intent.getParcelableExtra<Parcelable>(
                ARGS_INFO_CHECKOUT
            ) as? InfoCheckout

        setData()
        // Both flags default to false when the extras are absent, so focus mode and flash mode are
        // then passed as null.
        createCameraSource(
            intent.getBooleanExtra(AutoFocus, false),
            intent.getBooleanExtra(UseFlash, false)
        )
    }

    private fun setData() {
        if (mInfoCheckout != null) {
            binding.titleArea.text = TextUtils.getStringResourceByName(
                this, mInfoCheckout?.nombreZona
            )
            binding.titleSubarea.text = TextUtils.getStringResourceByName(
                this, mInfoCheckout?.nameSubzona
            )
        }
    }

    /**
     * Only builds the source; the preview is not started until onResume calls startCameraSource.
     */
    private fun createCameraSource(autoFocus: Boolean, useFlash: Boolean) {
        val detector = BarcodeDetector.Builder(applicationContext).build()

        mCameraSource = CameraSource.Builder(applicationContext, detector)
            // 0: back-facing camera
            .setFacing(0)
            .setRequestedPreviewSize(1024, 1024)
            .setRequestedFps(15.0f).setFocusMode(if (autoFocus) Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE else null)
            .setFlashMode(if (useFlash) Camera.Parameters.FLASH_MODE_ON else null).build()
    }

    @Throws(SecurityException::class)
    private fun startCameraSource() {
        // check that the device has play services available.
        val code = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(
            applicationContext
        )
        // A failed Play Services check only shows the platform's error dialog. Execution still
        // goes on to start the preview.
        if (code != ConnectionResult.SUCCESS) {
            val dlg = GoogleApiAvailability.getInstance().getErrorDialog(this, code, RC_HANDLE_GMS)
            dlg?.show()
        }

        if (mCameraSource != null) {
            // On IOException the source is released and set to null, which turns flashClick and
            // captureImage into no-ops afterwards.
            try {
                binding.cameraPreview.start(mCameraSource!!)
            } catch (e: IOException) {
                Log.e(Companion.TAG, "Unable to start camera source.", e)
                mCameraSource?.release()
                mCameraSource = null
            }
        }
    }


    /**
     * Starts the camera.
     */
    override fun onResume() {
        super.onResume()
        startCameraSource()
    }

    /**
     * Stops the camera.
     */
    override fun onPause() {
        super.onPause()
        binding.cameraPreview.stop()
    }

    /**
     * Releases the resources of the camera preview.
     */
    override fun onDestroy() {
        super.onDestroy()
        binding.cameraPreview.release()
    }

    /**
     * Does nothing when there is no source or its flashMode is null. Otherwise ON switches to OFF
     * and any other mode switches to ON. The icon is set to the drawable named for the opposite
     * state, so turning the flash off shows ic_flash_on.
     */
    fun flashClick(view: View) {
        if (mCameraSource != null) {
            val flashMode = mCameraSource!!.flashMode
            if (flashMode != null) {
                if (mCameraSource!!.flashMode == Camera.Parameters.FLASH_MODE_ON) {
                    mCameraSource!!.setFlashMode(Camera.Parameters.FLASH_MODE_OFF)
                    (view as ImageView).setImageDrawable(
                        ContextCompat.getDrawable(this, R.drawable.ic_flash_on)
                    )
                } else {
                    mCameraSource!!.setFlashMode(Camera.Parameters.FLASH_MODE_ON)
                    (view as ImageView).setImageDrawable(
                        ContextCompat.getDrawable(this, R.drawable.ic_flash_off)
                    )
                }
            }
        }
    }

    /**
     * Requests to capture the current frame as a photo.
     */
    fun captureImage(view: View?) {
        if (view != null) {
            ViewHelper.blockViewShortTime(view)
        }

        // Inside the callback the preview is released before processing starts, because the
        // activity finishes once GenerateImageTask completes. The task runs on the thread pool
        // executor rather than AsyncTask's serial one.
        if (mCameraSource != null) {
            mCameraSource!!.takePicture(null) { bytes ->
                binding.cameraPreview.release()

                GenerateImageTask()
                    .executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, bytes)
            }
        }
    }

    /**
     * Scales origin evenly so its width equals width, then centres it vertically. Rows beyond
     * height are cut off, and a shorter image leaves transparent bands. For example, a 1000x2000
     * origin with a 500x500 target gives scaleWidth 0.5, so it is drawn as 500x1000 with top (500
     * - 1000) / 2 = -250, and only the middle 500 rows show.
     */
    private fun cropBitmap(origin: Bitmap, width: Int, height: Int): Bitmap {

        val output =
            Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val originWidth = origin.width
        val originHeight = origin.height
        val newWidth = width.toFloat()
        val scaleWidth = newWidth / originWidth.toFloat()

        val left = 0f

        val top = (height - originHeight * scaleWidth) / 2


        val canvas = Canvas(output)

        val m = Matrix()
        // preScale after postTranslate means each point is scaled first and then shifted, so top
        // is in output pixels.
        m.postTranslate(left, top)
        m.preScale(scaleWidth, scaleWidth)

        val paint = Paint()
        paint.isFilterBitmap = true

        canvas.drawBitmap(origin, m, paint)

        return output
    }

    /**
     * Returns null only when a missing directory cannot be created; otherwise it returns a File
     * under the app's pictures folder.
     */
    private fun getOutputMediaFile(): File? {
        var isPresent = true

        val mediaStorageDir: File? = getExternalFilesDir(Environment.DIRECTORY_PICTURES + ImageUtils.FOLDER_IMAGES_TEMPORALLY)

        if (mediaStorageDir != null && !mediaStorageDir.exists()) {
            isPresent = mediaStorageDir.mkdirs()
        }

        return if (!isPresent) {
            null
        } else File(mediaStorageDir?.path + File.separator + nameImage)
    }

    /**
     * If the record already has a non-empty image name, the name comes from Utils.updateDateImage
     * applied to it. Otherwise Utils.generateNameImage is used, and the empty string is the
     * fallback when there is no record or that call returns null.
     */
    private val nameImage: String?
        get() {
            val imagen = mInfoCheckout?.imagen
            return if (imagen != null && imagen.isNotEmpty()) {
                Utils.updateDateImage(imagen)
            } else {
                if (mInfoCheckout != null) {
                    val name = Utils.generateNameImage(mInfoCheckout!!, applicationContext)
                    if (name != null) {
                        return name
                    }
                }
                ""
            }
        }

    /**
     * onPreExecute shows the dialog on the UI thread. doInBackground returns true only after the
     * processed image has been written, and onPostExecute sets the result and closes the activity.
     */
    @Suppress("DEPRECATION")
    inner class GenerateImageTask : AsyncTask<ByteArray, Void, Boolean>() {

        @Deprecated("Deprecated in Java")
        override fun onPreExecute() {
            super.onPreExecute()
            showDialog()
        }

        @Deprecated("Deprecated in Java")
        override fun doInBackground(vararg data: ByteArray): Boolean? {

            val file = getOutputMediaFile()
            if (file == null) {
                showToast(R.string.error)
                return false
            }

            var fos: FileOutputStream
            try {
                fos = FileOutputStream(file)
                // The raw bytes go to disk first so that ExifInterface can read the orientation
                // from a file path. The same file is overwritten with the processed image further
                // down.
                fos.use { it.write(data[0]) }

                if (!file.exists()) {
                    showToast(R.string.error)
                    return false
                }

                var exif: ExifInterface? = null
                try {
                    exif = ExifInterface(file.absolutePath)
                } catch (e: IOException) {
                    e.printStackTrace()
                }


                var bitmapImage: Bitmap? = null
                // A missing tag reads as 0 and takes the plain decode path. Any nonzero value,
                // including ORIENTATION_NORMAL (1), goes through rotate and crop. This branch
                // passes the height and width constants in the reverse order from the else branch.
                if (exif != null && exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, 0) != 0
                ) {
                    val orientation =
                        exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, 0)
                    val bmp = ImageUtils.decodeSampledBitmapFromResource(
                        data[0],
                        ImageUtils.DEFAULT_IMAGE_HEIGHT,
                        ImageUtils.DEFAULT_IMAGE_WIDTH
                    )
                    val matrix = Matrix()
                    matrix.preRotate(ImageUtils.exifToDegrees(orientation).toFloat())
                    val rotateBmp = Bitmap.createBitmap(
                        bmp,
                        0,
                        0,
                        bmp.width,
                        bmp.height,
                        matrix,
                        true
                    )
                    // Each intermediate bitmap is recycled as soon as the next one exists, to
                    // limit how many full-size bitmaps are held at once.
                    bmp.recycle()
                    bitmapImage = cropBitmap(rotateBmp, ImageUtils.DEFAULT_IMAGE_WIDTH, ImageUtils.DEFAULT_IMAGE_HEIGHT)
                    rotateBmp.recycle()
                } else {
                    bitmapImage = ImageUtils.decodeSampledBitmapFromResource(
                        data[0],
                        ImageUtils.DEFAULT_IMAGE_WIDTH,
                        ImageUtils.DEFAULT_IMAGE_HEIGHT
                    )
                }

                if (bitmapImage == null) {
                    showToast(R.string.error)
                    return false
                }

                val stream = ByteArrayOutputStream()
                // The image is re-encoded as JPEG at quality 100 and replaces the raw capture in
                // the same file.
                bitmapImage.compress(Bitmap.CompressFormat.JPEG, 100, stream)
                val byteArray = stream.toByteArray()

                bitmapImage.recycle()

                fos = FileOutputStream(file)
                fos.use { it.write(byteArray) }

                // Only the bare file name is stored; the directory is not part of it.
                mInfoCheckout?.imagen = file.name
                return true
            } catch (e: FileNotFoundException) {
                e.printStackTrace()
            } catch (e: IOException) {
                e.printStackTrace()
            }

            return false
        }

        @Deprecated("Deprecated in Java")
        override fun onPostExecute(result: Boolean) {
            super.onPostExecute(result)

            // If the activity was destroyed while the task ran, the dialog and result handling are
            // skipped.
            if (isDestroyed) {
                return
            }
            dismissDialog()
            // On failure no result is set before finish, so the caller gets the default
            // RESULT_CANCELED.
            if (result) {
                val data = Intent()
                data.putExtra(ARGS_INFO_CHECKOUT_RETURN, mInfoCheckout)
                setResult(Activity.RESULT_OK, data)
            } else {
                showToast(R.string.error)
            }
            finish()
        }
    }

    companion object {

        /**
         * Extra keys are prefixed with the canonical class name. If that name is null, the key
         * becomes the empty string.
         */
        val ARGS_INFO_CHECKOUT =
            TakePhotoSubzonaActivity::class.java.canonicalName?.plus("#ARGS_INFO_CHECKOUT") ?: ""
        val ARGS_INFO_CHECKOUT_RETURN =
            TakePhotoSubzonaActivity::class.java.canonicalName?.plus("#ARGS_INFO_CHECKOUT_RETURN") ?: ""
        /**
         * Boolean extra keys read by onCreate, both defaulting to false.
         */
        const val AutoFocus = "AutoFocus"
        const val UseFlash = "UseFlash"
        // intent request code to handle updating play services if needed.

        private const val RC_HANDLE_GMS = 9001
    }
}
