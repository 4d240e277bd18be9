/*
 * Declares the view-holder type for the fragment_message_settings layout. It keeps typed
 * references to four switches and to the HomeViewModel they are bound to. The static inflate and
 * bind entry points all funnel into inflateInternal or the base bind with
 * R.layout.fragment_message_settings, so callers never pass the layout id themselves. A concrete
 * subclass supplies setViewModel and does the actual view updates.
 */
package com.lorravan.daikinonehome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorravan.daikinonehome.R;
import com.lorravan.daikinonehome.presentation.ui.dashboard.homes.HomeViewModel;
import com.lorravan.daikinonehome.presentation.widgets.DecoratedSwitchCompat;

public abstract class FragmentMessageSettingsBinding extends ViewDataBinding {
  @NonNull
  public final DecoratedSwitchCompat vEducationalMessages;

  @NonNull
  public final DecoratedSwitchCompat vServiceReminders;

  @NonNull
  public final DecoratedSwitchCompat vShareAlertsWithDealer;

  @NonNull
  public final DecoratedSwitchCompat vSystemAlerts;

  /**
   * Written by the subclass's setViewModel and read back by getViewModel, so it is null until a
   * view model has been set.
   */
  @Bindable
  protected HomeViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observable slots to track; the implementation
   * passes 4, one per switch-backed ObservableBoolean.
   */
  protected FragmentMessageSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DecoratedSwitchCompat vEducationalMessages, DecoratedSwitchCompat vServiceReminders,
      DecoratedSwitchCompat vShareAlertsWithDealer, DecoratedSwitchCompat vSystemAlerts) {
    super(_bindingComponent, _root, _localFieldCount);
    this.vEducationalMessages = vEducationalMessages;
    this.vServiceReminders = vServiceReminders;
    this.vShareAlertsWithDealer = vShareAlertsWithDealer;
    this.vSystemAlerts = vSystemAlerts;
  }

  /**
   * The implementation stores the model, marks it dirty and requests a rebind, so the switches
   * change on the next binding pass rather than inside this call.
   */
  public abstract void setViewModel(@Nullable HomeViewModel viewModel);

  @Nullable
  public HomeViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentMessageSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMessageSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout parameters, and attachToRoot decides whether the inflated view is also
    // added to root.
    return ViewDataBinding.<FragmentMessageSettingsBinding>inflateInternal(inflater, R.layout.fragment_message_settings, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMessageSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMessageSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given and attachToRoot is fixed at false, so the view comes back detached.
    return ViewDataBinding.<FragmentMessageSettingsBinding>inflateInternal(inflater, R.layout.fragment_message_settings, null, false, component);
  }

  public static FragmentMessageSettingsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMessageSettingsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view being the root of a fragment_message_settings layout.
    return (FragmentMessageSettingsBinding)bind(component, view, R.layout.fragment_message_settings);
  }
}
