/*
 * Stand-in for Google Play services' barcode engine, which exists only on a device with Play
 * services. Under Robolectric, this shadow of BarcodeDetector reads the barcodes of a frame's NV21
 * luminance bytes with zxing. Tests register it with instrumentedPackages
 * "com.google.android.gms.vision".
 */
package com.veltatia.checkoutex.stubs

import android.util.SparseArray
import com.google.android.gms.vision.Frame
import com.google.android.gms.vision.barcode.Barcode
import com.google.android.gms.vision.barcode.BarcodeDetector
import com.google.zxing.BinaryBitmap
import com.google.zxing.MultiFormatReader
import com.google.zxing.NotFoundException
import com.google.zxing.PlanarYUVLuminanceSource
import com.google.zxing.common.HybridBinarizer
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

@Implements(value = BarcodeDetector::class, isInAndroidSdk = false)
class ShadowBarcodeDetector {

    @Implementation
    fun detect(frame: Frame): SparseArray<Barcode> {
        val width = frame.metadata.width
        val height = frame.metadata.height
        // NV21 starts with one luminance byte per pixel.
        val luminance = ByteArray(width * height)
        frame.grayscaleImageData.duplicate().apply { rewind() }.get(luminance)

        val barcodes = SparseArray<Barcode>()
        val source = PlanarYUVLuminanceSource(luminance, width, height, 0, 0, width, height, false)
        try {
            val result = MultiFormatReader().decode(BinaryBitmap(HybridBinarizer(source)))
            val barcode = Barcode()
            barcode.rawValue = result.text
            barcode.displayValue = result.text
            barcodes.append(0, barcode)
        } catch (e: NotFoundException) {
            // no barcode in this frame
        }
        return barcodes
    }

    @Implementation
    fun isOperational(): Boolean = true
}
