package com.veltatia.checkoutex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.veltatia.checkoutex.R;

/**
 * Base binding for R.layout.layout_item_info_checkout_adapter. One subzone row: its name, the
 * photo button and the comments button.
 */
public abstract class LayoutItemInfoCheckoutAdapterBinding extends ViewDataBinding {
    @NonNull
    public final ImageView infoCheckoutButtonComments;
    @NonNull
    public final ImageView infoCheckoutButtonImage;
    @NonNull
    public final TextView nameSubzona;

    protected LayoutItemInfoCheckoutAdapterBinding(Object _bindingComponent, View _root,
        int _localFieldCount, ImageView infoCheckoutButtonComments, ImageView infoCheckoutButtonImage, TextView nameSubzona) {
        super(_bindingComponent, _root, _localFieldCount);
        this.infoCheckoutButtonComments = infoCheckoutButtonComments;
        this.infoCheckoutButtonImage = infoCheckoutButtonImage;
        this.nameSubzona = nameSubzona;
    }

    @NonNull
    public static LayoutItemInfoCheckoutAdapterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     * @Deprecated Use DataBindingUtil.inflate(inflater, resId, root, attachToParent, component)
     */
    @NonNull
    @Deprecated
    public static LayoutItemInfoCheckoutAdapterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<LayoutItemInfoCheckoutAdapterBinding>inflateInternal(inflater, R.layout.layout_item_info_checkout_adapter, root, attachToRoot, component);
    }

    @NonNull
    public static LayoutItemInfoCheckoutAdapterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     * @Deprecated Use DataBindingUtil.inflate(inflater, resId, null, false, component)
     */
    @NonNull
    @Deprecated
    public static LayoutItemInfoCheckoutAdapterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<LayoutItemInfoCheckoutAdapterBinding>inflateInternal(inflater, R.layout.layout_item_info_checkout_adapter, null, false, component);
    }

    public static LayoutItemInfoCheckoutAdapterBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     * @Deprecated Use DataBindingUtil.bind(view, component)
     */
    @Deprecated
    public static LayoutItemInfoCheckoutAdapterBinding bind(@NonNull View view, @Nullable Object component) {
        return (LayoutItemInfoCheckoutAdapterBinding)bind(component, view, R.layout.layout_item_info_checkout_adapter);
    }
}
