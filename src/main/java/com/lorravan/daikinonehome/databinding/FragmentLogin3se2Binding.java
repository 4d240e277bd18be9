/*
 * Declares the typed view handle for the fragment_login3se2 layout: eleven final view references
 * set once in the constructor, plus a bindable CreateAccountViewModel reference. Every static
 * inflate and bind overload ends in ViewDataBinding.inflateInternal or bind with
 * R.layout.fragment_login3se2, so the returned object is the concrete binding the library builds
 * for that layout. The model is attached afterwards through the abstract setViewModel.
 */
package com.lorravan.daikinonehome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorravan.daikinonehome.R;
import com.lorravan.daikinonehome.presentation.ui.registration.thermostat.CreateAccountViewModel;

public abstract class FragmentLogin3se2Binding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout frameLayout2;

  @NonNull
  public final EditText password;

  @NonNull
  public final TextView t1;

  @NonNull
  public final TextView t2;

  @NonNull
  public final Button vCreateAccount;

  @NonNull
  public final Button vForgetPassword;

  @NonNull
  public final Button vLogin2;

  @NonNull
  public final EditText vLoginEmail;

  @NonNull
  public final LinearLayout vLoginLayout;

  @NonNull
  public final Space vLoginScreenDeadSpace;

  @NonNull
  public final LinearLayout vPasswordLayout;

  /**
   * Null until setViewModel is called; getViewModel returns it without any check, so callers must
   * handle null.
   */
  @Bindable
  protected CreateAccountViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable slots the concrete binding tracks; the views are
   * stored as given and cannot be reassigned later.
   */
  protected FragmentLogin3se2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout frameLayout2, EditText password, TextView t1, TextView t2,
      Button vCreateAccount, Button vForgetPassword, Button vLogin2, EditText vLoginEmail,
      LinearLayout vLoginLayout, Space vLoginScreenDeadSpace, LinearLayout vPasswordLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frameLayout2 = frameLayout2;
    this.password = password;
    this.t1 = t1;
    this.t2 = t2;
    this.vCreateAccount = vCreateAccount;
    this.vForgetPassword = vForgetPassword;
    this.vLogin2 = vLogin2;
    this.vLoginEmail = vLoginEmail;
    this.vLoginLayout = vLoginLayout;
    this.vLoginScreenDeadSpace = vLoginScreenDeadSpace;
    this.vPasswordLayout = vPasswordLayout;
  }

  /**
   * The concrete binding stores the model, marks it dirty and schedules a rebind; null is allowed.
   */
  public abstract void setViewModel(@Nullable CreateAccountViewModel viewModel);

  @Nullable
  public CreateAccountViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentLogin3se2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentLogin3se2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLogin3se2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentLogin3se2Binding>inflateInternal(inflater, R.layout.fragment_login3se2, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentLogin3se2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentLogin3se2Binding>inflateInternal(inflater, R.layout.fragment_login3se2, null, false, component);
  }

  /**
   * Wraps a view already inflated from fragment_login3se2 instead of inflating a new one, using
   * the default component.
   */
  public static FragmentLogin3se2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLogin3se2Binding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentLogin3se2Binding)bind(component, view, R.layout.fragment_login3se2);
  }
}
