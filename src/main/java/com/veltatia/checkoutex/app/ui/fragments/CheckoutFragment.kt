/*
 * Runs the vehicle checkout screen, a ViewFlipper with a start page and a page of zone markers.
 * Which page opens depends on whether images are already stored. Tapping a zone's root layout
 * resolves a Zona through ZonaEnum and Utils and passes it to the host activity. The host must
 * implement OnCheckoutFragmentListener. OnUpdatePoints paints each marker red when its zone has
 * images and white otherwise, and setPoints is public so the host can refresh the markers.
 * Deleting the checkout clears the stored code, the info list and the image directory, then
 * returns to the start page and notifies the listener.
 */
package com.veltatia.checkoutex.app.ui.fragments

import android.content.Context
import android.os.AsyncTask
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.veltatia.checkoutex.R
import com.veltatia.checkoutex.app.ui.base.BaseFragment
import com.veltatia.checkoutex.app.ui.interfaces.OnCheckoutFragmentListener
import com.veltatia.checkoutex.app.utils.AppPreferences
import com.veltatia.checkoutex.app.utils.ImageUtils
import com.veltatia.checkoutex.app.utils.Utils
import com.veltatia.checkoutex.data.models.Zona
import com.veltatia.checkoutex.data.models.enums.ZonaEnum
import com.veltatia.checkoutex.databinding.FragmentCheckoutBinding
import java.util.Locale

class CheckoutFragment : BaseFragment() {

    private lateinit var binding: FragmentCheckoutBinding

    private var mListener: OnCheckoutFragmentListener? = null

    companion object {
        /**
         * These are the marker ids that OnUpdatePoints recolours, in order. For each id,
         * ZonaEnum.from must resolve a constant, because that constant's lowercased name is used
         * as the zone code.
         */
        private val idsPoints = intArrayOf(
            R.id.indicador_combustible,
            R.id.frontal_izq,
            R.id.frontal_central,
            R.id.frontal_der,
            R.id.capo,
            R.id.puerta_del_izq,
            R.id.puerta_del_der,
            R.id.puerta_tras_izq,
            R.id.techo,
            R.id.puerta_tras_der,
            R.id.tras_central,
            R.id.tras_izq,
            R.id.tras_der
        )

        /**
         * These are child indexes of viewFlipperCheckout and must match the order of the children
         * in the layout.
         */
        private const val PAGE_START_CHECKOUT = 0
        private const val PAGE_CHECKOUT = 1
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_checkout,
            container, false
        )

        // Each zone root is cast to RelativeLayout in onClickPoints, and its first child's id
        // selects the zone. The layout must keep that structure.
        binding.buttonInitCheckout.setOnClickListener { clickInitCheckout() }
        binding.layoutDeleteCheckout.setOnClickListener { showAlertDeleteCheckout() }
        binding.indicadorCombustibleRoot.setOnClickListener { onClickPoints(it) }
        binding.frontalIzqRoot.setOnClickListener { onClickPoints(it) }
        binding.frontalCentralRoot.setOnClickListener { onClickPoints(it) }
        binding.frontalDerRoot.setOnClickListener { onClickPoints(it) }
        binding.capoRoot.setOnClickListener { onClickPoints(it) }
        binding.puertaDelIzqRoot.setOnClickListener { onClickPoints(it) }
        binding.puertaDelDerRoot.setOnClickListener { onClickPoints(it) }
        binding.puertaTrasIzqRoot.setOnClickListener { onClickPoints(it) }
        binding.techoRoot.setOnClickListener { onClickPoints(it) }
        binding.puertaTrasDerRoot.setOnClickListener { onClickPoints(it) }
        binding.trasCentralRoot.setOnClickListener { onClickPoints(it) }
        binding.trasIzqRoot.setOnClickListener { onClickPoints(it) }
        binding.trasDerRoot.setOnClickListener { onClickPoints(it) }

        return binding.root
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // A failed cast is rethrown with a clearer message, so attaching to a host without the
        // listener fails immediately rather than at the first callback.
        mListener = try {
            context as OnCheckoutFragmentListener
        } catch (e: ClassCastException) {
            throw ClassCastException("$context must implementOnCheckoutFragmentListener")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // If any images are stored, the checkout page opens directly. Otherwise the start page
        // opens, and its button switches to the checkout page.
        if (Utils.hasImages(requireContext()))
            setPageViewFlipperCheckout()
        else
            setPageViewFlipperInit()

        setPoints()
    }

    private fun setPageViewFlipperInit() {
        // The delete option is hidden on the start page and shown only on the checkout page.
        binding.layoutDeleteCheckout.visibility = View.GONE
        binding.viewFlipperCheckout.displayedChild = PAGE_START_CHECKOUT
    }

    private fun setPageViewFlipperCheckout() {
        binding.layoutDeleteCheckout.visibility = View.VISIBLE
        binding.viewFlipperCheckout.displayedChild = PAGE_CHECKOUT
    }

    private fun clickInitCheckout() {
        setPageViewFlipperCheckout()
    }

    private fun showAlertDeleteCheckout() {
        val builder = AlertDialog.Builder(requireContext())
        builder.setTitle(getString(R.string.delete_checkout))
        // Confirming clears the stored checkout code, the info list and the image directory. It
        // then shows the start page and notifies the listener. Cancel changes nothing.
        builder.setMessage(getString(R.string.message_renew_checkout))
            .setPositiveButton(getString(R.string.ok)) { _, _ ->
                AppPreferences.clearCheckoutCode(requireActivity().applicationContext)
                AppPreferences.clearInfoCheckoutList(requireActivity().applicationContext)

                ImageUtils.removeDirectoryImages(requireActivity())

                setPageViewFlipperInit()

                mListener?.onClearCheckoutCode()
            }
            .setNegativeButton(getString(R.string.cancel), null)
            .show()
    }

    fun setPoints() {
        // The thread pool executor is used so this task is not queued behind other AsyncTasks on
        // the default serial executor.
        OnUpdatePoints().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR)
    }

    // Colours each zone marker red when the zone already has images, white otherwise
    inner class OnUpdatePoints() : AsyncTask<Void?, Void?, Void?>() {

        @Deprecated("Deprecated in Java")
        override fun doInBackground(vararg params: Void?): Void? {
            // Backgrounds are set on the UI thread, so the loop runs there. If the fragment has no
            // activity, or has left it by the time the loop runs, no marker is recoloured.
            activity?.runOnUiThread {
                if (context == null) return@runOnUiThread
                for (id in idsPoints) {
                    // The zone code is the matched enum constant's name, lowercased with the
                    // device locale.
                    val zona = Utils.findZonaByCode(
                        requireContext(),
                        ZonaEnum.from(id).name.lowercase(Locale.getDefault())
                    )

                    // When no zone matches, an empty code is checked and the marker is still
                    // painted, rather than skipped.
                    if (Utils.zonaHasImages(requireContext(), zona?.code.orEmpty()))
                        // If the fragment's view is gone, findViewById is not called and the
                        // marker keeps its old background.
                        view?.findViewById<View>(id)?.background = ContextCompat.getDrawable(requireContext(), R.drawable.circle_red)
                    else
                        view?.findViewById<View>(id)?.background = ContextCompat.getDrawable(requireContext(), R.drawable.circle_white)
                }
            }

            return null
        }
    }

    private fun onClickPoints(view: View) {
        // The clicked view is the root layout, not the marker, so the first child's id is the one
        // matched against ZonaEnum.
        val zonaEnum = ZonaEnum.from((view as RelativeLayout).getChildAt(0).id)
        val zona = Utils.findZonaByCode(
            requireContext(),
            zonaEnum.name.lowercase(Locale.getDefault())
        )

        // If no stored zone matches the code, the tap does nothing and the listener is not called.
        zona?.let {
            mListener?.onClickZona(zona)
        }
    }
}
