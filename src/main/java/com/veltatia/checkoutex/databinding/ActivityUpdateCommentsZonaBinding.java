/*
 * Gives typed access to four views of the activity_update_comments_zona layout: a toolbar, a
 * scroll view, an edit text for comments and a register button. The inflate overloads create the
 * layout and bind wraps an existing root, both through DataBindingUtil. DataBindingUtil returns
 * ActivityUpdateCommentsZonaBindingImpl, which fills these fields.
 */
package com.veltatia.checkoutex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.veltatia.checkoutex.R;

public abstract class ActivityUpdateCommentsZonaBinding extends ViewDataBinding {
  /**
   * Each field holds the view with the matching layout ID. It is set once in the constructor and
   * never reassigned.
   */
  @NonNull
  public final Button buttonRegister;

  @NonNull
  public final EditText edittextUpdateComments;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final Toolbar toolbarUpdateComment;

  /**
   * Passes the component, the root and the observed-field count to ViewDataBinding, then stores
   * the views. The subclass must supply them in this order.
   */
  protected ActivityUpdateCommentsZonaBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button buttonRegister, EditText edittextUpdateComments,
      ScrollView scrollView, Toolbar toolbarUpdateComment) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonRegister = buttonRegister;
    this.edittextUpdateComments = edittextUpdateComments;
    this.scrollView = scrollView;
    this.toolbarUpdateComment = toolbarUpdateComment;
  }

  /**
   * With attachToRoot true the inflated layout is added to root; otherwise root only provides
   * layout parameters. The default component from DataBindingUtil is used.
   */
  @NonNull
  public static ActivityUpdateCommentsZonaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityUpdateCommentsZonaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityUpdateCommentsZonaBinding>inflateInternal(inflater, R.layout.activity_update_comments_zona, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and attachToRoot false, so the returned root is detached.
   */
  @NonNull
  public static ActivityUpdateCommentsZonaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityUpdateCommentsZonaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityUpdateCommentsZonaBinding>inflateInternal(inflater, R.layout.activity_update_comments_zona, null, false, component);
  }

  /**
   * Expects the root of an inflated activity_update_comments_zona layout and uses the default
   * component.
   */
  public static ActivityUpdateCommentsZonaBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityUpdateCommentsZonaBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityUpdateCommentsZonaBinding)bind(component, view, R.layout.activity_update_comments_zona);
  }
}
