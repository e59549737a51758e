/*
 * Handles camera capture, image files under the app's external Pictures directory, Glide loading
 * and bitmap downsampling. startTakePhoto creates an empty, uniquely named JPEG through
 * createImageFile, hands the camera app a FileProvider URI for it, and returns the absolute path
 * so the caller can read the photo once the result arrives. The remove, rename and move helpers
 * build each path by joining Pictures, or its "/tmp" subfolder, with a bare file name. They only
 * print the stack trace when an exception is caught, so callers never learn of a failure.
 * decodeSampledBitmapFromResource reads the image bounds first, then uses calculateInSampleSize to
 * choose a power-of-two scale before the full decode.
 */
package com.veltatia.checkoutex.app.utils

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.Drawable
import android.media.ExifInterface
import android.os.Environment
import android.provider.MediaStore
import android.widget.ImageView
import androidx.core.content.FileProvider
import com.bumptech.glide.Glide
import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import org.apache.commons.io.FileUtils

object ImageUtils {

    /**
     * Appended to DIRECTORY_PICTURES to form the staging folder that removeImageTmp,
     * renameImageTmp and moveImageFromTmpToPictures use. It sits inside the Pictures folder, so
     * removeDirectoryImages also deletes it.
     */
    const val FOLDER_IMAGES_TEMPORALLY = "/tmp"

    const val DEFAULT_IMAGE_WIDTH = 768
    const val DEFAULT_IMAGE_HEIGHT = 1024

    /**
     * Returns "" when no app handles ACTION_IMAGE_CAPTURE or the file cannot be created. Otherwise
     * it returns the path the camera will write into. The outcome arrives in onActivityResult
     * under requestCode.
     */
    fun startTakePhoto(activity: Activity, requestCode: Int): String {
        val intentTemp = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        if (intentTemp.resolveActivity(activity.packageManager) != null) {
            var photoFileTmp: File? = null
            try {
                photoFileTmp = createImageFile(activity)
            } catch (ex: IOException) {
                ex.printStackTrace()
            }

            // Continue only if the File was successfully created

            photoFileTmp?.also {
                // EXTRA_OUTPUT makes the camera write the full-size image to this URI instead of
                // returning a thumbnail. The authority packageName + ".provider" must match a
                // FileProvider declared in the manifest whose paths cover Pictures, or
                // getUriForFile throws IllegalArgumentException, which is not caught here.
                intentTemp.putExtra(
                    MediaStore.EXTRA_OUTPUT,
                    FileProvider.getUriForFile(
                        activity,
                        activity.packageName + ".provider",
                        it
                    )
                )

                intentTemp.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)

                activity.startActivityForResult(intentTemp, requestCode)
                // This return leaves startTakePhoto itself, not just the also block, so the ""
                // below is reached only on the failure paths.
                return it.absolutePath
            }
        }
        return ""
    }

    @Throws(IOException::class)
    private fun createImageFile(activity: Activity): File {

        // createTempFile inserts random characters between prefix and suffix, so two photos taken
        // in the same second still get distinct names. The file is created on disk, empty, before
        // the camera starts.
        val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss").format(Date())
        val imageFileName = "JPEG_" + timeStamp + "_"
        return File.createTempFile(
            imageFileName, /* prefix */
            ".jpg", /* suffix */
            activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES) /* directory */
        )
    }

    fun removeDirectoryImages(activity: Activity) {
        try {
            // Removes the whole Pictures folder recursively, including the tmp staging folder and
            // every image already moved out of it.
            FileUtils.deleteDirectory(activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES))
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

    fun removeImage(activity: Activity, nameImagen: String) {
        try {
            val externalPath = activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
            val finalPath = externalPath?.path + File.separator + nameImagen

            // forceDelete throws FileNotFoundException, an IOException, when the file is absent,
            // so removing a missing image is only logged.
            FileUtils.forceDelete(File(finalPath))
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

    fun removeImageTmp(activity: Activity, nameImagen: String) {
        try {
            val externalPath =
                activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES + FOLDER_IMAGES_TEMPORALLY)
            val finalPath = externalPath?.path + File.separator + nameImagen

            FileUtils.forceDelete(File(finalPath))
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

    /**
     * Mueve desde la ubicación temporal a la ubicación final de las imagenes de la app
     *
     * @param activity
     * @param nameImagen
     */
    fun moveImageFromTmpToPictures(activity: Activity, nameImagen: String) {
        // Copies into Pictures, replacing any file of the same name there, and then deletes the
        // staged copy. If the copy throws, removeImageTmp is skipped and the file stays in tmp.
        try {
            val externalPath =
                activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES + FOLDER_IMAGES_TEMPORALLY)
            val finalPath = externalPath?.path + File.separator + nameImagen

            val fileImageTemp = File(finalPath)

            val externalPathDestination =
                activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
            // true keeps the source file's last-modified date on the copy.
            FileUtils.copyFileToDirectory(fileImageTemp, externalPathDestination, true)

            removeImageTmp(activity, nameImagen)
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }


    /**
     * Works only when the original file exists; otherwise nothing happens. renameTo signals
     * failure by returning false rather than throwing, and that result is discarded.
     */
    fun renameImage(activity: Activity, originalName: String, newName: String) {
        try {
            val externalPath = activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
            val finalPathOriginal = externalPath?.path + File.separator + originalName

            val originalFile = File(finalPathOriginal)
            if (originalFile.exists()) {
                val finalPathNew = externalPath?.path + File.separator + newName
                val newFile = File(finalPathNew)
                originalFile.renameTo(newFile)
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Same as renameImage, but inside the tmp staging folder.
     */
    fun renameImageTmp(activity: Activity, originalName: String, newName: String) {
        try {
            val externalPath =
                activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES + FOLDER_IMAGES_TEMPORALLY)
            val finalPathOriginal = externalPath?.path + File.separator + originalName

            val originalFile = File(finalPathOriginal)
            if (originalFile.exists()) {
                val finalPathNew = externalPath?.path + File.separator + newName
                val newFile = File(finalPathNew)
                originalFile.renameTo(newFile)
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun loadImage(imageView: ImageView, drawable: Drawable?) {
        Glide.with(imageView.context)
            .load(drawable)
            .into(imageView)
    }

    /**
     * Matches the Drawable overload except for the model type. Glide.with binds the request to the
     * lifecycle of the view's context.
     */
    fun loadImage(imageView: ImageView, file: File?) {
        Glide.with(imageView.context)
            .load(file)
            .into(imageView)
    }

    /**
     * Example: a 3024x4032 photo with a 768x1024 request gives half sizes 1512x2016. The loop
     * doubles inSampleSize once, because 2016 > 1024 and 1512 > 768, then stops because 1008 <
     * 1024. The result is 2, which decodes to 1512x2016. The result stays 1 when the image already
     * fits, and the decoded size stays above the request in both dimensions.
     */
    fun calculateInSampleSize(
        options: BitmapFactory.Options,
        reqWidth: Int,
        reqHeight: Int
    ): Int {
        // Raw height and width of image
        val height = options.outHeight
        val width = options.outWidth
        var inSampleSize = 1

        if (height > reqHeight || width > reqWidth) {

            val halfHeight = height / 2
            val halfWidth = width / 2

            // Calculate the largest inSampleSize value that is a power of 2 and keeps both
            // height and width larger than the requested height and width.
            while (halfHeight / inSampleSize > reqHeight && halfWidth / inSampleSize > reqWidth) {
                inSampleSize *= 2
            }
        }

        return inSampleSize
    }

    fun decodeSampledBitmapFromResource(
        data: ByteArray,
        reqWidth: Int,
        reqHeight: Int
    ): Bitmap {

        // First decode with inJustDecodeBounds=true to check dimensions
        val options = BitmapFactory.Options().apply {
            inJustDecodeBounds = true
            // Inside apply, this is the Options object. With inJustDecodeBounds set, this call
            // only fills outWidth and outHeight and allocates no pixels.
            BitmapFactory.decodeByteArray(data, 0, data.size, this)
            // Calculate inSampleSize
            inSampleSize = calculateInSampleSize(this, reqWidth, reqHeight)
            // Decode bitmap with inSampleSize set
            inJustDecodeBounds = false
        }
        // The second decode runs with inJustDecodeBounds off and the computed inSampleSize, so
        // only the reduced bitmap is allocated.
        return BitmapFactory.decodeByteArray(data, 0, data.size, options)
    }

    /**
     * Maps an EXIF orientation to the clockwise rotation needed for upright display. Normal,
     * undefined, flipped and transposed values all yield 0.
     */
    fun exifToDegrees(exifOrientation: Int): Int {
        return when (exifOrientation) {
            ExifInterface.ORIENTATION_ROTATE_90 -> {
                90
            }
            ExifInterface.ORIENTATION_ROTATE_180 -> {
                180
            }
            ExifInterface.ORIENTATION_ROTATE_270 -> {
                270
            }
            else -> {
                0
            }
        }
    }
}
