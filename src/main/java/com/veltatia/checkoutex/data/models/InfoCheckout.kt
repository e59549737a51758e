/*
 * Carries one checkout entry between Android components as a Parcelable: its zone, subzone,
 * comments, image and an optional added flag. The parcel constructor must read the fields in the
 * same order that writeToParcel writes them. CREATOR is what the platform uses to rebuild
 * instances and arrays from a parcel.
 */
package com.veltatia.checkoutex.data.models

import android.os.Parcel
import android.os.Parcelable

data class InfoCheckout (
    var codeZona: String? = null,
    var nombreZona: String? = null,
    var codeSubzona: String? = null,
    var nameSubzona: String? = null,
    var comentarios: String? = null,
    var imagen: String? = null,
    var isAdded: Boolean? = null
):Parcelable{

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<InfoCheckout> = object : Parcelable.Creator<InfoCheckout> {
            override fun createFromParcel(parcel: Parcel): InfoCheckout {
                return InfoCheckout(parcel)
            }

            override fun newArray(size: Int): Array<InfoCheckout?> {
                return arrayOfNulls(size)
            }
        }
    }

    // isAdded is stored as a presence flag followed by its value
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(codeZona)
        parcel.writeString(nombreZona)
        parcel.writeString(codeSubzona)
        parcel.writeString(nameSubzona)
        parcel.writeString(comentarios)
        parcel.writeString(imagen)
        // Copying the var to a local lets the null check smart-cast it to Boolean.
        val added = isAdded
        // For example, true writes 1 then 1, false writes 1 then 0, and null writes only 0, which
        // the constructor reads back as null.
        if (added == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (added) 1 else 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }
}
