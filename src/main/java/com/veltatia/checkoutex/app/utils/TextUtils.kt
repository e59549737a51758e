/*
 * Decodes Base64 text into a UTF-8 string, and resolves string resources by name, falling back to
 * the name itself.
 */
package com.veltatia.checkoutex.app.utils

import android.content.Context
import android.util.Base64
import java.io.UnsupportedEncodingException

object TextUtils {

    fun decodeStringBase64(base64: String): String {
        return try {
            // Invalid Base64 input makes decode throw IllegalArgumentException, which reaches the
            // caller.
            val decodeValue = Base64.decode(base64, Base64.DEFAULT)
            String(decodeValue, charset("UTF-8"))
        } catch (e: UnsupportedEncodingException) {
            e.printStackTrace()
            ""
        }

    }

    fun getStringResourceByName(context: Context, name: String?): String? {
        val packageName = context.packageName
        // getIdentifier returns 0 when no string resource has this name. For example, an unknown
        // "foo" returns "foo", and a null name returns null.
        val resId = context.resources.getIdentifier(name, "string", packageName)
        return if (resId != 0) {
            context.getString(resId)
        } else name
    }

}
