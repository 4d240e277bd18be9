/*
 * Declares the five view references and the view model slot for the fragment_comfort layout,
 * shared by the inflation helpers and the concrete binding. The static inflate and bind methods
 * create a binding for new or existing views through ViewDataBinding, using DataBindingUtil's
 * default component unless a component is given. FragmentComfortBindingImpl supplies the views to
 * the constructor and implements setViewModel.
 */
package com.lorravan.daikinonehome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorravan.daikinonehome.R;
import com.lorravan.daikinonehome.presentation.ui.dashboard.zone.zonehybrid.ZoneViewModel;

public abstract class FragmentComfortBinding extends ViewDataBinding {
    @NonNull
    public final com.lorravan.daikinonehome.presentation.widgets.DecoratedSwitchCompat vControlHumidity;
    @NonNull
    public final com.lorravan.daikinonehome.presentation.widgets.DetailedTextView vEndTime;
    @NonNull
    public final com.lorravan.daikinonehome.presentation.widgets.DetailedTextView vStartTime;
    @NonNull
    public final com.lorravan.daikinonehome.presentation.widgets.ArrowTextView vTargetHumidity;
    @NonNull
    public final com.lorravan.daikinonehome.presentation.widgets.DecoratedSwitchCompat vUseQuietMode;
    /**
     * Holds the view model last passed to setViewModel. It is null until one is set, and
     * getViewModel returns it as is.
     */
    @Bindable
    protected ZoneViewModel mViewModel;

    /**
     * _localFieldCount tells ViewDataBinding how many observable slots to reserve for
     * updateRegistration. The subclass passes 5.
     */
    protected FragmentComfortBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.lorravan.daikinonehome.presentation.widgets.DecoratedSwitchCompat vControlHumidity
        , com.lorravan.daikinonehome.presentation.widgets.DetailedTextView vEndTime
        , com.lorravan.daikinonehome.presentation.widgets.DetailedTextView vStartTime
        , com.lorravan.daikinonehome.presentation.widgets.ArrowTextView vTargetHumidity
        , com.lorravan.daikinonehome.presentation.widgets.DecoratedSwitchCompat vUseQuietMode
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.vControlHumidity = vControlHumidity;
        this.vEndTime = vEndTime;
        this.vStartTime = vStartTime;
        this.vTargetHumidity = vTargetHumidity;
        this.vUseQuietMode = vUseQuietMode;
    }

    /**
     * Implementations store the view model, register for its changes and schedule a rebind.
     */
    public abstract void setViewModel(@Nullable ZoneViewModel viewModel);

    @Nullable
    public ZoneViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentComfortBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToParent) {
        // Uses the default component; otherwise the same as the four-argument form.
        return inflate(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentComfortBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToParent, @Nullable Object component) {
        // Inflates fragment_comfort under root and returns the binding created for it.
        // attachToParent decides, as with LayoutInflater, whether the new views are added to root.
        return ViewDataBinding.<FragmentComfortBinding>inflateInternal(inflater, R.layout.fragment_comfort, root, attachToParent, component);
    }
    @NonNull
    public static FragmentComfortBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentComfortBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and no attachment, so the caller must add the returned root view
        // itself.
        return ViewDataBinding.<FragmentComfortBinding>inflateInternal(inflater, R.layout.fragment_comfort, null, false, component);
    }
    @NonNull
    public static FragmentComfortBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentComfortBinding bind(@NonNull View view, @Nullable Object component) {
        // Attaches a binding to views already inflated from fragment_comfort. The cast relies on
        // the view coming from that layout.
        return (FragmentComfortBinding)bind(component, view, R.layout.fragment_comfort);
    }
}
