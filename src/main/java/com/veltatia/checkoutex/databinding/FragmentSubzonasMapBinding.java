/*
 * Declares the typed view handles for R.layout.fragment_subzonas_map, from the zone image and
 * description to the RecyclerView of subzones, and the static ways to get a binding for that
 * layout. inflate either creates the views or, with bind, adopts existing ones. Every overload
 * without a component argument inserts DataBindingUtil.getDefaultComponent() and moves on to the
 * overload that takes one. The protected constructor is the only place the nine final fields are
 * assigned.
 */
package com.veltatia.checkoutex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.veltatia.checkoutex.R;

public abstract class FragmentSubzonasMapBinding extends ViewDataBinding {
    @NonNull
    public final TextView descriptionZona;
    @NonNull
    public final Guideline guidelineHorizontal;
    @NonNull
    public final ImageView iconBarcode;
    @NonNull
    public final ImageView imageZona;
    @NonNull
    public final RelativeLayout layoutInfoSubarea;
    @NonNull
    public final RecyclerView recyclerviewSubzonas;
    @NonNull
    public final RelativeLayout subareasContentHeader;
    @NonNull
    public final Toolbar toolbarSubareas;
    @NonNull
    public final Toolbar toolbarZona;
    /**
     * The two Toolbar parameters sit next to each other, so a subclass that swapped
     * toolbarSubareas and toolbarZona would compile without error and bind the wrong view to each
     * field.
     */
    protected FragmentSubzonasMapBinding(Object _bindingComponent, View _root,
        int _localFieldCount, TextView descriptionZona, Guideline guidelineHorizontal,
        ImageView iconBarcode, ImageView imageZona, RelativeLayout layoutInfoSubarea,
        RecyclerView recyclerviewSubzonas, RelativeLayout subareasContentHeader,
        Toolbar toolbarSubareas, Toolbar toolbarZona) {
        // The super call must come first. After it, each view is stored as given, with no null
        // check despite the NonNull annotations.
        super(_bindingComponent, _root, _localFieldCount);
        this.descriptionZona = descriptionZona;
        this.guidelineHorizontal = guidelineHorizontal;
        this.iconBarcode = iconBarcode;
        this.imageZona = imageZona;
        this.layoutInfoSubarea = layoutInfoSubarea;
        this.recyclerviewSubzonas = recyclerviewSubzonas;
        this.subareasContentHeader = subareasContentHeader;
        this.toolbarSubareas = toolbarSubareas;
        this.toolbarZona = toolbarZona;
    }

    /**
     * The boolean decides whether the new view tree is added to root or only gets its layout
     * parameters from it.
     */
    @NonNull
    public static FragmentSubzonasMapBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Fills in the default component and delegates, so both paths use one inflateInternal
        // call.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     * @Deprecated Use DataBindingUtil.inflate(inflater, resId, root, attachToParent, component)
     */
    @NonNull
    @Deprecated
    public static FragmentSubzonasMapBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The layout id is fixed here. inflateInternal inflates fragment_subzonas_map and returns
        // the binding typed as FragmentSubzonasMapBinding.
        return ViewDataBinding.<FragmentSubzonasMapBinding>inflateInternal(inflater, R.layout.fragment_subzonas_map, root, attachToRoot, component);
    }

    /**
     * Convenience overload for a detached view with no parent container.
     */
    @NonNull
    public static FragmentSubzonasMapBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates to the two-argument overload, which passes a null root and false.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     * @Deprecated Use DataBindingUtil.inflate(inflater, resId, null, false, component)
     */
    @NonNull
    @Deprecated
    public static FragmentSubzonasMapBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // A null root with attachToRoot false returns a detached tree, so the root element's
        // layout_ attributes have no parent to resolve against.
        return ViewDataBinding.<FragmentSubzonasMapBinding>inflateInternal(inflater, R.layout.fragment_subzonas_map, null, false, component);
    }

    /**
     * Wraps a view already inflated from this layout, using the default component.
     */
    public static FragmentSubzonasMapBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     * @Deprecated Use DataBindingUtil.bind(view, component)
     */
    @Deprecated
    public static FragmentSubzonasMapBinding bind(@NonNull View view, @Nullable Object component) {
        // This resolves to ViewDataBinding's three-argument bind, so it does not recurse. The cast
        // to FragmentSubzonasMapBinding assumes the view came from fragment_subzonas_map.
        return (FragmentSubzonasMapBinding)bind(component, view, R.layout.fragment_subzonas_map);
    }
}
