/*
 * Groups the offices that belong to one city in a mutable list.
 */
package com.veltatia.checkoutex.data.models

data class Sede(
    val ciudad: String,
    val oficinas: MutableList<Oficina>
)
