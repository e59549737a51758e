/*
 * Shows one checkout subzone's photo with its area titles and capture date, and lets the user open
 * it full screen, delete it, or replace it with a new camera shot. newInstance passes the record
 * and, optionally, a temporary image name; when a name is given, the upload starts as soon as the
 * view exists. An upload sends the temporary file to the FTP server, reads the server's
 * modification date, and renames the remote file with that date. processImageThreeSteps then swaps
 * the old image and record for the new one, while processUploadImageFailed drops the temporary
 * file. mServiceFTPInProgress and the disabled buttons block viewing, deleting and replacing while
 * an upload runs, and imageToUpload carries the temporary name through every callback.
 */
package com.veltatia.checkoutex.app.ui.fragments

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.veltatia.checkoutex.R
import com.veltatia.checkoutex.app.extensions.getTAG
import com.veltatia.checkoutex.app.ui.activities.DetailsImageActivity
import com.veltatia.checkoutex.app.ui.activities.TakePhotoSubzonaActivity
import com.veltatia.checkoutex.app.ui.base.BaseFragment
import com.veltatia.checkoutex.app.utils.DateHelper
import com.veltatia.checkoutex.app.utils.FTPUtils
import com.veltatia.checkoutex.app.utils.ImageUtils
import com.veltatia.checkoutex.app.utils.InfoCheckoutUtils
import com.veltatia.checkoutex.app.utils.NetworkUtils
import com.veltatia.checkoutex.app.utils.NotificationUtils
import com.veltatia.checkoutex.app.utils.PermissionsUtils
import com.veltatia.checkoutex.app.utils.TextUtils
import com.veltatia.checkoutex.app.utils.Utils
import com.veltatia.checkoutex.data.models.InfoCheckout
import com.veltatia.checkoutex.databinding.FragmentSubzonaDetailBinding
import java.io.File

class SubzonaDetailFragment : BaseFragment(){

    /**
     * The record on screen; its imagen is the file name used both under local Pictures and on the
     * server, and a successful replace overwrites it with the new name.
     */
    private var mInfoCheckoutOld: InfoCheckout? = null
    lateinit var binding: FragmentSubzonaDetailBinding
    /**
     * Set when an upload starts and cleared by either finishing method; while it is true,
     * onViewImage ignores taps.
     */
    var mServiceFTPInProgress = false
    /**
     * Name of the file in the temporary pictures folder that is pending upload; empty means
     * nothing is pending.
     */
    var imageToUpload = ""

    companion object {
        private const val REQUEST_CODE_PERMISSIONS_CAMERA_STORAGE = 1001
        private const val REQUEST_CODE_REPLACE_PHOTO = 20

        /**
         * Each key is the class's canonical name plus a suffix, falling back to an empty string if
         * the class has no canonical name.
         */
        private val ARGS_INFO_CHECKOUT = SubzonaDetailFragment::class.java.canonicalName
            ?.plus("#ARGS_INFO_CHECKOUT") ?: ""
        private val ARGS_NEW_IMAGE_PATH = SubzonaDetailFragment::class.java.canonicalName
            ?.plus("#ARGS_NEW_IMAGE_PATH") ?: ""

        /**
         * urlNewImage, when non-null, is a file name in the temporary folder; onViewCreated then
         * uploads it straight away.
         */
        fun newInstance(infoCheckout: InfoCheckout, urlNewImage: String? = null): SubzonaDetailFragment {

            val args = Bundle()

            args.putParcelable(ARGS_INFO_CHECKOUT, infoCheckout)
            args.putString(ARGS_NEW_IMAGE_PATH, urlNewImage)

            val fragment = SubzonaDetailFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_subzona_detail, container, false)

        arguments?.let { args ->

            if (args.containsKey(ARGS_INFO_CHECKOUT)) {
                // Android 13 added the typed getParcelable; older versions use the deprecated
                // untyped call with a safe cast, so a value of another type becomes null.
                mInfoCheckoutOld = when {
                    Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ->
                        args.getParcelable(ARGS_INFO_CHECKOUT, InfoCheckout::class.java)
                    else -> @Suppress("DEPRECATION")
                    args.getParcelable(ARGS_INFO_CHECKOUT) as? InfoCheckout
                }
            }

            if (args.containsKey(ARGS_NEW_IMAGE_PATH)) {
                // A key that holds a null string yields the default, and the elvis operator keeps
                // the field non-null either way.
                imageToUpload = args.getString(ARGS_NEW_IMAGE_PATH, "") ?: ""
            }

        }

        binding.imageSubzona.setOnClickListener {
            onViewImage()
        }

        binding.buttonDeleteImage.setOnClickListener {
            showDeleteImageDialog()
        }

        binding.buttonReplaceImage.setOnClickListener {
            replacePhoto()
        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        showBackIndicatorToolbar(binding.toolbarDamage)
        setBackButton(binding.toolbarDamage)

        setData()

        // Shows the pending temporary image in place of the stored one and locks both buttons
        // before the upload begins, so nothing can be deleted or replaced mid-upload.
        if (imageToUpload.isNotEmpty()) {

            ImageUtils.loadImage(binding.imageSubzona, getFileTmpReferencesImage())
            binding.buttonDeleteImage.isEnabled = false
            binding.buttonReplaceImage.isEnabled = false
            mServiceFTPInProgress = true
            processToUploadPhotoInLocalStorageAndFtpServer()
        }
    }

    private fun getFileReferencesImage(): File {

        val storageDir = context?.getExternalFilesDir(Environment.DIRECTORY_PICTURES)


        // The path is built by string concatenation, so a null storage dir or a null imagen
        // becomes the text "null" inside the path instead of failing.
        return File(storageDir?.path + File.separator + mInfoCheckoutOld?.imagen)
    }

    private fun getFileTmpReferencesImage(): File {

        // This is the same temporary folder, Pictures plus ImageUtils.FOLDER_IMAGES_TEMPORALLY,
        // that processToUploadPhotoInLocalStorageAndFtpServer uploads from.
        val storageDir = context?.getExternalFilesDir(Environment.DIRECTORY_PICTURES + ImageUtils.FOLDER_IMAGES_TEMPORALLY)

        return File(storageDir?.path + File.separator + imageToUpload)
    }

    /**
     * Does nothing when no record was passed in; the titles are string resource names looked up at
     * run time.
     */
    private fun setData() = mInfoCheckoutOld?.let { infoCheckout ->

            binding.titleArea.text = TextUtils.getStringResourceByName(requireContext(), infoCheckout.nombreZona)
            binding.titleSubarea.text = TextUtils.getStringResourceByName(requireContext(), infoCheckout.nameSubzona)
            if (!infoCheckout.imagen.isNullOrEmpty()) {
                ImageUtils.loadImage(binding.imageSubzona, getFileReferencesImage())
            }
            setFechaImage()
        }

    private fun setFechaImage() {

            val imagen = mInfoCheckoutOld?.imagen
            if (!imagen.isNullOrEmpty()) {

                binding.layoutDateTime.visibility = View.VISIBLE
                // The date is read from the file name itself, which is where a successful upload
                // puts the server date after the remote rename.
                val date = Utils.getDateImage(imagen)

                // Converts the name's FTP date pattern into day, month, year and time, without
                // shifting for time zone.
                binding.tvDateTimeImage.text = DateHelper.formatDateFromPatternToPatternWithoutTimeZone(
                    DateHelper.PATTERN_FTP_DATE,
                    date,
                    DateHelper.PATTERN_DD_MM_YYYY_HH_MM_SS
                )
            }
            else {
                binding.layoutDateTime.visibility = View.GONE
            }
        }

    /**
     * Opens the viewer only when no upload is running and the record has an image; the viewer
     * receives the bare file name, not a path.
     */
    private fun onViewImage() {

        if (!mServiceFTPInProgress) {
            mInfoCheckoutOld?.let { infoCheckout ->

                if (!infoCheckout.imagen.isNullOrEmpty()) {
                    val intent = Intent(context, DetailsImageActivity::class.java)
                    intent.putExtra(DetailsImageActivity.ARGS_FILE_PHOTO, mInfoCheckoutOld?.imagen)
                    startActivity(intent)
                }
            }
        }
    }

    /**
     * Cancel has a null listener, so it only closes the dialog; OK runs deleteImage.
     */
    private fun showDeleteImageDialog() {

        val builder = AlertDialog.Builder(context)
        builder.setMessage(getString(R.string.delete_photo_confirmation))

        builder.setTitle(getString(R.string.delete_photo)).setPositiveButton(
            getString(R.string.ok)
        ) { _, _ -> deleteImage() }.setNegativeButton(getString(R.string.cancel), null).show()
    }

    /**
     * The local file and record are removed before the network check, so an offline delete still
     * clears this device; the remote copy is deleted only when a network is present, and its
     * listener ignores the outcome.
     */
    private fun deleteImage() {

        try {

            ImageUtils.removeImage(requireActivity(), mInfoCheckoutOld?.imagen ?: "")

            mInfoCheckoutOld?.let {infoCheckout ->
                InfoCheckoutUtils.removeInfoCheckout(infoCheckout, requireActivity().applicationContext)
            }

            if (NetworkUtils.isNetworkAvailable(context)) {

                FTPUtils.deleteFile(mInfoCheckoutOld?.imagen ?: "",
                    object : FTPUtils.onDeleteFileListener {
                        override fun onDeleteFileSuccess() {

                        }

                        override fun onDeleteFileError() {

                        }
                    })
            }

        }
        catch (e: Exception) {
            e.printStackTrace()
        }
        finally {
            // Runs in finally, so the screen goes back whether or not a step threw.
            activity?.onBackPressedDispatcher?.onBackPressed()
        }
    }

    private fun replacePhoto() {

        // Only the camera permission is checked and requested here, despite what the request code
        // is named.
        if (PermissionsUtils.checkPermissions(requireContext(), Manifest.permission.CAMERA)) {

            openCameraFragment()
        } else {
            PermissionsUtils.requestPermissions(
                this,
                REQUEST_CODE_PERMISSIONS_CAMERA_STORAGE,
                Manifest.permission.CAMERA)
        }
    }

    private fun openCameraFragment() {

        val intent = Intent(context, TakePhotoSubzonaActivity::class.java)
        intent.putExtra(TakePhotoSubzonaActivity.ARGS_INFO_CHECKOUT, mInfoCheckoutOld)
        intent.putExtra(TakePhotoSubzonaActivity.AutoFocus, true)
        // The result comes back to onActivityResult under REQUEST_CODE_REPLACE_PHOTO.
        startActivityForResult(intent, REQUEST_CODE_REPLACE_PHOTO)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        if (requestCode == REQUEST_CODE_PERMISSIONS_CAMERA_STORAGE) {

            // Rechecks the permission instead of reading grantResults; after a denial the screen
            // stays as it was.
            if (PermissionsUtils.checkPermissions(requireContext(), Manifest.permission.CAMERA
                )) {
                openCameraFragment()
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == REQUEST_CODE_REPLACE_PHOTO && resultCode == Activity.RESULT_OK) {
            // The camera activity returns an InfoCheckout whose imagen names the newly taken file
            // in the temporary folder.
            val infoCheckoutPhoto = data?.getParcelableExtra<InfoCheckout>(
                TakePhotoSubzonaActivity.ARGS_INFO_CHECKOUT_RETURN)

            val pathImageAdded = infoCheckoutPhoto?.imagen

            // Confirming replaces only when the returned record carried an image name; cancelling
            // does nothing here.
            val builder = AlertDialog.Builder(context)
            builder.setMessage(getString(R.string.message_photo_already_added))
            builder.setTitle(getString(R.string.replace_photo))
                .setPositiveButton(
                    getString(R.string.ok)) { _, _ ->
                    pathImageAdded?.let {
                        replaceImage(it)
                    }
                }.setNegativeButton(getString(R.string.cancel), null).show()
        }
    }

    private fun replaceImage(newImage: String) {

        // When offline, the new temporary file is deleted and nothing is uploaded, so the old
        // image stays shown.
        if (!NetworkUtils.isNetworkAvailable(context)) {
            ImageUtils.removeImageTmp(requireActivity(), newImage)
            showToast(R.string.error_network)
            return
        }

        mServiceFTPInProgress = true
        // The date row stays hidden until processImageThreeSteps sets it from the new name.
        binding.layoutDateTime.visibility = View.GONE

        imageToUpload = newImage
        ImageUtils.loadImage(binding.imageSubzona, getFileTmpReferencesImage())
        binding.buttonDeleteImage.isEnabled = false
        binding.buttonReplaceImage.isEnabled = false

        // The old remote file is deleted by processImageThreeSteps, once the new one is on the
        // server, so a failed upload keeps it.
        processToUploadPhotoInLocalStorageAndFtpServer()

    }

    /**
     * This is a callback chain: the upload runs first, then the server date is read, then the
     * remote file is renamed with it, and the chain ends in one of the two finishing methods. The
     * progress bar is determinate during the upload and indeterminate during the later calls.
     */
    private fun processToUploadPhotoInLocalStorageAndFtpServer() {

        NotificationUtils.showNotification(requireActivity().applicationContext)

        binding.progressBar.visibility = View.VISIBLE
        binding.progressBar.isIndeterminate = false
        binding.progressBar.progress = 0

        val storageDir = requireActivity().getExternalFilesDir(Environment.DIRECTORY_PICTURES + ImageUtils.FOLDER_IMAGES_TEMPORALLY)
        val fileNameFromLocalStorage = File(storageDir?.path + File.separator + imageToUpload)


        FTPUtils.uploadFile(fileNameFromLocalStorage.absolutePath,
            object : FTPUtils.onUploadFileListener {
                override fun onUploadFileSuccess() {

                    binding.progressBar.isIndeterminate = true

                    // The remote file is queried by the bare name imageToUpload, while the upload
                    // above was given the full local path.
                    FTPUtils.getLastModificationDate(imageToUpload,
                        object : FTPUtils.onGetLastModificationDateListener {
                            override fun onGetLastModificationDateSuccess(date: String?) {

                                if (date != null) {
                                    // Utils.updateDateImage builds the final name that carries the
                                    // server date, which setFechaImage later reads back.
                                    val newName = Utils.updateDateImage(imageToUpload, date)
                                    if (newName != null) {

                                        FTPUtils.renameFile(imageToUpload, newName, object : FTPUtils.onRenameFileListener {
                                                override fun onRenameFileSuccess(name: String?) {
                                                    // If the server gives back no name, newName is used;
                                                    // true tells processImageThreeSteps to rename the
                                                    // local temporary file to match.
                                                    processImageThreeSteps(name ?: newName, true)
                                                }

                                                override fun onRenameFileError() {
                                                    processUploadImageFailed()
                                                    Log.e(getTAG(), "error rename file")
                                                }
                                            })
                                    }
                                } else {
                                    // A missing date is handled the same way as a failed date
                                    // query.
                                    onGetLastModificationDateError()
                                }
                            }

                            override fun onGetLastModificationDateError() {
                                // Without a date, the file keeps its uploaded name and still
                                // counts as a success; false means the local temporary file needs
                                // no rename.
                                processImageThreeSteps(imageToUpload, false)
                                Log.e(getTAG(), "error get last modification date")
                            }
                        })
                }

                override fun onProgressChanged(progress: Int) {
                    // Shows the value reported by FTPUtils during the transfer.
                    binding.progressBar.progress = progress
                }

                override fun onUploadFileError() {
                    // Any upload error discards the temporary file and falls back to the old
                    // image, or leaves the screen if there is none.
                    processUploadImageFailed()
                    Log.e(getTAG(), "error upload file")
                }
            })
    }

    /**
     * Order matters here: the old image, here and on the server, and its record are removed first,
     * then the new file is moved into Pictures under its final name, and only then is imagen
     * updated so that setFechaImage reads the date from the new name.
     */
    fun processImageThreeSteps(nameImage: String, finishSuccessfully: Boolean) {

        // After the screen has left its activity, only the upload notification is ended.
        if (activity == null) {
            // Uses the binding's context because requireContext would throw once the fragment is
            // detached.
            NotificationUtils.hideNotification(binding.root.context)
            return
        }

        mServiceFTPInProgress = false
        binding.progressBar.visibility = View.GONE
        binding.buttonDeleteImage.isEnabled = true
        binding.buttonReplaceImage.isEnabled = true
        NotificationUtils.hideNotification(requireContext())

        // remove old infoCheckout and image, here and on the server
        if (!mInfoCheckoutOld?.imagen.isNullOrEmpty()) {
            ImageUtils.removeImage(requireActivity(), mInfoCheckoutOld?.imagen ?: "")
            // The null listener means the remote delete's outcome is not waited for or checked.
            FTPUtils.deleteFile(mInfoCheckoutOld?.imagen ?: "", null)
        }

        mInfoCheckoutOld?.let { infoCheckout ->
            InfoCheckoutUtils.removeInfoCheckout(
                infoCheckout,
                requireActivity().applicationContext
            )
        }

        if (finishSuccessfully) {
            // Trace: temporary file X is uploaded and renamed remotely to Y, then renamed locally
            // to Y, moved to Pictures, and imagen becomes Y. With false, nameImage already equals
            // imageToUpload, so the move alone is enough.
            ImageUtils.renameImageTmp(requireActivity(), imageToUpload, nameImage)
        }
        ImageUtils.moveImageFromTmpToPictures(requireActivity(), nameImage)
        // The stored record was removed above; only this in-memory copy receives the new name, and
        // nothing in this class saves it again.
        mInfoCheckoutOld?.imagen = nameImage
        setFechaImage()
    }

    fun processUploadImageFailed() {

        // After the screen has left its activity, only the upload notification is ended.
        if (activity == null) {
            NotificationUtils.hideNotification(binding.root.context)
            return
        }

        // The temporary file is removed first, while the activity is known to be present.
        ImageUtils.removeImageTmp(requireActivity(), imageToUpload)

        binding.progressBar.visibility = View.GONE
        mServiceFTPInProgress = false
        NotificationUtils.hideNotification(requireContext())
        binding.buttonDeleteImage.isEnabled = true
        binding.buttonReplaceImage.isEnabled = true

        // With no earlier image there is nothing to fall back to, so the screen closes with an
        // error toast; otherwise setData reloads the old picture over the temporary one.
        if (mInfoCheckoutOld == null || mInfoCheckoutOld?.imagen.isNullOrEmpty()) {
            activity?.onBackPressedDispatcher?.onBackPressed()
            showToast(R.string.error_upload_image)
        }
        else {
            // we can use old image
            setData()
        }
    }
}
