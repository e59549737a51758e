/*
 * Stand-in for the camera device: Robolectric's ShadowCamera, whose takePicture hands over an
 * empty array. This shadow hands the jpeg callback the bytes that a test set in pictureJpeg
 * instead, so that a picture can be a real JPEG.
 */
package com.veltatia.checkoutex.stubs

import android.hardware.Camera
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.shadows.ShadowCamera

@Suppress("DEPRECATION")
@Implements(Camera::class)
class ShadowJpegCamera : ShadowCamera() {

    @RealObject
    private lateinit var camera: Camera

    @Implementation
    override fun takePicture(
        shutter: Camera.ShutterCallback?,
        raw: Camera.PictureCallback?,
        jpeg: Camera.PictureCallback?
    ) {
        super.takePicture(shutter, raw, null)
        jpeg?.onPictureTaken(pictureJpeg, camera)
    }

    companion object {
        var pictureJpeg = ByteArray(0)
    }
}
