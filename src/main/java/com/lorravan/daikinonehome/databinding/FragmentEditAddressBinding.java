/*
 * Holds final references to the views of the fragment_edit_address layout and declares a bindable
 * EditAddressViewModel. A subclass must set that view model and rebind the views. The static
 * inflate and bind methods all send the work to ViewDataBinding with this one layout id, using
 * DataBindingUtil's default component unless one is passed in.
 */
package com.lorravan.daikinonehome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorravan.daikinonehome.R;
import com.lorravan.daikinonehome.presentation.ui.dashboard.myaccount.editaddress.EditAddressViewModel;
import com.lorravan.daikinonehome.presentation.widgets.ArrowTextView;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Only the fields and factories live here. Observable slots, dirty bits and view updates come from
 * a subclass passed to setViewModel.
 */
public abstract class FragmentEditAddressBinding extends ViewDataBinding {
  @NonNull
  public final TextInputLayout vAptSet;

  @NonNull
  public final EditText vAptSetEdit;

  @NonNull
  public final LinearLayout vBottomNavigation;

  @NonNull
  public final EditText vCity;

  @NonNull
  public final TextInputLayout vCityLayout;

  @NonNull
  public final ArrowTextView vCountyField;

  @NonNull
  public final TextView vLabelState;

  @NonNull
  public final Button vSaveButton;

  @NonNull
  public final EditText vState;

  @NonNull
  public final LinearLayout vStateField;

  @NonNull
  public final TextInputLayout vStateLayout;

  @NonNull
  public final EditText vStreet;

  @NonNull
  public final TextInputLayout vStreetLayout;

  @NonNull
  public final EditText vZipCode;

  @NonNull
  public final TextInputLayout vZipCodeLayout;

  @Bindable
  protected EditAddressViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observable slots the subclass will register.
   * Each view comes from the mapped bindings array and is stored as given.
   */
  protected FragmentEditAddressBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextInputLayout vAptSet, EditText vAptSetEdit, LinearLayout vBottomNavigation, EditText vCity,
      TextInputLayout vCityLayout, ArrowTextView vCountyField, TextView vLabelState,
      Button vSaveButton, EditText vState, LinearLayout vStateField, TextInputLayout vStateLayout,
      EditText vStreet, TextInputLayout vStreetLayout, EditText vZipCode,
      TextInputLayout vZipCodeLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.vAptSet = vAptSet;
    this.vAptSetEdit = vAptSetEdit;
    this.vBottomNavigation = vBottomNavigation;
    this.vCity = vCity;
    this.vCityLayout = vCityLayout;
    this.vCountyField = vCountyField;
    this.vLabelState = vLabelState;
    this.vSaveButton = vSaveButton;
    this.vState = vState;
    this.vStateField = vStateField;
    this.vStateLayout = vStateLayout;
    this.vStreet = vStreet;
    this.vStreetLayout = vStreetLayout;
    this.vZipCode = vZipCode;
    this.vZipCodeLayout = vZipCodeLayout;
  }

  /**
   * A subclass implements this: it stores mViewModel and schedules a rebind.
   */
  public abstract void setViewModel(@Nullable EditAddressViewModel viewModel);

  @Nullable
  public EditAddressViewModel getViewModel() {
    // Returns the stored reference as it is, or null if no view model has been set.
    return mViewModel;
  }

  @NonNull
  public static FragmentEditAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Sends the call on with the default component through the deprecated overload, which is still
    // where the inflation happens.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEditAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates fragment_edit_address under root, attaching it only when
    // attachToRoot is true, and returns the binding for that layout.
    return ViewDataBinding.<FragmentEditAddressBinding>inflateInternal(inflater, R.layout.fragment_edit_address, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentEditAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEditAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so no layout params from a parent are
    // applied. The caller must add the root view itself.
    return ViewDataBinding.<FragmentEditAddressBinding>inflateInternal(inflater, R.layout.fragment_edit_address, null, false, component);
  }

  public static FragmentEditAddressBinding bind(@NonNull View view) {
    // Binds a view that is already inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentEditAddressBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for the given view with the fragment_edit_address layout id and casts
    // the result to this type.
    return (FragmentEditAddressBinding)bind(component, view, R.layout.fragment_edit_address);
  }
}
