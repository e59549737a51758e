/*
 * Shows a web page in a WebView with JavaScript enabled and picks the page's URL from the device
 * language. The WebViewClient keeps navigation inside the WebView and hands tel: links to the
 * dialer. It also ties the base fragment's dialog to page loads: the dialog is shown when a page
 * starts and dismissed when it finishes. The dialog is also dismissed on pause and destroy.
 * canGoBack lets the host use the WebView history before handling Back itself.
 */
package com.veltatia.checkoutex.app.ui.fragments

import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.databinding.DataBindingUtil
import com.veltatia.checkoutex.R
import com.veltatia.checkoutex.app.ui.base.BaseFragment
import com.veltatia.checkoutex.databinding.FragmentBuscadorBinding
import java.util.Locale

class BuscadorFragment : BaseFragment() {

    private lateinit var binding: FragmentBuscadorBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(
            layoutInflater,
            R.layout.fragment_buscador,
            container, false
        )

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.webviewBuscador.settings.javaScriptEnabled = true

        // Only the language code is compared, so Spanish in any region maps to the Spanish URL.
        // Any unlisted language, such as "fr", falls through to the English URL.
        val url = when (Locale.getDefault().language) {
            "es" -> getString(R.string.url_web_es)
            "de" -> getString(R.string.url_web_de)
            else -> getString(R.string.url_web_en)
        }

        binding.webviewBuscador.webViewClient = object : WebViewClient() {
            // tel: links open the dialer, everything else stays in the WebView
            override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
                // Both branches return true, so the WebView never loads a request on its own. A
                // tel: link opens the dialer and the current page reloads. Any other URL is loaded
                // explicitly into the same WebView.
                if(request.url.toString().startsWith("tel:")) {
                    val intent = Intent(Intent.ACTION_DIAL, Uri.parse(request.url.toString()))
                    startActivity(intent)
                    view.reload()
                    return true
                }
                view.loadUrl(request.url.toString())
                return true
            }

            override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                showDialog()
            }

            override fun onPageFinished(view: WebView, url: String) {
                super.onPageFinished(view, url)
                dismissDialog()
            }
        }

        binding.webviewBuscador.loadUrl(url)
    }

    /**
     * Returns true only when it has consumed Back by going one page back. False means the WebView
     * has no history, and the caller should handle Back.
     */
    fun canGoBack(): Boolean {
        if (binding.webviewBuscador.canGoBack()) {
            binding.webviewBuscador.goBack()
            return true
        }

        return false
    }

    /**
     * Pausing can interrupt a load before onPageFinished fires, so the dialog is closed here too.
     */
    override fun onPause() {
        super.onPause()
        dismissDialog()
    }

    override fun onDestroy() {
        super.onDestroy()
        dismissDialog()
    }
}
