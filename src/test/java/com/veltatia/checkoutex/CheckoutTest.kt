/*
 * Robolectric tests of the checkout flow: scanning a checkout code, the car page and its zone
 * markers, deleting a checkout, the zone and subzone screens, comments, and back and up
 * navigation. Native graphics mode gives bitmaps real pixels, which markerColor reads. The two
 * stub shadows stand in for the camera and the barcode detector. Results that pass between
 * activities are handed back by hand with receiveResult. Each test begins from the state its own
 * setup creates, such as a stored photo or a saved comment.
 */
package com.veltatia.checkoutex

import android.app.Activity
import android.content.DialogInterface
import android.graphics.drawable.BitmapDrawable
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.ViewFlipper
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import com.veltatia.checkoutex.app.ui.activities.DetailsImageActivity
import com.veltatia.checkoutex.app.ui.activities.MainActivity
import com.veltatia.checkoutex.app.ui.activities.ScanBarcodeActivity
import com.veltatia.checkoutex.app.ui.activities.TakePhotoSubzonaActivity
import com.veltatia.checkoutex.app.ui.activities.UpdateCommentsZonaActivity
import com.veltatia.checkoutex.app.ui.fragments.BuscadorFragment
import com.veltatia.checkoutex.app.ui.fragments.CheckoutFragment
import com.veltatia.checkoutex.app.ui.fragments.SubzonaDetailFragment
import com.veltatia.checkoutex.app.ui.fragments.SubzonasMapFragment
import com.veltatia.checkoutex.app.utils.AppPreferences
import com.veltatia.checkoutex.app.utils.InfoCheckoutUtils
import com.veltatia.checkoutex.data.models.InfoCheckout
import com.veltatia.checkoutex.stubs.ShadowBarcodeDetector
import com.veltatia.checkoutex.stubs.ShadowJpegCamera
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowCamera
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowPausedAsyncTask
import org.robolectric.shadows.ShadowToast
import java.time.Duration
import java.util.TimeZone

/**
 * The vision package is instrumented so that ShadowBarcodeDetector can take the place of the
 * detector class. Robolectric applies shadows only to instrumented classes.
 */
@Suppress("DEPRECATION")
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(
    shadows = [ShadowJpegCamera::class, ShadowBarcodeDetector::class],
    instrumentedPackages = ["com.google.android.gms.vision"]
)
class CheckoutTest {

    /**
     * Camera info registered with ShadowCamera is static, so it is cleared after each test to keep
     * one test's cameras out of the next.
     */
    @After
    fun clearCameras() = ShadowCamera.clearCameraInfo()

    /**
     * An NV21 preview frame of the camera's preview size, white, with a QR code of the text
     * in its top left corner when text is given.
     */
    private fun frame(camera: android.hardware.Camera, text: String?): ByteArray {
        // The frame must match the preview size that the scanner set on the camera.
        val size = camera.parameters.previewSize
        // NV21 holds a full-size luma plane plus a half-size interleaved chroma plane, so the
        // frame needs width*height*3/2 bytes. For example, 640x480 gives 307200 + 153600 = 460800
        // bytes. Chroma 128 is neutral, so the frame has no colour.
        val bytes = ByteArray(size.width * size.height * 3 / 2) { 128.toByte() }
        // Only the luma plane is set to 255, which makes the picture white.
        for (i in 0 until size.width * size.height) bytes[i] = 255.toByte()
        if (text != null) {
            // A 200x200 module matrix is drawn into the luma rows at y*width+x. The preview must
            // be at least 200 pixels wide, or modules wrap onto the next row.
            val matrix = QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 200, 200)
            for (y in 0 until matrix.height) for (x in 0 until matrix.width) {
                // Dark modules get luma 0, which is black on the white ground.
                if (matrix[x, y]) bytes[y * size.width + x] = 0
            }
        }
        return bytes
    }

    @Test
    fun checkoutTabWithoutCodeScansOneAndStoresIt() {
        val main = launchMain().get()
        // With no stored code, choosing the checkout tab leaves the search tab selected and starts
        // the scanner for a result instead.
        main.binding.navigation.selectedItemId = R.id.action_checkout
        assertEquals(R.id.action_buscador, main.binding.navigation.selectedItemId)
        val (intent, scanner) = startedForResult(main, ScanBarcodeActivity::class.java)
        // The scanner is started with autofocus requested.
        assertTrue(intent.getBooleanExtra("AutoFocus", false))

        val camera = startCameraPreview(scanner, R.id.preview_scan_barcode)
        // A frame without a barcode returns nothing; the frames are read in order.
        shadowOf(camera).invokePreviewCallback(frame(camera, null))
        shadowOf(camera).invokePreviewCallback(frame(camera, "CHK0042"))
        // The scanner finishes as soon as it has a code to return.
        idleUntil { scanner.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(scanner).resultCode)
        val result = shadowOf(scanner).resultIntent
        assertEquals("CHK0042", result.getStringExtra("Barcode"))

        // Robolectric does not route results between activities, so the scanner's result intent is
        // delivered to main here.
        shadowOf(main).receiveResult(intent, Activity.RESULT_OK, result)
        assertEquals("CHK0042", AppPreferences.getCheckoutCode(main))
        // Moves the paused main looper's clock forward 400 ms so that delayed posts run. idleUntil
        // then waits for the checkout fragment to become active.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400))
        idleUntil { main.active is CheckoutFragment }
        assertEquals(R.id.action_checkout, main.binding.navigation.selectedItemId)
    }

    /**
     * Samples pixel (24, 24) of a marker's background. The background must be a BitmapDrawable, or
     * the cast throws.
     */
    private fun markerColor(main: MainActivity, id: Int) =
        (main.active.requireView().findViewById<View>(id).background as BitmapDrawable).bitmap.getPixel(24, 24)

    @Test
    fun checkoutScreenFlipsToCarPageAndMarksZonesWithPhotos() {
        val main = openCheckout()
        val view = main.active.requireView()
        val flipper = view.findViewById<ViewFlipper>(R.id.view_flipper_checkout)
        // The flipper starts on page 0, and the delete control stays hidden until the checkout
        // begins.
        assertEquals(0, flipper.displayedChild)
        assertEquals(View.GONE, view.findViewById<View>(R.id.layout_delete_checkout).visibility)
        view.findViewById<View>(R.id.button_init_checkout).performClick()
        assertEquals(1, flipper.displayedChild)
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.layout_delete_checkout).visibility)

        // A capo photo is stored, then the tab is switched away and back so that the checkout page
        // is shown again with that photo in place.
        photo("capo", "capo_superficie")
        main.binding.navigation.selectedItemId = R.id.action_oficinas
        main.binding.navigation.selectedItemId = R.id.action_checkout
        // Only the zone with a photo turns opaque red (0xFFD32F2F). techo and frontal_der have no
        // photo and stay opaque white.
        idleUntil { markerColor(main, R.id.capo) == 0xFFD32F2F.toInt() }
        assertEquals(0xFFFFFFFF.toInt(), markerColor(main, R.id.techo))
        assertEquals(0xFFFFFFFF.toInt(), markerColor(main, R.id.frontal_der))
    }

    @Test
    fun closingTheAppRightAfterTheCheckoutTabOpensRecoloursNothing() {
        // AsyncTask work is collected instead of run, so the test decides when and on which thread
        // it runs.
        val tasks = mutableListOf<Runnable>()
        ShadowPausedAsyncTask.overrideExecutor { tasks.add(it) }
        val controller = launchMain()
        openCheckout(controller)
        // The marker task posts its work to the main thread, which runs it after the app closed.
        kotlin.concurrent.thread { tasks.forEach { it.run() } }.join()
        // The activity is destroyed before the main looper runs the posted work. The test passes
        // if that late work throws nothing.
        controller.pause().stop().destroy()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun deleteCheckoutClearsEverythingAndScansAgain() {
        // A stored photo and a comment make openCheckout land straight on the car page (child 1).
        photo("capo", "capo_superficie")
        InfoCheckoutUtils.saveInfoCheckout(InfoCheckout(codeSubzona = "capo_superficie", comentarios = "Dent"), app)
        val main = openCheckout()
        val view = main.active.requireView()
        assertEquals(1, view.findViewById<ViewFlipper>(R.id.view_flipper_checkout).displayedChild)

        view.findViewById<View>(R.id.layout_delete_checkout).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Confirming the dialog clears the checkout and returns to the search fragment.
        idleUntil { main.active is BuscadorFragment }

        assertEquals("", AppPreferences.getCheckoutCode(app))
        assertTrue(AppPreferences.getInfoCheckoutListSaved(app).isEmpty())
        // listFiles counts directories too, so the Pictures folder must hold nothing at all.
        assertTrue(app.getExternalFilesDir("Pictures")!!.listFiles()!!.isEmpty())
        // The flipper in the view kept from before the deletion has been set back to the start
        // page.
        assertEquals(0, view.findViewById<ViewFlipper>(R.id.view_flipper_checkout).displayedChild)
        // The scanner is started again, and the search tab stays selected.
        startedForResult(main, ScanBarcodeActivity::class.java)
        assertEquals(R.id.action_buscador, main.binding.navigation.selectedItemId)
    }

    @Test
    fun zoneMarkerOpensZoneScreen() {
        val main = openCheckout()
        val list = openZone(main, R.id.capo_root, 2)
        val view = main.active.requireView()
        // The zone screen takes its title and description from the capo zone.
        assertEquals("Bonnet", view.findViewById<Toolbar>(R.id.toolbar_zona).title)
        assertEquals(
            "Check the bonnet. Take a photo of every position.",
            view.findViewById<TextView>(R.id.description_zona).text.toString()
        )
        // The zone image loads asynchronously, so the test waits for a drawable.
        idleUntil { view.findViewById<ImageView>(R.id.image_zona).drawable != null }
        // Rows are listed in order: row 0 is the surface subzone and row 1 the edge.
        assertEquals(
            listOf("Surface", "Edge"),
            (0 until 2).map { row<TextView>(list, it, R.id.name_subzona).text.toString() }
        )
    }

    @Test
    fun subzoneWithPhotoOpensDetailWithDateAndFullImage() {
        val default = TimeZone.getDefault()
        // Fixing the JVM-wide zone to UTC makes the photo stamped 20260102153045 show as
        // 02/01/2026 15:30:45 on any machine. The finally block restores the previous default for
        // later tests.
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"))
        try {
            val name = photo("capo", "capo_superficie", "20260102153045")
            val main = openCheckout()
            val list = openZone(main, R.id.capo_root, 2)
            // Row 1 has no photo, so its comment button only shows the first_add_image toast.
            row<View>(list, 1, R.id.info_checkout_button_comments).performClick()
            assertEquals(main.getString(R.string.first_add_image), ShadowToast.getTextOfLatestToast())

            row<View>(list, 0, R.id.info_checkout_button_image).performClick()
            idleUntil { main.active is SubzonaDetailFragment }
            val view = main.active.requireView()
            assertEquals("02/01/2026 15:30:45", view.findViewById<TextView>(R.id.tv_date_time_image).text)

            // Tapping the image starts DetailsImageActivity with the file name. Robolectric does
            // not launch it, so the test builds it from that intent and waits for the full image.
            view.findViewById<View>(R.id.image_subzona).performClick()
            val intent = shadowOf(main).nextStartedActivity
            assertEquals(name, intent.getStringExtra(DetailsImageActivity.ARGS_FILE_PHOTO))
            val details = org.robolectric.Robolectric.buildActivity(DetailsImageActivity::class.java, intent).setup().get()
            val image = details.findViewById<ImageView>(R.id.image_details)
            idleUntil { image.drawable != null }
        } finally {
            TimeZone.setDefault(default)
        }
    }

    /**
     * Opens row 0's comments, types text when text is given (null leaves the field untouched),
     * presses register and relays the result to main. resultIntent can be null, hence the safe
     * call. The comments activity is returned so that callers can check its result code.
     */
    private fun saveComment(main: MainActivity, list: androidx.recyclerview.widget.RecyclerView, text: String?): Activity {
        row<View>(list, 0, R.id.info_checkout_button_comments).performClick()
        val (intent, comments) = startedForResult(main, UpdateCommentsZonaActivity::class.java)
        if (text != null) comments.findViewById<TextView>(R.id.edittext_update_comments).text = text
        comments.findViewById<View>(R.id.button_register).performClick()
        assertTrue(comments.isFinishing)
        shadowOf(main).receiveResult(intent, shadowOf(comments).resultCode, shadowOf(comments).resultIntent?.let { parceled(it) })
        shadowOf(Looper.getMainLooper()).idle()
        return comments
    }

    @Test
    fun commentsOfSubzoneWithPhotoAreSavedTintedAndRemoved() {
        photo("capo", "capo_superficie")
        val main = openCheckout()
        val list = openZone(main, R.id.capo_root, 2)

        // Saving a comment stores it against the subzone and tints the row's comment button.
        saveComment(main, list, "Scratch on the left")
        assertEquals("Scratch on the left", InfoCheckoutUtils.getInfoCheckoutBySubzonaCode("capo_superficie", app)?.comentarios)
        assertNotNull(row<ImageView>(list, 0, R.id.info_checkout_button_comments).colorFilter)

        // Registering without a change returns RESULT_CANCELED.
        val unchanged = saveComment(main, list, null)
        assertEquals(Activity.RESULT_CANCELED, shadowOf(unchanged).resultCode)

        // Saving an empty text removes the record and clears the tint.
        saveComment(main, list, "")
        assertNull(InfoCheckoutUtils.getInfoCheckoutBySubzonaCode("capo_superficie", app))
        assertNull(row<ImageView>(list, 0, R.id.info_checkout_button_comments).colorFilter)
    }

    @Test
    fun backStepsFromDetailToZoneToCarPageToSearchTab() {
        photo("capo", "capo_superficie")
        val main = openCheckout()
        val list = openZone(main, R.id.capo_root, 2)
        row<View>(list, 0, R.id.info_checkout_button_image).performClick()
        idleUntil { main.active is SubzonaDetailFragment }

        // Each back press goes up one level: detail, then zone map, then checkout, then the search
        // tab. The activity never finishes along the way.
        main.onBackPressedDispatcher.onBackPressed()
        idleUntil { main.active is SubzonasMapFragment }
        main.onBackPressedDispatcher.onBackPressed()
        idleUntil { main.active is CheckoutFragment }
        main.onBackPressedDispatcher.onBackPressed()
        idleUntil { main.active is BuscadorFragment }
        assertEquals(R.id.action_buscador, main.binding.navigation.selectedItemId)
        assertFalse(main.isFinishing)
    }

    @Test
    fun upArrowClosesPhotoAndCommentsScreens() {
        photo("capo", "capo_superficie")
        val main = openCheckout()
        val list = openZone(main, R.id.capo_root, 2)

        // Row 1 has no photo, so its image button starts the photo screen. Pressing home, the up
        // arrow, closes it.
        row<View>(list, 1, R.id.info_checkout_button_image).performClick()
        val (_, takePhoto) = startedForResult(main, TakePhotoSubzonaActivity::class.java)
        // clickMenuItem returns true only when the screen handled home.
        assertTrue(shadowOf(takePhoto).clickMenuItem(android.R.id.home))
        assertTrue(takePhoto.isFinishing)

        row<View>(list, 0, R.id.info_checkout_button_comments).performClick()
        val (_, comments) = startedForResult(main, UpdateCommentsZonaActivity::class.java)
        assertTrue(shadowOf(comments).clickMenuItem(android.R.id.home))
        assertTrue(comments.isFinishing)
    }
}
