/*
 * Holds contact details for email, booking and roadside assistance, and makes them Parcelable so
 * they can be passed between Android components. The parcel constructor reads the three strings in
 * the order writeToParcel writes them.
 */
package com.veltatia.checkoutex.data.models

import android.os.Parcel
import android.os.Parcelable

data class InfoContacto(
    val email: String,
    val booking: String,
    val roadsideAssistance: String
): Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<InfoContacto> = object : Parcelable.Creator<InfoContacto> {
            override fun createFromParcel(parcel: Parcel): InfoContacto {
                return InfoContacto(parcel)
            }

            override fun newArray(size: Int): Array<InfoContacto?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Every field is non-null, so each read is asserted with !! and a null string in the parcel
     * throws NullPointerException.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(email)
        parcel.writeString(booking)
        parcel.writeString(roadsideAssistance)
    }

    override fun describeContents(): Int {
        return 0
    }
}
