/*
 * Declares the view fields and the model slot for the add-thermostat layout; its concrete subclass
 * fills them from the inflated views. The static inflate and bind methods build or attach a
 * binding for R.layout.fragment_add_thermostat. The overloads without a component pass
 * DataBindingUtil's default component to the deprecated ones that take it explicitly.
 */
package com.lorravan.daikinonehome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lorravan.daikinonehome.R;
import com.lorravan.daikinonehome.presentation.ui.registration.thermostat.addthermostat.AddThermostatModel;

public abstract class FragmentAddThermostatBinding extends ViewDataBinding {

    public final TextView label;
    public final View line1;
    public final View line2;
    public final LinearLayout vBottomNavigation;
    public final Button vNext;
    public final Button vPrevious;
    public final RecyclerView vRecycler;
    public final TextView vText;
    public final View vToolbar;
    @Bindable
    protected AddThermostatModel mViewModel;

    /**
     * _localFieldCount tells ViewDataBinding how many observables the subclass may register. The
     * views arrive already cast by the subclass constructor.
     */
    protected FragmentAddThermostatBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView label, View line1, View line2, LinearLayout vBottomNavigation, Button vNext, Button vPrevious, RecyclerView vRecycler, TextView vText, View vToolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.label = label;
        this.line1 = line1;
        this.line2 = line2;
        this.vBottomNavigation = vBottomNavigation;
        this.vNext = vNext;
        this.vPrevious = vPrevious;
        this.vRecycler = vRecycler;
        this.vText = vText;
        this.vToolbar = vToolbar;
    }

    public static FragmentAddThermostatBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // attachToRoot has LayoutInflater's meaning: when it is true, the inflated layout is added
        // to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentAddThermostatBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return ViewDataBinding.<FragmentAddThermostatBinding>inflateInternal(inflater, R.layout.fragment_add_thermostat, root, attachToRoot, component);
    }

    public static FragmentAddThermostatBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentAddThermostatBinding inflate(LayoutInflater inflater, Object component) {
        // Inflates without a parent, so the caller must attach the returned root view itself.
        return ViewDataBinding.<FragmentAddThermostatBinding>inflateInternal(inflater, R.layout.fragment_add_thermostat, null, false, component);
    }

    public static FragmentAddThermostatBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentAddThermostatBinding bind(View view, Object component) {
        // Binds to a view that is already inflated. The cast assumes the view came from
        // fragment_add_thermostat.
        return (FragmentAddThermostatBinding) bind(component, view, R.layout.fragment_add_thermostat);
    }

    public abstract void setViewModel(@Nullable AddThermostatModel viewModel);

    public AddThermostatModel getViewModel() {
        return mViewModel;
    }
}
