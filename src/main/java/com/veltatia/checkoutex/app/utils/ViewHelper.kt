package com.veltatia.checkoutex.app.utils

import android.view.View

object ViewHelper {

    private const val BLOCK_TIME_MILLIS = 1000L

    /**
     * Disables the view for a short moment, so that a second tap does nothing.
     */
    fun blockViewShortTime(view: View) {
        view.isEnabled = false
        view.postDelayed({ view.isEnabled = true }, BLOCK_TIME_MILLIS)
    }
}
