/*
 * Ties the views of a layout of 43 slots to the typed view fields of FragmentCheckoutBinding and
 * runs a binding cycle that evaluates nothing. The static id table gives each view id an array
 * slot. The public constructor hands the table to mapBindings, which fills a 43-slot array, and
 * the private constructor casts those slots into the superclass constructor's arguments. The only
 * mutable state is the long mDirtyFlags: invalidateAll sets it and schedules a rebind,
 * executeBindings clears it, and hasPendingBindings reports whether it is non-zero.
 */
package com.veltatia.checkoutex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.veltatia.checkoutex.R;

public class FragmentCheckoutBindingImpl extends FragmentCheckoutBinding {

    /**
     * Null tells mapBindings there are no included-layout bindings to resolve, so every slot comes
     * from a plain view id.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each R.id value to a slot in the bindings array; slot 0 is kept for the root, so the
     * ids use slots 1 to 42.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // For example, toolbar_checkout lands in slot 1, and the private constructor reads
        // bindings[1] back and casts it to Toolbar. Any index changed here must be changed in that
        // cast list too.
        sViewsWithIds.put(R.id.toolbar_checkout, 1);
        sViewsWithIds.put(R.id.toolbar_title, 2);
        sViewsWithIds.put(R.id.layout_delete_checkout, 3);
        sViewsWithIds.put(R.id.view_flipper_checkout, 4);
        sViewsWithIds.put(R.id.icon_barcode, 5);
        sViewsWithIds.put(R.id.button_init_checkout, 6);
        sViewsWithIds.put(R.id.tv_botton_init_checkout, 7);
        sViewsWithIds.put(R.id.container_info_checkout, 8);
        sViewsWithIds.put(R.id.indicador_combustible_root, 9);
        sViewsWithIds.put(R.id.indicador_combustible, 10);
        sViewsWithIds.put(R.id.guideline_vertical_15, 11);
        sViewsWithIds.put(R.id.guideline_vertical_50, 12);
        sViewsWithIds.put(R.id.guideline_vertical_85, 13);
        sViewsWithIds.put(R.id.guideline_horizontal_05, 14);
        sViewsWithIds.put(R.id.guideline_horizontal_20, 15);
        sViewsWithIds.put(R.id.guideline_horizontal_45, 16);
        sViewsWithIds.put(R.id.guideline_horizontal_70, 17);
        sViewsWithIds.put(R.id.guideline_horizontal_95, 18);
        sViewsWithIds.put(R.id.frontal_izq_root, 19);
        sViewsWithIds.put(R.id.frontal_izq, 20);
        sViewsWithIds.put(R.id.frontal_central_root, 21);
        sViewsWithIds.put(R.id.frontal_central, 22);
        sViewsWithIds.put(R.id.frontal_der_root, 23);
        sViewsWithIds.put(R.id.frontal_der, 24);
        sViewsWithIds.put(R.id.capo_root, 25);
        sViewsWithIds.put(R.id.capo, 26);
        sViewsWithIds.put(R.id.puerta_del_izq_root, 27);
        sViewsWithIds.put(R.id.puerta_del_izq, 28);
        sViewsWithIds.put(R.id.puerta_del_der_root, 29);
        sViewsWithIds.put(R.id.puerta_del_der, 30);
        sViewsWithIds.put(R.id.puerta_tras_izq_root, 31);
        sViewsWithIds.put(R.id.puerta_tras_izq, 32);
        sViewsWithIds.put(R.id.techo_root, 33);
        sViewsWithIds.put(R.id.techo, 34);
        sViewsWithIds.put(R.id.puerta_tras_der_root, 35);
        sViewsWithIds.put(R.id.puerta_tras_der, 36);
        sViewsWithIds.put(R.id.tras_central_root, 37);
        sViewsWithIds.put(R.id.tras_central, 38);
        sViewsWithIds.put(R.id.tras_izq_root, 39);
        sViewsWithIds.put(R.id.tras_izq, 40);
        sViewsWithIds.put(R.id.tras_der_root, 41);
        sViewsWithIds.put(R.id.tras_der, 42);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentCheckoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 43 is the highest slot, 42, plus one for index 0. Adding a view id with
        // slot 43 without raising this number would overflow the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 43, sIncludes, sViewsWithIds));
    }
    /**
     * The casts follow the superclass constructor's parameter order, not slot order: bindings[6],
     * the CardView for button_init_checkout, is passed first. A view whose layout type no longer
     * matches its cast throws ClassCastException here.
     */
    private FragmentCheckoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are tracked, which is why
        // onFieldChange has nothing to handle.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[6]
            , (android.view.View) bindings[26]
            , (android.widget.RelativeLayout) bindings[25]
            , (android.widget.LinearLayout) bindings[8]
            , (android.view.View) bindings[22]
            , (android.widget.RelativeLayout) bindings[21]
            , (android.view.View) bindings[24]
            , (android.widget.RelativeLayout) bindings[23]
            , (android.view.View) bindings[20]
            , (android.widget.RelativeLayout) bindings[19]
            , (androidx.constraintlayout.widget.Guideline) bindings[14]
            , (androidx.constraintlayout.widget.Guideline) bindings[15]
            , (androidx.constraintlayout.widget.Guideline) bindings[16]
            , (androidx.constraintlayout.widget.Guideline) bindings[17]
            , (androidx.constraintlayout.widget.Guideline) bindings[18]
            , (androidx.constraintlayout.widget.Guideline) bindings[11]
            , (androidx.constraintlayout.widget.Guideline) bindings[12]
            , (androidx.constraintlayout.widget.Guideline) bindings[13]
            , (android.widget.ImageView) bindings[5]
            , (android.view.View) bindings[10]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[3]
            , (android.view.View) bindings[30]
            , (android.widget.RelativeLayout) bindings[29]
            , (android.view.View) bindings[28]
            , (android.widget.RelativeLayout) bindings[27]
            , (android.view.View) bindings[36]
            , (android.widget.RelativeLayout) bindings[35]
            , (android.view.View) bindings[32]
            , (android.widget.RelativeLayout) bindings[31]
            , (android.view.View) bindings[34]
            , (android.widget.RelativeLayout) bindings[33]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[38]
            , (android.widget.RelativeLayout) bindings[37]
            , (android.view.View) bindings[42]
            , (android.widget.RelativeLayout) bindings[41]
            , (android.view.View) bindings[40]
            , (android.widget.RelativeLayout) bindings[39]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ViewFlipper) bindings[4]
            );
        // Slot 0 holds the root, which is not in sViewsWithIds and is cast to ConstraintLayout
        // here.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag the root carried during mapping, so the view's tag is free afterwards.
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so that later lookups for that view return this
        // instance instead of building a new one.
        setRootTag(root);
        // The field initializer ran when super returned, so mDirtyFlags is all ones at this point;
        // invalidateAll replaces it with 1 and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock keeps writes to mDirtyFlags from interleaving with the read in
        // hasPendingBindings and the clear in executeBindings.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // requestRebind schedules a later pass that ends in executeBindings, which clears the flag
        // again.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any non-zero value counts, so this returns true from construction until the first
            // executeBindings runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any variableId and keeps no reference to the value, because this class
        // has no variable fields.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false: with no observed fields, no change can mark the binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There are no expressions to evaluate, so a rebind only marks the binding as clean.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
