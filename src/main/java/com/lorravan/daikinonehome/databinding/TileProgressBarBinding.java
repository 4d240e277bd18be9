/*
 * Declares the typed holder for the tile_progress_bar layout. It exposes no views, only a
 * BaseViewModel slot whose loading flag the subclass binds to the root. The static inflate
 * overloads create the tile, and bind wraps an existing one. Every path ends in a ViewDataBinding
 * call keyed by R.layout.tile_progress_bar, with the shorter overloads using the default
 * component.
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
import com.lorravan.daikinonehome.presentation.ui.base.BaseViewModel;

/**
 * Binding for tile_progress_bar, the loading tile included by the homes and thermostats screens.
 */
public abstract class TileProgressBarBinding extends ViewDataBinding {
  /**
   * Last model passed to setViewModel, or null before any call. getViewModel returns it unchanged.
   */
  @Bindable
  protected BaseViewModel mViewModel;

  /**
   * Takes no view arguments because the subclass keeps the root itself.
   */
  protected TileProgressBarBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * The subclass implementation marks the model dirty and schedules a rebind.
   */
  public abstract void setViewModel(@Nullable BaseViewModel viewModel);

  @Nullable
  public BaseViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static TileProgressBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TileProgressBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates tile_progress_bar and returns its binding. When attachToRoot is true, the tile is
    // added to root.
    return ViewDataBinding.<TileProgressBarBinding>inflateInternal(inflater, R.layout.tile_progress_bar, root, attachToRoot, component);
  }

  @NonNull
  public static TileProgressBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TileProgressBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the tile is returned detached and without parent-derived layout params.
    return ViewDataBinding.<TileProgressBarBinding>inflateInternal(inflater, R.layout.tile_progress_bar, null, false, component);
  }

  @NonNull
  public static TileProgressBarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TileProgressBarBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only for a view inflated from tile_progress_bar, because the lookup is
    // keyed by that layout id.
    return (TileProgressBarBinding)bind(component, view, R.layout.tile_progress_bar);
  }
}
