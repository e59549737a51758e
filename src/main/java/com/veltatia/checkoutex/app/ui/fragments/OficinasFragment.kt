/*
 * Shows an alphabetical list of offices and the company's contact details, and turns taps into
 * dialer, email-chooser or Google Maps intents. onCreateView inflates the binding and wires each
 * icon and its row to the same handler. onViewCreated then loads the offices and the InfoContacto
 * through Utils and fills the views. The phone and email handlers read mInfoContact. The adapter
 * calls back onTelefonoClick and onLocationClick for each office row.
 */
package com.veltatia.checkoutex.app.ui.fragments

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.veltatia.checkoutex.R
import com.veltatia.checkoutex.app.ui.adapters.OficinaAdapter
import com.veltatia.checkoutex.app.ui.base.BaseFragment
import com.veltatia.checkoutex.app.utils.Utils
import com.veltatia.checkoutex.data.models.InfoContacto
import com.veltatia.checkoutex.databinding.FragmentOficinasBinding

class OficinasFragment : BaseFragment(), OficinaAdapter.OnOficinaAdapterListener {

    /**
     * Assigned in onCreateView, so onViewCreated and every click handler rely on that having run
     * first.
     */
    private lateinit var binding: FragmentOficinasBinding
    /**
     * Stays null until onViewCreated loads it. Until then the phone handlers skip the let block
     * and do nothing.
     */
    private var mInfoContact: InfoContacto? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_oficinas, container, false)
        // Icon and layout share one handler, so a tap on either starts the same action.
        binding.iconRoadsideAssistance.setOnClickListener { clickPhoneRoadSideAssistance() }
        binding.layoutRoadsideAssistance.setOnClickListener { clickPhoneRoadSideAssistance() }
        binding.iconBookings.setOnClickListener { clickPhoneBookings() }
        binding.layoutBookings.setOnClickListener { clickPhoneBookings() }
        binding.iconCustomerService.setOnClickListener { clickEmail() }
        binding.layoutCustomerService.setOnClickListener { clickEmail() }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // RecyclerView y su Adapter
        val items = Utils.getAllOficinas(requireContext())
        binding.recyclerviewOficinas.layoutManager = LinearLayoutManager(activity)
        binding.recyclerviewOficinas.setHasFixedSize(true)
        binding.recyclerviewOficinas.addItemDecoration(DividerItemDecoration(binding.recyclerviewOficinas.context, DividerItemDecoration.VERTICAL))
        val adapter = OficinaAdapter(this)
        // sortedBy returns a new list ordered by nombre, so rows appear alphabetically whatever
        // order Utils returns.
        adapter.addData(items.sortedBy { it.nombre })
        binding.recyclerviewOficinas.adapter = adapter

        mInfoContact = Utils.getInfoContacto(requireContext())
        binding.apply {
            customerServiceEmail.text = mInfoContact?.email
            roadsideAssistancePhone.text = mInfoContact?.roadsideAssistance
            bookingsPhone.text = mInfoContact?.booking
        }
    }

    private fun clickPhoneRoadSideAssistance() {
        mInfoContact?.roadsideAssistance?.let { intentTel(it) }
    }

    private fun clickPhoneBookings() {
        mInfoContact?.booking?.let { intentTel(it) }
    }

    private fun clickEmail() {
        // Lanzar correo para soporte
        val emailIntent = Intent(Intent.ACTION_SEND)
        emailIntent.type = "text/plain"
        // EXTRA_EMAIL takes a String array, so the single address is wrapped in a one-element
        // array.
        emailIntent.putExtra(Intent.EXTRA_EMAIL, arrayOf(mInfoContact?.email ?: ""))
        // A chooser with a null title lets the user pick any app that handles ACTION_SEND with
        // text/plain.
        startActivity(Intent.createChooser(emailIntent, null))
    }

    private fun intentTel(telf: String) {
        val intent = Intent(Intent.ACTION_DIAL)
        // ACTION_DIAL only opens the dialer with the number filled in and places no call.
        intent.data = Uri.parse("tel:$telf")
        startActivity(intent)
    }

    override fun onTelefonoClick(telefono: String) {
        // Empty numbers are ignored, so no blank dialer opens.
        if (telefono.isNotEmpty()) intentTel(telefono)
    }

    override fun onLocationClick(linkGoogleBusiness: String) {
        if (linkGoogleBusiness.isNotEmpty()) {
            val url = Uri.parse(linkGoogleBusiness)
            // With 0,0 as coordinates, the q parameter alone decides what Maps searches for, so
            // the whole link, encoded, is passed as the query.
            val mapsIntent = Intent(Intent.ACTION_VIEW, Uri.parse("geo:0,0?q=${Uri.encode(url.toString())}"))
            // Limits the intent to the Google Maps app instead of any handler of geo URIs.
            mapsIntent.setPackage("com.google.android.apps.maps")
            startActivity(mapsIntent)
        }
    }

}
