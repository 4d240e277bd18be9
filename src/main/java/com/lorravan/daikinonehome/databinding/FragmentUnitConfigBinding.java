/*
 * Exposes the unit configuration screen's RecyclerView and a SettingsViewModel slot. Static
 * factories create the concrete binding, either by inflating fragment_unit_config or by binding a
 * view already inflated from it. Factories without a component pass
 * DataBindingUtil.getDefaultComponent() on to the deprecated overloads, which call
 * ViewDataBinding.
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
import com.lorravan.daikinonehome.presentation.ui.settings.SettingsViewModel;

/**
 * Binding for fragment_unit_config: the unit list.
 */
public abstract class FragmentUnitConfigBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView vUnitConfig;

  /**
   * Null until a subclass's setViewModel stores a model; getViewModel returns it unchanged.
   */
  @Bindable
  protected SettingsViewModel mViewModel;

  protected FragmentUnitConfigBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView vUnitConfig) {
    super(_bindingComponent, _root, _localFieldCount);
    // The list reference is final, so the binding always points at the same RecyclerView.
    this.vUnitConfig = vUnitConfig;
  }

  public abstract void setViewModel(@Nullable SettingsViewModel viewModel);

  @Nullable
  public SettingsViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentUnitConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentUnitConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The explicit type argument lets inflateInternal return FragmentUnitConfigBinding without a
    // cast.
    return ViewDataBinding.<FragmentUnitConfigBinding>inflateInternal(inflater, R.layout.fragment_unit_config, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentUnitConfigBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentUnitConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent, so the caller must attach getRoot() to a container.
    return ViewDataBinding.<FragmentUnitConfigBinding>inflateInternal(inflater, R.layout.fragment_unit_config, null, false, component);
  }

  @NonNull
  public static FragmentUnitConfigBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentUnitConfigBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view coming from fragment_unit_config.
    return (FragmentUnitConfigBinding)bind(component, view, R.layout.fragment_unit_config);
  }
}
