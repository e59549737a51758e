/*
 * Converts date strings between SimpleDateFormat patterns and adds English ordinal day suffixes. A
 * conversion parses the input as UTC and prints it in the device's default zone, while
 * getCurrentDate prints the current time in UTC.
 */
package com.veltatia.checkoutex.app.utils

import android.text.TextUtils
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.TimeZone

object DateHelper {
    const val PATTERN_FTP_DATE = "yyyyMMddHHmmss"
    const val PATTERN_DD_MM_YYYY_HH_MM_SS = "dd/MM/yyyy HH:mm:ss"

    fun getDayOfMonthSuffix(day: Int): String {
        // Days 11 to 13 take th before the last-digit rule, so 12 gives 12th while 22 gives 22nd.
        return if (day in 11..13) {
            "th"
        } else when (day % 10) {
            1 -> "st"
            2 -> "nd"
            3 -> "rd"
            else -> "th"
        }
    }

    fun getDayOfMonthSuffix(date: Date): String {
        // The calendar uses the default time zone, so the day can differ from the UTC day of the
        // same instant.
        val cal = Calendar.getInstance()
        cal.time = date
        return getDayOfMonthSuffix(cal[Calendar.DAY_OF_MONTH])
    }

    fun formatDateFromPatternToPatternWithoutTimeZone(
        patternTemplateInput: String,
        dateTime: String,
        patternTemplateOutput: String
    ): String {
        var mPatternTemplateOutput = patternTemplateOutput
        // Starts as the input, so any parse or pattern failure caught below returns dateTime
        // unchanged.
        var dateTimeOutput = dateTime
        try {
            val inputFormat = SimpleDateFormat(patternTemplateInput)
            inputFormat.timeZone = TimeZone.getTimeZone("UTC")
            val date = inputFormat.parse(dateTime)
            // A %s in the output pattern is filled with the suffix before formatting, so d'%s' MMM
            // becomes d'rd' MMM for the 3rd.
            if (TextUtils.indexOf(mPatternTemplateOutput, "%s") != -1) {
                mPatternTemplateOutput = String.format(
                    mPatternTemplateOutput,
                    getDayOfMonthSuffix(date)
                )
            }
            val outputFormat = SimpleDateFormat(mPatternTemplateOutput)
            outputFormat.timeZone = TimeZone.getDefault()
            dateTimeOutput = outputFormat.format(date)
        } catch (ignored: java.lang.Exception) {
        }
        return dateTimeOutput
    }

    fun getCurrentDate(format: String?): String {
        val formatter = SimpleDateFormat(format)
        formatter.timeZone = TimeZone.getTimeZone("UTC")
        return formatter.format(Date(System.currentTimeMillis()))
    }
}
