/*
 * Declares the typed view holder for fragment_zones_config: a RecyclerView of zones and a
 * ThermostatsViewModel slot whose thermostats list the subclass binds into it. The static inflate
 * overloads create the view tree, and bind attaches to an existing one. Every path ends in a
 * ViewDataBinding call keyed by R.layout.fragment_zones_config, with the shorter overloads
 * supplying the default component.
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
import com.lorravan.daikinonehome.presentation.ui.dashboard.thermostats.ThermostatsViewModel;

/**
 * Binding for fragment_zones_config: the zones list, fed from viewModel.thermostats.
 */
public abstract class FragmentZonesConfigBinding extends ViewDataBinding {
  /**
   * Set once in the constructor from slot 1 of the mapped views.
   */
  @NonNull
  public final RecyclerView vZones;

  /**
   * The model whose thermostats field drives the list. It stays null until setViewModel, and
   * executeBindings then passes a null list.
   */
  @Bindable
  protected ThermostatsViewModel mViewModel;

  protected FragmentZonesConfigBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView vZones) {
    super(_bindingComponent, _root, _localFieldCount);
    this.vZones = vZones;
  }

  /**
   * The subclass implementation marks the model dirty and requests a rebind.
   */
  public abstract void setViewModel(@Nullable ThermostatsViewModel viewModel);

  @Nullable
  public ThermostatsViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentZonesConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentZonesConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_zones_config and returns its binding. When attachToRoot is true, the tree
    // is also added to root.
    return ViewDataBinding.<FragmentZonesConfigBinding>inflateInternal(inflater, R.layout.fragment_zones_config, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentZonesConfigBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentZonesConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with no attach gives a detached tree with no parent layout params.
    return ViewDataBinding.<FragmentZonesConfigBinding>inflateInternal(inflater, R.layout.fragment_zones_config, null, false, component);
  }

  @NonNull
  public static FragmentZonesConfigBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentZonesConfigBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only for a view inflated from fragment_zones_config, since the lookup is
    // keyed by that layout id.
    return (FragmentZonesConfigBinding)bind(component, view, R.layout.fragment_zones_config);
  }
}
