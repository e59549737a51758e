/*
 * Concrete binding for activity_take_photo_subzona that finds its views once and tracks whether a
 * rebind is pending. Construction runs mapBindings over the root into a 13-slot array, placing
 * each view that has an ID in the slot given by sViewsWithIds, then casts the slots into the
 * parent's fields. executeBindings updates no views, so the other methods only set, test and clear
 * mDirtyFlags while holding this object's lock.
 */
package com.veltatia.checkoutex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.veltatia.checkoutex.R;

public class ActivityTakePhotoSubzonaBindingImpl extends ActivityTakePhotoSubzonaBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view resource ID to its slot in the bindings array. Slot 0 holds the root, so
        // the twelve entries use slots 1 to 12. For example, R.id.button_capture maps to 10, and
        // bindings[10] becomes buttonCapture.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar_take_photo, 1);
        sViewsWithIds.put(R.id.layout_take_photo_info_area, 2);
        sViewsWithIds.put(R.id.title_area, 3);
        sViewsWithIds.put(R.id.title_subarea, 4);
        sViewsWithIds.put(R.id.icon_barcode, 5);
        sViewsWithIds.put(R.id.layout_camera, 6);
        sViewsWithIds.put(R.id.camera_preview, 7);
        sViewsWithIds.put(R.id.graphicOverlay, 8);
        sViewsWithIds.put(R.id.border_camera, 9);
        sViewsWithIds.put(R.id.button_capture, 10);
        sViewsWithIds.put(R.id.button_flash, 11);
        sViewsWithIds.put(R.id.text_center_damage, 12);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityTakePhotoSubzonaBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings has to run before the superclass constructor, so its array is passed as an
        // argument to the private constructor. The size 13 covers the root plus the twelve mapped
        // views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityTakePhotoSubzonaBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[11]
            , (com.veltatia.checkoutex.app.ui.camera.CameraSourcePreview) bindings[7]
            , (com.veltatia.checkoutex.app.ui.camera.GraphicOverlay) bindings[8]
            , (android.widget.ImageView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            );
        // Slot 0 is the root ConstraintLayout, kept in a private field because the parent has no
        // public field for it.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag that mapBindings read from the root. setRootTag then stores this binding
        // on the root view so DataBindingUtil.getBinding can return it.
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
        // The observed-field count passed up is 0, so no field change can mark this binding dirty.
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
