/*
 * Describes one office: its city, address, phone, coordinates and Google Business listing.
 */
package com.veltatia.checkoutex.data.models

data class Oficina(
    val ciudad: String,
    val nombre: String,
    val direccion: String,
    val telefono: String,
    val coordenadas: Coordenadas,
    val linkGoogleBusiness: String,
    val nameGoogleBusiness: String
)
