package com.veltatia.checkoutex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.veltatia.checkoutex.R;

/**
 * Base binding for R.layout.layout_item_oficina_adapter. One office row: its name and the
 * call and location buttons.
 */
public abstract class LayoutItemOficinaAdapterBinding extends ViewDataBinding {
    @NonNull
    public final Button buttonCall;
    @NonNull
    public final Button buttonLocation;
    @NonNull
    public final TextView tvOficinaName;

    protected LayoutItemOficinaAdapterBinding(Object _bindingComponent, View _root,
        int _localFieldCount, Button buttonCall, Button buttonLocation, TextView tvOficinaName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonCall = buttonCall;
        this.buttonLocation = buttonLocation;
        this.tvOficinaName = tvOficinaName;
    }

    @NonNull
    public static LayoutItemOficinaAdapterBinding inflate(@NonNull LayoutInflater inflater,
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
    public static LayoutItemOficinaAdapterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<LayoutItemOficinaAdapterBinding>inflateInternal(inflater, R.layout.layout_item_oficina_adapter, root, attachToRoot, component);
    }

    @NonNull
    public static LayoutItemOficinaAdapterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     * @Deprecated Use DataBindingUtil.inflate(inflater, resId, null, false, component)
     */
    @NonNull
    @Deprecated
    public static LayoutItemOficinaAdapterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<LayoutItemOficinaAdapterBinding>inflateInternal(inflater, R.layout.layout_item_oficina_adapter, null, false, component);
    }

    public static LayoutItemOficinaAdapterBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     * @Deprecated Use DataBindingUtil.bind(view, component)
     */
    @Deprecated
    public static LayoutItemOficinaAdapterBinding bind(@NonNull View view, @Nullable Object component) {
        return (LayoutItemOficinaAdapterBinding)bind(component, view, R.layout.layout_item_oficina_adapter);
    }
}
