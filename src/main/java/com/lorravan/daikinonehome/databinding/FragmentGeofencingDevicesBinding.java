/*
 * Typed handle for the fragment_geofencing_devices layout. It exposes an ImageView, a
 * DeleteTextView and a RecyclerView as public final fields alongside a protected
 * GeofencingDevicesViewModel slot. A concrete subclass passes the views into the constructor and
 * implements setViewModel. The static inflate and bind factories funnel, through overloads that
 * fill in DataBindingUtil's default component, into ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with this layout's id.
 */
package com.lorravan.daikinonehome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lorravan.daikinonehome.R;
import com.lorravan.daikinonehome.presentation.ui.dashboard.GeofencingDevicesViewModel;
import com.lorravan.daikinonehome.presentation.widgets.DeleteTextView;

public abstract class FragmentGeofencingDevicesBinding extends ViewDataBinding {
  @NonNull
  public final ImageView loadingSpinner;

  @NonNull
  public final DeleteTextView vDeleteGeofences;

  @NonNull
  public final RecyclerView vfences;

  @Bindable
  protected GeofencingDevicesViewModel mViewModel;

  /**
   * The subclass must supply views in this parameter order; its own array slots differ, for
   * example the RecyclerView comes from slot 2 but is the last argument.
   */
  protected FragmentGeofencingDevicesBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView loadingSpinner, DeleteTextView vDeleteGeofences,
      RecyclerView vfences) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loadingSpinner = loadingSpinner;
    this.vDeleteGeofences = vDeleteGeofences;
    this.vfences = vfences;
  }

  /**
   * The subclass implementation stores the reference without requesting a rebind.
   */
  public abstract void setViewModel(@Nullable GeofencingDevicesViewModel viewModel);

  @Nullable
  public GeofencingDevicesViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentGeofencingDevicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and hands root and attachToRoot on unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGeofencingDevicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root during inflation.
    return ViewDataBinding.<FragmentGeofencingDevicesBinding>inflateInternal(inflater, R.layout.fragment_geofencing_devices, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentGeofencingDevicesBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless form; the overload below passes null and false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGeofencingDevicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentGeofencingDevicesBinding>inflateInternal(inflater, R.layout.fragment_geofencing_devices, null, false, component);
  }

  @NonNull
  public static FragmentGeofencingDevicesBinding bind(@NonNull View view) {
    // Binds a view already inflated from this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentGeofencingDevicesBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Resolves the binding through ViewDataBinding.bind with this layout id and narrows it to this
    // type.
    return (FragmentGeofencingDevicesBinding)bind(component, view, R.layout.fragment_geofencing_devices);
  }
}
