/*
 * Exposes the dropdown of the fragment_away layout and holds the ZoneViewModel for that screen.
 * The static inflate and bind methods create or attach a binding for the layout, and a concrete
 * subclass decides what setting the model does.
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
import com.lorravan.daikinonehome.presentation.ui.dashboard.zone.zonehybrid.ZoneViewModel;
import com.lorravan.daikinonehome.presentation.widgets.dropdown.DropdownView;

/**
 * Binding for the away screen: one dropdown and a ZoneViewModel.
 */
public abstract class FragmentAwayBinding extends ViewDataBinding {
  /**
   * Assigned once in the constructor and never reassigned.
   */
  @NonNull
  public final DropdownView vDropdown;

  /**
   * Read through getViewModel, which gives null until a model is set.
   */
  @Bindable
  protected ZoneViewModel mViewModel;

  /**
   * _localFieldCount is passed on to the base class as the number of observable slots it tracks.
   */
  protected FragmentAwayBinding(Object _bindingComponent, View _root,
      int _localFieldCount, DropdownView vDropdown) {
    super(_bindingComponent, _root, _localFieldCount);
    this.vDropdown = vDropdown;
  }

  /**
   * Abstract, so the concrete binding chooses how the new model is stored.
   */
  public abstract void setViewModel(@Nullable ZoneViewModel viewModel);

  @Nullable
  public ZoneViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Adds the default component and forwards to the overload that does the inflation.
   */
  @NonNull
  public static FragmentAwayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAwayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The inflated root joins root only when attachToRoot is true.
    return ViewDataBinding.<FragmentAwayBinding>inflateInternal(inflater, R.layout.fragment_away, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAwayBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller adds the root view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAwayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentAwayBinding>inflateInternal(inflater, R.layout.fragment_away, null, false, component);
  }

  public static FragmentAwayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAwayBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the view coming from fragment_away.
    return (FragmentAwayBinding)bind(component, view, R.layout.fragment_away);
  }
}
