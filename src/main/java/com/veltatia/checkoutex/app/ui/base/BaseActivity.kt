/*
 * Shared base for activities: a lazily created loading dialog, short toasts, a title setter that
 * ignores empty input, and Up-button handling that finishes the activity. showDialog and
 * dismissDialog are meant to be paired; dismissing drops the dialog, so the next show builds a
 * fresh one.
 */
package com.veltatia.checkoutex.app.ui.base

import android.text.TextUtils
import android.view.MenuItem
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.veltatia.checkoutex.R
import com.veltatia.checkoutex.app.widgets.ViewDialog

abstract class BaseActivity : AppCompatActivity() {

    private var mViewDialog: ViewDialog? = null

    //region # Dialog
    fun showDialog() {
        // Repeated show calls before a dismiss reuse the same dialog instance.
        if (mViewDialog == null) {
            mViewDialog = ViewDialog(this)
        }
        mViewDialog?.showDialog()
    }

    fun dismissDialog() {
        // Dismissing with no dialog does nothing; nulling the reference makes the next show create
        // a new dialog.
        if (mViewDialog != null) {
            mViewDialog?.hideDialog()
            mViewDialog = null
        }
    }
    //endregion

    //region # Toast
    fun showToast(message: String?) {
        // Uses the application context, so the toast is not tied to this activity's window.
        Toast.makeText(applicationContext, message, Toast.LENGTH_SHORT).show()
    }

    fun showToast(messageId: Int) {
        Toast.makeText(applicationContext, messageId, Toast.LENGTH_SHORT).show()
    }
    //endregion

    //region # Overrides Methods
    protected fun setTitle(title: String?) {
        // A null or empty title leaves the current title unchanged.
        if (title != null && !TextUtils.isEmpty(title)) {
            super.setTitle(title)
        }
    }

    protected fun showHomeUpButton() {
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The Up arrow arrives as android.R.id.home; it closes this activity instead of navigating
        // to a declared parent.
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }
    //endregion

}
