/*
 * Turns an inflated layout's root into its binding, and a root tag back into its layout id, for
 * the app's ten bound layouts. LAYOUT_IDS, LAYOUT_TAGS and the switch in getDataBinder are kept in
 * one order, so a single index links a layout id, its expected root tag and the binding class
 * built for it. getDataBinder finds the index by id, checks the root's tag at that index and
 * constructs the binding; getLayoutId walks the tags the other way. Neither method keeps any state
 * beyond the two static arrays.
 */
package com.veltatia.checkoutex;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.veltatia.checkoutex.databinding.ActivityMainBindingImpl;
import com.veltatia.checkoutex.databinding.ActivityTakePhotoSubzonaBindingImpl;
import com.veltatia.checkoutex.databinding.ActivityUpdateCommentsZonaBindingImpl;
import com.veltatia.checkoutex.databinding.FragmentBuscadorBindingImpl;
import com.veltatia.checkoutex.databinding.FragmentCheckoutBindingImpl;
import com.veltatia.checkoutex.databinding.FragmentOficinasBindingImpl;
import com.veltatia.checkoutex.databinding.FragmentSubzonaDetailBindingImpl;
import com.veltatia.checkoutex.databinding.FragmentSubzonasMapBindingImpl;
import com.veltatia.checkoutex.databinding.LayoutItemInfoCheckoutAdapterBindingImpl;
import com.veltatia.checkoutex.databinding.LayoutItemOficinaAdapterBindingImpl;

/**
 * Maps each bound layout of the app to its binding. A layout's root carries the tag
 * "layout/<layout name>_0"; a root with another tag is refused.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Index i here matches index i in LAYOUT_TAGS and case i in getDataBinder, so adding or
     * reordering a layout means changing all three together.
     */
    private static final int[] LAYOUT_IDS = {
        R.layout.activity_main,
        R.layout.activity_take_photo_subzona,
        R.layout.activity_update_comments_zona,
        R.layout.fragment_buscador,
        R.layout.fragment_checkout,
        R.layout.fragment_oficinas,
        R.layout.fragment_subzona_detail,
        R.layout.fragment_subzonas_map,
        R.layout.layout_item_info_checkout_adapter,
        R.layout.layout_item_oficina_adapter
    };

    private static final String[] LAYOUT_TAGS = {
        "layout/activity_main_0",
        "layout/activity_take_photo_subzona_0",
        "layout/activity_update_comments_zona_0",
        "layout/fragment_buscador_0",
        "layout/fragment_checkout_0",
        "layout/fragment_oficinas_0",
        "layout/fragment_subzona_detail_0",
        "layout/fragment_subzonas_map_0",
        "layout/layout_item_info_checkout_adapter_0",
        "layout/layout_item_oficina_adapter_0"
    };

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // Linear search by layout id; for example, R.layout.fragment_oficinas stops at i = 5, so
        // the root must carry "layout/fragment_oficinas_0" and case 5 builds
        // FragmentOficinasBindingImpl.
        for (int i = 0; i < LAYOUT_IDS.length; i++) {
            if (LAYOUT_IDS[i] != layoutId) {
                continue;
            }
            // A root without a tag fails with RuntimeException, and a root with another tag fails
            // with IllegalArgumentException naming both tags; no binding is built in either case.
            Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            if (!LAYOUT_TAGS[i].equals(tag)) {
                throw new IllegalArgumentException("The tag for " + LAYOUT_TAGS[i] + " is invalid. Received: " + tag);
            }
            // Index 9 falls to default, so a layout appended to the arrays needs its own case
            // before default, or it would be built as LayoutItemOficinaAdapterBindingImpl.
            switch (i) {
                case 0: return new ActivityMainBindingImpl(component, view);
                case 1: return new ActivityTakePhotoSubzonaBindingImpl(component, view);
                case 2: return new ActivityUpdateCommentsZonaBindingImpl(component, view);
                case 3: return new FragmentBuscadorBindingImpl(component, view);
                case 4: return new FragmentCheckoutBindingImpl(component, view);
                case 5: return new FragmentOficinasBindingImpl(component, view);
                case 6: return new FragmentSubzonaDetailBindingImpl(component, view);
                case 7: return new FragmentSubzonasMapBindingImpl(component, view);
                case 8: return new LayoutItemInfoCheckoutAdapterBindingImpl(component, view);
                default: return new LayoutItemOficinaAdapterBindingImpl(component, view);
            }
        }
        // Reached when no entry matches the id; null tells the caller that this mapper has no
        // binding for that layout.
        return null;
    }

    /**
     * No layout of the app has a merge root, which is the only case that binds several views.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // Reverse lookup: "layout/fragment_checkout_0" matches index 4 and returns
        // R.layout.fragment_checkout.
        for (int i = 0; i < LAYOUT_TAGS.length; i++) {
            if (LAYOUT_TAGS[i].equals(tag)) {
                return LAYOUT_IDS[i];
            }
        }
        // Returns 0 for any tag not in the list, including a null tag, since equals on null is
        // false.
        return 0;
    }

    /**
     * The layouts declare no variables, so there are no BR ids to name.
     */
    @Override
    public String convertBrIdToString(int localId) {
        return null;
    }
}
