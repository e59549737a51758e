/*
 * Gives typed access to the views of the fragment_checkout layout. These include a toolbar with a
 * title, a ViewFlipper, a CardView and text for starting checkout, info and delete containers, a
 * barcode icon, layout guidelines and a set of named parts, each held twice. Instances come from
 * the inflate overloads, which create the layout, or from bind on an existing root. Both go
 * through DataBindingUtil, which supplies the concrete subclass that fills the fields.
 */
package com.veltatia.checkoutex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.veltatia.checkoutex.R;

public abstract class FragmentCheckoutBinding extends ViewDataBinding {
  /**
   * Each field is final and is set once by the constructor to the view with the matching layout
   * ID.
   */
  @NonNull
  public final CardView buttonInitCheckout;

  /**
   * capo and capoRoot start a pattern repeated for thirteen names: capo, frontalCentral,
   * frontalDer, frontalIzq, indicadorCombustible, puertaDelDer, puertaDelIzq, puertaTrasDer,
   * puertaTrasIzq, techo, trasCentral, trasDer and trasIzq. Each name has a plain View field and a
   * RelativeLayout field with the same name plus a Root suffix.
   */
  @NonNull
  public final View capo;

  @NonNull
  public final RelativeLayout capoRoot;

  @NonNull
  public final LinearLayout containerInfoCheckout;

  @NonNull
  public final View frontalCentral;

  @NonNull
  public final RelativeLayout frontalCentralRoot;

  @NonNull
  public final View frontalDer;

  @NonNull
  public final RelativeLayout frontalDerRoot;

  @NonNull
  public final View frontalIzq;

  @NonNull
  public final RelativeLayout frontalIzqRoot;

  /**
   * Guideline is a ConstraintLayout helper that is not drawn and only serves as an anchor for
   * constraints. The eight guideline fields are exposed like any other view.
   */
  @NonNull
  public final Guideline guidelineHorizontal05;

  @NonNull
  public final Guideline guidelineHorizontal20;

  @NonNull
  public final Guideline guidelineHorizontal45;

  @NonNull
  public final Guideline guidelineHorizontal70;

  @NonNull
  public final Guideline guidelineHorizontal95;

  @NonNull
  public final Guideline guidelineVertical15;

  @NonNull
  public final Guideline guidelineVertical50;

  @NonNull
  public final Guideline guidelineVertical85;

  @NonNull
  public final ImageView iconBarcode;

  @NonNull
  public final View indicadorCombustible;

  @NonNull
  public final RelativeLayout indicadorCombustibleRoot;

  @NonNull
  public final LinearLayout layoutDeleteCheckout;

  @NonNull
  public final View puertaDelDer;

  @NonNull
  public final RelativeLayout puertaDelDerRoot;

  @NonNull
  public final View puertaDelIzq;

  @NonNull
  public final RelativeLayout puertaDelIzqRoot;

  @NonNull
  public final View puertaTrasDer;

  @NonNull
  public final RelativeLayout puertaTrasDerRoot;

  @NonNull
  public final View puertaTrasIzq;

  @NonNull
  public final RelativeLayout puertaTrasIzqRoot;

  @NonNull
  public final View techo;

  @NonNull
  public final RelativeLayout techoRoot;

  @NonNull
  public final Toolbar toolbarCheckout;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final View trasCentral;

  @NonNull
  public final RelativeLayout trasCentralRoot;

  @NonNull
  public final View trasDer;

  @NonNull
  public final RelativeLayout trasDerRoot;

  @NonNull
  public final View trasIzq;

  @NonNull
  public final RelativeLayout trasIzqRoot;

  @NonNull
  public final TextView tvBottonInitCheckout;

  /**
   * ViewFlipper shows one child at a time, switched with methods such as setDisplayedChild or
   * showNext.
   */
  @NonNull
  public final ViewFlipper viewFlipperCheckout;

  /**
   * Receives the component, the root and the observed-field count for ViewDataBinding, plus all 42
   * views in alphabetical field order. The subclass must pass them in exactly this order: the
   * eight Guideline parameters and the View and RelativeLayout pairs sit next to others of the
   * same type, so a swap would still compile.
   */
  protected FragmentCheckoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView buttonInitCheckout, View capo, RelativeLayout capoRoot,
      LinearLayout containerInfoCheckout, View frontalCentral, RelativeLayout frontalCentralRoot,
      View frontalDer, RelativeLayout frontalDerRoot, View frontalIzq,
      RelativeLayout frontalIzqRoot, Guideline guidelineHorizontal05, Guideline guidelineHorizontal20,
      Guideline guidelineHorizontal45, Guideline guidelineHorizontal70, Guideline guidelineHorizontal95,
      Guideline guidelineVertical15, Guideline guidelineVertical50, Guideline guidelineVertical85,
      ImageView iconBarcode, View indicadorCombustible, RelativeLayout indicadorCombustibleRoot,
      LinearLayout layoutDeleteCheckout, View puertaDelDer, RelativeLayout puertaDelDerRoot,
      View puertaDelIzq, RelativeLayout puertaDelIzqRoot, View puertaTrasDer,
      RelativeLayout puertaTrasDerRoot, View puertaTrasIzq, RelativeLayout puertaTrasIzqRoot,
      View techo, RelativeLayout techoRoot, Toolbar toolbarCheckout, TextView toolbarTitle,
      View trasCentral, RelativeLayout trasCentralRoot, View trasDer, RelativeLayout trasDerRoot,
      View trasIzq, RelativeLayout trasIzqRoot, TextView tvBottonInitCheckout,
      ViewFlipper viewFlipperCheckout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonInitCheckout = buttonInitCheckout;
    this.capo = capo;
    this.capoRoot = capoRoot;
    this.containerInfoCheckout = containerInfoCheckout;
    this.frontalCentral = frontalCentral;
    this.frontalCentralRoot = frontalCentralRoot;
    this.frontalDer = frontalDer;
    this.frontalDerRoot = frontalDerRoot;
    this.frontalIzq = frontalIzq;
    this.frontalIzqRoot = frontalIzqRoot;
    this.guidelineHorizontal05 = guidelineHorizontal05;
    this.guidelineHorizontal20 = guidelineHorizontal20;
    this.guidelineHorizontal45 = guidelineHorizontal45;
    this.guidelineHorizontal70 = guidelineHorizontal70;
    this.guidelineHorizontal95 = guidelineHorizontal95;
    this.guidelineVertical15 = guidelineVertical15;
    this.guidelineVertical50 = guidelineVertical50;
    this.guidelineVertical85 = guidelineVertical85;
    this.iconBarcode = iconBarcode;
    this.indicadorCombustible = indicadorCombustible;
    this.indicadorCombustibleRoot = indicadorCombustibleRoot;
    this.layoutDeleteCheckout = layoutDeleteCheckout;
    this.puertaDelDer = puertaDelDer;
    this.puertaDelDerRoot = puertaDelDerRoot;
    this.puertaDelIzq = puertaDelIzq;
    this.puertaDelIzqRoot = puertaDelIzqRoot;
    this.puertaTrasDer = puertaTrasDer;
    this.puertaTrasDerRoot = puertaTrasDerRoot;
    this.puertaTrasIzq = puertaTrasIzq;
    this.puertaTrasIzqRoot = puertaTrasIzqRoot;
    this.techo = techo;
    this.techoRoot = techoRoot;
    this.toolbarCheckout = toolbarCheckout;
    this.toolbarTitle = toolbarTitle;
    this.trasCentral = trasCentral;
    this.trasCentralRoot = trasCentralRoot;
    this.trasDer = trasDer;
    this.trasDerRoot = trasDerRoot;
    this.trasIzq = trasIzq;
    this.trasIzqRoot = trasIzqRoot;
    this.tvBottonInitCheckout = tvBottonInitCheckout;
    this.viewFlipperCheckout = viewFlipperCheckout;
  }

  /**
   * With attachToRoot true the inflated layout is added to root; otherwise root only supplies
   * layout parameters. The default component from DataBindingUtil is used.
   */
  @NonNull
  public static FragmentCheckoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes an explicit component instead of the default. inflateInternal inflates fragment_checkout
   * and returns the binding created for it.
   */
  @Deprecated
  @NonNull
  public static FragmentCheckoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentCheckoutBinding>inflateInternal(inflater, R.layout.fragment_checkout, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and attachToRoot false, so the returned root is detached.
   */
  @NonNull
  public static FragmentCheckoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCheckoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentCheckoutBinding>inflateInternal(inflater, R.layout.fragment_checkout, null, false, component);
  }

  /**
   * Expects the root of an inflated fragment_checkout layout. The cast holds because that layout
   * ID selects this binding type.
   */
  public static FragmentCheckoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCheckoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentCheckoutBinding)bind(component, view, R.layout.fragment_checkout);
  }
}
