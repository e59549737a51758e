/*
 * Keeps a checkout code and a list of InfoCheckout records in one private SharedPreferences file,
 * reached through a Context passed to each call. Every method opens that same file, so callers
 * share state only through it. The list is stored by Gson as one JSON string, so each save
 * replaces the whole list instead of merging items.
 */
package com.veltatia.checkoutex.app.utils

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.veltatia.checkoutex.data.models.InfoCheckout

object AppPreferences {

    //region VARIABLES
    private const val PREFERENCES_FILE_NAME = "prefscheckoutex"
    private const val PREFS_INFO_CHECKOUTS = "info_checkouts"
    private const val PREFS_CHECKOUT_CODE = "checkout_code"
    //endregion

    //region PREFERENCES
    private fun getPreferences(applicationContext: Context): SharedPreferences {
        return applicationContext.getSharedPreferences(
            PREFERENCES_FILE_NAME, Context.MODE_PRIVATE
        )
    }
    //endregion

    // region CHECKOUT CODE
    fun getCheckoutCode(applicationContext: Context): String {
        // A missing key yields an empty string, and the elvis guard also turns a null result into
        // one.
        return getPreferences(applicationContext).getString(
            PREFS_CHECKOUT_CODE, ""
        ) ?: ""
    }

    fun clearCheckoutCode(applicationContext: Context) {
        // The core-ktx edit block calls apply, so the write is queued asynchronously while
        // in-memory reads see it at once.
        getPreferences(applicationContext).edit {
            this.remove(PREFS_CHECKOUT_CODE)
        }
    }

    /**
     * A null code acts like a removal in SharedPreferences, so a later getCheckoutCode returns an
     * empty string.
     */
    fun setCheckoutCode(checkoutCode: String?, applicationContext: Context) {
        val prefs = getPreferences(applicationContext)
        prefs.edit {
            putString(PREFS_CHECKOUT_CODE, checkoutCode)
        }
    }
    // endregion


    //region SUBZONES
    fun getInfoCheckoutListSaved(applicationContext: Context): ArrayList<InfoCheckout> {
        // Returning early when nothing was saved means Gson never parses an absent value.
        if (!getPreferences(applicationContext).contains(PREFS_INFO_CHECKOUTS)) {
            return ArrayList()
        }
        val json: String? =
            getPreferences(applicationContext).getString(PREFS_INFO_CHECKOUTS, "")
        // The anonymous TypeToken keeps the generic element type for Gson, and the ArrayList copy
        // gives callers a mutable list.
        return ArrayList(
            Gson().fromJson<List<InfoCheckout>>(
                json, object : TypeToken<List<InfoCheckout>>() {}.type
            )
        )
    }

    fun saveInfoCheckoutList(
        infoCheckoutOlds: ArrayList<InfoCheckout>?,
        applicationContext: Context
    ) {
        val editSubzonasList = getPreferences(applicationContext).edit()

        // Null deletes the saved list, so the next read returns an empty list, while an empty list
        // is stored as [].
        if (infoCheckoutOlds == null) {
            editSubzonasList.remove(PREFS_INFO_CHECKOUTS).apply()
            return
        }
        editSubzonasList.putString(PREFS_INFO_CHECKOUTS, Gson().toJson(infoCheckoutOlds))
            .apply()
    }

    fun clearInfoCheckoutList(applicationContext: Context) {
        getPreferences(applicationContext).edit().remove(PREFS_INFO_CHECKOUTS).apply()
    }
    //endregion



}
