/*
 * Declares the typed view holder for fragment_configure_wifi: fifteen views, among them two
 * Guidelines, image and text views, and the Next and Previous buttons, plus an AddThermostatModel
 * variable of the same type the wifi2 binding uses. A subclass supplies the views and implements
 * setViewModel, and getViewModel only reads the stored field. The inflate and bind overloads
 * without a component argument pass DataBindingUtil's default component to their deprecated
 * counterparts, which name the layout id.
 */
package com.lorravan.daikinonehome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorravan.daikinonehome.R;
import com.lorravan.daikinonehome.presentation.ui.registration.thermostat.addthermostat.AddThermostatModel;

public abstract class FragmentConfigureWifiBinding extends ViewDataBinding {
  @NonNull
  public final Guideline guideline3;

  @NonNull
  public final Guideline guideline4;

  @NonNull
  public final TextView header1;

  @NonNull
  public final TextView headerP2;

  @NonNull
  public final ImageView imageView5;

  @NonNull
  public final View line1;

  @NonNull
  public final TextView textP1;

  @NonNull
  public final TextView textPh1;

  @NonNull
  public final TextView textView7;

  @NonNull
  public final LinearLayout vBottomNavigation;

  /**
   * vDurationGroup is an ImageView here, unlike the LinearLayout field of the same name in the
   * wifi2 binding, so code shared between the two screens cannot treat it alike.
   */
  @NonNull
  public final ImageView vDurationGroup;

  @NonNull
  public final Button vNext;

  @NonNull
  public final Button vPrevious;

  @NonNull
  public final TextView vText;

  @NonNull
  public final View vToolbar;

  /**
   * Null until a subclass's setViewModel stores a model.
   */
  @Bindable
  protected AddThermostatModel mViewModel;

  /**
   * Every view argument is expected to be non-null, matching the NonNull fields it fills.
   */
  protected FragmentConfigureWifiBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Guideline guideline3, Guideline guideline4, TextView header1,
      TextView headerP2, ImageView imageView5, View line1, TextView textP1, TextView textPh1,
      TextView textView7, LinearLayout vBottomNavigation, ImageView vDurationGroup, Button vNext,
      Button vPrevious, TextView vText, View vToolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.guideline3 = guideline3;
    this.guideline4 = guideline4;
    this.header1 = header1;
    this.headerP2 = headerP2;
    this.imageView5 = imageView5;
    this.line1 = line1;
    this.textP1 = textP1;
    this.textPh1 = textPh1;
    this.textView7 = textView7;
    this.vBottomNavigation = vBottomNavigation;
    this.vDurationGroup = vDurationGroup;
    this.vNext = vNext;
    this.vPrevious = vPrevious;
    this.vText = vText;
    this.vToolbar = vToolbar;
  }

  /**
   * The subclass decides whether setting the model also registers for its property changes and
   * schedules a rebind.
   */
  public abstract void setViewModel(@Nullable AddThermostatModel viewModel);

  @Nullable
  public AddThermostatModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentConfigureWifiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentConfigureWifiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the inflated tree is returned unattached, and root only shapes its
    // layout parameters.
    return ViewDataBinding.<FragmentConfigureWifiBinding>inflateInternal(inflater, R.layout.fragment_configure_wifi, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentConfigureWifiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentConfigureWifiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // There is no parent at all, so the caller adds the returned root to a container itself.
    return ViewDataBinding.<FragmentConfigureWifiBinding>inflateInternal(inflater, R.layout.fragment_configure_wifi, null, false, component);
  }

  public static FragmentConfigureWifiBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentConfigureWifiBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts the binding found for view under the fragment_configure_wifi layout id, so view should
    // be that layout's root.
    return (FragmentConfigureWifiBinding)bind(component, view, R.layout.fragment_configure_wifi);
  }
}
