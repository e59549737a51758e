package com.veltatia.checkoutex.app.ui.camera

import android.content.Context
import android.util.AttributeSet
import android.view.View

/**
 * The transparent layer over the camera preview in activity_take_photo_subzona.
 */
class GraphicOverlay(context: Context, attrs: AttributeSet?) : View(context, attrs)
