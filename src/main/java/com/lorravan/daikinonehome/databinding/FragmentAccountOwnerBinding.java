/*
 * Gives the account-owner form typed access to its text inputs, each with its frame and
 * TextInputLayout, along with icons, an info block and navigation buttons. It also stores the
 * CreateAccountViewModel assigned to the layout. The inflate overloads inflate
 * R.layout.fragment_account_owner, and bind attaches to an existing view with that layout;
 * overloads without a component pass DataBindingUtil's default component.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;

import com.lorravan.daikinonehome.R;
import com.lorravan.daikinonehome.presentation.ui.registration.thermostat.CreateAccountViewModel;

/**
 * Binding for the account-owner form of account creation, with a CreateAccountViewModel.
 */
public abstract class FragmentAccountOwnerBinding extends ViewDataBinding {
  /**
   * Every view field is final and annotated non-null, and is assigned exactly once in the
   * constructor.
   */
  @NonNull
  public final LinearLayout info;

  @NonNull
  public final EditText vConfirmPassword;

  @NonNull
  public final FrameLayout vConfirmPasswordFrame;

  @NonNull
  public final TextInputLayout vConfirmPasswordLayout;

  @NonNull
  public final EditText vEmail;

  @NonNull
  public final FrameLayout vEmailFrame;

  @NonNull
  public final TextInputLayout vEmailLayout;

  @NonNull
  public final ImageView vImageEye;

  @NonNull
  public final ImageView vImageEye2;

  @NonNull
  public final EditText vLastName;

  @NonNull
  public final FrameLayout vLastNameFrame;

  @NonNull
  public final TextInputLayout vLastNameLayout;

  @NonNull
  public final EditText vLocationName;

  @NonNull
  public final LinearLayout vNameFrame;

  @NonNull
  public final TextInputLayout vNameLayout;

  @NonNull
  public final Button vNext;

  @NonNull
  public final EditText vPassword;

  @NonNull
  public final FrameLayout vPasswordFrame;

  @NonNull
  public final TextInputLayout vPasswordLayout;

  @NonNull
  public final Button vPrevious;

  /**
   * Left null until a subclass's setViewModel stores a value; getViewModel returns it as is.
   */
  @Bindable
  protected CreateAccountViewModel mViewModel;

  /**
   * Arguments are matched by position only, so two views of the same type, such as the EditTexts,
   * can be swapped by a caller without a compile error; the constructor stores each one unchanged.
   */
  protected FragmentAccountOwnerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout info, EditText vConfirmPassword,
      FrameLayout vConfirmPasswordFrame, TextInputLayout vConfirmPasswordLayout, EditText vEmail,
      FrameLayout vEmailFrame, TextInputLayout vEmailLayout, ImageView vImageEye,
      ImageView vImageEye2, EditText vLastName, FrameLayout vLastNameFrame,
      TextInputLayout vLastNameLayout, EditText vLocationName, LinearLayout vNameFrame,
      TextInputLayout vNameLayout, Button vNext, EditText vPassword, FrameLayout vPasswordFrame,
      TextInputLayout vPasswordLayout, Button vPrevious) {
    super(_bindingComponent, _root, _localFieldCount);
    this.info = info;
    this.vConfirmPassword = vConfirmPassword;
    this.vConfirmPasswordFrame = vConfirmPasswordFrame;
    this.vConfirmPasswordLayout = vConfirmPasswordLayout;
    this.vEmail = vEmail;
    this.vEmailFrame = vEmailFrame;
    this.vEmailLayout = vEmailLayout;
    this.vImageEye = vImageEye;
    this.vImageEye2 = vImageEye2;
    this.vLastName = vLastName;
    this.vLastNameFrame = vLastNameFrame;
    this.vLastNameLayout = vLastNameLayout;
    this.vLocationName = vLocationName;
    this.vNameFrame = vNameFrame;
    this.vNameLayout = vNameLayout;
    this.vNext = vNext;
    this.vPassword = vPassword;
    this.vPasswordFrame = vPasswordFrame;
    this.vPasswordLayout = vPasswordLayout;
    this.vPrevious = vPrevious;
  }

  public abstract void setViewModel(@Nullable CreateAccountViewModel viewModel);

  @Nullable
  public CreateAccountViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * attachToRoot true adds the inflated form to root; false only takes layout parameters from
   * root, leaving the caller to add the view.
   */
  @NonNull
  public static FragmentAccountOwnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Every inflate overload ends here or in the two-argument variant below, and both call
   * inflateInternal with R.layout.fragment_account_owner.
   */
  @NonNull
  @Deprecated
  public static FragmentAccountOwnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentAccountOwnerBinding>inflateInternal(inflater, R.layout.fragment_account_owner, root, attachToRoot, component);
  }

  /**
   * Passes a null parent and attachToRoot false, so the caller must add the returned root view to
   * a container.
   */
  @NonNull
  public static FragmentAccountOwnerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAccountOwnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentAccountOwnerBinding>inflateInternal(inflater, R.layout.fragment_account_owner, null, false, component);
  }

  /**
   * Binds to a view already inflated from R.layout.fragment_account_owner and casts the result to
   * this type.
   */
  public static FragmentAccountOwnerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAccountOwnerBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentAccountOwnerBinding)bind(component, view, R.layout.fragment_account_owner);
  }
}
