/*
 * Connects the views of fragment_oficinas to the fields of FragmentOficinasBinding through a
 * 15-slot array. The static id table drives mapBindings, and the private constructor casts each
 * slot into the superclass arguments. The dirty-flag cycle holds no variables: invalidateAll marks
 * the flag and schedules a rebind, and executeBindings only clears it.
 */
package com.veltatia.checkoutex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.veltatia.checkoutex.R;

public class FragmentOficinasBindingImpl extends FragmentOficinasBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots start at 1 because slot 0 holds the root ConstraintLayout. The header toolbar
        // takes slot 1 and the RecyclerView takes slot 14.
        sViewsWithIds.put(R.id.oficinas_header_contact_info, 1);
        sViewsWithIds.put(R.id.oficinas_content_contact_info, 2);
        sViewsWithIds.put(R.id.icon_customer_service, 3);
        sViewsWithIds.put(R.id.layout_customer_service, 4);
        sViewsWithIds.put(R.id.customer_service_email, 5);
        sViewsWithIds.put(R.id.icon_roadside_assistance, 6);
        sViewsWithIds.put(R.id.layout_roadside_assistance, 7);
        sViewsWithIds.put(R.id.roadside_assistance_phone, 8);
        sViewsWithIds.put(R.id.icon_bookings, 9);
        sViewsWithIds.put(R.id.layout_bookings, 10);
        sViewsWithIds.put(R.id.bookings_phone, 11);
        sViewsWithIds.put(R.id.guideline_horizontal, 12);
        sViewsWithIds.put(R.id.oficinas_header_oficinas, 13);
        sViewsWithIds.put(R.id.recyclerview_oficinas, 14);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentOficinasBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 is the largest slot, 14, plus the root's slot 0; a new mapped view needs this count
        // raised.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    /**
     * The argument order follows the superclass fields alphabetically, so bindings[11]
     * (bookings_phone) comes first although it is mapped eleventh.
     */
    private FragmentOficinasBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[5]
            , (androidx.constraintlayout.widget.Guideline) bindings[12]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[2]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            , (androidx.appcompat.widget.Toolbar) bindings[13]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (android.widget.TextView) bindings[8]
            );
        // The root is the only view kept privately; every view with an id goes to a public
        // superclass field.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // After this call hasPendingBindings returns true until the scheduled executeBindings
        // clears mDirtyFlags.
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
        // Accepts any id and discards the value, since no variable field exists to receive it.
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
            // Nothing is bound from data, so executing only resets the flag to 0.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
