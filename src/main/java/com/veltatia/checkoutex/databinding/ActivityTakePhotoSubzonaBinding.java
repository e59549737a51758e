/*
 * Gives typed access to the views of the activity_take_photo_subzona layout, including a camera
 * preview with its overlay, capture and flash buttons, area titles and a toolbar. The static
 * inflate methods create that layout, and bind wraps a root that is already inflated. Both go
 * through DataBindingUtil, which returns an ActivityTakePhotoSubzonaBindingImpl that fills the
 * fields below, so callers reach each view through a field instead of findViewById.
 */
package com.veltatia.checkoutex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.veltatia.checkoutex.R;
import com.veltatia.checkoutex.app.ui.camera.CameraSourcePreview;
import com.veltatia.checkoutex.app.ui.camera.GraphicOverlay;

public abstract class ActivityTakePhotoSubzonaBinding extends ViewDataBinding {
  /**
   * Each field is final and is set once by the constructor to the view with the matching layout
   * ID. The annotation promises it is never null after construction.
   */
  @NonNull
  public final View borderCamera;

  @NonNull
  public final ImageView buttonCapture;

  @NonNull
  public final ImageView buttonFlash;

  @NonNull
  public final CameraSourcePreview cameraPreview;

  @NonNull
  public final GraphicOverlay graphicOverlay;

  @NonNull
  public final ImageView iconBarcode;

  @NonNull
  public final ConstraintLayout layoutCamera;

  @NonNull
  public final ConstraintLayout layoutTakePhotoInfoArea;

  @NonNull
  public final TextView textCenterDamage;

  @NonNull
  public final TextView titleArea;

  @NonNull
  public final TextView titleSubarea;

  @NonNull
  public final Toolbar toolbarTakePhoto;

  /**
   * Passes the component, the root and the count of observed fields to ViewDataBinding, then
   * stores each view. The subclass must pass the views in exactly this order, because several
   * neighbouring parameters share a type and a swap would still compile.
   */
  protected ActivityTakePhotoSubzonaBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View borderCamera, ImageView buttonCapture, ImageView buttonFlash,
      CameraSourcePreview cameraPreview, GraphicOverlay graphicOverlay, ImageView iconBarcode,
      ConstraintLayout layoutCamera, ConstraintLayout layoutTakePhotoInfoArea,
      TextView textCenterDamage, TextView titleArea, TextView titleSubarea,
      Toolbar toolbarTakePhoto) {
    super(_bindingComponent, _root, _localFieldCount);
    this.borderCamera = borderCamera;
    this.buttonCapture = buttonCapture;
    this.buttonFlash = buttonFlash;
    this.cameraPreview = cameraPreview;
    this.graphicOverlay = graphicOverlay;
    this.iconBarcode = iconBarcode;
    this.layoutCamera = layoutCamera;
    this.layoutTakePhotoInfoArea = layoutTakePhotoInfoArea;
    this.textCenterDamage = textCenterDamage;
    this.titleArea = titleArea;
    this.titleSubarea = titleSubarea;
    this.toolbarTakePhoto = toolbarTakePhoto;
  }

  /**
   * Uses the default component from DataBindingUtil. With attachToRoot true the inflated layout is
   * added to root; otherwise root only supplies layout parameters.
   */
  @NonNull
  public static ActivityTakePhotoSubzonaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityTakePhotoSubzonaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityTakePhotoSubzonaBinding>inflateInternal(inflater, R.layout.activity_take_photo_subzona, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and attachToRoot false, so the returned root is detached.
   */
  @NonNull
  public static ActivityTakePhotoSubzonaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityTakePhotoSubzonaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityTakePhotoSubzonaBinding>inflateInternal(inflater, R.layout.activity_take_photo_subzona, null, false, component);
  }

  /**
   * Expects the root of an inflated activity_take_photo_subzona layout. The cast holds because
   * that layout ID selects this binding type.
   */
  public static ActivityTakePhotoSubzonaBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTakePhotoSubzonaBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityTakePhotoSubzonaBinding)bind(component, view, R.layout.activity_take_photo_subzona);
  }
}
