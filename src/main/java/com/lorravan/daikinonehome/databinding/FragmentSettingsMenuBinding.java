/*
 * Gives typed access to the inflated fragment_settings_menu layout: the RecyclerView vSettings and
 * a CreateAccountViewModel variable that the concrete subclass stores in mViewModel. Every inflate
 * overload reaches ViewDataBinding.inflateInternal with this layout's id, and each bind overload
 * reaches ViewDataBinding.bind. Overloads without a component use
 * DataBindingUtil.getDefaultComponent().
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
import androidx.recyclerview.widget.RecyclerView;

import com.lorravan.daikinonehome.R;
import com.lorravan.daikinonehome.presentation.ui.registration.thermostat.CreateAccountViewModel;

/**
 * Binding for fragment_settings_menu: the settings list.
 */
public abstract class FragmentSettingsMenuBinding extends ViewDataBinding {
  /**
   * Assigned once from the subclass's binding array and final afterwards.
   */
  @NonNull
  public final RecyclerView vSettings;

  /**
   * Holds whatever setViewModel last stored; getViewModel returns it unchanged, and it is null
   * before the first set.
   */
  @Bindable
  protected CreateAccountViewModel mViewModel;

  /**
   * Passes the count and root to ViewDataBinding, then keeps the RecyclerView the subclass mapped.
   */
  protected FragmentSettingsMenuBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView vSettings) {
    super(_bindingComponent, _root, _localFieldCount);
    this.vSettings = vSettings;
  }

  public abstract void setViewModel(@Nullable CreateAccountViewModel viewModel);

  @Nullable
  public CreateAccountViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentSettingsMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, then takes the same path as the deprecated overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSettingsMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSettingsMenuBinding>inflateInternal(inflater, R.layout.fragment_settings_menu, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSettingsMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSettingsMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false leaves the returned root detached from any view group.
    return ViewDataBinding.<FragmentSettingsMenuBinding>inflateInternal(inflater, R.layout.fragment_settings_menu, null, false, component);
  }

  @NonNull
  public static FragmentSettingsMenuBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSettingsMenuBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding for the view, and the cast narrows the result to this
    // type.
    return (FragmentSettingsMenuBinding)bind(component, view, R.layout.fragment_settings_menu);
  }
}
