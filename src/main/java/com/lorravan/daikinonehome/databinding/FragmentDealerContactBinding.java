/*
 * Typed handle to fragment_dealer_contact that carries a HomeViewModel variable and no view
 * fields. All static inflate and bind overloads resolve against that one layout id, and when no
 * component is given they take one from DataBindingUtil. setViewModel is abstract, so the subclass
 * decides how a new model reaches the views.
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

/**
 * Binding for the dealer contact screen, with a HomeViewModel.
 */
public abstract class FragmentDealerContactBinding extends ViewDataBinding {
  /**
   * Holds the model last given to setViewModel; null before that.
   */
  @Bindable
  protected HomeViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observable fields the subclass will track.
   */
  protected FragmentDealerContactBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable HomeViewModel viewModel);

  @Nullable
  public HomeViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentDealerContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDealerContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the view is added to root; otherwise root only supplies layout
    // params.
    return ViewDataBinding.<FragmentDealerContactBinding>inflateInternal(inflater, R.layout.fragment_dealer_contact, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDealerContactBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDealerContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent, so the caller attaches the returned root view itself.
    return ViewDataBinding.<FragmentDealerContactBinding>inflateInternal(inflater, R.layout.fragment_dealer_contact, null, false, component);
  }

  public static FragmentDealerContactBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDealerContactBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the binding mapped to fragment_dealer_contact for this view is of this
    // type.
    return (FragmentDealerContactBinding)bind(component, view, R.layout.fragment_dealer_contact);
  }
}
