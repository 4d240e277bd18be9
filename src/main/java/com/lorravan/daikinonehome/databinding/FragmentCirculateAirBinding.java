/*
 * Declares the eight views and the view-model slot for the circulate-air layout, plus static
 * helpers that inflate or bind it. The constructor stores the views a concrete subclass extracts
 * from the inflated layout. setViewModel is abstract, so storing mViewModel and refreshing the
 * views happen in the subclass, and getViewModel returns whatever it stored.
 */
package com.lorravan.daikinonehome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorravan.daikinonehome.R;
import com.lorravan.daikinonehome.presentation.ui.dashboard.zone.zonehybrid.ZoneViewModel;
import com.lorravan.daikinonehome.presentation.widgets.ArrowTextView;
import com.lorravan.daikinonehome.presentation.widgets.DecoratedRadioButton;
import com.lorravan.daikinonehome.presentation.widgets.DecoratedSwitchCompat;
import com.lorravan.daikinonehome.presentation.widgets.DetailedTextView;

public abstract class FragmentCirculateAirBinding extends ViewDataBinding {
    @NonNull
    public final DecoratedRadioButton vAlwaysOn;
    @NonNull
    public final RadioGroup vCirculateAirGroup;
    @NonNull
    public final ArrowTextView vDuration;
    @NonNull
    public final DetailedTextView vEndTime;
    @NonNull
    public final DecoratedRadioButton vOff;
    @NonNull
    public final DecoratedRadioButton vOnSchedule;
    @NonNull
    public final DecoratedSwitchCompat vOneClean;
    @NonNull
    public final DetailedTextView vStartTime;
    /**
     * Null until a subclass's setViewModel assigns it, so getViewModel may return null.
     */
    @Bindable
    protected ZoneViewModel mViewModel;

    protected FragmentCirculateAirBinding(Object _bindingComponent, View _root, int _localFieldCount
        , DecoratedRadioButton vAlwaysOn
        , RadioGroup vCirculateAirGroup
        , ArrowTextView vDuration
        , DetailedTextView vEndTime
        , DecoratedRadioButton vOff
        , DecoratedRadioButton vOnSchedule
        , DecoratedSwitchCompat vOneClean
        , DetailedTextView vStartTime
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.vAlwaysOn = vAlwaysOn;
        this.vCirculateAirGroup = vCirculateAirGroup;
        this.vDuration = vDuration;
        this.vEndTime = vEndTime;
        this.vOff = vOff;
        this.vOnSchedule = vOnSchedule;
        this.vOneClean = vOneClean;
        this.vStartTime = vStartTime;
    }

    public abstract void setViewModel(@Nullable ZoneViewModel viewModel);

    @Nullable
    public ZoneViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentCirculateAirBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Overloads without a component pass DataBindingUtil.getDefaultComponent(), so every
        // inflation goes through inflateInternal with R.layout.fragment_circulate_air;
        // attachToRoot decides whether the new views are added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentCirculateAirBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentCirculateAirBinding>inflateInternal(inflater, R.layout.fragment_circulate_air, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentCirculateAirBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentCirculateAirBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given and attachToRoot is false, so the inflated views are not attached
        // anywhere.
        return ViewDataBinding.<FragmentCirculateAirBinding>inflateInternal(inflater, R.layout.fragment_circulate_air, null, false, component);
    }

    public static FragmentCirculateAirBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentCirculateAirBinding bind(@NonNull View view, @Nullable Object component) {
        // Returns the binding for an already inflated view of this layout; the cast assumes the
        // view came from fragment_circulate_air.
        return (FragmentCirculateAirBinding)bind(component, view, R.layout.fragment_circulate_air);
    }
}
