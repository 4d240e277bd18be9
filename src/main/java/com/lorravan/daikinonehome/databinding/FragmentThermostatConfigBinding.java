/*
 * Describes the binding for the fragment_thermostat_config layout, which exposes no view fields
 * and carries one data variable, a ZoneViewModel. getViewModel returns the stored field, while
 * setViewModel is left to the subclass, which stores the value, listens to it and schedules a
 * rebind. The static inflate and bind methods create the concrete binding for this layout through
 * ViewDataBinding. The non-deprecated overloads supply DataBindingUtil's default component to
 * their deprecated twins.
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

public abstract class FragmentThermostatConfigBinding extends ViewDataBinding {
  /**
   * Null until setViewModel runs; only the subclass writes it.
   */
  @Bindable
  protected ZoneViewModel mViewModel;

  protected FragmentThermostatConfigBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * FragmentThermostatConfigBindingImpl implements this by registering the view model for change
   * callbacks, storing it and requesting a rebind, so views update on the next binding pass rather
   * than at once.
   */
  public abstract void setViewModel(@Nullable ZoneViewModel viewModel);

  @Nullable
  public ZoneViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentThermostatConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead.
   */
  @Deprecated
  @NonNull
  public static FragmentThermostatConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root; a non-null root also supplies
    // layout parameters.
    return ViewDataBinding.<FragmentThermostatConfigBinding>inflateInternal(inflater, R.layout.fragment_thermostat_config, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentThermostatConfigBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #inflate(LayoutInflater)} instead.
   */
  @Deprecated
  @NonNull
  public static FragmentThermostatConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentThermostatConfigBinding>inflateInternal(inflater, R.layout.fragment_thermostat_config, null, false, component);
  }

  @NonNull
  public static FragmentThermostatConfigBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #bind(View)} instead.
   */
  @Deprecated
  @NonNull
  public static FragmentThermostatConfigBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id lets ViewDataBinding pick the binding class for the view, and the cast assumes
    // it matches this layout.
    return (FragmentThermostatConfigBinding)bind(component, view, R.layout.fragment_thermostat_config);
  }
}
