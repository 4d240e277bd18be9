/*
 * Typed entry points for the fragment_connected_thermostati layout. Every factory here ends in
 * ViewDataBinding's inflateInternal or bind with that one layout id, so the object returned is
 * whatever binding the data binding library maps to the layout. The overloads that take no
 * component pass DataBindingUtil.getDefaultComponent(), so callers only name a component through
 * the deprecated variants.
 */
package com.lorravan.daikinonehome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorravan.daikinonehome.R;

/**
 * Binding for R.layout.fragment_connected_thermostati: no fields and no layout variables.
 */
public abstract class FragmentConnectedThermostatiBinding extends ViewDataBinding {
  /**
   * Reached only through a subclass; _localFieldCount is the number of observable fields that
   * subclass will watch.
   */
  protected FragmentConnectedThermostatiBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static FragmentConnectedThermostatiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root lends its layout params to the inflated view, and with attachToRoot true the view is
    // also added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentConnectedThermostatiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentConnectedThermostatiBinding>inflateInternal(inflater, R.layout.fragment_connected_thermostati, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentConnectedThermostatiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentConnectedThermostatiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and no attach, the root element's layout attributes have no parent to
    // resolve against, and the caller must add the view itself.
    return ViewDataBinding.<FragmentConnectedThermostatiBinding>inflateInternal(inflater, R.layout.fragment_connected_thermostati, null, false, component);
  }

  public static FragmentConnectedThermostatiBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentConnectedThermostatiBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The lookup is keyed by fragment_connected_thermostati, and the cast assumes the binding
    // mapped to that layout for this view is of this type.
    return (FragmentConnectedThermostatiBinding)bind(component, view, R.layout.fragment_connected_thermostati);
  }
}
