/*
 * Gives typed handles to the twelve views of the fragment_change_password layout and holds the
 * ChangePasswordViewModel. The views are three EditTexts, three TextInputLayouts, four ImageViews,
 * one Button and one LinearLayout. The static inflate and bind methods create a binding for that
 * layout or attach one to a view already inflated from it. setViewModel is left to a concrete
 * subclass.
 */
package com.lorravan.daikinonehome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;

import com.lorravan.daikinonehome.R;
import com.lorravan.daikinonehome.presentation.ui.dashboard.ChangePasswordViewModel;

/**
 * Binding for the change-password screen, with a ChangePasswordViewModel.
 */
public abstract class FragmentChangePasswordBinding extends ViewDataBinding {
  /**
   * All twelve view fields are final and assigned only in the constructor; the type of each must
   * match the view it gets from fragment_change_password.
   */
  @NonNull
  public final ImageView loadingSpinner;

  /**
   * Declared as a plain EditText, so the view in the layout must be an EditText or a subclass of
   * one.
   */
  @NonNull
  public final EditText vAppNameEditText;

  @NonNull
  public final LinearLayout vBottomNavigation;

  @NonNull
  public final EditText vConfirmPassword;

  /**
   * The three TextInputLayout fields come from the Material Components library.
   */
  @NonNull
  public final TextInputLayout vConfirmPasswordLayout;

  @NonNull
  public final TextInputLayout vCurrentPasswordLayout;

  @NonNull
  public final EditText vNewPassword;

  @NonNull
  public final TextInputLayout vNewPasswordLayout;

  /**
   * The only Button handle in this binding.
   */
  @NonNull
  public final Button vSaveButton;

  @NonNull
  public final ImageView vShowConfirmPassword;

  @NonNull
  public final ImageView vShowCurrentPassword;

  @NonNull
  public final ImageView vShowNewPassword;

  /**
   * The model that getViewModel returns; it is null until one is set.
   */
  @Bindable
  protected ChangePasswordViewModel mViewModel;

  /**
   * The twelve views must be passed in the order of the parameter list, and each is stored in the
   * field of the same name.
   */
  protected FragmentChangePasswordBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView loadingSpinner, EditText vAppNameEditText,
      LinearLayout vBottomNavigation, EditText vConfirmPassword,
      TextInputLayout vConfirmPasswordLayout, TextInputLayout vCurrentPasswordLayout,
      EditText vNewPassword, TextInputLayout vNewPasswordLayout, Button vSaveButton,
      ImageView vShowConfirmPassword, ImageView vShowCurrentPassword, ImageView vShowNewPassword) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loadingSpinner = loadingSpinner;
    this.vAppNameEditText = vAppNameEditText;
    this.vBottomNavigation = vBottomNavigation;
    this.vConfirmPassword = vConfirmPassword;
    this.vConfirmPasswordLayout = vConfirmPasswordLayout;
    this.vCurrentPasswordLayout = vCurrentPasswordLayout;
    this.vNewPassword = vNewPassword;
    this.vNewPasswordLayout = vNewPasswordLayout;
    this.vSaveButton = vSaveButton;
    this.vShowConfirmPassword = vShowConfirmPassword;
    this.vShowCurrentPassword = vShowCurrentPassword;
    this.vShowNewPassword = vShowNewPassword;
  }

  /**
   * Abstract, so the concrete binding decides how a new model is registered and rebound.
   */
  public abstract void setViewModel(@Nullable ChangePasswordViewModel viewModel);

  @Nullable
  public ChangePasswordViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * A shortcut that supplies the default component to the four-argument inflate.
   */
  @NonNull
  public static FragmentChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_change_password into root and attaches it only when attachToRoot is true.
    return ViewDataBinding.<FragmentChangePasswordBinding>inflateInternal(inflater, R.layout.fragment_change_password, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards to the two-argument overload with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching, so the caller must add the returned root.
    return ViewDataBinding.<FragmentChangePasswordBinding>inflateInternal(inflater, R.layout.fragment_change_password, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout, using the default component.
   */
  public static FragmentChangePasswordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentChangePasswordBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the view having been inflated from fragment_change_password.
    return (FragmentChangePasswordBinding)bind(component, view, R.layout.fragment_change_password);
  }
}
