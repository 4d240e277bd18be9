/*
 * Abstract binding for the connected-devices layout, exposing its RecyclerView and holding a
 * ConnectedDevicesViewModel whose setter is left to a subclass. The inflate and bind overloads
 * without a component fill in DataBindingUtil's default component. Every overload ends in
 * inflateInternal or bind with R.layout.fragment_connected_devices.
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
import com.lorravan.daikinonehome.presentation.ui.dashboard.connecteddevices.ConnectedDevicesViewModel;

public abstract class FragmentConnectedDevicesBinding extends ViewDataBinding {

  @Bindable
  protected ConnectedDevicesViewModel mViewModel;

  /**
   * The layout's device list view, stored once by the constructor.
   */
  public final RecyclerView vdevices;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks; it is passed straight
   * on to ViewDataBinding.
   */
  protected FragmentConnectedDevicesBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView vdevices) {
    super(_bindingComponent, _root, _localFieldCount);
    this.vdevices = vdevices;
  }

  /**
   * A subclass supplies this, so the way the model is observed depends on that subclass.
   */
  public abstract void setViewModel(@Nullable ConnectedDevicesViewModel viewModel);

  @Nullable
  public ConnectedDevicesViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentConnectedDevicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component; the overload with a component parameter is deprecated.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentConnectedDevicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentConnectedDevicesBinding>inflateInternal(inflater, R.layout.fragment_connected_devices, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentConnectedDevicesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentConnectedDevicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the caller must attach the root view itself.
    return ViewDataBinding.<FragmentConnectedDevicesBinding>inflateInternal(inflater, R.layout.fragment_connected_devices, null, false, component);
  }

  public static FragmentConnectedDevicesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentConnectedDevicesBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds an existing view that was inflated from this layout and casts the result to this type.
    return (FragmentConnectedDevicesBinding)bind(component, view, R.layout.fragment_connected_devices);
  }
}
