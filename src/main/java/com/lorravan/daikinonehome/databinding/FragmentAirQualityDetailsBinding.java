/*
 * Gives typed access to the ZoneViewModel bound to the fragment_air_quality_details layout,
 * without holding any view references. Its static factories inflate that layout or attach to an
 * inflated view through the ViewDataBinding helpers. The concrete subclass implements
 * setViewModel, which fills the field that getViewModel returns.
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

public abstract class FragmentAirQualityDetailsBinding extends ViewDataBinding {
  /**
   * This stays null until the subclass's setViewModel stores a model.
   */
  @Bindable
  protected ZoneViewModel mViewModel;

  /**
   * Only the root and the observable slot count are passed on, and no child views are kept.
   */
  protected FragmentAirQualityDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable ZoneViewModel viewModel);

  @Nullable
  public ZoneViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentAirQualityDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAirQualityDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters and the caller then adds
    // the returned view itself.
    return ViewDataBinding.<FragmentAirQualityDetailsBinding>inflateInternal(inflater, R.layout.fragment_air_quality_details, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAirQualityDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAirQualityDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is used, so the root view comes back detached.
    return ViewDataBinding.<FragmentAirQualityDetailsBinding>inflateInternal(inflater, R.layout.fragment_air_quality_details, null, false, component);
  }

  public static FragmentAirQualityDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAirQualityDetailsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of a fragment_air_quality_details layout, and the result is cast
    // to this type.
    return (FragmentAirQualityDetailsBinding)bind(component, view, R.layout.fragment_air_quality_details);
  }
}
