/*
 * Declares the typed handle for the fragment_geofencing_device layout: seven public final view
 * references, a protected GeofencingDeviceViewModel slot, and static factories that either inflate
 * the layout or bind an existing view. The inflate overloads without a component argument delegate
 * to their component-taking twins with DataBindingUtil's default component. Those twins pass the
 * layout id to ViewDataBinding.inflateInternal, and bind works the same way through
 * ViewDataBinding.bind. A concrete subclass supplies the views through the constructor and
 * implements setViewModel, while getViewModel returns the stored field.
 */
package com.lorravan.daikinonehome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorravan.daikinonehome.R;
import com.lorravan.daikinonehome.presentation.ui.dashboard.GeofencingDeviceViewModel;
import com.lorravan.daikinonehome.presentation.widgets.ArrowTextViewV2;
import com.lorravan.daikinonehome.presentation.widgets.DetailedTextView;

public abstract class FragmentGeofencingDeviceBinding extends ViewDataBinding {
  @NonNull
  public final ImageView loadingSpinner;

  @NonNull
  public final DetailedTextView vGeofenceDeviceLocation;

  @NonNull
  public final ArrowTextViewV2 vGeofenceDeviceName;

  @NonNull
  public final DetailedTextView vGeofenceDeviceName2;

  @NonNull
  public final DetailedTextView vGeofenceStatus;

  @NonNull
  public final DetailedTextView vGeofenceTimeStamp;

  @NonNull
  public final Button vdeletebutton;

  /**
   * Stays null until setViewModel is called, so getViewModel can return null.
   */
  @Bindable
  protected GeofencingDeviceViewModel mViewModel;

  /**
   * _localFieldCount goes straight to ViewDataBinding; the subclass must pass views in this
   * parameter order, which is sorted by field name rather than by layout slot.
   */
  protected FragmentGeofencingDeviceBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView loadingSpinner, DetailedTextView vGeofenceDeviceLocation,
      ArrowTextViewV2 vGeofenceDeviceName, DetailedTextView vGeofenceDeviceName2,
      DetailedTextView vGeofenceStatus, DetailedTextView vGeofenceTimeStamp, Button vdeletebutton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loadingSpinner = loadingSpinner;
    this.vGeofenceDeviceLocation = vGeofenceDeviceLocation;
    this.vGeofenceDeviceName = vGeofenceDeviceName;
    this.vGeofenceDeviceName2 = vGeofenceDeviceName2;
    this.vGeofenceStatus = vGeofenceStatus;
    this.vGeofenceTimeStamp = vGeofenceTimeStamp;
    this.vdeletebutton = vdeletebutton;
  }

  /**
   * The implementation in the subclass stores the reference without requesting a rebind.
   */
  public abstract void setViewModel(@Nullable GeofencingDeviceViewModel viewModel);

  @Nullable
  public GeofencingDeviceViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentGeofencingDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil's default component; attachToRoot decides whether the inflated tree
    // is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGeofencingDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id passed here selects which layout is inflated, and the result is returned typed
    // as this binding.
    return ViewDataBinding.<FragmentGeofencingDeviceBinding>inflateInternal(inflater, R.layout.fragment_geofencing_device, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentGeofencingDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless inflation via the overload below, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGeofencingDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns the root unattached, so the caller must place
    // it in a hierarchy itself.
    return ViewDataBinding.<FragmentGeofencingDeviceBinding>inflateInternal(inflater, R.layout.fragment_geofencing_device, null, false, component);
  }

  @NonNull
  public static FragmentGeofencingDeviceBinding bind(@NonNull View view) {
    // For a view already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentGeofencingDeviceBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Delegates to ViewDataBinding.bind with this layout's id, then narrows the result to this
    // type.
    return (FragmentGeofencingDeviceBinding)bind(component, view, R.layout.fragment_geofencing_device);
  }
}
