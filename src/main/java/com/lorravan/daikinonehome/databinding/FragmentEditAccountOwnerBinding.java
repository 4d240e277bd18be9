/*
 * Holds references to the views of the account-owner edit layout: three EditText fields (vEmail,
 * vLastName, vLocationName), three TextInputLayouts and three LinearLayout frames, a
 * change-password ArrowTextView, a save button and a bottom navigation row. It also holds an
 * EditAccountOwnerViewModel slot. Static inflate and bind overloads target
 * R.layout.fragment_edit_account_owner; the ones without a component fetch DataBindingUtil's
 * default component and delegate to their twins. Subclasses implement setViewModel, and
 * getViewModel returns what they stored.
 */
package com.lorravan.daikinonehome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorravan.daikinonehome.R;
import com.lorravan.daikinonehome.presentation.ui.dashboard.EditAccountOwnerViewModel;
import com.lorravan.daikinonehome.presentation.widgets.ArrowTextView;
import com.google.android.material.textfield.TextInputLayout;

public abstract class FragmentEditAccountOwnerBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout vBottomNavigation;

  @NonNull
  public final ArrowTextView vChangePassword;

  @NonNull
  public final EditText vEmail;

  @NonNull
  public final LinearLayout vEmailFrame;

  @NonNull
  public final TextInputLayout vEmailLayout;

  @NonNull
  public final EditText vLastName;

  @NonNull
  public final LinearLayout vLastNameFrame;

  @NonNull
  public final TextInputLayout vLastNameLayout;

  @NonNull
  public final EditText vLocationName;

  @NonNull
  public final LinearLayout vNameFrame;

  @NonNull
  public final TextInputLayout vNameLayout;

  @NonNull
  public final Button vsaveaccountbutton;

  /**
   * Null until a subclass's setViewModel assigns it; getViewModel returns it unchanged.
   */
  @Bindable
  protected EditAccountOwnerViewModel mViewModel;

  /**
   * Views arrive in alphabetical order of their field names, so a subclass must pass them in
   * exactly this order; swapping two views of the same type would still compile but store the
   * wrong view in each field.
   */
  protected FragmentEditAccountOwnerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout vBottomNavigation, ArrowTextView vChangePassword,
      EditText vEmail, LinearLayout vEmailFrame, TextInputLayout vEmailLayout, EditText vLastName,
      LinearLayout vLastNameFrame, TextInputLayout vLastNameLayout, EditText vLocationName,
      LinearLayout vNameFrame, TextInputLayout vNameLayout, Button vsaveaccountbutton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.vBottomNavigation = vBottomNavigation;
    this.vChangePassword = vChangePassword;
    this.vEmail = vEmail;
    this.vEmailFrame = vEmailFrame;
    this.vEmailLayout = vEmailLayout;
    this.vLastName = vLastName;
    this.vLastNameFrame = vLastNameFrame;
    this.vLastNameLayout = vLastNameLayout;
    this.vLocationName = vLocationName;
    this.vNameFrame = vNameFrame;
    this.vNameLayout = vNameLayout;
    this.vsaveaccountbutton = vsaveaccountbutton;
  }

  /**
   * Each implementation decides whether assigning the model also requests a rebind.
   */
  public abstract void setViewModel(@Nullable EditAccountOwnerViewModel viewModel);

  @Nullable
  public EditAccountOwnerViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentEditAccountOwnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; root may be null and attachToRoot decides whether the new view
    // is added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentEditAccountOwnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Both the attached and the detached inflate paths end in inflateInternal with this layout id.
    return ViewDataBinding.<FragmentEditAccountOwnerBinding>inflateInternal(inflater, R.layout.fragment_edit_account_owner, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentEditAccountOwnerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentEditAccountOwnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the returned root view is not attached, so the caller
    // must add it to a parent.
    return ViewDataBinding.<FragmentEditAccountOwnerBinding>inflateInternal(inflater, R.layout.fragment_edit_account_owner, null, false, component);
  }

  public static FragmentEditAccountOwnerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentEditAccountOwnerBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The result is cast to this type, so view should come from fragment_edit_account_owner.
    return (FragmentEditAccountOwnerBinding)bind(component, view, R.layout.fragment_edit_account_owner);
  }
}
