/*
 * Gives typed access to the inflated fragment_select_data layout: the RecyclerView vRecycler and a
 * BaseViewModel variable kept in mViewModel for the concrete subclass. Every inflate overload
 * reaches ViewDataBinding.inflateInternal with this layout's id, and each bind overload reaches
 * ViewDataBinding.bind. Overloads without a component pass DataBindingUtil.getDefaultComponent().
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
import com.lorravan.daikinonehome.presentation.ui.base.BaseViewModel;

/**
 * Binding for fragment_select_data: one RecyclerView of choices.
 */
public abstract class FragmentSelectDataBinding extends ViewDataBinding {
  /**
   * Set once by the constructor from the view the subclass mapped, and final afterwards.
   */
  @NonNull
  public final RecyclerView vRecycler;

  @Bindable
  protected BaseViewModel mViewModel;

  /**
   * Only stores the RecyclerView handed up from the subclass's binding array, after passing the
   * rest to ViewDataBinding.
   */
  protected FragmentSelectDataBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView vRecycler) {
    super(_bindingComponent, _root, _localFieldCount);
    this.vRecycler = vRecycler;
  }

  public abstract void setViewModel(@Nullable BaseViewModel viewModel);

  @Nullable
  public BaseViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentSelectDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, then follows the same path as the deprecated overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSelectDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSelectDataBinding>inflateInternal(inflater, R.layout.fragment_select_data, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSelectDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSelectDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns a root that is not yet attached to any view
    // group.
    return ViewDataBinding.<FragmentSelectDataBinding>inflateInternal(inflater, R.layout.fragment_select_data, null, false, component);
  }

  @NonNull
  public static FragmentSelectDataBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSelectDataBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding for the view, and the cast narrows the result to this
    // type.
    return (FragmentSelectDataBinding)bind(component, view, R.layout.fragment_select_data);
  }
}
