/*
 * Declares the typed view handles for R.layout.fragment_subzona_detail and the static factories
 * that inflate or wrap that layout as a binding. The inflate overloads without a component
 * argument add DataBindingUtil.getDefaultComponent() and pass it on to overloads that take the
 * component as an Object, and those finish in ViewDataBinding.inflateInternal with this layout id.
 * bind wraps an existing view tree of the same layout. The protected constructor fills the public
 * fields once, and they cannot be reassigned.
 */
package com.veltatia.checkoutex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.veltatia.checkoutex.R;

public abstract class FragmentSubzonaDetailBinding extends ViewDataBinding {
    @NonNull
    public final Button buttonDeleteImage;
    @NonNull
    public final Button buttonReplaceImage;
    @NonNull
    public final ImageView iconBarcode;
    @NonNull
    public final ImageView imageSubzona;
    @NonNull
    public final LinearLayout layoutDateTime;
    @NonNull
    public final RelativeLayout layoutInfoSubarea;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final TextView titleArea;
    @NonNull
    public final TextView titleSubarea;
    @NonNull
    public final Toolbar toolbarDamage;
    @NonNull
    public final TextView tvDateTimeImage;
    /**
     * Parameters come in the same alphabetical order as the fields, and the subclass's cast list
     * has to keep to that order.
     */
    protected FragmentSubzonaDetailBinding(Object _bindingComponent, View _root,
        int _localFieldCount, Button buttonDeleteImage, Button buttonReplaceImage,
        ImageView iconBarcode, ImageView imageSubzona, LinearLayout layoutDateTime,
        RelativeLayout layoutInfoSubarea, ProgressBar progressBar, TextView titleArea,
        TextView titleSubarea, Toolbar toolbarDamage, TextView tvDateTimeImage) {
        // Passes the observable local field count up so ViewDataBinding can size its field
        // tracking before the views are stored.
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonDeleteImage = buttonDeleteImage;
        this.buttonReplaceImage = buttonReplaceImage;
        this.iconBarcode = iconBarcode;
        this.imageSubzona = imageSubzona;
        this.layoutDateTime = layoutDateTime;
        this.layoutInfoSubarea = layoutInfoSubarea;
        this.progressBar = progressBar;
        this.titleArea = titleArea;
        this.titleSubarea = titleSubarea;
        this.toolbarDamage = toolbarDamage;
        this.tvDateTimeImage = tvDateTimeImage;
    }

    /**
     * When attachToRoot is true the inflated tree is added to root; otherwise root, if given, only
     * shapes its layout parameters.
     */
    @NonNull
    public static FragmentSubzonaDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component, so any process-wide component set through DataBindingUtil
        // applies here.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     * @Deprecated Use DataBindingUtil.inflate(inflater, resId, root, attachToParent, component)
     */
    @NonNull
    @Deprecated
    public static FragmentSubzonaDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Both inflate chains end in this call, and the generic argument types the binding it
        // returns.
        return ViewDataBinding.<FragmentSubzonaDetailBinding>inflateInternal(inflater, R.layout.fragment_subzona_detail, root, attachToRoot, component);
    }

    /**
     * The result has no parent and must be attached by the caller, for example by returning its
     * root from a fragment's view creation.
     */
    @NonNull
    public static FragmentSubzonaDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     * @Deprecated Use DataBindingUtil.inflate(inflater, resId, null, false, component)
     */
    @NonNull
    @Deprecated
    public static FragmentSubzonaDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // A null root with attachToRoot false leaves the view detached, and the root element's
        // layout_ attributes have no parent to resolve against.
        return ViewDataBinding.<FragmentSubzonaDetailBinding>inflateInternal(inflater, R.layout.fragment_subzona_detail, null, false, component);
    }

    /**
     * For a view tree that already exists, such as one inflated without data binding, rather than
     * inflating a new one.
     */
    public static FragmentSubzonaDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     * @Deprecated Use DataBindingUtil.bind(view, component)
     */
    @Deprecated
    public static FragmentSubzonaDetailBinding bind(@NonNull View view, @Nullable Object component) {
        // The three-argument form is ViewDataBinding's protected static bind, found by overload
        // resolution, so the call does not loop back into this method.
        return (FragmentSubzonaDetailBinding)bind(component, view, R.layout.fragment_subzona_detail);
    }
}
