/*
 * Shows a list of checkout items, each row carrying a sub-zone label, an image button and a
 * comments button, and passes taps back to a listener supplied by the host. Rows are read from the
 * base adapter's data set and bound in populate, which sets both buttons' look from the item. The
 * image button switches between an add state and a view state on isAdded, and its tap goes to the
 * matching callback. Because row views are recycled, each visual property set in one branch is
 * reset in the other.
 */
package com.veltatia.checkoutex.app.ui.adapters

import android.graphics.PorterDuff
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.veltatia.checkoutex.R
import com.veltatia.checkoutex.app.ui.base.BaseRecyclerAdapter
import com.veltatia.checkoutex.app.utils.TextUtils
import com.veltatia.checkoutex.data.models.InfoCheckout
import com.veltatia.checkoutex.databinding.LayoutItemInfoCheckoutAdapterBinding

/**
 * The listener is held for the adapter's whole life and shared by every view holder it creates.
 */
class InfoCheckoutAdapter(val mListener: OnInfoCheckoutListener) : BaseRecyclerAdapter<InfoCheckoutAdapter.InfoCheckoutAdapterViewHolder, InfoCheckout, LayoutItemInfoCheckoutAdapterBinding>() {

    /**
     * Each callback gets the adapter position read at tap time and the item that was bound to that
     * row.
     */
    interface OnInfoCheckoutListener {

        fun onClickAddImage(position: Int, infoCheckoutOld: InfoCheckout?)
        fun onClickViewImages(position: Int, infoCheckoutOld: InfoCheckout?)
        fun onClickComments(position: Int, infoCheckoutOld: InfoCheckout?)

    }

    inner class InfoCheckoutAdapterViewHolder(private val binding: LayoutItemInfoCheckoutAdapterBinding) :
        BaseViewHolder<InfoCheckout, LayoutItemInfoCheckoutAdapterBinding>(binding) {

        /**
         * Click listeners are reassigned on every bind so their lambdas capture this item rather
         * than one bound earlier to the same recycled view.
         */
        override fun populate(item: InfoCheckout, position: Int) {
            binding.infoCheckoutButtonImage.setOnClickListener { onClickImage(item) }
            binding.infoCheckoutButtonComments.setOnClickListener { onClickComments(item) }
            // The item's nameSubzona is handed to TextUtils.getStringResourceByName as a resource
            // name, together with the view's context.
            binding.nameSubzona.text = TextUtils.getStringResourceByName(binding.nameSubzona.context, item.nameSubzona)
            // A null or empty comment list leaves the button untinted; the else branch must clear
            // the filter because a recycled row may still carry the red tint of a previous item.
            if (item.comentarios != null && item.comentarios!!.isNotEmpty()) {
                binding.infoCheckoutButtonComments.setColorFilter(
                    ContextCompat.getColor(
                        binding.infoCheckoutButtonComments.context,
                        R.color.red
                    ), PorterDuff.Mode.SRC_IN
                )
            } else {
                binding.infoCheckoutButtonComments.clearColorFilter()
            }

            // Convert 6dp and 4dp to pixels for the padding values
            val paddingPixels6dp = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 6f,
                binding.infoCheckoutButtonImage.context.resources.displayMetrics
            ).toInt()

            val paddingPixels4dp = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 4f,
                binding.infoCheckoutButtonImage.context.resources.displayMetrics
            ).toInt()

            // isAdded is nullable and only true counts, so null takes the else branch like false:
            // new_picture icon, 6dp padding, no tint.
            if (item.isAdded == true) {
                binding.infoCheckoutButtonImage.setImageDrawable(
                    ContextCompat.getDrawable(
                        binding.infoCheckoutButtonImage.context,
                        R.drawable.camera_v2
                    )
                )
                // applyDimension multiplies by screen density and toInt truncates, so at density
                // 2.625 the 4dp padding is 10.5 and becomes 10px, and 6dp is 15.75 and becomes
                // 15px.
                binding.infoCheckoutButtonImage.setPadding(
                    paddingPixels4dp,
                    paddingPixels4dp,
                    paddingPixels4dp,
                    paddingPixels4dp
                )
                binding.infoCheckoutButtonImage.setColorFilter(
                    ContextCompat.getColor(
                        binding.infoCheckoutButtonImage.context,
                        R.color.red
                    ), PorterDuff.Mode.SRC_IN
                )
            } else {
                binding.infoCheckoutButtonImage.setImageDrawable(
                    ContextCompat.getDrawable(
                        binding.infoCheckoutButtonImage.context,
                        R.drawable.new_picture
                    )
                )
                binding.infoCheckoutButtonImage.setPadding(
                    paddingPixels6dp,
                    paddingPixels6dp,
                    paddingPixels6dp,
                    paddingPixels6dp
                )
                // Clearing the tint keeps a recycled row from showing the red filter set for an
                // added item.
                binding.infoCheckoutButtonImage.clearColorFilter()
            }
        }

        /**
         * Uses the same isAdded == true test as populate, so the action always matches the icon
         * shown.
         */
        private fun onClickImage(item: InfoCheckout) {
            if (item.isAdded == true)
                // adapterPosition is read when the tap happens, so it reflects the row's position
                // at that moment rather than the position passed to populate.
                mListener.onClickViewImages(adapterPosition, item)
            else {
                mListener.onClickAddImage(adapterPosition, item)
            }
        }

        private fun onClickComments(item: InfoCheckout) {
            mListener.onClickComments(adapterPosition, item)
        }

    }

    /**
     * The row is inflated with attachToRoot false because RecyclerView attaches item views itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): InfoCheckoutAdapterViewHolder {
        val binding = LayoutItemInfoCheckoutAdapterBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return InfoCheckoutAdapterViewHolder(binding)
    }

    /**
     * Indexes mDataSet directly with no bounds check of its own.
     */
    fun getItem(position: Int): InfoCheckout {
        return mDataSet[position]
    }
}
