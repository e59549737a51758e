package com.veltatia.checkoutex.data.models.enums

import com.veltatia.checkoutex.R

/**
 * One constant per zone marker of the checkout screen. The name, lowercased, is the zone code in
 * res/raw/zonas.json.
 */
enum class ZonaEnum(val id: Int) {
    INDICADOR_COMBUSTIBLE(R.id.indicador_combustible),
    FRONTAL_IZQ(R.id.frontal_izq),
    FRONTAL_CENTRAL(R.id.frontal_central),
    FRONTAL_DER(R.id.frontal_der),
    CAPO(R.id.capo),
    PUERTA_DEL_IZQ(R.id.puerta_del_izq),
    PUERTA_DEL_DER(R.id.puerta_del_der),
    PUERTA_TRAS_IZQ(R.id.puerta_tras_izq),
    TECHO(R.id.techo),
    PUERTA_TRAS_DER(R.id.puerta_tras_der),
    TRAS_CENTRAL(R.id.tras_central),
    TRAS_IZQ(R.id.tras_izq),
    TRAS_DER(R.id.tras_der);

    companion object {
        /**
         * Throws NoSuchElementException for an id that is no zone marker.
         */
        fun from(id: Int): ZonaEnum = values().first { it.id == id }
    }
}
