/*
 * Declares the schedule screen's day dropdown and range chart, plus a ZoneViewModel variable, with
 * factories that inflate fragment_schedule or bind an inflated view. The overloads without a
 * component use DataBindingUtil's default component and delegate to the component-taking versions.
 * Those versions pass the layout id to ViewDataBinding, which returns the concrete subclass whose
 * constructor fills the two view fields.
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
import com.lorravan.daikinonehome.presentation.widgets.RangeChart;
import com.lorravan.daikinonehome.presentation.widgets.dropdown.DropdownView;

/**
 * Binding for fragment_schedule: the day dropdown and the range chart.
 */
public abstract class FragmentScheduleBinding extends ViewDataBinding {
  @NonNull
  public final DropdownView vDropdown;

  @NonNull
  public final RangeChart vRangeChart;

  /**
   * Set through the subclass's setViewModel and read back by getViewModel; it is null until then.
   */
  @Bindable
  protected ZoneViewModel mViewModel;

  /**
   * Both views arrive already cast from the subclass's mapped views array.
   */
  protected FragmentScheduleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DropdownView vDropdown, RangeChart vRangeChart) {
    super(_bindingComponent, _root, _localFieldCount);
    this.vDropdown = vDropdown;
    this.vRangeChart = vRangeChart;
  }

  public abstract void setViewModel(@Nullable ZoneViewModel viewModel);

  @Nullable
  public ZoneViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component; root only provides layout params when attachToRoot is false.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates fragment_schedule by id and returns the binding for its root.
    return ViewDataBinding.<FragmentScheduleBinding>inflateInternal(inflater, R.layout.fragment_schedule, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the root is unattached and has no container layout params.
    return ViewDataBinding.<FragmentScheduleBinding>inflateInternal(inflater, R.layout.fragment_schedule, null, false, component);
  }

  @NonNull
  public static FragmentScheduleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentScheduleBinding bind(@NonNull View view, @Nullable Object component) {
    // The binding is resolved from the layout id, so view should be the root of an inflated
    // fragment_schedule.
    return (FragmentScheduleBinding)bind(component, view, R.layout.fragment_schedule);
  }
}
