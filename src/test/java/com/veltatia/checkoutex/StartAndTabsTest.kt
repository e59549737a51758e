package com.veltatia.checkoutex

import android.Manifest
import com.veltatia.checkoutex.app.ui.fragments.BuscadorFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class StartAndTabsTest {

    @Test
    fun launcherStartsMainWithThreeTabsAndAsksPermissions() {
        val main = launchMain().get()
        val menu = main.binding.navigation.menu
        assertEquals(
            listOf(R.id.action_buscador, R.id.action_oficinas, R.id.action_checkout),
            (0 until menu.size()).map { menu.getItem(it).itemId }
        )
        assertEquals(R.id.action_buscador, main.binding.navigation.selectedItemId)
        assertTrue(main.active is BuscadorFragment)
        val asked = shadowOf(main).lastRequestedPermission.requestedPermissions.toList()
        assertEquals(listOf(Manifest.permission.CALL_PHONE, Manifest.permission.CAMERA), asked)
    }
}
