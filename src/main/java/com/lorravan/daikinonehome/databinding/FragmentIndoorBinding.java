/*
 * Declares the binding type for the fragment_indoor layout: six typed view references and a
 * ZoneViewModel slot. Static inflate and bind factories hand the layout id to ViewDataBinding,
 * using the default DataBindingComponent unless one is passed. setViewModel is left abstract for a
 * subclass to store the model and schedule a rebind, and getViewModel returns the stored field.
 */
package com.lorravan.daikinonehome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorravan.daikinonehome.R;
import com.lorravan.daikinonehome.presentation.ui.dashboard.zone.zonehybrid.ZoneViewModel;
import com.lorravan.daikinonehome.presentation.widgets.ModeView;
import com.lorravan.daikinonehome.presentation.widgets.dropdown.DropdownView;

public abstract class FragmentIndoorBinding extends ViewDataBinding {
  @NonNull
  public final TextView vControlMethod;

  @NonNull
  public final TextView vDegree;

  @NonNull
  public final DropdownView vDropdown;

  @NonNull
  public final ModeView vMode;

  @NonNull
  public final ImageButton vSystemMode;

  @NonNull
  public final TextView vTemperature;

  /**
   * Stays null until a subclass assigns it, so getViewModel can return null.
   */
  @Bindable
  protected ZoneViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable slots the subclass will register; the views
   * arrive already resolved and cast from the subclass's binding array.
   */
  protected FragmentIndoorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView vControlMethod, TextView vDegree, DropdownView vDropdown, ModeView vMode,
      ImageButton vSystemMode, TextView vTemperature) {
    super(_bindingComponent, _root, _localFieldCount);
    this.vControlMethod = vControlMethod;
    this.vDegree = vDegree;
    this.vDropdown = vDropdown;
    this.vMode = vMode;
    this.vSystemMode = vSystemMode;
    this.vTemperature = vTemperature;
  }

  public abstract void setViewModel(@Nullable ZoneViewModel viewModel);

  @Nullable
  public ZoneViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * attachToRoot false returns the inflated root unattached while root still supplies layout
   * parameters; true adds it to root.
   */
  @NonNull
  public static FragmentIndoorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static FragmentIndoorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentIndoorBinding>inflateInternal(inflater, R.layout.fragment_indoor, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentIndoorBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is not attached and gets no layout parameters from a
    // container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static FragmentIndoorBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentIndoorBinding>inflateInternal(inflater, R.layout.fragment_indoor, null, false, component);
  }

  /**
   * Wraps an already inflated hierarchy instead of inflating; the view is expected to be the root
   * of a fragment_indoor layout.
   */
  public static FragmentIndoorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentIndoorBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the lookup for R.layout.fragment_indoor producing a binding of this type.
    return (FragmentIndoorBinding)bind(component, view, R.layout.fragment_indoor);
  }
}
