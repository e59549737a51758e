/*
 * Holds a latitude and longitude pair, both kept as strings.
 */
package com.veltatia.checkoutex.data.models

data class Coordenadas(
    val latitud: String,
    val longitud: String
)
