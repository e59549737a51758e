/*
 * Callbacks for a subzona chosen by position or a taken image (nullable string), each with an
 * InfoCheckout.
 */
package com.veltatia.checkoutex.app.ui.interfaces

import com.veltatia.checkoutex.data.models.InfoCheckout

interface OnSubzonasListener {
    fun onChooseSubzona(position: Int, infoCheckoutOld: InfoCheckout)
    fun onImageTaked(infoCheckoutOld: InfoCheckout, imageTaked: String?)
}
