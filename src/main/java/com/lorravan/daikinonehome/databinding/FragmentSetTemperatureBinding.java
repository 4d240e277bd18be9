/*
 * Gives typed access to the inflated fragment_set_temperature layout: the apply Button vApply, the
 * RangeSeekBar vRangeBar and a ScheduleViewModel variable held in mViewModel. The concrete
 * subclass fills both views and stores the view model. Every inflate overload reaches
 * ViewDataBinding.inflateInternal with this layout's id, and each bind overload reaches
 * ViewDataBinding.bind, with DataBindingUtil.getDefaultComponent() filling in a missing component.
 */
package com.lorravan.daikinonehome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorravan.daikinonehome.R;
import com.lorravan.daikinonehome.presentation.ui.dashboard.schedule.ScheduleViewModel;
import com.lorravan.daikinonehome.presentation.widgets.RangeSeekBar;

/**
 * Binding for fragment_set_temperature: the range bar, set from the view model, and the apply
 * button.
 */
public abstract class FragmentSetTemperatureBinding extends ViewDataBinding {
  /**
   * Final reference to the mapped button; this class attaches no handler to it.
   */
  @NonNull
  public final Button vApply;

  /**
   * The subclass writes the view model's temperature range into this bar on each binding pass.
   */
  @NonNull
  public final RangeSeekBar vRangeBar;

  @Bindable
  protected ScheduleViewModel mViewModel;

  /**
   * Takes the two views in the order button, bar, while the subclass's binding array holds them at
   * slots 2 and 1.
   */
  protected FragmentSetTemperatureBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button vApply, RangeSeekBar vRangeBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.vApply = vApply;
    this.vRangeBar = vRangeBar;
  }

  public abstract void setViewModel(@Nullable ScheduleViewModel viewModel);

  @Nullable
  public ScheduleViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentSetTemperatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the deprecated overload with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSetTemperatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSetTemperatureBinding>inflateInternal(inflater, R.layout.fragment_set_temperature, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSetTemperatureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSetTemperatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and attachToRoot false: the caller gets a detached root.
    return ViewDataBinding.<FragmentSetTemperatureBinding>inflateInternal(inflater, R.layout.fragment_set_temperature, null, false, component);
  }

  @NonNull
  public static FragmentSetTemperatureBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSetTemperatureBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding for the view, and the cast narrows the result to this
    // type.
    return (FragmentSetTemperatureBinding)bind(component, view, R.layout.fragment_set_temperature);
  }
}
