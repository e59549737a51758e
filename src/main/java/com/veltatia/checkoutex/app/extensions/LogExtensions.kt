package com.veltatia.checkoutex.app.extensions

/**
 * Same tag as the TAG property, for callers that read it as a function. It stands in a file of its
 * own, since both compile to getTAG(Object).
 */
fun Any.getTAG(): String = this::class.java.simpleName
