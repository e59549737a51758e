/*
 * Start of the app on this machine, where Robolectric stands in for the Android device and its
 * launcher: launches the manifest's launcher activity as Android would, opens each of the three
 * tabs and writes a PNG of each screen it shows under target/screens. README names the command.
 */
package com.veltatia.checkoutex.stubs

import android.Manifest
import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import com.veltatia.checkoutex.R
import com.veltatia.checkoutex.app.ui.activities.MainActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp")
class StartApp {

    private fun screenshot(activity: Activity, name: String) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val root = activity.window.decorView
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val file = File("target/screens/$name.png").absoluteFile
        file.parentFile.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screen: $file")
    }

    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        // The person using the app grants the permissions it asks for.
        shadowOf(app).grantPermissions(Manifest.permission.CALL_PHONE, Manifest.permission.CAMERA)
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val main = Robolectric.buildActivity(MainActivity::class.java, launch).setup().visible().get()
        screenshot(main, "1-search")

        main.binding.navigation.selectedItemId = R.id.action_oficinas
        screenshot(main, "2-offices")

        // With no checkout code stored yet, the checkout tab opens the barcode scanner.
        main.binding.navigation.selectedItemId = R.id.action_checkout
        val scanner = shadowOf(main).nextStartedActivityForResult.intent
        val scan = Robolectric.buildActivity(Class.forName(scanner.component!!.className).asSubclass(Activity::class.java), scanner)
            .setup().visible().get()
        screenshot(scan, "3-checkout-scanner")
    }
}
