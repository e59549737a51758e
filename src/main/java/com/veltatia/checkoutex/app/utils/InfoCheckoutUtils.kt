/*
 * Stores InfoCheckout entries as one list in AppPreferences, identified by codeSubzona. Lookups
 * scan for the first entry with a matching code. Each write reloads the whole list, replaces,
 * appends or removes one entry, and saves the whole list back.
 */
package com.veltatia.checkoutex.app.utils

import android.content.Context
import com.veltatia.checkoutex.data.models.InfoCheckout

object InfoCheckoutUtils {


    /**
     * Reads the stored list on every call and returns the first match, or null. Null entries are
     * skipped because null?.codeSubzona never equals a String.
     */
    fun getInfoCheckoutBySubzonaCode(
        subzonaCode: String,
        applicationContext: Context
    ): InfoCheckout? {
        val listInfoCheckoutSaved = AppPreferences.getInfoCheckoutListSaved(applicationContext)
        for (item in listInfoCheckoutSaved) {
            if (item?.codeSubzona == subzonaCode) {
                return item
            }
        }
        return null
    }

    /**
     * Returns the index of the first match, or -1. The index is valid only for a list read from
     * the same stored state.
     */
    private fun getPositionInfoCheckoutBySubzonaCode(
        subzonaCode: String,
        applicationContext: Context
    ): Int {
        val listInfoCheckoutSaved = AppPreferences.getInfoCheckoutListSaved(applicationContext)
        for (i in 0 until listInfoCheckoutSaved.size) {
            val currentInfoCheckout = listInfoCheckoutSaved[i]
            if (currentInfoCheckout?.codeSubzona == subzonaCode) {
                return i
            }
        }
        return -1
    }

    /**
     * Upsert: an entry with the same code is replaced at its position; otherwise the entry is
     * appended. Example: with [A "1", B "2"], saving B' "2" gives [A, B']. A null codeSubzona
     * skips the lookup and always appends.
     */
    fun saveInfoCheckout(infoCheckoutOld: InfoCheckout, applicationContext: Context) {
        val existInfoCheckoutOld = infoCheckoutOld.codeSubzona?.let {
            getInfoCheckoutBySubzonaCode(it, applicationContext)
        }
        if (existInfoCheckoutOld != null) {
            val listInfoCheckoutSaved = AppPreferences.getInfoCheckoutListSaved(applicationContext)
            // The existence check above guarantees a non-null code and a match, so the index here
            // is never -1.
            listInfoCheckoutSaved[getPositionInfoCheckoutBySubzonaCode(infoCheckoutOld.codeSubzona?: "", applicationContext)] = infoCheckoutOld
            AppPreferences.saveInfoCheckoutList(listInfoCheckoutSaved, applicationContext)
        } else {
            val listInfoCheckoutSaved = AppPreferences.getInfoCheckoutListSaved(applicationContext)
            listInfoCheckoutSaved.add(infoCheckoutOld)
            AppPreferences.saveInfoCheckoutList(listInfoCheckoutSaved, applicationContext)
        }
    }

    /**
     * Removes only the first entry with that code and does nothing when none matches. A null code
     * is searched as "".
     */
    fun removeInfoCheckout(infoCheckoutOld: InfoCheckout, applicationContext: Context) {
        val existInfoCheckoutOld = getInfoCheckoutBySubzonaCode(infoCheckoutOld.codeSubzona?: "", applicationContext)
        if (existInfoCheckoutOld != null) {
            val listInfoCheckoutSaved = AppPreferences.getInfoCheckoutListSaved(applicationContext)
            listInfoCheckoutSaved.removeAt(getPositionInfoCheckoutBySubzonaCode(infoCheckoutOld.codeSubzona?: "", applicationContext))
            AppPreferences.saveInfoCheckoutList(listInfoCheckoutSaved, applicationContext)
        }
    }

}
