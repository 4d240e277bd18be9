/*
 * Typed handle to fragment_forgot_password that holds the email EditText, a TextInputLayout, a
 * label, the submit button and a toolbar view, plus a ForgotPasswordViewModel variable. The static
 * overloads all inflate or bind by that one layout id, using the default component unless a
 * deprecated overload is given one. The subclass supplies the view references to the constructor
 * and implements setViewModel.
 */
package com.lorravan.daikinonehome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;

import com.lorravan.daikinonehome.R;
import com.lorravan.daikinonehome.presentation.ui.forgotpassword.ForgotPasswordViewModel;

/**
 * Binding for the forgot-password screen, with a ForgotPasswordViewModel.
 */
public abstract class FragmentForgotPasswordBinding extends ViewDataBinding {
  @NonNull
  public final Button submitforgotpasswordemail;

  @NonNull
  public final EditText vEmail;

  @NonNull
  public final TextInputLayout vEmailInputLayout;

  @NonNull
  public final TextView vForgotPasswordLabel;

  /**
   * Typed only as View, so a caller that needs a specific toolbar type must cast it.
   */
  @NonNull
  public final View vToolbar;

  @Bindable
  protected ForgotPasswordViewModel mViewModel;

  /**
   * Views are stored as given; the subclass finds them in the layout and passes them in this
   * parameter order.
   */
  protected FragmentForgotPasswordBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button submitforgotpasswordemail, EditText vEmail,
      TextInputLayout vEmailInputLayout, TextView vForgotPasswordLabel, View vToolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.submitforgotpasswordemail = submitforgotpasswordemail;
    this.vEmail = vEmail;
    this.vEmailInputLayout = vEmailInputLayout;
    this.vForgotPasswordLabel = vForgotPasswordLabel;
    this.vToolbar = vToolbar;
  }

  public abstract void setViewModel(@Nullable ForgotPasswordViewModel viewModel);

  @Nullable
  public ForgotPasswordViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentForgotPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root lends layout params; attachToRoot true also adds the view to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentForgotPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentForgotPasswordBinding>inflateInternal(inflater, R.layout.fragment_forgot_password, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentForgotPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentForgotPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent, so the caller must attach the returned root.
    return ViewDataBinding.<FragmentForgotPasswordBinding>inflateInternal(inflater, R.layout.fragment_forgot_password, null, false, component);
  }

  public static FragmentForgotPasswordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentForgotPasswordBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the binding mapped to fragment_forgot_password for this view is of this
    // type.
    return (FragmentForgotPasswordBinding)bind(component, view, R.layout.fragment_forgot_password);
  }
}
