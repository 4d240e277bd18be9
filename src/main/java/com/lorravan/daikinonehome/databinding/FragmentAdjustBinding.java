/*
 * Holds typed references to the dropdown and range seek bar of the fragment_adjust layout, plus
 * the ZoneViewModel bound to that layout. Its static factories either inflate the layout or attach
 * to a view that is already inflated, and each one ends in the ViewDataBinding helpers with
 * R.layout.fragment_adjust. The concrete subclass supplies setViewModel, which stores the model
 * that getViewModel returns.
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
import com.lorravan.daikinonehome.presentation.widgets.RangeSeekBar;
import com.lorravan.daikinonehome.presentation.widgets.dropdown.DropdownView;

public abstract class FragmentAdjustBinding extends ViewDataBinding {
  @NonNull
  public final DropdownView vDropdown;

  @NonNull
  public final RangeSeekBar vRangeBar;

  /**
   * Only the subclass's setViewModel writes this field, so it stays null until a model is set, and
   * getViewModel returns it as is.
   */
  @Bindable
  protected ZoneViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observable slots the subclass will register,
   * and both views arrive already resolved from the inflated hierarchy.
   */
  protected FragmentAdjustBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DropdownView vDropdown, RangeSeekBar vRangeBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.vDropdown = vDropdown;
    this.vRangeBar = vRangeBar;
  }

  public abstract void setViewModel(@Nullable ZoneViewModel viewModel);

  @Nullable
  public ZoneViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentAdjustBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAdjustBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters and the caller must add the
    // returned view itself.
    return ViewDataBinding.<FragmentAdjustBinding>inflateInternal(inflater, R.layout.fragment_adjust, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAdjustBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAdjustBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // This passes a null parent and false, so the root comes back detached and gets no layout
    // parameters from a parent.
    return ViewDataBinding.<FragmentAdjustBinding>inflateInternal(inflater, R.layout.fragment_adjust, null, false, component);
  }

  public static FragmentAdjustBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAdjustBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated fragment_adjust layout, and the base helper's
    // result is cast to this type.
    return (FragmentAdjustBinding)bind(component, view, R.layout.fragment_adjust);
  }
}
