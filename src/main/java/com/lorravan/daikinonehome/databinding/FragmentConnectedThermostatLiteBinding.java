/*
 * Gives typed access to a TextView and a Button in the fragment_connected_thermostat_lite layout
 * and holds an ObservableViewModel. The static inflate and bind methods create a binding for that
 * layout or attach one to an existing view. setViewModel is supplied by the concrete subclass.
 */
package com.lorravan.daikinonehome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorravan.daikinonehome.R;
import com.lorravan.daikinonehome.presentation.ui.base.ObservableViewModel;

/**
 * Binding for the thermostat-connected screen, with an ObservableViewModel.
 */
public abstract class FragmentConnectedThermostatLiteBinding extends ViewDataBinding {
  /**
   * Both view fields are final and assigned only in the constructor.
   */
  @NonNull
  public final TextView linkTo;

  @NonNull
  public final Button vNext;

  /**
   * Typed as the base ObservableViewModel, so any subclass of it can be set.
   */
  @Bindable
  protected ObservableViewModel mViewModel;

  /**
   * The views are passed in the order linkTo, vNext and stored under the same names.
   */
  protected FragmentConnectedThermostatLiteBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView linkTo, Button vNext) {
    super(_bindingComponent, _root, _localFieldCount);
    this.linkTo = linkTo;
    this.vNext = vNext;
  }

  /**
   * Abstract, so the concrete binding controls how the model is stored.
   */
  public abstract void setViewModel(@Nullable ObservableViewModel viewModel);

  @Nullable
  public ObservableViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentConnectedThermostatLiteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the four-argument overload with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentConnectedThermostatLiteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated root is added to root.
    return ViewDataBinding.<FragmentConnectedThermostatLiteBinding>inflateInternal(inflater, R.layout.fragment_connected_thermostat_lite, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentConnectedThermostatLiteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentConnectedThermostatLiteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated with no parent, so the caller attaches the root view.
    return ViewDataBinding.<FragmentConnectedThermostatLiteBinding>inflateInternal(inflater, R.layout.fragment_connected_thermostat_lite, null, false, component);
  }

  /**
   * Binds an existing view using the default component.
   */
  public static FragmentConnectedThermostatLiteBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentConnectedThermostatLiteBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the view having been inflated from this layout.
    return (FragmentConnectedThermostatLiteBinding)bind(component, view, R.layout.fragment_connected_thermostat_lite);
  }
}
