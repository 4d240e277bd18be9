/*
 * Declares the typed view holder for the fragment_configure_wifi2 layout: seventeen views plus an
 * observable AddThermostatModel variable. The concrete subclass supplies the views to the
 * constructor and implements setViewModel, which is the only way mViewModel changes, while
 * getViewModel just reads it back. Instances come from the inflate overloads or from bind on an
 * existing root, and the overloads without a component pass DataBindingUtil's default component.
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

import com.lorravan.daikinonehome.R;
import com.lorravan.daikinonehome.presentation.ui.registration.thermostat.addthermostat.AddThermostatModel;

public abstract class FragmentConfigureWifi2Binding extends ViewDataBinding {
  @NonNull
  public final TextView header1;

  @NonNull
  public final TextView header2;

  @NonNull
  public final View line1;

  @NonNull
  public final TextView txt1;

  @NonNull
  public final TextView txt2;

  @NonNull
  public final TextView txt22;

  @NonNull
  public final TextView txt4;

  @NonNull
  public final TextView txt41;

  @NonNull
  public final TextView txt5;

  @NonNull
  public final TextView txt51;

  @NonNull
  public final TextView txt6;

  @NonNull
  public final TextView txt61;

  @NonNull
  public final LinearLayout vBottomNavigation;

  @NonNull
  public final LinearLayout vDurationGroup;

  @NonNull
  public final Button vNext;

  @NonNull
  public final Button vPrevious;

  @NonNull
  public final View vToolbar;

  /**
   * Marked Bindable so the data binding library treats viewModel as a layout variable; it stays
   * null until setViewModel is called.
   */
  @Bindable
  protected AddThermostatModel mViewModel;

  /**
   * The subclass reads every view out of its binding array and passes it in non-null; in the shown
   * subclass only vNext is changed by bindings, and the rest are plain references for the
   * fragment.
   */
  protected FragmentConfigureWifi2Binding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView header1, TextView header2, View line1, TextView txt1,
      TextView txt2, TextView txt22, TextView txt4, TextView txt41, TextView txt5, TextView txt51,
      TextView txt6, TextView txt61, LinearLayout vBottomNavigation, LinearLayout vDurationGroup,
      Button vNext, Button vPrevious, View vToolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.header1 = header1;
    this.header2 = header2;
    this.line1 = line1;
    this.txt1 = txt1;
    this.txt2 = txt2;
    this.txt22 = txt22;
    this.txt4 = txt4;
    this.txt41 = txt41;
    this.txt5 = txt5;
    this.txt51 = txt51;
    this.txt6 = txt6;
    this.txt61 = txt61;
    this.vBottomNavigation = vBottomNavigation;
    this.vDurationGroup = vDurationGroup;
    this.vNext = vNext;
    this.vPrevious = vPrevious;
    this.vToolbar = vToolbar;
  }

  /**
   * Implemented by the subclass, which also registers for property changes on the model and
   * schedules a rebind.
   */
  public abstract void setViewModel(@Nullable AddThermostatModel viewModel);

  @Nullable
  public AddThermostatModel getViewModel() {
    // May be null before setViewModel is called or after it is called with null.
    return mViewModel;
  }

  @NonNull
  public static FragmentConfigureWifi2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentConfigureWifi2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The other overloads end here; the layout id fixes which XML is inflated, and a root with
    // attachToRoot false contributes only layout parameters.
    return ViewDataBinding.<FragmentConfigureWifi2Binding>inflateInternal(inflater, R.layout.fragment_configure_wifi2, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentConfigureWifi2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentConfigureWifi2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached: no parent is given, so the caller must add the returned root to a
    // container.
    return ViewDataBinding.<FragmentConfigureWifi2Binding>inflateInternal(inflater, R.layout.fragment_configure_wifi2, null, false, component);
  }

  public static FragmentConfigureWifi2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentConfigureWifi2Binding bind(@NonNull View view, @Nullable Object component) {
    // Looks the binding up under the fragment_configure_wifi2 layout id and casts it, so view
    // should be that layout's root.
    return (FragmentConfigureWifi2Binding)bind(component, view, R.layout.fragment_configure_wifi2);
  }
}
