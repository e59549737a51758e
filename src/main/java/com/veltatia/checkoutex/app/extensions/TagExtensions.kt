package com.veltatia.checkoutex.app.extensions

/**
 * Log tag of any object: the simple name of its class.
 */
val Any.TAG: String
    get() = this::class.java.simpleName
