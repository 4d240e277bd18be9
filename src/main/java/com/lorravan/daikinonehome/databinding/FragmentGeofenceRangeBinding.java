/*
 * Provides a typed handle for the fragment_geofence_range layout. It exposes a Google Maps
 * MapView, a progress-bar frame and a toolbar view as final fields, and it holds a
 * LocationSettingsViewModel for a concrete subclass to bind. All the static factories pass the
 * fragment_geofence_range layout id to ViewDataBinding, either inflating a new tree or wrapping an
 * existing view.
 */
package com.lorravan.daikinonehome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorravan.daikinonehome.R;
import com.lorravan.daikinonehome.presentation.ui.dashboard.locationsettings.LocationSettingsViewModel;
import com.google.android.gms.maps.MapView;

public abstract class FragmentGeofenceRangeBinding extends ViewDataBinding {
  @NonNull
  public final MapView vMap;

  @NonNull
  public final FrameLayout vProgressBarFrame;

  @NonNull
  public final View vToolbar;

  @Bindable
  protected LocationSettingsViewModel mViewModel;

  /**
   * The subclass resolves the three views before this constructor runs. vToolbar is typed only as
   * View, so callers must cast it to use toolbar-specific methods.
   */
  protected FragmentGeofenceRangeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MapView vMap, FrameLayout vProgressBarFrame, View vToolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.vMap = vMap;
    this.vProgressBarFrame = vProgressBarFrame;
    this.vToolbar = vToolbar;
  }

  /**
   * This method is abstract so the concrete binding can register the model and request a rebind.
   * getViewModel returns whatever was last stored.
   */
  public abstract void setViewModel(@Nullable LocationSettingsViewModel viewModel);

  @Nullable
  public LocationSettingsViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default binding component. The view joins root only when attachToRoot is true, and
   * root otherwise only supplies layout params.
   */
  @NonNull
  public static FragmentGeofenceRangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentGeofenceRangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentGeofenceRangeBinding>inflateInternal(inflater, R.layout.fragment_geofence_range, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root view is returned detached.
   */
  @NonNull
  public static FragmentGeofenceRangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentGeofenceRangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentGeofenceRangeBinding>inflateInternal(inflater, R.layout.fragment_geofence_range, null, false, component);
  }

  /**
   * Wraps a view that is already inflated. The cast assumes it was inflated from
   * fragment_geofence_range.
   */
  public static FragmentGeofenceRangeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentGeofenceRangeBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentGeofenceRangeBinding)bind(component, view, R.layout.fragment_geofence_range);
  }
}
