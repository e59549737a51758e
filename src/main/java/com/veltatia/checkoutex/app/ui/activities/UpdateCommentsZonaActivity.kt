/*
 * Edits a subzone's comment text and reports the change to the caller. onCreate receives the old
 * comment, the subzone code and a list position, and pre-fills the editor with the old comment.
 * When the register button is pressed, onSaveComment returns the new text together with the
 * unchanged code and position, and only if the text differs. Otherwise the activity finishes
 * without setting a result, so the caller sees RESULT_CANCELED.
 */
package com.veltatia.checkoutex.app.ui.activities

import android.app.Activity
import android.content.Intent
import android.os.Bundle

import androidx.databinding.DataBindingUtil

import com.veltatia.checkoutex.R
import com.veltatia.checkoutex.app.ui.base.BaseActivity
import com.veltatia.checkoutex.databinding.ActivityUpdateCommentsZonaBinding

class UpdateCommentsZonaActivity : BaseActivity() {
    lateinit var binding: ActivityUpdateCommentsZonaBinding

    private var mComments: String? = null
    private var mCodeSubzona: String? = null
    private var mPosition: Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding =
            DataBindingUtil.setContentView(this, R.layout.activity_update_comments_zona)

        setSupportActionBar(findViewById(R.id.toolbar_update_comment))
        showHomeUpButton()
        title = getString(R.string.comments)

        binding.buttonRegister.setOnClickListener { onSaveComment() }

        mComments = intent.getStringExtra(ARGS_COMMENTS)
        mCodeSubzona = intent.getStringExtra(ARGS_CODE_SUBZONA)
        // The position defaults to -1 when absent and is echoed back unchanged so the caller can
        // find the edited row.
        mPosition = intent.getIntExtra(ARGS_POSITION, -1)

        binding.edittextUpdateComments.setText(mComments)
        // Places the cursor at the end of the pre-filled text.
        binding.edittextUpdateComments.setSelection(binding.edittextUpdateComments.text.length)
    }

    private fun onSaveComment() {
        // The comparison is against the original extra. If no comment was passed in (null), even
        // empty text counts as changed and returns an empty string.
        if (binding.edittextUpdateComments.text.toString() != mComments) {
            val intent = Intent()
            intent.putExtra(ARGS_COMMENTS_RESULT, binding.edittextUpdateComments.text.toString())
            intent.putExtra(ARGS_CODE_SUBZONA_RESULT, mCodeSubzona)
            intent.putExtra(ARGS_POSITION_RESULT, mPosition)

            setResult(Activity.RESULT_OK, intent)
        }
        this.finish()
    }

    companion object {
        /**
         * These keys have no fallback, so they are null if the canonical name is null.
         */
        val ARGS_COMMENTS = UpdateCommentsZonaActivity::class.java.canonicalName?.plus("#ARGS_COMMENTS")
        val ARGS_CODE_SUBZONA = UpdateCommentsZonaActivity::class.java.canonicalName?.plus("#ARGS_CODE_SUBZONA")
        val ARGS_POSITION = UpdateCommentsZonaActivity::class.java.canonicalName?.plus("#ARGS_POSITION")

        val ARGS_COMMENTS_RESULT =
            UpdateCommentsZonaActivity::class.java.canonicalName?.plus("#ARGS_COMMENTS_RESULT")
        val ARGS_CODE_SUBZONA_RESULT =
            UpdateCommentsZonaActivity::class.java.canonicalName?.plus("#ARGS_CODE_SUBZONA_RESULT")
        val ARGS_POSITION_RESULT =
            UpdateCommentsZonaActivity::class.java.canonicalName?.plus("#ARGS_POSITION_RESULT")
    }
}
