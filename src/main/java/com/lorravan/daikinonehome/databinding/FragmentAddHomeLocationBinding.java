/*
 * Typed view holder for the fragment_add_home_location layout. It exposes the location name field
 * and its TextInputLayout, the address row, the instructions text, the loading spinner image, the
 * Next and Previous buttons and the bottom bar, plus a CreateAccountViewModel slot. The static
 * inflate overloads build the view tree with the binding, while bind wraps a view already inflated
 * from this layout. Model-to-view updates belong to a subclass, which implements setViewModel and
 * stores the model in mViewModel for getViewModel to return.
 */
package com.lorravan.daikinonehome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorravan.daikinonehome.R;
import com.lorravan.daikinonehome.presentation.ui.registration.thermostat.CreateAccountViewModel;
import com.lorravan.daikinonehome.presentation.widgets.ArrowTextViewV2;
import com.google.android.material.textfield.TextInputLayout;

public abstract class FragmentAddHomeLocationBinding extends ViewDataBinding {
  @NonNull
  public final ImageView loadingSpinnerAddLocation;

  @NonNull
  public final TextView vAddHomeInstructions;

  @NonNull
  public final ArrowTextViewV2 vAddress;

  @NonNull
  public final LinearLayout vBottomNavigation;

  @NonNull
  public final EditText vLocationName;

  @NonNull
  public final TextInputLayout vNameLayout;

  @NonNull
  public final Button vNext;

  @NonNull
  public final Button vPrevious;

  /**
   * Protected so the subclass's setViewModel can store it; it is null until that call.
   */
  @Bindable
  protected CreateAccountViewModel mViewModel;

  /**
   * The subclass supplies the views in this parameter order; _localFieldCount is the number of
   * observables it tracks, passed through to the base class.
   */
  protected FragmentAddHomeLocationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView loadingSpinnerAddLocation, TextView vAddHomeInstructions,
      ArrowTextViewV2 vAddress, LinearLayout vBottomNavigation, EditText vLocationName,
      TextInputLayout vNameLayout, Button vNext, Button vPrevious) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loadingSpinnerAddLocation = loadingSpinnerAddLocation;
    this.vAddHomeInstructions = vAddHomeInstructions;
    this.vAddress = vAddress;
    this.vBottomNavigation = vBottomNavigation;
    this.vLocationName = vLocationName;
    this.vNameLayout = vNameLayout;
    this.vNext = vNext;
    this.vPrevious = vPrevious;
  }

  public abstract void setViewModel(@Nullable CreateAccountViewModel viewModel);

  @Nullable
  public CreateAccountViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentAddHomeLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component, so callers avoid the deprecated overloads that take one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAddHomeLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the new tree is added to root or only takes layout parameters
    // from it.
    return ViewDataBinding.<FragmentAddHomeLocationBinding>inflateInternal(inflater, R.layout.fragment_add_home_location, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAddHomeLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAddHomeLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and false, so the root view comes back detached and the caller must add it.
    return ViewDataBinding.<FragmentAddHomeLocationBinding>inflateInternal(inflater, R.layout.fragment_add_home_location, null, false, component);
  }

  public static FragmentAddHomeLocationBinding bind(@NonNull View view) {
    // Binds a view that already exists instead of inflating a new one, using the default
    // component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAddHomeLocationBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentAddHomeLocationBinding)bind(component, view, R.layout.fragment_add_home_location);
  }
}
