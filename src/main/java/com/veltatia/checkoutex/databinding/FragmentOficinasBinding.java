/*
 * Declares the typed handles for the views of R.layout.fragment_oficinas and the static entry
 * points that produce a binding for that layout. Each inflate overload either supplies the default
 * DataBindingComponent or takes one as an Object, and all of them end in
 * ViewDataBinding.inflateInternal with the same layout id. The bind overloads attach to a view
 * that already exists in the same way. A subclass fills the fields through the protected
 * constructor, and they stay fixed after that.
 */
package com.veltatia.checkoutex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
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

public abstract class FragmentOficinasBinding extends ViewDataBinding {
    @NonNull
    public final TextView bookingsPhone;
    @NonNull
    public final TextView customerServiceEmail;
    @NonNull
    public final Guideline guidelineHorizontal;
    @NonNull
    public final ImageView iconBookings;
    @NonNull
    public final ImageView iconCustomerService;
    @NonNull
    public final ImageView iconRoadsideAssistance;
    @NonNull
    public final LinearLayout layoutBookings;
    @NonNull
    public final LinearLayout layoutCustomerService;
    @NonNull
    public final LinearLayout layoutRoadsideAssistance;
    @NonNull
    public final RelativeLayout oficinasContentContactInfo;
    @NonNull
    public final Toolbar oficinasHeaderContactInfo;
    @NonNull
    public final Toolbar oficinasHeaderOficinas;
    @NonNull
    public final RecyclerView recyclerviewOficinas;
    @NonNull
    public final TextView roadsideAssistancePhone;
    /**
     * Stores each view as passed. The subclass supplies them from its mapped array, so a field is
     * only as non-null as the view it was given.
     */
    protected FragmentOficinasBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView bookingsPhone, TextView customerServiceEmail, Guideline guidelineHorizontal,
        ImageView iconBookings, ImageView iconCustomerService, ImageView iconRoadsideAssistance,
        LinearLayout layoutBookings, LinearLayout layoutCustomerService,
        LinearLayout layoutRoadsideAssistance, RelativeLayout oficinasContentContactInfo,
        Toolbar oficinasHeaderContactInfo, Toolbar oficinasHeaderOficinas,
        RecyclerView recyclerviewOficinas, TextView roadsideAssistancePhone) {
        // _localFieldCount tells ViewDataBinding how many observable local fields to track; the
        // subclass passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.bookingsPhone = bookingsPhone;
        this.customerServiceEmail = customerServiceEmail;
        this.guidelineHorizontal = guidelineHorizontal;
        this.iconBookings = iconBookings;
        this.iconCustomerService = iconCustomerService;
        this.iconRoadsideAssistance = iconRoadsideAssistance;
        this.layoutBookings = layoutBookings;
        this.layoutCustomerService = layoutCustomerService;
        this.layoutRoadsideAssistance = layoutRoadsideAssistance;
        this.oficinasContentContactInfo = oficinasContentContactInfo;
        this.oficinasHeaderContactInfo = oficinasHeaderContactInfo;
        this.oficinasHeaderOficinas = oficinasHeaderOficinas;
        this.recyclerviewOficinas = recyclerviewOficinas;
        this.roadsideAssistancePhone = roadsideAssistancePhone;
    }

    /**
     * attachToRoot follows LayoutInflater rules: when true the inflated view is added to root;
     * when false root only supplies layout parameters.
     */
    @NonNull
    public static FragmentOficinasBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument overload with the default component, so both paths share
        // one inflation call.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     * @Deprecated Use DataBindingUtil.inflate(inflater, resId, root, attachToParent, component)
     */
    @NonNull
    @Deprecated
    public static FragmentOficinasBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Every inflate path ends here, so changing the layout id in this one spot changes it for
        // the overloads that delegate here.
        return ViewDataBinding.<FragmentOficinasBinding>inflateInternal(inflater, R.layout.fragment_oficinas, root, attachToRoot, component);
    }

    /**
     * Has no parent, so layout_ attributes on the layout's root element have no parent layout
     * parameters to resolve against.
     */
    @NonNull
    public static FragmentOficinasBinding inflate(@NonNull LayoutInflater inflater) {
        // Goes through the two-argument overload, which passes a null root and false.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     * @Deprecated Use DataBindingUtil.inflate(inflater, resId, null, false, component)
     */
    @NonNull
    @Deprecated
    public static FragmentOficinasBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Passing null and false means the view is returned detached, so the caller must add it to
        // a parent.
        return ViewDataBinding.<FragmentOficinasBinding>inflateInternal(inflater, R.layout.fragment_oficinas, null, false, component);
    }

    /**
     * Wraps an already-inflated view of this layout in a binding, using the default component.
     */
    public static FragmentOficinasBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     * @Deprecated Use DataBindingUtil.bind(view, component)
     */
    @Deprecated
    public static FragmentOficinasBinding bind(@NonNull View view, @Nullable Object component) {
        // The three-argument call resolves to the inherited ViewDataBinding.bind, not to this
        // class's overloads, so it does not recurse. The cast assumes the view came from
        // fragment_oficinas.
        return (FragmentOficinasBinding)bind(component, view, R.layout.fragment_oficinas);
    }
}
