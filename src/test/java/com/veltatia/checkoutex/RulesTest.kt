/*
 * Checks app rules that need no screen: photo names that carry checkout code, timestamp, zone and
 * subzone; finding pictures in the app's Pictures folder; saved InfoCheckout entries keyed by
 * subzone; InfoCheckout through a Parcel; and date reformatting. The tests share the Robolectric
 * application through app, and the date test sets and then restores the default time zone and
 * locale.
 */
package com.veltatia.checkoutex

import android.os.Parcel
import com.veltatia.checkoutex.app.utils.AppPreferences
import com.veltatia.checkoutex.app.utils.DateHelper
import com.veltatia.checkoutex.app.utils.InfoCheckoutUtils
import com.veltatia.checkoutex.app.utils.Utils
import com.veltatia.checkoutex.data.models.InfoCheckout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.Locale
import java.util.TimeZone

@RunWith(RobolectricTestRunner::class)
class RulesTest {

    @Test
    fun imageNamesAreParsedAndRedated() {
        // The name has the code-timestamp-zone-subzone.jpg shape that photo() writes, so the code
        // is the first part and the 14-digit timestamp the second.
        val name = "$CODE-20260102153045-capo-capo_borde.jpg"
        assertEquals(CODE, Utils.getCheckoutCode(name))
        assertEquals("20260102153045", Utils.getDateImage(name))
        assertEquals("$CODE-20270101000000-capo-capo_borde.jpg", Utils.updateDateImage(name, "20270101000000"))
        // Without a date, updateDateImage stamps in a fresh timestamp, so only its 14-digit shape
        // is checked.
        assertTrue(Regex("$CODE-\\d{14}-capo-capo_borde\\.jpg").matches(Utils.updateDateImage(name)))

        // generateNameImage takes the code from preferences, not from the InfoCheckout, so the
        // code must be stored first.
        AppPreferences.setCheckoutCode("CHK7", app)
        val generated = Utils.generateNameImage(InfoCheckout(codeZona = "techo", codeSubzona = "techo_antena"), app)
        assertTrue(generated, Regex("CHK7-\\d{14}-techo-techo_antena\\.jpg").matches(generated))
    }

    @Test
    fun picturesAreFoundByZoneAndSubzoneCode() {
        // This check runs before photo() writes anything, so the folder holds no images yet.
        assertFalse(Utils.hasImages(app))
        val name = photo("capo", "capo_borde")
        assertTrue(Utils.hasImages(app))
        assertTrue(Utils.zonaHasImages(app, "capo"))
        assertFalse(Utils.zonaHasImages(app, "techo"))
        assertTrue(Utils.subzonaHasImages(app, "capo_borde"))
        // The zone is the same but the subzone differs, so subzone lookups must not match on the
        // zone part alone.
        assertFalse(Utils.subzonaHasImages(app, "capo_superficie"))
        assertEquals(name, Utils.getImageSubzona(app, "capo_borde"))
        assertNull(Utils.getImageSubzona(app, "capo_superficie"))
    }

    @Test
    fun savedInfoCheckoutIsReplacedBySubzonaAndRemovedAlone() {
        InfoCheckoutUtils.saveInfoCheckout(InfoCheckout(codeSubzona = "capo_borde", comentarios = "Dent"), app)
        InfoCheckoutUtils.saveInfoCheckout(InfoCheckout(codeSubzona = "techo_antena", comentarios = "Bent"), app)
        // Saving capo_borde again replaces its entry in place, so the list keeps two entries in
        // first-save order with the newer comment.
        InfoCheckoutUtils.saveInfoCheckout(InfoCheckout(codeSubzona = "capo_borde", comentarios = "Scratch"), app)
        assertEquals(
            listOf("capo_borde" to "Scratch", "techo_antena" to "Bent"),
            AppPreferences.getInfoCheckoutListSaved(app).map { it.codeSubzona to it.comentarios }
        )

        InfoCheckoutUtils.removeInfoCheckout(InfoCheckout(codeSubzona = "capo_borde"), app)
        // Removing a subzone that was never saved is expected to leave the other entries
        // untouched.
        InfoCheckoutUtils.removeInfoCheckout(InfoCheckout(codeSubzona = "tras_der_aleta"), app)
        assertNull(InfoCheckoutUtils.getInfoCheckoutBySubzonaCode("capo_borde", app))
        assertEquals("Bent", InfoCheckoutUtils.getInfoCheckoutBySubzonaCode("techo_antena", app)?.comentarios)
    }

    @Test
    fun infoCheckoutParcelKeepsEveryFieldAndIsAddedState() {
        // All three values of the nullable isAdded are round-tripped, since null must stay
        // distinct from false.
        for (isAdded in listOf(null, true, false)) {
            val info = InfoCheckout("capo", "zona_capo", "capo_borde", "subzona_edge", "Dent", "a.jpg", isAdded)
            val parcel = Parcel.obtain()
            info.writeToParcel(parcel, 0)
            // Rewinds the parcel so that reading starts where writing began.
            parcel.setDataPosition(0)
            assertEquals(info, InfoCheckout.CREATOR.createFromParcel(parcel))
            parcel.recycle()
        }
    }

    @Test
    fun datesAreConvertedFromUtcToLocalPatterns() {
        val defaultZone = TimeZone.getDefault()
        val defaultLocale = Locale.getDefault()
        TimeZone.setDefault(TimeZone.getTimeZone("Europe/Madrid"))
        Locale.setDefault(Locale.ENGLISH)
        try {
            // Madrid is one hour ahead of UTC here, so 15:30:45 read as UTC comes back as
            // 16:30:45.
            assertEquals(
                "02/01/2026 16:30:45",
                DateHelper.formatDateFromPatternToPatternWithoutTimeZone(
                    DateHelper.PATTERN_FTP_DATE, "20260102153045", DateHelper.PATTERN_DD_MM_YYYY_HH_MM_SS
                )
            )
            // Text that does not parse comes back unchanged.
            assertEquals(
                "not a date",
                DateHelper.formatDateFromPatternToPatternWithoutTimeZone(
                    DateHelper.PATTERN_FTP_DATE, "not a date", DateHelper.PATTERN_DD_MM_YYYY_HH_MM_SS
                )
            )
            // The quoted %s after the day is filled with the day's suffix, and the month name is
            // in English because of the locale.
            assertEquals(
                "2nd January 2026",
                DateHelper.formatDateFromPatternToPatternWithoutTimeZone(
                    DateHelper.PATTERN_FTP_DATE, "20260102153045", "d'%s' MMMM yyyy"
                )
            )
            // 11 and 13 take th even though they end in 1 and 3.
            assertEquals(listOf("st", "th", "th", "st", "nd", "rd"), listOf(1, 11, 13, 21, 22, 23).map { DateHelper.getDayOfMonthSuffix(it) })
        } finally {
            TimeZone.setDefault(defaultZone)
            Locale.setDefault(defaultLocale)
        }
    }
}
