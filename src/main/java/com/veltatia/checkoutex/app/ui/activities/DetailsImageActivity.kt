/*
 * Builds the photo's path from the app's external Pictures folder and the file name passed in the
 * intent, then hands the image view and that file to ImageUtils.loadImage.
 */
package com.veltatia.checkoutex.app.ui.activities

import android.os.Bundle
import android.os.Environment
import com.veltatia.checkoutex.R
import com.veltatia.checkoutex.app.ui.base.BaseActivity
import com.veltatia.checkoutex.app.utils.ImageUtils
import java.io.File

/**
 * Shows one photo of the app's Pictures folder, named by ARGS_FILE_PHOTO, on a screen of its own.
 */
class DetailsImageActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_details_image)

        val storageDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        ImageUtils.loadImage(
            findViewById(R.id.image_details),
            File(storageDir, intent.getStringExtra(ARGS_FILE_PHOTO) ?: "")
        )
    }

    companion object {
        /**
         * The extra key is the class's canonical name plus "#ARGS_FILE_PHOTO", so callers must put
         * the file name under this same key.
         */
        val ARGS_FILE_PHOTO =
            DetailsImageActivity::class.java.canonicalName?.plus("#ARGS_FILE_PHOTO") ?: ""
    }
}
