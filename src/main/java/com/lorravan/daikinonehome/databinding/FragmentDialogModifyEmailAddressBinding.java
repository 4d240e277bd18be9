/*
 * Typed handle to fragment_dialog_modify_email_address that exposes the dialog's title, the email
 * EditText, a TextInputLayout and the Cancel and Save buttons, and carries a
 * CreateAccountViewModel variable. The constructor only stores view references the subclass found,
 * the static overloads inflate or bind that one layout id, and setViewModel is left abstract for
 * the subclass to implement.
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
import com.lorravan.daikinonehome.presentation.ui.registration.thermostat.CreateAccountViewModel;

/**
 * Binding for the modify-email dialog, with a CreateAccountViewModel.
 */
public abstract class FragmentDialogModifyEmailAddressBinding extends ViewDataBinding {
  @NonNull
  public final Button vCancel;

  @NonNull
  public final TextInputLayout vModifyEmailTextInputLayout;

  @NonNull
  public final EditText vModifyEmail;

  @NonNull
  public final TextView vModifyEmailTitle;

  @NonNull
  public final Button vSave;

  /**
   * Last model set through setViewModel; null before the first call.
   */
  @Bindable
  protected CreateAccountViewModel mViewModel;

  /**
   * Each view argument is stored in the field of the same name, so the argument order has to
   * follow this parameter list; the two Buttons share a type, and swapping them would still
   * compile.
   */
  protected FragmentDialogModifyEmailAddressBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button vCancel, TextInputLayout vModifyEmailTextInputLayout,
      EditText vModifyEmail, TextView vModifyEmailTitle, Button vSave) {
    super(_bindingComponent, _root, _localFieldCount);
    this.vCancel = vCancel;
    this.vModifyEmailTextInputLayout = vModifyEmailTextInputLayout;
    this.vModifyEmail = vModifyEmail;
    this.vModifyEmailTitle = vModifyEmailTitle;
    this.vSave = vSave;
  }

  public abstract void setViewModel(@Nullable CreateAccountViewModel viewModel);

  @Nullable
  public CreateAccountViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentDialogModifyEmailAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root gives the inflated view its layout params, and with attachToRoot true the view is also
    // added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDialogModifyEmailAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentDialogModifyEmailAddressBinding>inflateInternal(inflater, R.layout.fragment_dialog_modify_email_address, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDialogModifyEmailAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDialogModifyEmailAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and no attach, the returned root still has to be added to a container.
    return ViewDataBinding.<FragmentDialogModifyEmailAddressBinding>inflateInternal(inflater, R.layout.fragment_dialog_modify_email_address, null, false, component);
  }

  public static FragmentDialogModifyEmailAddressBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDialogModifyEmailAddressBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the binding mapped to this layout for the view is of this type.
    return (FragmentDialogModifyEmailAddressBinding)bind(component, view, R.layout.fragment_dialog_modify_email_address);
  }
}
