/*
 * Declares the view fields and the model slot for the lite add-thermostat layout; its concrete
 * subclass fills them from the inflated views. The static inflate and bind methods create or
 * attach a binding for R.layout.fragment_add_thermostat_lite. The overloads without a component
 * forward DataBindingUtil's default component to the deprecated ones that take it explicitly. The
 * model is typed as the general ObservableViewModel.
 */
package com.lorravan.daikinonehome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorravan.daikinonehome.R;
import com.lorravan.daikinonehome.presentation.ui.base.ObservableViewModel;

public abstract class FragmentAddThermostatLiteBinding extends ViewDataBinding {

    public final TextView label;
    public final View line1;
    public final TextView linkTo;
    public final LinearLayout vBottomNavigation;
    public final ImageView vDurationGroup;
    public final Button vNext;
    public final Button vPrevious;
    public final TextView vText;
    public final LinearLayout vTextB2;
    public final TextView vTextL;
    public final View vToolbar;
    @Bindable
    protected ObservableViewModel mViewModel;

    /**
     * _localFieldCount tells ViewDataBinding how many observables the subclass may register. Each
     * view arrives already cast by the subclass constructor.
     */
    protected FragmentAddThermostatLiteBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView label, View line1, TextView linkTo, LinearLayout vBottomNavigation, ImageView vDurationGroup, Button vNext, Button vPrevious, TextView vText, LinearLayout vTextB2, TextView vTextL, View vToolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.label = label;
        this.line1 = line1;
        this.linkTo = linkTo;
        this.vBottomNavigation = vBottomNavigation;
        this.vDurationGroup = vDurationGroup;
        this.vNext = vNext;
        this.vPrevious = vPrevious;
        this.vText = vText;
        this.vTextB2 = vTextB2;
        this.vTextL = vTextL;
        this.vToolbar = vToolbar;
    }

    public static FragmentAddThermostatLiteBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is true, the inflated layout is added to root, as with LayoutInflater.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentAddThermostatLiteBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return ViewDataBinding.<FragmentAddThermostatLiteBinding>inflateInternal(inflater, R.layout.fragment_add_thermostat_lite, root, attachToRoot, component);
    }

    public static FragmentAddThermostatLiteBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentAddThermostatLiteBinding inflate(LayoutInflater inflater, Object component) {
        // Inflates with no parent, so the caller attaches the returned root view.
        return ViewDataBinding.<FragmentAddThermostatLiteBinding>inflateInternal(inflater, R.layout.fragment_add_thermostat_lite, null, false, component);
    }

    public static FragmentAddThermostatLiteBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentAddThermostatLiteBinding bind(View view, Object component) {
        // The cast assumes the view was inflated from fragment_add_thermostat_lite.
        return (FragmentAddThermostatLiteBinding) bind(component, view, R.layout.fragment_add_thermostat_lite);
    }

    public abstract void setViewModel(@Nullable ObservableViewModel viewModel);

    public ObservableViewModel getViewModel() {
        return mViewModel;
    }
}
