package com.veltatia.checkoutex

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Looper
import org.robolectric.RuntimeEnvironment
import com.veltatia.checkoutex.app.ui.activities.MainActivity
import org.junit.Assert.fail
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
        shadowOf(Looper.getMainLooper()).idle()
        if (condition()) return
        if (System.currentTimeMillis() > end) fail("condition not met in $timeoutMillis ms")
        Thread.sleep(10)
    }
}

/**
 * Starts MainActivity from the manifest's launcher intent, as Android does.
 */
fun launchMain(vararg grant: String = arrayOf(Manifest.permission.CAMERA)): ActivityController<MainActivity> {
    shadowOf(app).grantPermissions(*grant)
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
    return Pair(intent, Robolectric.buildActivity(type, intent).setup().get())
}
