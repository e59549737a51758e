/*
 * Serializes a zone and its nested list of subzones into an Android Parcel and rebuilds it. Each
 * subzone is written and read by SubZona's own parcel code.
 */
package com.veltatia.checkoutex.data.models

import android.os.Parcel
import android.os.Parcelable

data class Zona(
    val code: String,
    val nombre: String,
    val descripcion: String,
    val imagen: String,
    val subzonas: MutableList<SubZona> = mutableListOf(),
): Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            writeString(code)
            writeString(nombre)
            writeString(descripcion)
            writeString(imagen)
            // The count is written before the subzones so createFromParcel knows how many records
            // to read back, for example 3 then three subzones.
            writeInt(subzonas.size)
            for (subzona in subzonas) {
                subzona.writeToParcel(this, flags)
            }
        }
    }

    override fun describeContents(): Int = 0

    class Creator : Parcelable.Creator<Zona> {
        /**
         * Reads fields in exactly the order writeToParcel wrote them, and !! throws if any string
         * is null.
         */
        override fun createFromParcel(parcel: Parcel): Zona = Zona(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            mutableListOf<SubZona>().apply {
                val size = parcel.readInt()
                for (i in 0 until size) {
                    add(SubZona.CREATOR.createFromParcel(parcel))
                }
            }
        )

        override fun newArray(size: Int): Array<Zona?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<Zona> = Creator()
    }
}
