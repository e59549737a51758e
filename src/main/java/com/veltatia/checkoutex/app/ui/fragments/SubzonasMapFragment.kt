/*
 * Shows one zona's subzonas as a list where each row can add a photo, view photos or edit
 * comments. The Zona comes from the fragment arguments in onCreateView, and onViewCreated then
 * fills the toolbar, header and RecyclerView and builds the rows through UpdateListSubzonas. Row
 * taps reach this fragment through OnInfoCheckoutListener. Photo taps pass a camera permission
 * check before TakePhotoSubzonaActivity starts. Comment taps open UpdateCommentsZonaActivity. Both
 * results come back in onActivityResult, told apart by request code, and photos are handed to the
 * host's OnSubzonasListener only when a network is available.
 */
package com.veltatia.checkoutex.app.ui.fragments

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.AsyncTask
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.veltatia.checkoutex.R
import com.veltatia.checkoutex.app.ui.activities.TakePhotoSubzonaActivity
import com.veltatia.checkoutex.app.ui.activities.UpdateCommentsZonaActivity
import com.veltatia.checkoutex.app.ui.adapters.InfoCheckoutAdapter
import com.veltatia.checkoutex.app.ui.adapters.InfoCheckoutAdapter.OnInfoCheckoutListener
import com.veltatia.checkoutex.app.ui.base.BaseFragment
import com.veltatia.checkoutex.app.ui.interfaces.OnSubzonasListener
import com.veltatia.checkoutex.app.utils.ImageUtils
import com.veltatia.checkoutex.app.utils.InfoCheckoutUtils
import com.veltatia.checkoutex.app.utils.NetworkUtils
import com.veltatia.checkoutex.app.utils.PermissionsUtils
import com.veltatia.checkoutex.app.utils.TextUtils
import com.veltatia.checkoutex.app.utils.Utils
import com.veltatia.checkoutex.data.models.InfoCheckout
import com.veltatia.checkoutex.data.models.Zona
import com.veltatia.checkoutex.databinding.FragmentSubzonasMapBinding

class SubzonasMapFragment : BaseFragment(), OnInfoCheckoutListener {

    companion object {

        // null when the class has no canonical name
        private val ARGS_ZONA = SubzonasMapFragment::class.java.canonicalName?.let { "$it#ARGS_ZONA" }

        /**
         * These request codes tell apart the callbacks in onRequestPermissionsResult and
         * onActivityResult, so each value must stay distinct from the others.
         */
        private const val REQUEST_CODE_PERMISSIONS_CAMERA_STORAGE = 1001
        private const val REQUEST_CODE_TAKE_PHOTO = 21
        private const val REQUEST_CODE_UPDATE_COMMENTS = 12

        /**
         * The zona is stored under ARGS_ZONA, which onCreateView reads back. A null zona leaves
         * mZona null, and the screen is then left unpopulated.
         */
        fun newInstance(zona: Zona?): SubzonasMapFragment {
            val bundle = Bundle()
            bundle.putParcelable(ARGS_ZONA, zona)

            val fragment = SubzonasMapFragment()
            fragment.arguments = bundle

            return fragment
        }
    }

    //all types
    lateinit var binding: FragmentSubzonasMapBinding

    //instances
    private var mListener: OnSubzonasListener? = null
    /**
     * This is set only in onCreateView. Every step in onViewCreated and getDataForList depends on
     * it.
     */
    private var mZona: Zona? = null
    /**
     * Holds the row tapped while camera permission is being requested, so the permission callback
     * can open the camera for that same row. It keeps its last value until the next request.
     */
    private var mInfoCheckoutOldWaitingPermissionsCamera: InfoCheckout? = null

    /****
     * Overrides
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        // Inflate the layout for this fragment
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_subzonas_map, container, false)

        if (arguments?.containsKey(ARGS_ZONA) == true) {
            // From API 33 the typed getParcelable is used. Older versions cast with as?, so a
            // parcelable of any other type yields null.
            mZona = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                arguments?.getParcelable(ARGS_ZONA?:"", Zona::class.java)
            } else {
                arguments?.getParcelable<Parcelable>(ARGS_ZONA?:"") as? Zona
            }
        }

        return binding.root
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        try {
            // The host activity must implement OnSubzonasListener. A host that does not fails here
            // at attach time, not later at the first photo or view-images callback.
            mListener = context as OnSubzonasListener
        } catch (e: ClassCastException) {
            throw ClassCastException(context.toString()
                + "must implementOnSubzonasListener")
        }

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // When no zona was passed, the toolbar, header and list stay empty, and setList never
        // runs.
        if (mZona != null){

            binding.toolbarZona.title = TextUtils.getStringResourceByName(requireContext(), mZona?.nombre)
            showBackIndicatorToolbar(binding.toolbarZona)
            setBackButton(binding.toolbarZona)

            // The description is a string resource looked up by the name in descripcion, with the
            // all_positions text appended after a space.
            binding.descriptionZona.text = TextUtils.getStringResourceByName(requireContext(), mZona?.descripcion) + " " + getString(R.string.all_positions)

            val imageZona = view.findViewById<ImageView>(R.id.image_zona)
            ImageUtils.loadImage(imageZona, Utils.returnImageZona(requireContext(), mZona?.imagen))

            binding.recyclerviewSubzonas.layoutManager = LinearLayoutManager(activity)
            binding.recyclerviewSubzonas.setHasFixedSize(false)
            binding.recyclerviewSubzonas.addItemDecoration(DividerItemDecoration(binding.recyclerviewSubzonas.context, DividerItemDecoration.VERTICAL))
            // The adapter gets this fragment as its listener, so row clicks arrive at
            // onClickAddImage, onClickViewImages and onClickComments.
            binding.recyclerviewSubzonas.adapter = InfoCheckoutAdapter(this)

            // This must run after the adapter is attached, because UpdateListSubzonas casts the
            // current adapter to InfoCheckoutAdapter.
            setList()
        }
    }


    /*****
     * Methods
     */
    fun setList(){
        // THREAD_POOL_EXECUTOR lets this task run beside other AsyncTasks instead of queueing
        // behind them on the serial executor.
        UpdateListSubzonas().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR)
    }

    @SuppressLint("StaticFieldLeak")
    inner class UpdateListSubzonas : AsyncTask<Void, Void, Void>() {

        override fun doInBackground(vararg voids: Void): Void? {

            // The background thread only posts work. getDataForList and setData both run on the UI
            // thread. If the fragment is detached and activity is null, nothing is posted and the
            // list stays as it was.
            activity?.runOnUiThread {
                (binding.recyclerviewSubzonas.adapter as InfoCheckoutAdapter).setData(getDataForList())
            }
            return null
        }
    }

    private fun getDataForList(): ArrayList<InfoCheckout> {

        val infoCheckoutList = ArrayList<InfoCheckout>()
        // Builds one row per subzona in list order, so adapter positions match subzona indexes.
        // The !! throws if mZona or its subzonas list is null.
        for (subzona in mZona?.subzonas!!) {
            val infoCheckoutAux = InfoCheckout()
            infoCheckoutAux.isAdded = Utils.subzonaHasImages(requireContext(), subzona.code)
            infoCheckoutAux.codeZona = mZona?.code
            infoCheckoutAux.nombreZona = mZona?.nombre
            infoCheckoutAux.codeSubzona = subzona.code

            // Saved comments are looked up by subzona code, with a null code passed as an empty
            // string. When nothing is found, comentarios stays at its default.
            val infoCheckoutFound = InfoCheckoutUtils.getInfoCheckoutBySubzonaCode(infoCheckoutAux.codeSubzona?:"", requireActivity().applicationContext)
            if (infoCheckoutFound != null) {
                infoCheckoutAux.comentarios = infoCheckoutFound.comentarios
            }
            infoCheckoutAux.imagen = if(infoCheckoutAux.isAdded == true) Utils.getImageSubzona(requireContext(), subzona.code) else null
            infoCheckoutAux.nameSubzona = subzona.nombre

            infoCheckoutList.add(infoCheckoutAux)
        }
        return infoCheckoutList
    }


    /*****
     * Callbacks
     */
    override fun onClickAddImage(position: Int, infoCheckoutOld: InfoCheckout?) {

        //check permissions
        if(PermissionsUtils.checkPermissions(requireContext(), Manifest.permission.CAMERA) ){
            // With permission already granted, a null row is ignored and no camera opens.
            if (infoCheckoutOld != null) {
                openCameraFragment(infoCheckoutOld)
            }
        }else{
            //request
            this.mInfoCheckoutOldWaitingPermissionsCamera = infoCheckoutOld
            // The row is saved before asking, because the permission result arrives in a separate
            // callback that has no row argument.
            PermissionsUtils.requestPermissions(this, REQUEST_CODE_PERMISSIONS_CAMERA_STORAGE, Manifest.permission.CAMERA)
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        // Permission is checked again here rather than reading grantResults. A denial therefore
        // just ends the flow with no message.
        if(requestCode == REQUEST_CODE_PERMISSIONS_CAMERA_STORAGE){

            //if has accepted permissions
            if(PermissionsUtils.checkPermissions(requireContext(), Manifest.permission.CAMERA) ){
                if (mInfoCheckoutOldWaitingPermissionsCamera != null) {
                    openCameraFragment(mInfoCheckoutOldWaitingPermissionsCamera!!)
                }
            }
        }


    }

    private fun openCameraFragment(infoCheckoutOld: InfoCheckout) {

        val intent = Intent(context, TakePhotoSubzonaActivity::class.java)

        intent.putExtra(TakePhotoSubzonaActivity.ARGS_INFO_CHECKOUT, infoCheckoutOld)
        intent.putExtra(TakePhotoSubzonaActivity.AutoFocus, true)
        startActivityForResult(intent, REQUEST_CODE_TAKE_PHOTO)

    }

    override fun onClickViewImages(position: Int, infoCheckoutOld: InfoCheckout?) {
        // Photos can be viewed only for rows whose isAdded is true. The position and row are
        // forwarded to the host; any other row gets a toast.
        if (infoCheckoutOld!= null && infoCheckoutOld.isAdded == true) {
            mListener?.onChooseSubzona(position, infoCheckoutOld)
        } else {
            showToast(R.string.first_add_image)
        }
    }

    override fun onClickComments(position: Int, infoCheckoutOld: InfoCheckout?) {

        // Comments need a non-empty imagen. For example, a null imagen or "" shows the
        // first_add_image toast, while a stored path opens the editor.
        if (infoCheckoutOld?.imagen == null || infoCheckoutOld.imagen?.length?:0 <= 0) {
            showToast(R.string.first_add_image)
        } else {

            val intent = Intent(context, UpdateCommentsZonaActivity::class.java)

            intent.putExtra(UpdateCommentsZonaActivity.ARGS_COMMENTS, infoCheckoutOld.comentarios)
            intent.putExtra(UpdateCommentsZonaActivity.ARGS_CODE_SUBZONA, infoCheckoutOld.codeSubzona)
            // The position goes out with the request and comes back as ARGS_POSITION_RESULT, which
            // tells onActivityResult which adapter row to update.
            intent.putExtra(UpdateCommentsZonaActivity.ARGS_POSITION, position)
            startActivityForResult(intent, REQUEST_CODE_UPDATE_COMMENTS)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == REQUEST_CODE_UPDATE_COMMENTS) {

            if (resultCode == Activity.RESULT_OK) {

                val codeSubzona = data?.getStringExtra(UpdateCommentsZonaActivity.ARGS_CODE_SUBZONA_RESULT)
                val comments = data?.getStringExtra(UpdateCommentsZonaActivity.ARGS_COMMENTS_RESULT)
                // A missing position extra reads as -1, and the check below then skips the update.
                val positionImage = data?.getIntExtra(UpdateCommentsZonaActivity.ARGS_POSITION_RESULT, -1)

                if ((positionImage ?: 1) != -1) {
                    val adapter = binding.recyclerviewSubzonas.adapter as InfoCheckoutAdapter
                    val infoCheckoutOld = adapter.getItem(positionImage ?: 1)
                    infoCheckoutOld.comentarios = comments

                    // Non-empty comments are saved. A null or empty result removes the stored
                    // record, so clearing the text deletes it instead of saving a blank.
                    if (comments != null && comments.isNotEmpty() ) {
                        InfoCheckoutUtils.saveInfoCheckout(infoCheckoutOld, requireActivity().applicationContext)
                    } else {
                        InfoCheckoutUtils.removeInfoCheckout(infoCheckoutOld, requireActivity().applicationContext)
                    }

                    // Replacing the row makes the list show the new comments without rebuilding
                    // everything through setList.
                    positionImage?.let { adapter.replace(it, infoCheckoutOld) }
                }
            }

        } else if (requestCode == REQUEST_CODE_TAKE_PHOTO) {

            if (resultCode == Activity.RESULT_OK) {

                // As in onCreateView, API 33 and later use the typed getter, while older versions
                // cast with as? and get null on a type mismatch.
                val infoCheckoutNew =
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU){
                        data?.getParcelableExtra(TakePhotoSubzonaActivity.ARGS_INFO_CHECKOUT_RETURN, InfoCheckout::class.java)
                    }else{
                        data?.getParcelableExtra<Parcelable>(TakePhotoSubzonaActivity.ARGS_INFO_CHECKOUT_RETURN) as? InfoCheckout
                    }

                val pathImageTaken = infoCheckoutNew?.imagen
                // The image path is taken off the row and handed to the host as a separate
                // argument, so the row object itself carries no image.
                infoCheckoutNew?.imagen = null

                //check network
                if (NetworkUtils.isNetworkAvailable(context)) {
                    mListener?.let {
                        if (infoCheckoutNew != null) {
                            it.onImageTaked(infoCheckoutNew, pathImageTaken)
                        }
                    }

                } else {
                    if (pathImageTaken != null) {
                        // Deleting the temporary file here keeps photos from piling up when
                        // nothing gets passed on.
                        ImageUtils.removeImageTmp(requireActivity(), pathImageTaken)
                    }
                    showToast(R.string.error_network)
                }

            }

        }
    }
}
