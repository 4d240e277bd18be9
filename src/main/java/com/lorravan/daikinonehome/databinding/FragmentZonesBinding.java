/*
 * Declares the typed view holder for fragment_zones: a bottom navigation bar, a FrameLayout that
 * hosts child content, and a ZoneViewModel slot. The inflate overloads create the view tree, while
 * bind attaches to an existing one. Every path ends in a ViewDataBinding call keyed by
 * R.layout.fragment_zones, with the shorter overloads passing the default component.
 */
package com.lorravan.daikinonehome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import com.lorravan.daikinonehome.R;
import com.lorravan.daikinonehome.presentation.ui.dashboard.zone.zonehybrid.ZoneViewModel;

/**
 * Binding for fragment_zones: the child fragment container and the bottom navigation.
 */
public abstract class FragmentZonesBinding extends ViewDataBinding {
  /**
   * Set once in the constructor. The subclass passes the view from its id slot 2.
   */
  @NonNull
  public final BottomNavigationView vBottomNavigation;

  /**
   * Set once in the constructor from id slot 1. The subclass passes it as the second argument even
   * though its slot comes first.
   */
  @NonNull
  public final FrameLayout vChildContainer;

  /**
   * Holds the model last handed to setViewModel and is null before that. getViewModel returns it
   * unchanged.
   */
  @Bindable
  protected ZoneViewModel mViewModel;

  protected FragmentZonesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BottomNavigationView vBottomNavigation, FrameLayout vChildContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.vBottomNavigation = vBottomNavigation;
    this.vChildContainer = vChildContainer;
  }

  /**
   * The subclass decides whether a new model causes any rebinding.
   */
  public abstract void setViewModel(@Nullable ZoneViewModel viewModel);

  @Nullable
  public ZoneViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentZonesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentZonesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_zones and wraps it. When attachToRoot is true, the new tree is added to
    // root before returning.
    return ViewDataBinding.<FragmentZonesBinding>inflateInternal(inflater, R.layout.fragment_zones, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentZonesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentZonesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the tree is returned detached and without parent-derived layout params.
    return ViewDataBinding.<FragmentZonesBinding>inflateInternal(inflater, R.layout.fragment_zones, null, false, component);
  }

  @NonNull
  public static FragmentZonesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentZonesBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding found for this layout id, which assumes the view came from fragment_zones.
    return (FragmentZonesBinding)bind(component, view, R.layout.fragment_zones);
  }
}
