/*
 * Declares the typed view handles and the CreateAccountViewModel variable for the account
 * confirmation layout. It also offers static inflate and bind entry points, all of which resolve
 * to R.layout.fragment_confirm_account. FragmentConfirmAccountBindingImpl supplies setViewModel
 * and the binding logic; this class only holds the views and the model reference returned by
 * getViewModel.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.chaos.view.PinView;
import com.lorravan.daikinonehome.R;
import com.lorravan.daikinonehome.presentation.ui.registration.thermostat.CreateAccountViewModel;

public abstract class FragmentConfirmAccountBinding extends ViewDataBinding {
  @NonNull
  public final ImageView loadingSpinner;

  @NonNull
  public final LinearLayout vBottomNavigation;

  @NonNull
  public final PinView vCode;

  @NonNull
  public final Button vNext;

  @NonNull
  public final Button vPrevious;

  @NonNull
  public final TextView vResendCode;

  @Bindable
  protected CreateAccountViewModel mViewModel;

  /**
   * The view arguments arrive already cast from the subclass's bindings array. _localFieldCount
   * tells the base class how many observables can be registered.
   */
  protected FragmentConfirmAccountBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView loadingSpinner, LinearLayout vBottomNavigation, PinView vCode, Button vNext,
      Button vPrevious, TextView vResendCode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loadingSpinner = loadingSpinner;
    this.vBottomNavigation = vBottomNavigation;
    this.vCode = vCode;
    this.vNext = vNext;
    this.vPrevious = vPrevious;
    this.vResendCode = vResendCode;
  }

  /**
   * The implementation registers the model for change events, stores it in mViewModel and
   * schedules a rebind.
   */
  public abstract void setViewModel(@Nullable CreateAccountViewModel viewModel);

  @Nullable
  public CreateAccountViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentConfirmAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default binding component and, through the two-argument overload, inflates with no
    // parent and without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentConfirmAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies the layout parameters and receives the inflated view only when attachToRoot is
    // true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentConfirmAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentConfirmAccountBinding>inflateInternal(inflater, R.layout.fragment_confirm_account, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentConfirmAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentConfirmAccountBinding>inflateInternal(inflater, R.layout.fragment_confirm_account, null, false, component);
  }

  @NonNull
  public static FragmentConfirmAccountBinding bind(@NonNull View view) {
    // Binds an already inflated view of this layout instead of inflating a new one, using the
    // default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentConfirmAccountBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentConfirmAccountBinding)bind(component, view, R.layout.fragment_confirm_account);
  }
}
