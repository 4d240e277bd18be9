/*
 * Holds the target humidity screen's HorizontalRangeSeekBar and a ZoneViewModel slot. Static
 * factories return the concrete binding, either by inflating fragment_target_humidity or by
 * binding a view already inflated from it. Each overload without a component forwards to one that
 * takes DataBindingUtil.getDefaultComponent(), so the deprecated overloads make the real
 * ViewDataBinding calls.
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
import com.lorravan.daikinonehome.presentation.widgets.HorizontalRangeSeekBar;

/**
 * Binding for fragment_target_humidity: the humidity range bar.
 */
public abstract class FragmentTargetHumidityBinding extends ViewDataBinding {
  @NonNull
  public final HorizontalRangeSeekBar vRangeBar;

  /**
   * Null until a subclass's setViewModel assigns it.
   */
  @Bindable
  protected ZoneViewModel mViewModel;

  protected FragmentTargetHumidityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, HorizontalRangeSeekBar vRangeBar) {
    super(_bindingComponent, _root, _localFieldCount);
    // The bar is fixed for the life of the binding; it is the view the subclass maps to slot 1.
    this.vRangeBar = vRangeBar;
  }

  public abstract void setViewModel(@Nullable ZoneViewModel viewModel);

  @Nullable
  public ZoneViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentTargetHumidityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is the one set app-wide through DataBindingUtil, and is null when none
    // was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTargetHumidityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentTargetHumidityBinding>inflateInternal(inflater, R.layout.fragment_target_humidity, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTargetHumidityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTargetHumidityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false leaves the root unattached; the caller adds getRoot()
    // itself.
    return ViewDataBinding.<FragmentTargetHumidityBinding>inflateInternal(inflater, R.layout.fragment_target_humidity, null, false, component);
  }

  @NonNull
  public static FragmentTargetHumidityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTargetHumidityBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the library's result for a view from fragment_target_humidity.
    return (FragmentTargetHumidityBinding)bind(component, view, R.layout.fragment_target_humidity);
  }
}
