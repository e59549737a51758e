/*
 * MainActivity keeps the search, offices and checkout tabs as three fragments that stay in one
 * container for the activity's life, and it switches between them by hiding the fragment in
 * `active` and showing the chosen one. Inside the checkout tab, listener callbacks add a subzone
 * map fragment and then a subzone detail fragment on demand. Opening checkout first needs a stored
 * checkout code; when none is stored, a barcode scan is launched and its result reselects the tab.
 * The back callback unwinds detail, then map, then checkout, then the tab, and finally the
 * activity. While the detail fragment reports an upload in progress, leaving it is blocked with a
 * toast.
 */
package com.veltatia.checkoutex.app.ui.activities

import android.Manifest
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import android.content.Intent
import com.veltatia.checkoutex.R
import com.veltatia.checkoutex.app.ui.base.BaseActivity
import com.veltatia.checkoutex.app.ui.fragments.BuscadorFragment
import com.veltatia.checkoutex.app.ui.fragments.CheckoutFragment
import com.veltatia.checkoutex.app.ui.fragments.OficinasFragment
import com.veltatia.checkoutex.app.ui.fragments.SubzonaDetailFragment
import com.veltatia.checkoutex.app.ui.fragments.SubzonasMapFragment
import com.veltatia.checkoutex.app.ui.interfaces.OnCheckoutFragmentListener
import com.veltatia.checkoutex.app.ui.interfaces.OnSubzonasListener
import com.veltatia.checkoutex.app.utils.AppPreferences
import com.veltatia.checkoutex.app.utils.PermissionsUtils
import com.veltatia.checkoutex.data.models.InfoCheckout
import com.veltatia.checkoutex.data.models.Zona
import com.veltatia.checkoutex.databinding.ActivityMainBinding

class MainActivity : BaseActivity(), OnCheckoutFragmentListener,
    OnSubzonasListener {

    lateinit var binding: ActivityMainBinding
    private val buscadorFragment = BuscadorFragment()
    private val oficinasFragment = OficinasFragment()
    private val checkoutFragment = CheckoutFragment()
    /**
     * Non-null only while the checkout tab has drilled into a subzone map, so reselecting checkout
     * can return to it.
     */
    private var subzonasMapFragment: SubzonasMapFragment? = null
    /**
     * Non-null only while a subzone detail is open; when both drill-down fields are set, the
     * checkout tab restores this one first.
     */
    private var subzonaDetailFragment: SubzonaDetailFragment? = null
    private val fm: FragmentManager = supportFragmentManager
    /**
     * Must always be the fragment currently shown, because every transition hides it. It starts as
     * the search fragment because that is the only fragment added visible in onCreate.
     */
    var active: Fragment = buscadorFragment

    companion object {
        private const val PERMISSIONS_REQUEST_ID = 20000
        private const val REQUEST_CODE_PERMISSIONS_CAMERA = 1000
    }

    /**
     * Registered as a field initializer because the Activity Result API requires registration
     * before the activity is started. A cancelled scan, or one returning no data, leaves the
     * stored code unchanged and stays on the current tab.
     */
    private val openBarcodeScannerResultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == RESULT_OK) {
                val data: Intent? = result.data
                if (data != null) {
                    val code: String? = data.getStringExtra(ScanBarcodeActivity.BarcodeObject)
                    AppPreferences.setCheckoutCode(code, applicationContext)
                    // Switch to the checkout tab once the scanner has closed
                    Handler(Looper.getMainLooper()).postDelayed({
                        // Setting selectedItemId runs the navigation listener again, and with a
                        // code now stored it takes the branch that shows checkout.
                        binding.navigation.selectedItemId = R.id.action_checkout
                    }, 400L)
                }
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_main)

        // Oficinas and checkout are added hidden and search is added visible, so `active` starts
        // out matching the screen.
        fm.beginTransaction().add(R.id.main_container, oficinasFragment, "2")
            .hide(oficinasFragment).commit()
        fm.beginTransaction().add(R.id.main_container, checkoutFragment, "3")
            .hide(checkoutFragment).commit()
        fm.beginTransaction().add(R.id.main_container, buscadorFragment, "1")
            .commit()

        PermissionsUtils.requestPermissions(
            this,
            PERMISSIONS_REQUEST_ID,
            Manifest.permission.CALL_PHONE, Manifest.permission.CAMERA
        )

        // The returned Boolean decides whether the tapped item becomes selected. A false result
        // leaves the previous tab highlighted.
        binding.navigation.setOnItemSelectedListener { item ->
            when (item.itemId) {
                R.id.action_buscador -> {
                    // This guard is repeated for every tab: while the detail fragment's upload is
                    // in progress, switching is refused.
                    if((active is SubzonaDetailFragment) && (subzonaDetailFragment != null) && subzonaDetailFragment!!.mServiceFTPInProgress){
                        showToast(getString(R.string.uploading_photo_taken))
                        false
                    }else{
                        fm.beginTransaction().hide(active).show(buscadorFragment).commit()
                        active = buscadorFragment
                        true
                    }

                }
                R.id.action_oficinas -> {
                    if((active is SubzonaDetailFragment) && (subzonaDetailFragment != null) && subzonaDetailFragment!!.mServiceFTPInProgress){
                        showToast(getString(R.string.uploading_photo_taken))
                        false
                    }else{
                        fm.beginTransaction().hide(active).show(oficinasFragment).commit()
                        active = oficinasFragment
                        true
                    }

                }
                R.id.action_checkout -> {
                    if((active is SubzonaDetailFragment) && (subzonaDetailFragment != null) && subzonaDetailFragment!!.mServiceFTPInProgress){
                        showToast(getString(R.string.uploading_photo_taken))
                        false
                    }else {
                        // Here the checkout item is already the checked one, so it was tapped
                        // again. That resets the view to the checkout root and drops both
                        // drill-down references, so later visits start at the root.
                        if (binding.navigation.menu.findItem(R.id.action_checkout).isChecked) {
                            checkoutFragment.setPoints()
                            fm.beginTransaction().hide(active).show(checkoutFragment).commit()
                            active = checkoutFragment
                            subzonasMapFragment = null
                            subzonaDetailFragment = null
                            true
                        } else if (AppPreferences.getCheckoutCode(applicationContext).isEmpty()) {
                            // No checkout code stored yet: scan one before opening the tab
                            if (PermissionsUtils.checkPermissions(
                                    applicationContext,
                                    Manifest.permission.CAMERA
                                )
                            ) {
                                startScanBarcode()
                            } else {
                                PermissionsUtils.requestPermissions(
                                    this,
                                    REQUEST_CODE_PERMISSIONS_CAMERA,
                                    Manifest.permission.CAMERA
                                )
                            }
                            false
                        } else {
                            // Restores the deepest drill-down level: detail if present, otherwise
                            // the map with its list refreshed by setList, otherwise the checkout
                            // root with its points reloaded.
                            if ((subzonaDetailFragment == null) && (subzonasMapFragment == null)) {
                                checkoutFragment.setPoints()
                                fm.beginTransaction().hide(active).show(checkoutFragment).commit()
                                active = checkoutFragment
                            } else {
                                if (subzonaDetailFragment != null) {
                                    fm.beginTransaction().hide(active).show(subzonaDetailFragment!!)
                                        .commit()
                                    active = subzonaDetailFragment!!
                                } else {
                                    subzonasMapFragment?.setList()
                                    if (subzonasMapFragment != null) {
                                        fm.beginTransaction().hide(active).show(subzonasMapFragment!!)
                                            .commit()
                                        active = subzonasMapFragment!!
                                    }
                                }
                            }
                            true
                        }
                    }
                }
                else -> false
            }
        }

        // Registered with this activity as lifecycle owner and enabled from the start, so it takes
        // every back press while the activity is started.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if(binding.navigation.selectedItemId == R.id.action_checkout){
                    if(active is SubzonaDetailFragment) {
                        if ((subzonaDetailFragment != null) && subzonaDetailFragment!!.mServiceFTPInProgress) {
                            showToast(getString(R.string.uploading_photo_taken))
                        } else {
                            subzonasMapFragment?.setList()
                            if (subzonasMapFragment != null) {
                                // The detail fragment is removed, not hidden, so going back
                                // discards it, and the map is shown again with a refreshed list.
                                fm.beginTransaction().remove(active).show(subzonasMapFragment!!)
                                    .commit()
                            }
                            if (subzonasMapFragment != null) {
                                active = subzonasMapFragment!!
                            }
                            subzonaDetailFragment = null
                        }
                    }else if(active is SubzonasMapFragment){
                        checkoutFragment.setPoints()
                        fm.beginTransaction().remove(active).show(checkoutFragment).commit()
                        active = checkoutFragment
                        subzonasMapFragment = null
                    }else{
                        // From the checkout root, back moves to the search tab through the same
                        // listener used by taps.
                        binding.navigation.selectedItemId = R.id.action_buscador
                    }
                }else if (binding.navigation.selectedItemId != R.id.action_buscador) {
                    binding.navigation.selectedItemId = R.id.action_buscador
                } else if (!buscadorFragment.canGoBack()) {
                    finish()
                }
            }
        })
    }

    /**
     * Only the camera request started from the checkout tab is handled here. It checks the live
     * permission state rather than grantResults, and a denial simply leaves the user on the
     * current tab.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        when (requestCode) {
            REQUEST_CODE_PERMISSIONS_CAMERA -> {
                if (PermissionsUtils.checkPermissions(
                        this@MainActivity,
                        Manifest.permission.CAMERA
                    )
                ) {
                    startScanBarcode()
                }
            }
            else -> {
                super.onRequestPermissionsResult(requestCode, permissions, grantResults)
            }
        }
    }

    /**
     * Launches the scanner with the AutoFocus extra set to true; its result is handled by
     * openBarcodeScannerResultLauncher.
     */
    private fun startScanBarcode() {
        val intent = Intent(this, ScanBarcodeActivity::class.java)
        intent.putExtra(ScanBarcodeActivity.AutoFocus, true)
        openBarcodeScannerResultLauncher.launch(intent)
    }

    /**
     * Starts a new scan and moves to the search tab. When the scan succeeds, the delayed
     * reselection in the result launcher brings the user back to checkout.
     */
    override fun onClearCheckoutCode() {
        startScanBarcode()
        binding.navigation.selectedItemId = R.id.action_buscador
    }

    /**
     * Each call creates a new map fragment for the zona and adds it under tag "4". The map is
     * shown in a second transaction, and `active` is updated so the map becomes the next fragment
     * to hide.
     */
    override fun onClickZona(zona: Zona) {
        subzonasMapFragment = SubzonasMapFragment.newInstance(zona)
        fm.beginTransaction().add(R.id.main_container, subzonasMapFragment!!, "4").commit()
        fm.beginTransaction().hide(active).show(subzonasMapFragment!!).commit()
        active = subzonasMapFragment!!
    }

    /**
     * Builds a fresh detail fragment from infoCheckoutOld, adds it under tag "5" and makes it the
     * active view above the map.
     */
    override fun onChooseSubzona(position: Int, infoCheckoutOld: InfoCheckout) {
        subzonaDetailFragment = SubzonaDetailFragment.newInstance(infoCheckoutOld)
        fm.beginTransaction().add(R.id.main_container, subzonaDetailFragment!!, "5").commit()
        fm.beginTransaction().hide(active).show(subzonaDetailFragment!!).commit()
        active = subzonaDetailFragment!!
    }

    /**
     * Like onChooseSubzona, but the new detail fragment also receives the taken image path. The
     * field then points at this newest instance, which the upload guards and back handling
     * consult.
     */
    override fun onImageTaked(infoCheckoutOld: InfoCheckout, imageTaked: String?) {
        subzonaDetailFragment = SubzonaDetailFragment.newInstance(infoCheckoutOld,imageTaked)
        fm.beginTransaction().add(R.id.main_container, subzonaDetailFragment!!, "5").commit()
        fm.beginTransaction().hide(active).show(subzonaDetailFragment!!).commit()
        active = subzonaDetailFragment!!
    }
}
