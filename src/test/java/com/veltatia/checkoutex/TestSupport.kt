package com.veltatia.checkoutex

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Looper
import com.veltatia.checkoutex.app.ui.activities.MainActivity
import org.junit.Assert.fail
import org.robolectric.RuntimeEnvironment
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

val app: android.app.Application get() = RuntimeEnvironment.getApplication()

/**
 * Runs the main looper until the condition holds; AsyncTasks work on real threads meanwhile.
 */
fun idleUntil(timeoutMillis: Long = 10000, condition: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMillis
    while (true) {
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(10))
        if (condition()) return
        if (System.currentTimeMillis() > end) fail("condition not met in $timeoutMillis ms")
        Thread.sleep(10)
    }
}

/**
 * Starts MainActivity from the manifest's launcher intent, as Android does.
 */
fun launchMain(): ActivityController<MainActivity> {
    shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
    val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
    return Robolectric.buildActivity(MainActivity::class.java, intent).setup()
}

/**
 * Builds the activity that the caller started for a result, from the intent it started.
 */
fun <T : Activity> startedForResult(caller: Activity, type: Class<T>): Pair<Intent, T> {
    val started = shadowOf(caller).nextStartedActivityForResult
    val intent = started.intent
    if (intent.component?.className != type.name) fail("started ${intent.component}, not $type")
    return Pair(intent, Robolectric.buildActivity(type, parceled(intent)).setup().get())
}

/**
 * A copy of the intent through a Parcel, as Android hands intents between activities: the
 * receiver gets copies of the extras, not the sender's objects.
 */
fun parceled(intent: Intent): Intent {
    val parcel = android.os.Parcel.obtain()
    try {
        intent.writeToParcel(parcel, 0)
        parcel.setDataPosition(0)
        return Intent.CREATOR.createFromParcel(parcel)
    } finally {
        parcel.recycle()
    }
}

/**
 * The camera that the screen's CameraSource opened.
 */
@Suppress("DEPRECATION")
fun openedCamera(activity: Activity): android.hardware.Camera {
    val source = activity.javaClass.getDeclaredField("mCameraSource").apply { isAccessible = true }.get(activity)!!
    return source.javaClass.getDeclaredField("mCamera").apply { isAccessible = true }.get(source) as android.hardware.Camera
}

/**
 * Adds a back-facing camera and creates the preview's surface, so that the screen's camera starts.
 */
@Suppress("DEPRECATION")
fun startCameraPreview(activity: Activity, previewId: Int): android.hardware.Camera {
    org.robolectric.shadows.ShadowCamera.addCameraInfo(0, android.hardware.Camera.CameraInfo())
    val preview = activity.findViewById<android.view.ViewGroup>(previewId)
    val surfaceView = preview.getChildAt(0) as android.view.SurfaceView
    val holder = shadowOf(surfaceView).fakeSurfaceHolder
    holder.callbacks.toList().forEach { it.surfaceCreated(holder) }
    return openedCamera(activity)
}

const val CODE = "CHK0042"

/**
 * Writes a real JPEG into the app's Pictures folder under the app's photo name
 * <code>-<date>-<zone>-<subzone>.jpg and returns that name.
 */
fun photo(zone: String, subzone: String, date: String = "20260101120000", dir: String = "Pictures"): String {
    val name = "$CODE-$date-$zone-$subzone.jpg"
    val folder = app.getExternalFilesDir(dir)!!.apply { mkdirs() }
    java.io.File(folder, name).writeBytes(jpeg())
    return name
}

fun jpeg(): ByteArray {
    val bitmap = android.graphics.Bitmap.createBitmap(64, 48, android.graphics.Bitmap.Config.ARGB_8888)
    bitmap.eraseColor(android.graphics.Color.BLUE)
    val out = java.io.ByteArrayOutputStream()
    bitmap.compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, out)
    return out.toByteArray()
}

/**
 * Starts the app with the checkout code stored and opens the checkout tab.
 */
fun openCheckout(controller: ActivityController<MainActivity> = launchMain()): MainActivity {
    com.veltatia.checkoutex.app.utils.AppPreferences.setCheckoutCode(CODE, app)
    val main = controller.get()
    main.binding.navigation.selectedItemId = R.id.action_checkout
    idleUntil { main.active is com.veltatia.checkoutex.app.ui.fragments.CheckoutFragment }
    return main
}

/**
 * Taps a zone marker of the checkout tab and waits for the zone's subzone rows.
 */
fun openZone(main: MainActivity, zoneRoot: Int, rows: Int): androidx.recyclerview.widget.RecyclerView {
    main.active.requireView().findViewById<android.view.View>(zoneRoot).performClick()
    idleUntil { main.active is com.veltatia.checkoutex.app.ui.fragments.SubzonasMapFragment }
    val list = main.active.requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recyclerview_subzonas)
    idleUntil { list.childCount == rows }
    return list
}

fun <T : android.view.View> row(list: androidx.recyclerview.widget.RecyclerView, position: Int, id: Int): T =
    list.findViewHolderForAdapterPosition(position)!!.itemView.findViewById(id)
