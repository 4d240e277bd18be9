/*
 * Declares the binding for the edit-phone-name layout. It exposes a loading spinner, the name
 * field, its TextInputLayout and a save button as final fields, plus the bindable
 * EditPhoneNameViewModel that the concrete subclass stores. The static inflate and bind methods
 * build or attach the binding for R.layout.fragment_edit_phone_name. The shorter forms pass
 * DataBindingUtil.getDefaultComponent() to the deprecated overloads that do the work.
 */
package com.lorravan.daikinonehome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorravan.daikinonehome.R;
import com.lorravan.daikinonehome.presentation.ui.dashboard.EditPhoneNameViewModel;
import com.google.android.material.textfield.TextInputLayout;

public abstract class FragmentEditPhoneNameBinding extends ViewDataBinding {
  @NonNull
  public final ImageView loadingSpinner;

  @NonNull
  public final EditText vPhoneName;

  @NonNull
  public final TextInputLayout vPhoneNameLayout;

  @NonNull
  public final Button vsavebutton;

  /**
   * Protected so the subclass's setViewModel can store it; getViewModel returns it, and it is null
   * until set.
   */
  @Bindable
  protected EditPhoneNameViewModel mViewModel;
  protected FragmentEditPhoneNameBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView loadingSpinner, EditText vPhoneName,
      TextInputLayout vPhoneNameLayout, Button vsavebutton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loadingSpinner = loadingSpinner;
    this.vPhoneName = vPhoneName;
    this.vPhoneNameLayout = vPhoneNameLayout;
    this.vsavebutton = vsavebutton;
  }

  public abstract void setViewModel(@Nullable EditPhoneNameViewModel viewModel);

  @Nullable
  public EditPhoneNameViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentEditPhoneNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentEditPhoneNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast expects the inflated layout to resolve to this binding type.
    return (FragmentEditPhoneNameBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_edit_phone_name, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentEditPhoneNameBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the caller is responsible for adding the root view to a
    // hierarchy.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentEditPhoneNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (FragmentEditPhoneNameBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_edit_phone_name, null, false, component);
  }

  public static FragmentEditPhoneNameBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentEditPhoneNameBinding bind(@NonNull View view, @Nullable Object component) {
    // Attaches a binding to a view of this layout that is already inflated, instead of inflating a
    // new one.
    return (FragmentEditPhoneNameBinding)bind(component, view, R.layout.fragment_edit_phone_name);
  }
}
