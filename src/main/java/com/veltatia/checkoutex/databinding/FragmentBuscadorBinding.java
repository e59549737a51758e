/*
 * Gives typed access to the fragment_buscador layout, whose only bound view is the WebView held in
 * webviewBuscador. The inflate overloads create the layout and bind wraps an existing root, both
 * through DataBindingUtil. DataBindingUtil picks FragmentBuscadorBindingImpl to fill the field.
 */
package com.veltatia.checkoutex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.veltatia.checkoutex.R;

public abstract class FragmentBuscadorBinding extends ViewDataBinding {
  /**
   * Set once in the constructor. FragmentBuscadorBindingImpl passes the root view itself here.
   */
  @NonNull
  public final WebView webviewBuscador;

  protected FragmentBuscadorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      WebView webviewBuscador) {
    super(_bindingComponent, _root, _localFieldCount);
    this.webviewBuscador = webviewBuscador;
  }

  /**
   * With attachToRoot true the WebView is added to root; otherwise root only supplies layout
   * parameters.
   */
  @NonNull
  public static FragmentBuscadorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentBuscadorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentBuscadorBinding>inflateInternal(inflater, R.layout.fragment_buscador, root, attachToRoot, component);
  }

  /**
   * No parent is given, so the returned WebView is detached.
   */
  @NonNull
  public static FragmentBuscadorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentBuscadorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentBuscadorBinding>inflateInternal(inflater, R.layout.fragment_buscador, null, false, component);
  }

  /**
   * The view must be the root of an inflated fragment_buscador layout. The default component is
   * used.
   */
  public static FragmentBuscadorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBuscadorBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentBuscadorBinding)bind(component, view, R.layout.fragment_buscador);
  }
}
