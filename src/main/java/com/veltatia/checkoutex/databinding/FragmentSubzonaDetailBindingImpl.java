/*
 * Casts the views of fragment_subzona_detail, located by id through mapBindings into a 12-slot
 * array, into the fields of FragmentSubzonaDetailBinding. The root ConstraintLayout in slot 0
 * stays private. A single dirty flag drives a bind cycle that updates no view: construction leaves
 * it set and the first executeBindings clears it.
 */
package com.veltatia.checkoutex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.veltatia.checkoutex.R;

public class FragmentSubzonaDetailBindingImpl extends FragmentSubzonaDetailBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Null means no included layouts need their own bindings during mapping.
        sIncludes = null;
        // Slots 1 to 11 are listed here, one per view id.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar_damage, 1);
        sViewsWithIds.put(R.id.layout_info_subarea, 2);
        sViewsWithIds.put(R.id.title_area, 3);
        sViewsWithIds.put(R.id.title_subarea, 4);
        sViewsWithIds.put(R.id.layout_date_time, 5);
        sViewsWithIds.put(R.id.tv_date_time_image, 6);
        sViewsWithIds.put(R.id.progressBar, 7);
        sViewsWithIds.put(R.id.icon_barcode, 8);
        sViewsWithIds.put(R.id.image_subzona, 9);
        sViewsWithIds.put(R.id.button_delete_image, 10);
        sViewsWithIds.put(R.id.button_replace_image, 11);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentSubzonaDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 slots: the root in slot 0 and the highest mapped slot, 11 (button_replace_image).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    /**
     * bindings[10] and bindings[11], the delete and replace buttons, come first because the
     * superclass parameters are in alphabetical order.
     */
    private FragmentSubzonaDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[10]
            , (android.widget.Button) bindings[11]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.ProgressBar) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            , (android.widget.TextView) bindings[6]
            );
        // Casting slot 0 to ConstraintLayout fails with ClassCastException if the layout's root
        // element changes type.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the flag to 1 and schedules the first rebind, so pending bindings are reported
        // until that rebind runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Reports success for every variableId while storing nothing.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing under the lock keeps the reset from racing a concurrent invalidateAll that
            // sets the flag.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
