/*
 * Declares the binding type for the fragment_inegration_token layout: ten typed view references
 * and an IntegrationTokenModel slot. The views include a text input field with its layout, three
 * buttons and an ArrowTextView. Static inflate and bind factories pass
 * R.layout.fragment_inegration_token to ViewDataBinding, using the default DataBindingComponent
 * unless one is given. setViewModel is left abstract for a subclass, and getViewModel returns
 * whatever was stored.
 */
package com.lorravan.daikinonehome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorravan.daikinonehome.R;
import com.lorravan.daikinonehome.presentation.ui.dashboard.myaccount.openapi.integrationtoken.IntegrationTokenModel;
import com.lorravan.daikinonehome.presentation.widgets.ArrowTextView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class FragmentInegrationTokenBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayoutCompat extend;

  @NonNull
  public final TextView geofencingtext;

  @NonNull
  public final TextInputEditText passwordField;

  @NonNull
  public final TextInputLayout textInputField;

  @NonNull
  public final LinearLayout vBottomNavigation;

  @NonNull
  public final ArrowTextView vGetIntegrationToken;

  @NonNull
  public final Button vNext;

  @NonNull
  public final Button vPrevious;

  @NonNull
  public final Button vSendRequest;

  @NonNull
  public final LinearLayout vSendRequestField;

  /**
   * Stays null until assigned; getViewModel returns it as is.
   */
  @Bindable
  protected IntegrationTokenModel mViewModel;

  /**
   * Views arrive already resolved and cast from the subclass's binding array, and _localFieldCount
   * is how many observable slots the subclass may register. The fields are final, so they are
   * fixed for the binding's lifetime.
   */
  protected FragmentInegrationTokenBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayoutCompat extend, TextView geofencingtext,
      TextInputEditText passwordField, TextInputLayout textInputField,
      LinearLayout vBottomNavigation, ArrowTextView vGetIntegrationToken, Button vNext,
      Button vPrevious, Button vSendRequest, LinearLayout vSendRequestField) {
    super(_bindingComponent, _root, _localFieldCount);
    this.extend = extend;
    this.geofencingtext = geofencingtext;
    this.passwordField = passwordField;
    this.textInputField = textInputField;
    this.vBottomNavigation = vBottomNavigation;
    this.vGetIntegrationToken = vGetIntegrationToken;
    this.vNext = vNext;
    this.vPrevious = vPrevious;
    this.vSendRequest = vSendRequest;
    this.vSendRequestField = vSendRequestField;
  }

  /**
   * Implemented by a subclass, which decides how the model reaches the views.
   */
  public abstract void setViewModel(@Nullable IntegrationTokenModel viewModel);

  @Nullable
  public IntegrationTokenModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentInegrationTokenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot false returns the inflated root unattached while root still supplies layout
    // parameters; true adds it to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static FragmentInegrationTokenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentInegrationTokenBinding>inflateInternal(inflater, R.layout.fragment_inegration_token, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentInegrationTokenBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is not attached and gets no layout parameters from a
    // container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static FragmentInegrationTokenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentInegrationTokenBinding>inflateInternal(inflater, R.layout.fragment_inegration_token, null, false, component);
  }

  /**
   * Wraps an already inflated hierarchy instead of inflating; the view should be the root of this
   * layout.
   */
  public static FragmentInegrationTokenBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentInegrationTokenBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on the lookup for this layout id producing a binding of this type.
    return (FragmentInegrationTokenBinding)bind(component, view, R.layout.fragment_inegration_token);
  }
}
