/*
 * Provides a typed handle for the fragment_efficiency layout. It exposes the two arrow-text rows
 * and the demand-response switch as final fields, and it holds a ZoneViewModel for the concrete
 * subclass to bind. The static inflate and bind factories all pass the fragment_efficiency layout
 * id to ViewDataBinding.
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
import com.lorravan.daikinonehome.presentation.widgets.ArrowTextView;
import com.lorravan.daikinonehome.presentation.widgets.DecoratedSwitchCompat;

public abstract class FragmentEfficiencyBinding extends ViewDataBinding {
  @NonNull
  public final ArrowTextView vDemandResponseSettings;

  @NonNull
  public final ArrowTextView vEnergyUsageHistory;

  @NonNull
  public final DecoratedSwitchCompat vUseDemandResponse;

  @Bindable
  protected ZoneViewModel mViewModel;

  /**
   * The subclass resolves the views before this constructor runs. _localFieldCount sets how many
   * observable slots the base class tracks.
   */
  protected FragmentEfficiencyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ArrowTextView vDemandResponseSettings, ArrowTextView vEnergyUsageHistory,
      DecoratedSwitchCompat vUseDemandResponse) {
    super(_bindingComponent, _root, _localFieldCount);
    this.vDemandResponseSettings = vDemandResponseSettings;
    this.vEnergyUsageHistory = vEnergyUsageHistory;
    this.vUseDemandResponse = vUseDemandResponse;
  }

  /**
   * This method is abstract so the concrete binding can register the model for callbacks and
   * schedule a rebind. getViewModel only returns the stored field.
   */
  public abstract void setViewModel(@Nullable ZoneViewModel viewModel);

  @Nullable
  public ZoneViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default binding component. The view is added to root only when attachToRoot is true.
   */
  @NonNull
  public static FragmentEfficiencyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentEfficiencyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentEfficiencyBinding>inflateInternal(inflater, R.layout.fragment_efficiency, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the root view is detached.
   */
  @NonNull
  public static FragmentEfficiencyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentEfficiencyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentEfficiencyBinding>inflateInternal(inflater, R.layout.fragment_efficiency, null, false, component);
  }

  /**
   * Wraps an existing view. The result is cast on the assumption that the view came from
   * fragment_efficiency.
   */
  public static FragmentEfficiencyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentEfficiencyBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentEfficiencyBinding)bind(component, view, R.layout.fragment_efficiency);
  }
}
