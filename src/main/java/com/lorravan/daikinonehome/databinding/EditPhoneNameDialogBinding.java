/*
 * Gives typed access to the phone-name dialog's edit field and creates the binding either by
 * inflating R.layout.edit_phone_name_dialog or by attaching to a view that already holds that
 * layout. Every inflate and bind overload ends in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with the same layout id, and the shorter overloads fill in
 * DataBindingUtil's default component.
 */
package com.lorravan.daikinonehome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorravan.daikinonehome.R;

/**
 * Binding for the phone-name edit dialog: one EditText and no layout variables.
 */
public abstract class EditPhoneNameDialogBinding extends ViewDataBinding {
  /**
   * Set once by the constructor from a view resolved by the caller, so it stays the same EditText
   * for the life of the binding.
   */
  @NonNull
  public final EditText vLocationName;

  protected EditPhoneNameDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText vLocationName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.vLocationName = vLocationName;
  }

  /**
   * With attachToRoot false the parent only supplies layout parameters, and the caller must add
   * the returned root view itself.
   */
  @NonNull
  public static EditPhoneNameDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EditPhoneNameDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<EditPhoneNameDialogBinding>inflateInternal(inflater, R.layout.edit_phone_name_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static EditPhoneNameDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EditPhoneNameDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<EditPhoneNameDialogBinding>inflateInternal(inflater, R.layout.edit_phone_name_dialog, null, false, component);
  }

  public static EditPhoneNameDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EditPhoneNameDialogBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (EditPhoneNameDialogBinding)bind(component, view, R.layout.edit_phone_name_dialog);
  }
}
