/*
 * Callbacks for a clicked zone and for clearing the checkout code.
 */
package com.veltatia.checkoutex.app.ui.interfaces

import com.veltatia.checkoutex.data.models.Zona

interface OnCheckoutFragmentListener {
    fun onClickZona(zona: Zona)
    fun onClearCheckoutCode()
}
