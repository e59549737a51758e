/*
 * Drives MainActivity under Robolectric the way the launcher starts it and checks its bottom
 * navigation. The tests cover the tab order and the first tab, the permissions asked at start, and
 * the search tab's WebView: the page chosen by language, the loading dialog, dialing tel links and
 * stepping back through history. They also cover the offices tab's sorted list with its call, map
 * and email actions. Each test launches through launchMain, and restoreLocale puts back the
 * default locale after every test, since the search test changes it.
 */
package com.veltatia.checkoutex

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.veltatia.checkoutex.app.ui.activities.MainActivity
import com.veltatia.checkoutex.app.ui.fragments.BuscadorFragment
import com.veltatia.checkoutex.app.ui.fragments.OficinasFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class StartAndTabsTest {

    /**
     * Read when the test class is instantiated, before any test changes the locale.
     */
    private val defaultLocale = Locale.getDefault()

    @After
    fun restoreLocale() = Locale.setDefault(defaultLocale)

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
        // Only the latest permission request is read, so both permissions must be asked in one
        // request, in this order.
        val asked = shadowOf(main).lastRequestedPermission.requestedPermissions.toList()
        assertEquals(listOf(Manifest.permission.CALL_PHONE, Manifest.permission.CAMERA), asked)
    }

    /**
     * The search fragment's root view is the WebView itself.
     */
    private fun webView(main: MainActivity) = (main.active as BuscadorFragment).requireView() as WebView

    /**
     * A minimal request for the request-taking shouldOverrideUrlLoading, in which only the URL
     * varies.
     */
    private fun request(url: String) = object : WebResourceRequest {
        override fun getUrl() = Uri.parse(url)
        override fun isForMainFrame() = true
        override fun isRedirect() = false
        override fun hasGesture() = true
        override fun getMethod() = "GET"
        override fun getRequestHeaders() = emptyMap<String, String>()
    }

    @Test
    fun searchTabLoadsPageByLanguageDialsTelLinksAndStepsBack() {
        // Set before launch because the search tab picks its page when it first loads.
        Locale.setDefault(Locale("es", "ES"))
        var main = launchMain().get()
        var webView = webView(main)
        assertEquals(main.getString(R.string.url_web_es), shadowOf(webView).lastLoadedUrl)

        // The shadow WebView loads nothing, so the client's page callbacks are called by hand.
        val client = shadowOf(webView).webViewClient
        client.onPageStarted(webView, shadowOf(webView).lastLoadedUrl, null)
        // Page start shows a loading dialog, and page finish dismisses it.
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        client.onPageFinished(webView, shadowOf(webView).lastLoadedUrl)
        assertFalse(ShadowDialog.getLatestDialog().isShowing)

        // Returning true means the WebView does not load the tel link; the activity dials instead,
        // which needs no call permission.
        assertTrue(client.shouldOverrideUrlLoading(webView, request("tel:555-0100")))
        val dial = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, dial.action)
        assertEquals("tel:555-0100", dial.dataString)

        val next = "https://example.com/es/next"
        client.shouldOverrideUrlLoading(webView, request(next))
        assertEquals(next, shadowOf(webView).lastLoadedUrl)
        // The shadow keeps no history of its own: record the two pages as loaded.
        shadowOf(webView).pushEntryToHistory(main.getString(R.string.url_web_es))
        shadowOf(webView).pushEntryToHistory(next)
        // With two history entries, back steps the WebView back and keeps the activity open.
        main.onBackPressedDispatcher.onBackPressed()
        assertEquals(1, shadowOf(webView).goBackInvocations)
        assertFalse(main.isFinishing)
        // After that goBack only one entry is left, so back finishes the activity.
        main.onBackPressedDispatcher.onBackPressed()
        assertTrue(main.isFinishing)

        // A relaunch under English picks the English page.
        Locale.setDefault(Locale.ENGLISH)
        main = launchMain().get()
        webView = webView(main)
        assertEquals(main.getString(R.string.url_web_en), shadowOf(webView).lastLoadedUrl)
    }

    @Test
    fun officesTabListsSortedOfficesAndStartsDialMapsAndEmail() {
        val main = launchMain().get()
        // Selecting the item switches fragments through the navigation listener, and the switch
        // and the list load finish later, so the test waits with idleUntil.
        main.binding.navigation.selectedItemId = R.id.action_oficinas
        idleUntil { main.active is OficinasFragment }
        val view = main.active.requireView()
        val list = view.findViewById<RecyclerView>(R.id.recyclerview_oficinas)
        idleUntil { list.childCount == 3 }
        val names = (0 until 3).map {
            list.getChildAt(it).findViewById<TextView>(R.id.tv_oficina_name).text.toString()
        }
        // The expected names are in alphabetical order, so this checks that the list is sorted by
        // name.
        assertEquals(listOf("Airport Office", "Harbour Office", "North Station Office"), names)

        // Row 0 is the first office after sorting, so its buttons use that office's phone and
        // address.
        list.getChildAt(0).findViewById<android.view.View>(R.id.button_call).performClick()
        var started = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, started.action)
        assertEquals("tel:555-0102", started.dataString)

        list.getChildAt(0).findViewById<android.view.View>(R.id.button_location).performClick()
        started = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, started.action)
        // The geo query is the office name and address URL-encoded, with spaces as %20 and the
        // comma as %2C.
        assertEquals("geo:0,0?q=Airport%20Office%2C%20Sample%20City", started.dataString)
        // The intent is bound to the maps app's package, so it cannot resolve to another app.
        assertEquals("com.google.android.apps.maps", started.`package`)

        assertEquals("support@example.com", view.findViewById<TextView>(R.id.customer_service_email).text)
        assertEquals("555-0199", view.findViewById<TextView>(R.id.roadside_assistance_phone).text)
        assertEquals("555-0100", view.findViewById<TextView>(R.id.bookings_phone).text)
        view.findViewById<android.view.View>(R.id.layout_customer_service).performClick()
        started = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, started.action)
        // The email action wraps an ACTION_SEND in a chooser, so it is read back from
        // EXTRA_INTENT.
        val email = started.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, email.action)
        assertEquals(listOf("support@example.com"), email.getStringArrayExtra(Intent.EXTRA_EMAIL)!!.toList())
        view.findViewById<android.view.View>(R.id.icon_roadside_assistance).performClick()
        // The roadside and bookings actions dial the numbers that their text views show.
        assertEquals("tel:555-0199", shadowOf(main).nextStartedActivity.dataString)
        view.findViewById<android.view.View>(R.id.layout_bookings).performClick()
        assertEquals("tel:555-0100", shadowOf(main).nextStartedActivity.dataString)

        // Back from another tab goes to the search tab.
        main.onBackPressedDispatcher.onBackPressed()
        // Back on another tab selects the search tab instead of finishing, and the fragment switch
        // is waited for again.
        idleUntil { main.active is BuscadorFragment }
        assertEquals(R.id.action_buscador, main.binding.navigation.selectedItemId)
        assertFalse(main.isFinishing)
    }
}
