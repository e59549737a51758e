/*
 * Lists offices by name, each row with a call button and a location button whose taps hand the
 * office's telefono or nameGoogleBusiness string to the host's listener. Row data comes from the
 * base adapter; this class only inflates rows and binds them.
 */
package com.veltatia.checkoutex.app.ui.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import com.veltatia.checkoutex.app.ui.base.BaseRecyclerAdapter
import com.veltatia.checkoutex.data.models.Oficina
import com.veltatia.checkoutex.databinding.LayoutItemOficinaAdapterBinding

class OficinaAdapter(val mListener: OnOficinaAdapterListener) : BaseRecyclerAdapter<OficinaAdapter.OficinaAdapterViewHolder, Oficina, LayoutItemOficinaAdapterBinding>() {

    /**
     * Callbacks receive plain strings only, not the Oficina or its position, so the host decides
     * what to do with them.
     */
    interface OnOficinaAdapterListener {

        fun onLocationClick(linkGoogleBusiness: String)
        fun onTelefonoClick(telefono: String)

    }

    inner class OficinaAdapterViewHolder(private val binding: LayoutItemOficinaAdapterBinding) :
        BaseViewHolder<Oficina, LayoutItemOficinaAdapterBinding>(binding) {

        /**
         * Listeners are set on every bind so a recycled row acts on the office currently shown.
         */
        override fun populate(item: Oficina, position: Int) {
            binding.tvOficinaName.text = item.nombre
            binding.buttonCall.setOnClickListener { onClickTelefono(item) }
            binding.buttonLocation.setOnClickListener { onClickButtonView(item) }
        }

        private fun onClickTelefono(item: Oficina) {
            mListener.onTelefonoClick(item.telefono)
        }

        private fun onClickButtonView(item: Oficina) {
            // The nameGoogleBusiness value is what arrives in the listener's linkGoogleBusiness
            // parameter.
            mListener.onLocationClick(item.nameGoogleBusiness)
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OficinaAdapterViewHolder {
        val binding = LayoutItemOficinaAdapterBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return OficinaAdapterViewHolder(binding)
    }
}
