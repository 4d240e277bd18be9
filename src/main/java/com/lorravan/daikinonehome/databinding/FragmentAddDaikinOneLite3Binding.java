/*
 * Typed view holder for the fragment_add_daikin_one_lite_3 layout. It exposes the layout's PIN
 * field, Next button, prompt text, toolbar, divider and bottom bar as final fields, plus a
 * CreateAccountViewModel slot. The static inflate overloads build the view tree and the binding
 * together, while bind wraps a view that already exists. Each of them ends in a base
 * ViewDataBinding call with this layout id. Pushing model values into the views is left to a
 * subclass through the abstract setViewModel.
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

public abstract class FragmentAddDaikinOneLite3Binding extends ViewDataBinding {
  @NonNull
  public final View line1;

  @NonNull
  public final LinearLayout vBottomNavigation;

  @NonNull
  public final Button vNext;

  @NonNull
  public final PinView vPinCode;

  @NonNull
  public final TextView vTextEnterPinCode;

  @NonNull
  public final View vToolbar;

  /**
   * Set by the subclass's setViewModel and null until then; getViewModel hands it back unchanged.
   */
  @Bindable
  protected CreateAccountViewModel mViewModel;

  /**
   * The subclass passes the views in this parameter order; _localFieldCount is the number of
   * observable objects the subclass watches, handed to the base class.
   */
  protected FragmentAddDaikinOneLite3Binding(Object _bindingComponent, View _root,
      int _localFieldCount, View line1, LinearLayout vBottomNavigation, Button vNext,
      PinView vPinCode, TextView vTextEnterPinCode, View vToolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.line1 = line1;
    this.vBottomNavigation = vBottomNavigation;
    this.vNext = vNext;
    this.vPinCode = vPinCode;
    this.vTextEnterPinCode = vTextEnterPinCode;
    this.vToolbar = vToolbar;
  }

  public abstract void setViewModel(@Nullable CreateAccountViewModel viewModel);

  @Nullable
  public CreateAccountViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentAddDaikinOneLite3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default binding component so callers avoid the deprecated overloads that
    // take one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAddDaikinOneLite3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentAddDaikinOneLite3Binding>inflateInternal(inflater, R.layout.fragment_add_daikin_one_lite_3, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAddDaikinOneLite3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAddDaikinOneLite3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // to a hierarchy itself.
    return ViewDataBinding.<FragmentAddDaikinOneLite3Binding>inflateInternal(inflater, R.layout.fragment_add_daikin_one_lite_3, null, false, component);
  }

  /**
   * Wraps a view already inflated from fragment_add_daikin_one_lite_3 rather than inflating a new
   * one.
   */
  public static FragmentAddDaikinOneLite3Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAddDaikinOneLite3Binding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentAddDaikinOneLite3Binding)bind(component, view, R.layout.fragment_add_daikin_one_lite_3);
  }
}
