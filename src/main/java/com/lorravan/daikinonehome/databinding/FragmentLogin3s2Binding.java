/*
 * Declares the view fields and the view model slot for the fragment_login3s2 layout, and builds
 * bindings for it. Each inflate overload ends in inflateInternal with that layout id, while the
 * bind overloads attach to an already inflated view. The forms without a component argument pass
 * DataBindingUtil's default component.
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

public abstract class FragmentLogin3s2Binding extends ViewDataBinding {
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

  @Bindable
  protected CreateAccountViewModel mViewModel;

  /**
   * Each view argument is stored unchanged in its final field; _localFieldCount tells
   * ViewDataBinding how many observable slots the subclass uses.
   */
  protected FragmentLogin3s2Binding(Object _bindingComponent, View _root, int _localFieldCount,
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
   * Implemented by the concrete binding, which also registers the model for change notices and
   * schedules a rebind.
   */
  public abstract void setViewModel(@Nullable CreateAccountViewModel viewModel);

  @Nullable
  public CreateAccountViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentLogin3s2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentLogin3s2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When root is non-null and attachToRoot is false, root only supplies layout parameters; with
    // attachToRoot true the views are added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLogin3s2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentLogin3s2Binding>inflateInternal(inflater, R.layout.fragment_login3s2, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentLogin3s2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent, so the returned views are not attached to any view group.
    return ViewDataBinding.<FragmentLogin3s2Binding>inflateInternal(inflater, R.layout.fragment_login3s2, null, false, component);
  }

  @NonNull
  public static FragmentLogin3s2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentLogin3s2Binding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from fragment_login3s2.
    return (FragmentLogin3s2Binding)bind(component, view, R.layout.fragment_login3s2);
  }
}
