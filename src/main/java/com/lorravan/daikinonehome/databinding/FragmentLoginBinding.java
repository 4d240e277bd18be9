/*
 * Each field is filled once by the constructor from views a subclass found in the layout and,
 * being final, never changes for the life of the binding. The static inflate and bind overloads
 * look up the binding for the fragment_login id and fall back to the default component when none
 * is passed. The CreateAccountViewModel variable is held in mViewModel; setViewModel is abstract,
 * so the subclass decides how a new model affects these views.
 */
package com.lorravan.daikinonehome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;

import com.lorravan.daikinonehome.R;
import com.lorravan.daikinonehome.presentation.ui.registration.thermostat.CreateAccountViewModel;

/**
 * Typed handle to fragment_login: the email and password fields with their layouts, the login
 * buttons and the spinner.
 */
public abstract class FragmentLoginBinding extends ViewDataBinding {
  /**
   * Typed as a plain ImageView, not a progress widget.
   */
  @NonNull
  public final ImageView loadingSpinner;

  @NonNull
  public final LinearLayout mainSection;

  @NonNull
  public final Button vForgetPassword;

  @NonNull
  public final ImageView vImgLogin;

  @NonNull
  public final Button vLogin;

  @NonNull
  public final Button vLogin2;

  @NonNull
  public final EditText vLoginEmail;

  @NonNull
  public final TextInputLayout vLoginLayout;

  @NonNull
  public final Space vLoginScreenDeadSpace;

  @NonNull
  public final EditText vPassword;

  @NonNull
  public final FrameLayout vPasswordFrame;

  @NonNull
  public final TextInputLayout vPasswordLayout;

  /**
   * Null until setViewModel is called.
   */
  @Bindable
  protected CreateAccountViewModel mViewModel;

  /**
   * Twelve view arguments follow _localFieldCount, and each is stored in the field of the same
   * name. Swapping two of the same type, such as the two EditTexts, the two TextInputLayouts or
   * the three Buttons, would still compile, so keep callers in this order.
   */
  protected FragmentLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView loadingSpinner, LinearLayout mainSection, Button vForgetPassword,
      ImageView vImgLogin, Button vLogin, Button vLogin2, EditText vLoginEmail,
      TextInputLayout vLoginLayout, Space vLoginScreenDeadSpace, EditText vPassword,
      FrameLayout vPasswordFrame, TextInputLayout vPasswordLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loadingSpinner = loadingSpinner;
    this.mainSection = mainSection;
    this.vForgetPassword = vForgetPassword;
    this.vImgLogin = vImgLogin;
    this.vLogin = vLogin;
    this.vLogin2 = vLogin2;
    this.vLoginEmail = vLoginEmail;
    this.vLoginLayout = vLoginLayout;
    this.vLoginScreenDeadSpace = vLoginScreenDeadSpace;
    this.vPassword = vPassword;
    this.vPasswordFrame = vPasswordFrame;
    this.vPasswordLayout = vPasswordLayout;
  }

  public abstract void setViewModel(@Nullable CreateAccountViewModel viewModel);

  @Nullable
  public CreateAccountViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies layout params; with attachToRoot true the view is also added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentLoginBinding>inflateInternal(inflater, R.layout.fragment_login, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the caller adds the returned root itself.
    return ViewDataBinding.<FragmentLoginBinding>inflateInternal(inflater, R.layout.fragment_login, null, false, component);
  }

  @NonNull
  public static FragmentLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the binding mapped to fragment_login for this view is of this type.
    return (FragmentLoginBinding)bind(component, view, R.layout.fragment_login);
  }
}
