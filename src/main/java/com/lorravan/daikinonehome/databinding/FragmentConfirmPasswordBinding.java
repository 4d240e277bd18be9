/*
 * Declares the typed view handles for the password confirmation layout, along with the
 * ForgotPasswordViewModel variable. The views are a pin view, two password fields with their eye
 * icons and frames, a toolbar view and a loading spinner. The static inflate and bind methods all
 * resolve to R.layout.fragment_confirm_password, and setViewModel is left to a subclass.
 */
package com.lorravan.daikinonehome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.chaos.view.PinView;
import com.lorravan.daikinonehome.R;
import com.lorravan.daikinonehome.presentation.ui.forgotpassword.ForgotPasswordViewModel;

public abstract class FragmentConfirmPasswordBinding extends ViewDataBinding {
  @NonNull
  public final ImageView loadingSpinner;

  @NonNull
  public final PinView pinview;

  @NonNull
  public final EditText vConfirmPassword;

  @NonNull
  public final ImageView vImageEye1;

  @NonNull
  public final ImageView vImageEye2;

  @NonNull
  public final EditText vNewPassword;

  @NonNull
  public final FrameLayout vPasswordFrame1;

  @NonNull
  public final FrameLayout vPasswordFrame2;

  /**
   * Typed only as View, so callers must cast it to reach anything beyond the View API.
   */
  @NonNull
  public final View vToolbar;

  @Bindable
  protected ForgotPasswordViewModel mViewModel;

  /**
   * Every view is passed in by the subclass and stored once in a final field. _localFieldCount
   * sizes the base class's table of observable registrations.
   */
  protected FragmentConfirmPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView loadingSpinner, PinView pinview, EditText vConfirmPassword, ImageView vImageEye1,
      ImageView vImageEye2, EditText vNewPassword, FrameLayout vPasswordFrame1,
      FrameLayout vPasswordFrame2, View vToolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loadingSpinner = loadingSpinner;
    this.pinview = pinview;
    this.vConfirmPassword = vConfirmPassword;
    this.vImageEye1 = vImageEye1;
    this.vImageEye2 = vImageEye2;
    this.vNewPassword = vNewPassword;
    this.vPasswordFrame1 = vPasswordFrame1;
    this.vPasswordFrame2 = vPasswordFrame2;
    this.vToolbar = vToolbar;
  }

  /**
   * Implementations decide how the model is observed and when the bindings rerun.
   */
  public abstract void setViewModel(@Nullable ForgotPasswordViewModel viewModel);

  @Nullable
  public ForgotPasswordViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentConfirmPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Routes through the two-argument overload, so the view is inflated with no parent and is not
    // attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentConfirmPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component. root provides the layout parameters and receives the view
    // only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentConfirmPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentConfirmPasswordBinding>inflateInternal(inflater, R.layout.fragment_confirm_password, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentConfirmPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentConfirmPasswordBinding>inflateInternal(inflater, R.layout.fragment_confirm_password, null, false, component);
  }

  @NonNull
  public static FragmentConfirmPasswordBinding bind(@NonNull View view) {
    // Wraps an existing view tree of this layout instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentConfirmPasswordBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the binding found for the view is of this type, which holds when the view
    // was inflated from this layout.
    return (FragmentConfirmPasswordBinding)bind(component, view, R.layout.fragment_confirm_password);
  }
}
