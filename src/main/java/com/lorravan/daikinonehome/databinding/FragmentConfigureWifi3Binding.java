/*
 * Declares the typed view holder for fragment_configure_wifi3: six views, including an
 * ArrowTextView row and the Next and Previous buttons, plus a ConfigureWiFi3ViewModel variable.
 * The subclass passes the views in through the constructor and decides what setViewModel does, and
 * getViewModel returns whatever was last stored. The inflate and bind overloads without a
 * component argument forward DataBindingUtil's default component to the deprecated ones.
 */
package com.lorravan.daikinonehome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorravan.daikinonehome.R;
import com.lorravan.daikinonehome.presentation.ui.registration.thermostat.confwifi3.ConfigureWiFi3ViewModel;
import com.lorravan.daikinonehome.presentation.widgets.ArrowTextView;

public abstract class FragmentConfigureWifi3Binding extends ViewDataBinding {
  @NonNull
  public final LinearLayout label;

  @NonNull
  public final LinearLayout vBottomNavigation;

  @NonNull
  public final ArrowTextView vConnectedDevices;

  @NonNull
  public final Button vNext;

  @NonNull
  public final Button vPrevious;

  @NonNull
  public final View vToolbar;

  /**
   * Null until setViewModel stores a model.
   */
  @Bindable
  protected ConfigureWiFi3ViewModel mViewModel;

  /**
   * The subclass pulls these views out of its binding array by slot and passes them in, and the
   * local field count sizes the observable registrations.
   */
  protected FragmentConfigureWifi3Binding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout label, LinearLayout vBottomNavigation,
      ArrowTextView vConnectedDevices, Button vNext, Button vPrevious, View vToolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.label = label;
    this.vBottomNavigation = vBottomNavigation;
    this.vConnectedDevices = vConnectedDevices;
    this.vNext = vNext;
    this.vPrevious = vPrevious;
    this.vToolbar = vToolbar;
  }

  public abstract void setViewModel(@Nullable ConfigureWiFi3ViewModel viewModel);

  @Nullable
  public ConfigureWiFi3ViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentConfigureWifi3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentConfigureWifi3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated tree is added to root; when it is false, root only
    // supplies layout parameters.
    return ViewDataBinding.<FragmentConfigureWifi3Binding>inflateInternal(inflater, R.layout.fragment_configure_wifi3, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentConfigureWifi3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentConfigureWifi3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the returned root is detached.
    return ViewDataBinding.<FragmentConfigureWifi3Binding>inflateInternal(inflater, R.layout.fragment_configure_wifi3, null, false, component);
  }

  public static FragmentConfigureWifi3Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentConfigureWifi3Binding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts the binding found for view under the fragment_configure_wifi3 layout id, so view
    // should be that layout's root.
    return (FragmentConfigureWifi3Binding)bind(component, view, R.layout.fragment_configure_wifi3);
  }
}
