/*
 * Pairs a subzone code with its name and makes it Parcelable. writeToParcel writes the code and
 * then the name, and the parcel constructor reads them back in that order.
 */
package com.veltatia.checkoutex.data.models

import android.os.Parcel
import android.os.Parcelable

data class SubZona(
    val code: String,
    val nombre: String
): Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SubZona> = object : Parcelable.Creator<SubZona> {
            override fun createFromParcel(parcel: Parcel): SubZona {
                return SubZona(parcel)
            }

            override fun newArray(size: Int): Array<SubZona?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Both reads are asserted non-null, so a parcel holding a null string throws here.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(code)
        parcel.writeString(nombre)
    }

    override fun describeContents(): Int {
        return 0
    }

}
