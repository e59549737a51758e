/*
 * Shows a loading dialog that cannot be cancelled, has no title and plays an animated image
 * through Glide, then dismisses it on request. The dialog is kept in a field so that hideDialog
 * closes the one showDialog last opened.
 */
package com.veltatia.checkoutex.app.widgets

import android.app.Dialog
import android.content.Context
import android.view.Window
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.veltatia.checkoutex.R

class ViewDialog(private val context: Context?) {

    private var dialog: Dialog? = null


    fun showDialog() {

        try {

            // With a null context no dialog is created, so a later hideDialog does nothing.
            if(context == null) return

            dialog = Dialog(context)
            dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
            dialog?.setCancelable(false)
            dialog?.setContentView(R.layout.layout_dialog_loading)

            val animatedImageView = dialog?.findViewById<ImageView>(R.id.iv_gif_loading)

            if (animatedImageView != null){
                Glide.with(context)
                    .load(R.raw.loading_picture)
                    .into(animatedImageView)
            }

            dialog?.show()
        }catch (e: Exception){
            e.printStackTrace()
        }

    }

    fun hideDialog() {
        dialog?.dismiss()
    }

}
