/*
 * Gives typed access to the fragment_thermostats layout's two ArrowTextViews and its RecyclerView,
 * and holds one data variable, a ThermostatsViewModel. getViewModel returns the stored field;
 * setViewModel is implemented by the subclass, which stores the value and schedules a rebind.
 * Static inflate and bind methods obtain the concrete binding through ViewDataBinding using the
 * layout id. The non-deprecated ones pass DataBindingUtil's default component to their deprecated
 * twins.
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
import androidx.recyclerview.widget.RecyclerView;

import com.lorravan.daikinonehome.R;
import com.lorravan.daikinonehome.presentation.ui.dashboard.thermostats.ThermostatsViewModel;
import com.lorravan.daikinonehome.presentation.widgets.ArrowTextView;

public abstract class FragmentThermostatsBinding extends ViewDataBinding {
  @NonNull
  public final ArrowTextView vAddThermostat;

  @NonNull
  public final ArrowTextView vLocationSettings;

  @NonNull
  public final RecyclerView vThermostats;

  /**
   * Null until setViewModel runs; FragmentThermostatsBindingImpl writes it without listening to
   * the view model itself, only to its thermostats and isLoading fields.
   */
  @Bindable
  protected ThermostatsViewModel mViewModel;

  /**
   * The views come in already found by the subclass; _localFieldCount sets how many observable
   * fields it may register.
   */
  protected FragmentThermostatsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ArrowTextView vAddThermostat, ArrowTextView vLocationSettings, RecyclerView vThermostats) {
    super(_bindingComponent, _root, _localFieldCount);
    this.vAddThermostat = vAddThermostat;
    this.vLocationSettings = vLocationSettings;
    this.vThermostats = vThermostats;
  }

  public abstract void setViewModel(@Nullable ThermostatsViewModel viewModel);

  @Nullable
  public ThermostatsViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentThermostatsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead.
   */
  @Deprecated
  @NonNull
  public static FragmentThermostatsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated tree is added to root; a non-null root also supplies
    // layout parameters.
    return ViewDataBinding.<FragmentThermostatsBinding>inflateInternal(inflater, R.layout.fragment_thermostats, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentThermostatsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #inflate(LayoutInflater)} instead.
   */
  @Deprecated
  @NonNull
  public static FragmentThermostatsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, leaving the caller to place the returned root view.
    return ViewDataBinding.<FragmentThermostatsBinding>inflateInternal(inflater, R.layout.fragment_thermostats, null, false, component);
  }

  @NonNull
  public static FragmentThermostatsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #bind(View)} instead.
   */
  @Deprecated
  @NonNull
  public static FragmentThermostatsBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentThermostatsBinding)bind(component, view, R.layout.fragment_thermostats);
  }
}
