/*
 * Gives typed access to the inflated fragment_system_components layout: the RecyclerView
 * vSystemComponents and a HomeViewModel variable kept in mViewModel for the concrete subclass to
 * store. Every inflate overload reaches ViewDataBinding.inflateInternal with this layout's id, and
 * each bind overload reaches ViewDataBinding.bind. Overloads without a component take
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
import com.lorravan.daikinonehome.presentation.ui.dashboard.homes.HomeViewModel;

/**
 * Binding for fragment_system_components: the components list.
 */
public abstract class FragmentSystemComponentsBinding extends ViewDataBinding {
  /**
   * Final reference to the mapped list, set once by the constructor.
   */
  @NonNull
  public final RecyclerView vSystemComponents;

  /**
   * Set through the subclass's setViewModel and read by getViewModel; it is null until the first
   * set.
   */
  @Bindable
  protected HomeViewModel mViewModel;

  /**
   * Forwards the count and root to ViewDataBinding, then keeps the RecyclerView the subclass
   * mapped.
   */
  protected FragmentSystemComponentsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView vSystemComponents) {
    super(_bindingComponent, _root, _localFieldCount);
    this.vSystemComponents = vSystemComponents;
  }

  public abstract void setViewModel(@Nullable HomeViewModel viewModel);

  @Nullable
  public HomeViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentSystemComponentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the deprecated overload with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSystemComponentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSystemComponentsBinding>inflateInternal(inflater, R.layout.fragment_system_components, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSystemComponentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSystemComponentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and attachToRoot false, so the root comes back detached.
    return ViewDataBinding.<FragmentSystemComponentsBinding>inflateInternal(inflater, R.layout.fragment_system_components, null, false, component);
  }

  @NonNull
  public static FragmentSystemComponentsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSystemComponentsBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding for the view, and the cast narrows the result to this
    // type.
    return (FragmentSystemComponentsBinding)bind(component, view, R.layout.fragment_system_components);
  }
}
