/*
 * Builds the zone screen's binding from an inflated root. mapBindings fills a 10-slot array from
 * sViewsWithIds, and the constructor passes nine cast views to the base class. No expressions are
 * bound, so invalidateAll, hasPendingBindings and executeBindings only manage one dirty bit.
 */
package com.veltatia.checkoutex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.veltatia.checkoutex.R;

/**
 * Concrete binding for the zone screen. It has no variables or observed fields, only the 9 views
 * with ids plus the root.
 */
public class FragmentSubzonasMapBindingImpl extends FragmentSubzonasMapBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root, so the ids take slots 1 to 9.
        sViewsWithIds = new SparseIntArray();
        // A slot number is an index into the bindings array, not a position among the base
        // constructor's parameters.
        sViewsWithIds.put(R.id.toolbar_zona, 1);
        sViewsWithIds.put(R.id.subareas_content_header, 2);
        sViewsWithIds.put(R.id.image_zona, 3);
        sViewsWithIds.put(R.id.guideline_horizontal, 4);
        sViewsWithIds.put(R.id.toolbar_subareas, 5);
        sViewsWithIds.put(R.id.layout_info_subarea, 6);
        sViewsWithIds.put(R.id.icon_barcode, 7);
        sViewsWithIds.put(R.id.description_zona, 8);
        sViewsWithIds.put(R.id.recyclerview_subzonas, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentSubzonasMapBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is the root slot plus the nine ids above, and the casts below must name these same
        // slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentSubzonasMapBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order, not slot order: the first takes slot 8,
        // description_zona as a TextView, and the last takes slot 1, toolbar_zona as a Toolbar. A
        // wrong slot number gives a ClassCastException, or silently swaps two views of the same
        // type, such as the two Toolbars.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[8]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.RelativeLayout) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (android.widget.RelativeLayout) bindings[2]
            , (androidx.appcompat.widget.Toolbar) bindings[5]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Drops the "layout/fragment_subzonas_map_0" tag that the mapper checked, and ties this
        // binding to the root before the first rebind is requested.
        this.mboundView0.setTag(null);
        setRootTag(root);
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
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields, so a field change never marks the binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
