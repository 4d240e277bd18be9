/*
 * Exposes typed references to the six named views of the fragment_air_quality layout (two
 * ArrowTextViews, a dropdown, two AirQualityViews and a LinearLayout), together with the
 * ZoneViewModel bound to it. Static factories inflate that layout or attach to an existing view,
 * all through the ViewDataBinding helpers with R.layout.fragment_air_quality. The concrete
 * subclass implements setViewModel and stores the model that getViewModel reads.
 */
package com.lorravan.daikinonehome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorravan.daikinonehome.R;
import com.lorravan.daikinonehome.presentation.ui.dashboard.zone.zonehybrid.ZoneViewModel;
import com.lorravan.daikinonehome.presentation.widgets.AirQualityView;
import com.lorravan.daikinonehome.presentation.widgets.ArrowTextView;
import com.lorravan.daikinonehome.presentation.widgets.dropdown.DropdownView;

public abstract class FragmentAirQualityBinding extends ViewDataBinding {
  @NonNull
  public final ArrowTextView vCirculateAir;

  @NonNull
  public final DropdownView vDropdown;

  @NonNull
  public final AirQualityView vIndoor;

  @NonNull
  public final AirQualityView vOutdoor;

  @NonNull
  public final LinearLayout vQualityLayout;

  @NonNull
  public final ArrowTextView vSettings;

  /**
   * This is set only through the subclass's setViewModel and stays null until then.
   */
  @Bindable
  protected ZoneViewModel mViewModel;

  /**
   * The six views are passed in already resolved from the inflated hierarchy, and _localFieldCount
   * is the number of observable slots the subclass registers.
   */
  protected FragmentAirQualityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ArrowTextView vCirculateAir, DropdownView vDropdown, AirQualityView vIndoor,
      AirQualityView vOutdoor, LinearLayout vQualityLayout, ArrowTextView vSettings) {
    super(_bindingComponent, _root, _localFieldCount);
    this.vCirculateAir = vCirculateAir;
    this.vDropdown = vDropdown;
    this.vIndoor = vIndoor;
    this.vOutdoor = vOutdoor;
    this.vQualityLayout = vQualityLayout;
    this.vSettings = vSettings;
  }

  public abstract void setViewModel(@Nullable ZoneViewModel viewModel);

  @Nullable
  public ZoneViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentAirQualityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAirQualityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only provides layout parameters and the caller adds the
    // returned root view itself.
    return ViewDataBinding.<FragmentAirQualityBinding>inflateInternal(inflater, R.layout.fragment_air_quality, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAirQualityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAirQualityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // This inflates without a parent, so the root view comes back detached and gets no parent
    // layout parameters.
    return ViewDataBinding.<FragmentAirQualityBinding>inflateInternal(inflater, R.layout.fragment_air_quality, null, false, component);
  }

  public static FragmentAirQualityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAirQualityBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a fragment_air_quality layout, and the helper's result is cast
    // to this type.
    return (FragmentAirQualityBinding)bind(component, view, R.layout.fragment_air_quality);
  }
}
