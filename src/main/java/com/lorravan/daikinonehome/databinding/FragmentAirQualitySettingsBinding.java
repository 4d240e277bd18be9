/*
 * Gives typed access to the two rows of the fragment_air_quality_settings layout and holds the
 * ZoneViewModel they show. The static inflate and bind methods create a binding for that layout or
 * attach one to a view already inflated from it. The concrete subclass supplies setViewModel and
 * does the work of copying model values into the rows.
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

/**
 * Binding for the air quality settings screen, with a ZoneViewModel.
 */
public abstract class FragmentAirQualitySettingsBinding extends ViewDataBinding {
  /**
   * Both view fields are final and assigned only in the constructor, so they stay fixed for the
   * life of the binding.
   */
  @NonNull
  public final ArrowTextView vCirculateAir;

  @NonNull
  public final ArrowTextView vFanSpeed;

  /**
   * Returned by getViewModel, which gives null until a model has been set.
   */
  @Bindable
  protected ZoneViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable slots the base class tracks; the two rows are
   * stored under the fields of the same name.
   */
  protected FragmentAirQualitySettingsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ArrowTextView vCirculateAir, ArrowTextView vFanSpeed) {
    super(_bindingComponent, _root, _localFieldCount);
    this.vCirculateAir = vCirculateAir;
    this.vFanSpeed = vFanSpeed;
  }

  /**
   * Abstract, so the concrete binding decides how a new model is registered and how the rebind is
   * scheduled.
   */
  public abstract void setViewModel(@Nullable ZoneViewModel viewModel);

  @Nullable
  public ZoneViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Passes the default component from DataBindingUtil on to the four-argument overload.
   */
  @NonNull
  public static FragmentAirQualitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAirQualitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Adds the inflated root to root only when attachToRoot is true.
    return ViewDataBinding.<FragmentAirQualitySettingsBinding>inflateInternal(inflater, R.layout.fragment_air_quality_settings, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the caller must attach the returned root view itself.
   */
  @NonNull
  public static FragmentAirQualitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAirQualitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentAirQualitySettingsBinding>inflateInternal(inflater, R.layout.fragment_air_quality_settings, null, false, component);
  }

  /**
   * Wraps an already inflated view and uses the default component.
   */
  public static FragmentAirQualitySettingsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAirQualitySettingsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the view having been inflated from fragment_air_quality_settings.
    return (FragmentAirQualitySettingsBinding)bind(component, view, R.layout.fragment_air_quality_settings);
  }
}
