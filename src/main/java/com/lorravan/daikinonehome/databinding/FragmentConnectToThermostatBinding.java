/*
 * Abstract binding for the connect-to-thermostat layout. It exposes the layout's views as public
 * final fields and holds the CreateAccountViewModel, whose setter is left to a subclass. The
 * inflate and bind overloads without a component fill in DataBindingUtil's default component.
 * Every overload ends in inflateInternal or bind with R.layout.fragment_connect_to_thermostat.
 */
package com.lorravan.daikinonehome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.chaos.view.PinView;
import com.lorravan.daikinonehome.R;
import com.lorravan.daikinonehome.presentation.ui.registration.thermostat.CreateAccountViewModel;

public abstract class FragmentConnectToThermostatBinding extends ViewDataBinding {

  public final View line1;

  public final LinearLayout vBottomNavigation;

  public final Button vNext;

  public final PinView vPinCode;

  public final Button vPrevious;

  public final TextView vTextEnterPinCode;

  public final View vToolbar;

  @Bindable
  protected CreateAccountViewModel mViewModel;

  /**
   * The view arguments are stored in parameter order, so a subclass must pass them in the same
   * order as declared here.
   */
  protected FragmentConnectToThermostatBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View line1, LinearLayout vBottomNavigation, Button vNext,
      PinView vPinCode, Button vPrevious, TextView vTextEnterPinCode, View vToolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.line1 = line1;
    this.vBottomNavigation = vBottomNavigation;
    this.vNext = vNext;
    this.vPinCode = vPinCode;
    this.vPrevious = vPrevious;
    this.vTextEnterPinCode = vTextEnterPinCode;
    this.vToolbar = vToolbar;
  }

  /**
   * The concrete subclass uses this to register the model for change callbacks and schedule a
   * rebind.
   */
  public abstract void setViewModel(@Nullable CreateAccountViewModel viewModel);

  @Nullable
  public CreateAccountViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentConnectToThermostatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component; the overload with a component parameter is deprecated.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentConnectToThermostatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentConnectToThermostatBinding>inflateInternal(inflater, R.layout.fragment_connect_to_thermostat, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentConnectToThermostatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentConnectToThermostatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false leaves the inflated view without a parent.
    return ViewDataBinding.<FragmentConnectToThermostatBinding>inflateInternal(inflater, R.layout.fragment_connect_to_thermostat, null, false, component);
  }

  public static FragmentConnectToThermostatBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentConnectToThermostatBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds an existing view that was inflated from this layout and casts the result to this type.
    return (FragmentConnectToThermostatBinding)bind(component, view, R.layout.fragment_connect_to_thermostat);
  }
}
