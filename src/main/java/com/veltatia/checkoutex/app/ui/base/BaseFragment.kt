/*
 * Fragment base offering the same dialog, toast and title helpers as the activity base, plus
 * toolbar back-navigation helpers. Dialog calls run only while the fragment is added and its
 * activity is not destroyed, and any exception is printed rather than thrown, so calls from late
 * callbacks do nothing instead of crashing. Every subclass has its options menu enabled in
 * onCreate.
 */
package com.veltatia.checkoutex.app.ui.base

import android.os.Bundle
import android.text.TextUtils
import android.widget.Toast
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.veltatia.checkoutex.R
import com.veltatia.checkoutex.app.widgets.ViewDialog

abstract class BaseFragment : Fragment() {

    private var mViewDialog: ViewDialog? = null

    //region # Overrides Methods
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Lets every subclass receive options-menu callbacks without enabling them itself.
        setHasOptionsMenu(true)
    }
    //endregion

    //region # Dialog
    open fun showDialog() {
        try {
            val activity:FragmentActivity? = activity
            // When the guard fails the call is a no-op and no dialog is created.
            if (isAdded && activity!=null && !activity.isDestroyed) {
                if (mViewDialog == null) {
                    mViewDialog = ViewDialog(context)
                }
                mViewDialog?.showDialog()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    open fun dismissDialog() {
        try {
            val activity:FragmentActivity? = activity
            // When the guard fails the stored dialog reference is left untouched.
            if (isAdded && activity!=null && !activity.isDestroyed) {
                if (mViewDialog != null) {
                    mViewDialog?.hideDialog()
                    mViewDialog = null
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    //endregion

    //region # ActionBar
    protected open fun showBackIndicatorToolbar(toolbar: Toolbar) {
        // Only sets the icon; setBackButton must also be called for a tap to do anything.
        toolbar.setNavigationIcon(R.drawable.abc_ic_ab_back_material)
    }

    protected open fun setBackButton(toolbar: Toolbar) {
        // Routing through the activity's OnBackPressedDispatcher lets registered back callbacks
        // run before the default back behaviour.
        toolbar.setNavigationOnClickListener { activity?.onBackPressedDispatcher?.onBackPressed() }
    }
    //endregion

    //region # Title
    open fun setTitle(idResString: Int) {
        if (activity != null) {
            // Resolves the resource and delegates to the String overload, which applies the same
            // activity check.
            setTitle(getString(idResString))
        }
    }

    open fun setTitle(text: String?) {
        if (activity != null) {
            // Null or empty text becomes "", clearing the title, whereas BaseActivity leaves it
            // unchanged in that case.
            activity?.title = if (TextUtils.isEmpty(text)) "" else text
        }
    }
    //endregion

    //region # Toast
    open fun showToast(message: String?) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }

    open fun showToast(messageId: Int) {
        Toast.makeText(context, messageId, Toast.LENGTH_SHORT).show()
    }
    //endregion
}
