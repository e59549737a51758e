/*
 * Runs the photo flow against a real FTP server on loopback: capture, upload with rename and move,
 * and the offline, failed, refused, delete and replace cases. Before each test the server is
 * started on a free port, and its host and port are published in two system properties. uploadGate
 * can hold an upload so the test can watch the in-progress state, and refuseUploads makes the
 * server answer 550. A captured photo sits in Pictures/tmp until its upload succeeds, then moves
 * to Pictures under the name that the server file carries. The zone is set to UTC and restored
 * afterwards.
 */
package com.veltatia.checkoutex

import android.app.Activity
import android.app.AlertDialog
import android.app.NotificationManager
import android.content.DialogInterface
import android.content.Intent
import android.net.ConnectivityManager
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.veltatia.checkoutex.app.ui.activities.MainActivity
import com.veltatia.checkoutex.app.ui.activities.TakePhotoSubzonaActivity
import com.veltatia.checkoutex.app.ui.fragments.SubzonaDetailFragment
import com.veltatia.checkoutex.app.ui.fragments.SubzonasMapFragment
import com.veltatia.checkoutex.app.utils.InfoCheckoutUtils
import com.veltatia.checkoutex.data.models.InfoCheckout
import com.veltatia.checkoutex.stubs.ShadowJpegCamera
import org.apache.ftpserver.FtpServer
import org.apache.ftpserver.FtpServerFactory
import org.apache.ftpserver.ftplet.Authentication
import org.apache.ftpserver.ftplet.DefaultFtplet
import org.apache.ftpserver.ftplet.DefaultFtpReply
import org.apache.ftpserver.ftplet.FtpReply
import org.apache.ftpserver.ftplet.FtpRequest
import org.apache.ftpserver.ftplet.FtpSession
import org.apache.ftpserver.ftplet.FtpletResult
import org.apache.ftpserver.ftplet.User
import org.apache.ftpserver.ftplet.UserManager
import org.apache.ftpserver.listener.ListenerFactory
import org.apache.ftpserver.usermanager.UsernamePasswordAuthentication
import org.apache.ftpserver.usermanager.impl.BaseUser
import org.apache.ftpserver.usermanager.impl.ConcurrentLoginPermission
import org.apache.ftpserver.usermanager.impl.WritePermission
import org.apache.ftpserver.util.DateUtils
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowCamera
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.nio.file.Files
import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone
import java.util.concurrent.CountDownLatch

@Suppress("DEPRECATION")
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = [ShadowJpegCamera::class])
class PhotoTest {

    /**
     * The server's root directory, deleted after each test.
     */
    private val home: File = Files.createTempDirectory("ftp").toFile()
    /**
     * A count of 0 lets uploads pass at once. A test sets a count of 1 to hold uploads until
     * countDown.
     */
    private var uploadGate = CountDownLatch(0)
    private var refuseUploads = false
    private lateinit var server: FtpServer
    private val defaultTimeZone = TimeZone.getDefault()

    /**
     * A real FTP server on loopback that takes any name and password, with home as its root.
     * Uploads wait for uploadGate, then are refused while refuseUploads is set.
     */
    @Before
    fun startServer() {
        // Keeps expected date strings independent of the machine's zone. stopServer restores the
        // previous default.
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"))
        val user = BaseUser().apply {
            name = "any"
            homeDirectory = home.absolutePath
            authorities = listOf(WritePermission(), ConcurrentLoginPermission(0, 0))
        }
        val factory = FtpServerFactory()
        // Port 0 makes the OS pick a free port. The real port can be read only after server.start.
        val listener = ListenerFactory().apply { serverAddress = "127.0.0.1"; port = 0 }.createListener()
        factory.addListener("default", listener)
        factory.userManager = object : UserManager {
            // Any name and password are accepted. The single shared user takes the login name and
            // is returned.
            override fun authenticate(auth: Authentication): User =
                user.also { it.name = (auth as UsernamePasswordAuthentication).username }
            override fun getUserByName(name: String) = user
            override fun getAllUserNames() = arrayOf(user.name)
            override fun delete(name: String) {}
            override fun save(user: User) {}
            override fun doesExist(name: String) = true
            override fun getAdminName() = "admin"
            override fun isAdmin(name: String) = false
        }
        factory.ftplets = hashMapOf("gate" to object : DefaultFtplet() {
            override fun onUploadStart(session: FtpSession, request: FtpRequest): FtpletResult? {
                // Blocks the server's upload thread, so the app's upload stays in progress while
                // the test checks the screen.
                uploadGate.await()
                if (refuseUploads) {
                    // A 550 reply with SKIP stores no file, so the client sees the upload fail.
                    session.write(DefaultFtpReply(FtpReply.REPLY_550_REQUESTED_ACTION_NOT_TAKEN, "Refused"))
                    return FtpletResult.SKIP
                }
                return super.onUploadStart(session, request)
            }
        })
        server = factory.createServer()
        server.start()
        System.setProperty("checkoutex.ftp.host", "127.0.0.1")
        // Published after start, because only then does listener.port hold the chosen port.
        System.setProperty("checkoutex.ftp.port", listener.port.toString())
    }

    @After
    fun stopServer() {
        // Releases any upload still held by the gate so its thread can end before the server
        // stops.
        uploadGate.countDown()
        server.stop()
        System.clearProperty("checkoutex.ftp.host")
        System.clearProperty("checkoutex.ftp.port")
        TimeZone.setDefault(defaultTimeZone)
        ShadowCamera.clearCameraInfo()
        home.deleteRecursively()
    }

    /**
     * Captured photos wait in tmp until uploaded, and uploaded photos live in Pictures.
     */
    private val tmp get() = app.getExternalFilesDir("Pictures/tmp")!!
    private val pictures get() = app.getExternalFilesDir("Pictures")!!

    /**
     * Captures a JPEG made here on the photo screen that the caller started, and returns the
     * started intent with the screen.
     */
    private fun takePhoto(caller: Activity): Pair<Intent, TakePhotoSubzonaActivity> {
        val (intent, screen) = startedForResult(caller, TakePhotoSubzonaActivity::class.java)
        startCameraPreview(screen, R.id.camera_preview)
        // The camera stub returns this JPEG when the capture button is pressed.
        ShadowJpegCamera.pictureJpeg = jpeg()
        screen.findViewById<View>(R.id.button_capture).performClick()
        // The photo screen finishes once it has saved the photo and set its result.
        idleUntil { screen.isFinishing }
        return Pair(intent, screen)
    }

    /**
     * Delivers the photo screen's result to main, passed through parceled.
     */
    private fun returnPhoto(main: MainActivity, photo: Pair<Intent, TakePhotoSubzonaActivity>) =
        shadowOf(main).receiveResult(photo.first, shadowOf(photo.second).resultCode, parceled(shadowOf(photo.second).resultIntent))

    private fun detail(main: MainActivity) = main.active as SubzonaDetailFragment

    /**
     * The name that the upload gives a photo: its date is the server's MDTM date of the file.
     */
    private fun assertUploaded(main: MainActivity, zone: String, subzone: String): String {
        // single fails unless the server holds exactly one file.
        val uploaded = home.listFiles()!!.single()
        // The expected name takes its date from the server's MDTM date for that file's
        // modification time.
        val mdtm = DateUtils.getFtpDate(uploaded.lastModified())
        assertEquals("$CODE-$mdtm-$zone-$subzone.jpg", uploaded.name)
        // The local copy sits in Pictures under the server's name, and tmp is left empty.
        assertTrue(File(pictures, uploaded.name).exists())
        assertTrue(tmp.listFiles()!!.isEmpty())
        val view = detail(main).requireView()
        assertEquals(
            SimpleDateFormat("dd/MM/yyyy HH:mm:ss").format(Date(uploaded.lastModified())),
            view.findViewById<TextView>(R.id.tv_date_time_image).text
        )
        // After an upload both buttons are enabled again and no notification remains.
        assertTrue(view.findViewById<View>(R.id.button_delete_image).isEnabled)
        assertTrue(view.findViewById<View>(R.id.button_replace_image).isEnabled)
        assertTrue(shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.isEmpty())
        return uploaded.name
    }

    @Test
    fun captureWritesPhotoNamedForCheckoutDateZoneAndSubzone() {
        val main = openCheckout()
        val list = openZone(main, R.id.capo_root, 2)
        row<View>(list, 1, R.id.info_checkout_button_image).performClick()
        val (intent, screen) = takePhoto(main)
        assertTrue(intent.getBooleanExtra(TakePhotoSubzonaActivity.AutoFocus, false))

        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        val name = shadowOf(screen).resultIntent
            .getParcelableExtra<InfoCheckout>(TakePhotoSubzonaActivity.ARGS_INFO_CHECKOUT_RETURN)!!.imagen!!
        // Before upload the name is the code, a 14-digit timestamp, the zone and the subzone. Row
        // 1 of capo is capo_borde. The name is the assertion message, so a failure shows it.
        assertTrue(name, Regex("$CODE-\\d{14}-capo-capo_borde\\.jpg").matches(name))
        assertTrue(File(tmp, name).length() > 0)
    }

    @Test
    fun photoTakenOnlineIsUploadedRenamedAndMovedWhileTabsAndBackWait() {
        // Holds the upload so the in-progress checks below run while it waits.
        uploadGate = CountDownLatch(1)
        val main = openCheckout()
        val list = openZone(main, R.id.capo_root, 2)
        row<View>(list, 1, R.id.info_checkout_button_image).performClick()
        returnPhoto(main, takePhoto(main))
        idleUntil { main.active is SubzonaDetailFragment }
        assertTrue(detail(main).mServiceFTPInProgress)
        // One notification is shown while the upload runs.
        assertEquals(1, shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.size)

        // While the upload runs, both back and a tab change are refused with the uploading toast.
        // The detail stays open with the checkout tab selected.
        main.onBackPressedDispatcher.onBackPressed()
        assertEquals(main.getString(R.string.uploading_photo_taken), ShadowToast.getTextOfLatestToast())
        // Clears the toast so that the next check must see a new one.
        ShadowToast.reset()
        main.binding.navigation.selectedItemId = R.id.action_oficinas
        assertEquals(main.getString(R.string.uploading_photo_taken), ShadowToast.getTextOfLatestToast())
        assertTrue(main.active is SubzonaDetailFragment)
        assertEquals(R.id.action_checkout, main.binding.navigation.selectedItemId)

        uploadGate.countDown()
        idleUntil { !detail(main).mServiceFTPInProgress }
        assertUploaded(main, "capo", "capo_borde")
    }

    @Test
    fun uploadEndingAfterTheAppClosedOnlyEndsTheNotification() {
        uploadGate = CountDownLatch(1)
        val controller = launchMain()
        val main = openCheckout(controller)
        val list = openZone(main, R.id.capo_root, 2)
        row<View>(list, 1, R.id.info_checkout_button_image).performClick()
        returnPhoto(main, takePhoto(main))
        idleUntil { main.active is SubzonaDetailFragment }
        // The activity is destroyed while the upload is held. Only the notification's removal is
        // left to observe.
        controller.pause().stop().destroy()

        uploadGate.countDown()
        idleUntil { shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.isEmpty() }
    }

    @Test
    fun photoTakenOfflineIsRemoved() {
        val main = openCheckout()
        val list = openZone(main, R.id.capo_root, 2)
        row<View>(list, 1, R.id.info_checkout_button_image).performClick()
        val photo = takePhoto(main)
        // The network is dropped after capture but before the result reaches main, so the upload
        // finds no network.
        shadowOf(app.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        returnPhoto(main, photo)
        idleUntil { ShadowToast.getTextOfLatestToast() == main.getString(R.string.error_network) }
        assertTrue(tmp.listFiles()!!.isEmpty())
        assertTrue(main.active is SubzonasMapFragment)
    }

    @Test
    fun failedUploadRemovesPhotoAndGoesBack() {
        val main = openCheckout()
        val list = openZone(main, R.id.capo_root, 2)
        row<View>(list, 1, R.id.info_checkout_button_image).performClick()
        val photo = takePhoto(main)
        // With the server stopped the upload cannot connect. The photo is removed from tmp and
        // nothing reaches home.
        server.stop()
        returnPhoto(main, photo)
        idleUntil { main.active is SubzonasMapFragment }
        assertEquals(main.getString(R.string.error_upload_image), ShadowToast.getTextOfLatestToast())
        assertTrue(tmp.listFiles()!!.isEmpty())
        assertTrue(home.listFiles()!!.isEmpty())
    }

    /**
     * Opens the detail of the capo_superficie photo that is stored here and on the server.
     */
    private fun openStoredPhoto(): Pair<MainActivity, String> {
        val name = photo("capo", "capo_superficie")
        // Copying the file to the server root means both the device and the server hold the photo.
        File(pictures, name).copyTo(File(home, name))
        val main = openCheckout()
        val list = openZone(main, R.id.capo_root, 2)
        row<View>(list, 0, R.id.info_checkout_button_image).performClick()
        idleUntil { main.active is SubzonaDetailFragment }
        return Pair(main, name)
    }

    @Test
    fun deletePhotoRemovesLocalRecordAndServerFile() {
        val (main, name) = openStoredPhoto()
        // A comment on the subzone must also be removed by the delete.
        InfoCheckoutUtils.saveInfoCheckout(InfoCheckout(codeSubzona = "capo_superficie", comentarios = "Dent"), app)
        detail(main).requireView().findViewById<View>(R.id.button_delete_image).performClick()
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()

        idleUntil { !File(home, name).exists() && main.active is SubzonasMapFragment }
        assertFalse(File(pictures, name).exists())
        assertNull(InfoCheckoutUtils.getInfoCheckoutBySubzonaCode("capo_superficie", app))
        val list = main.active.requireView().findViewById<RecyclerView>(R.id.recyclerview_subzonas)
        // The list is rebuilt after returning to the map, so the test waits for row 0 to exist
        // again.
        idleUntil { (list.findViewHolderForAdapterPosition(0) != null) }
        row<View>(list, 0, R.id.info_checkout_button_image).performClick()
        // Without its photo, row 0's image button opens the camera instead of the detail.
        startedForResult(main, TakePhotoSubzonaActivity::class.java)
    }

    @Test
    fun replacePhotoDeletesOldUploadsNewAndReplacesLocal() {
        val (main, old) = openStoredPhoto()
        // Replacing means taking a new photo and then confirming in a dialog before the upload
        // starts.
        detail(main).requireView().findViewById<View>(R.id.button_replace_image).performClick()
        returnPhoto(main, takePhoto(main))
        (ShadowAlertDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Waits for both the end of the upload and the removal of the old file from the server.
        idleUntil { !detail(main).mServiceFTPInProgress && !File(home, old).exists() }

        val new = assertUploaded(main, "capo", "capo_superficie")
        // filter(isFile) skips the tmp folder. Only the new photo remains in Pictures.
        assertEquals(listOf(new), pictures.listFiles()!!.filter { it.isFile }.map { it.name })
    }

    @Test
    fun replacementRefusedByServerKeepsOldPhotoThereAndHere() {
        val (main, old) = openStoredPhoto()
        // The server refuses the new upload, so the old photo stays on the server and on the
        // device, and the new file is removed from tmp.
        refuseUploads = true
        detail(main).requireView().findViewById<View>(R.id.button_replace_image).performClick()
        returnPhoto(main, takePhoto(main))
        (ShadowAlertDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idleUntil { !detail(main).mServiceFTPInProgress }

        assertEquals(listOf(old), home.list()!!.toList())
        assertTrue(File(pictures, old).exists())
        assertTrue(tmp.listFiles()!!.isEmpty())
    }
}
