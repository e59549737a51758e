/*
 * Reads bundled JSON raw resources into zone, office and contact models with Gson, and scans the
 * app's external pictures directory for photos whose names pack checkout code, date, zone code and
 * subzone code into one string. Each name has the form "A7-D-Z3-S9.jpg": four fields joined by
 * "-", with ".jpg" after the last. The private parsers split names on that layout, the scanning
 * methods pass listed files through the ".jpg" filter and then the parsers, and the builders put
 * the same layout back together. The object keeps no state, so each call reads the resource or
 * directory again.
 */
package com.veltatia.checkoutex.app.utils

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Environment
import android.os.Vibrator
import androidx.core.content.ContextCompat
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.veltatia.checkoutex.R
import com.veltatia.checkoutex.data.models.InfoCheckout
import com.veltatia.checkoutex.data.models.InfoContacto
import com.veltatia.checkoutex.data.models.Oficina
import com.veltatia.checkoutex.data.models.Zona
import java.io.BufferedReader
import java.io.FilenameFilter
import java.io.InputStreamReader
import java.util.Collections
import java.util.Locale

object Utils {

    /**
     * Indexes into a file name split on "-"; in "A7-D-Z3-S9.jpg", index 0 is "A7", 1 is "D", 2 is
     * "Z3" and 3 is "S9.jpg".
     */
    private const val CHECKOUT_CODE_POSITION = 0
    private const val DATE_POSITION = 1
    private const val CODE_ZONA_POSITION = 2
    private const val CODE_SUBZONA_POSITION = 3
    private const val DELIMITER_NAME_IMAGE = "-"
    private const val EXTENSION_IMAGE_DEFAULT = ".jpg"

    fun vibrate(context: Context) {
        val v =
            context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
        v.vibrate(100)
    }

    /**
     * Because && binds tighter than ||, brand and device must both start with "generic" for that
     * test to count; any other single match returns true.
     */
    fun isEmulator(): Boolean {
        return (Build.FINGERPRINT.startsWith("generic")
                || Build.FINGERPRINT.startsWith("unknown")
                || Build.MODEL.contains("google_sdk")
                || Build.MODEL.contains("Emulator")
                || Build.MODEL.contains("Android SDK built for x86")
                || Build.BRAND.startsWith("generic") && Build.DEVICE.startsWith("generic")
                || "google_sdk" == Build.PRODUCT)
    }

    /**
     * Parses the whole JSON array on every call, and use closes the reader, so callers such as
     * findZonaByCode read the resource again each time.
     */
    fun getAllZonas(context: Context): ArrayList<Zona> {
        val ins = context.resources.openRawResource(
            R.raw.zonas
        )

        val reader = BufferedReader(InputStreamReader(ins))
        val listType = object : TypeToken<ArrayList<Zona>>() {}.type
        return reader.use { Gson().fromJson(it, listType) }
    }

    fun getAllOficinas(context: Context): ArrayList<Oficina> {
        val ins = context.resources.openRawResource(
            R.raw.oficinas
        )

        val reader = BufferedReader(InputStreamReader(ins))
        val listType = object : TypeToken<ArrayList<Oficina>>() {}.type
        val listOficinas = reader.use { Gson().fromJson<ArrayList<Oficina>>(it, listType) }
        // String.compareTo orders by char code, so it is case-sensitive and every uppercase
        // initial sorts before any lowercase one.
        Collections.sort<Oficina>(listOficinas) { oficina, oficina1 -> oficina.nombre.compareTo(oficina1.nombre) }
        return listOficinas
    }

    fun getInfoContacto(context: Context): InfoContacto? {
        val ins = context.resources.openRawResource(
            R.raw.informacion_contacto
        )

        val reader = BufferedReader(InputStreamReader(ins))
        // Returns null when the resource is empty, which is why the return type is nullable.
        return reader.use { Gson().fromJson<InfoContacto>(it, InfoContacto::class.java) }
    }

    fun findZonaByCode(context: Context, zonaCode: String): Zona? {
        val zonas = getAllZonas(context)
        // Returns the first zone with an equal code, or null if none matches.
        return zonas.firstOrNull { it?.code == zonaCode } //it represents the current element
    }

    // Returns the zone image as a drawable by looking up the drawable resource with the given name
    fun returnImageZona(context: Context, name: String?): Drawable? {
        // getIdentifier gives 0 for an unknown or null name, and getDrawable then throws
        // NotFoundException, which is caught here so the method returns null.
        return try {
            // Get resource ID based on the drawable name and package name
            ContextCompat.getDrawable(
                context,
                context.resources.getIdentifier(name, "drawable", context.packageName)
            )
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * Stops at the first .jpg whose third field equals zonaCode. A missing directory returns
     * false. Any exception also returns false, such as a name with fewer than three fields.
     */
    fun zonaHasImages(context: Context, zonaCode: String): Boolean {
        try {
            val storagePath = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
            if (storagePath != null) {
                if (storagePath.exists()) {
                    for (fileName in storagePath.listFiles(getFileNameFilter())!!) {
                        if (getCodeZona(fileName.name) ==  zonaCode) {
                            return true
                        }
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return false
    }

    /**
     * Works like zonaHasImages but compares the fourth field with its ".jpg" suffix removed.
     */
    fun subzonaHasImages(context: Context, subzonaCode: String): Boolean {
        try {
            val storagePath = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
            if (storagePath != null) {
                if (storagePath.exists()) {
                    for (fileName in storagePath.listFiles(getFileNameFilter())!!) {
                        if (getCodeSubzona(fileName.name) ==  subzonaCode) {
                            return true
                        }
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return false
    }

    /**
     * Returns only the bare file name of the first match, not its path; which match comes first
     * follows the order of listFiles.
     */
    fun getImageSubzona(context: Context, subzonaCode: String): String? {
        try {
            val storagePath = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
            if (storagePath != null) {
                if (storagePath.exists()) {
                    for (fileName in storagePath.listFiles(getFileNameFilter())!!) {
                        if (getCodeSubzona(fileName.name) ==  subzonaCode) {
                            return fileName.name
                        }
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    /**
     * True when the pictures directory holds at least one file whose name ends in ".jpg", in any
     * case.
     */
    fun hasImages(context: Context): Boolean {
        try {
            val storagePath = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
            if (storagePath != null) {
                if (storagePath.exists()) {
                    return storagePath.listFiles(getFileNameFilter())!!.size > 0
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return false
    }

    /**
     * A name with no "-" comes back whole, because split then yields one element.
     */
    fun getCheckoutCode(nameFile: String): String {
        val splitFile = nameFile.split(DELIMITER_NAME_IMAGE)
        return splitFile[CHECKOUT_CODE_POSITION]
    }

    /**
     * Throws IndexOutOfBoundsException when the name has no "-".
     */
    fun getDateImage(nameFile: String): String {
        val splitFile = nameFile.split(DELIMITER_NAME_IMAGE)
        return splitFile[DATE_POSITION]
    }

    private fun getCodeZona(nameFile: String): String {
        val splitFile = nameFile.split(DELIMITER_NAME_IMAGE)
        return splitFile[CODE_ZONA_POSITION]
    }

    /**
     * Keeps the text before ".jpg", so "S9.jpg" gives "S9"; an uppercase ".JPG" passes the filter
     * but is not removed here.
     */
    private fun getCodeSubzona(nameFile: String): String {
        val splitFile = nameFile.split(DELIMITER_NAME_IMAGE)
        return splitFile[CODE_SUBZONA_POSITION].split(EXTENSION_IMAGE_DEFAULT)[0]
    }

    /**
     * Keeps the code, zone and subzone fields and puts today's date in PATTERN_FTP_DATE in the
     * second field; "A7-D-Z3-S9.jpg" becomes "A7-<now>-Z3-S9.jpg".
     */
    fun updateDateImage(nameFile: String): String {
        val checkOutCode = getCheckoutCode(nameFile)
        val codeZona = getCodeZona(nameFile)
        val codeSubzona = getCodeSubzona(nameFile)
        return "$checkOutCode$DELIMITER_NAME_IMAGE${DateHelper.getCurrentDate(DateHelper.PATTERN_FTP_DATE)}$DELIMITER_NAME_IMAGE$codeZona$DELIMITER_NAME_IMAGE$codeSubzona$EXTENSION_IMAGE_DEFAULT"
    }

    /**
     * Same rebuild, but the caller supplies the date string as given.
     */
    fun updateDateImage(nameFile: String, date: String): String {
        val checkOutCode = getCheckoutCode(nameFile)
        val codeZona = getCodeZona(nameFile)
        val codeSubzona = getCodeSubzona(nameFile)
        return "$checkOutCode$DELIMITER_NAME_IMAGE$date$DELIMITER_NAME_IMAGE$codeZona$DELIMITER_NAME_IMAGE$codeSubzona$EXTENSION_IMAGE_DEFAULT"
    }

    /**
     * The checkout code comes from AppPreferences, not from infoCheckoutOld; only the zone and
     * subzone codes come from it.
     */
    fun generateNameImage(infoCheckoutOld: InfoCheckout, applicationContext: Context): String {
        return "${AppPreferences.getCheckoutCode(applicationContext)}$DELIMITER_NAME_IMAGE${DateHelper.getCurrentDate(DateHelper.PATTERN_FTP_DATE)}" +
                "$DELIMITER_NAME_IMAGE${infoCheckoutOld.codeZona}$DELIMITER_NAME_IMAGE${infoCheckoutOld.codeSubzona}" +
                EXTENSION_IMAGE_DEFAULT
    }

    // Filters files by extension
    private fun getFileNameFilter(): FilenameFilter {
        // Lowercases the name with the default locale first, so ".JPG" names are accepted too.
        return FilenameFilter { _, name ->
            name.lowercase(Locale.getDefault())
                .endsWith(EXTENSION_IMAGE_DEFAULT)
        }
    }

}
