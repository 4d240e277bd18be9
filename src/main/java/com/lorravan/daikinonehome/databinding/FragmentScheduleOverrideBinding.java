/*
 * Declares the override choices ListView of fragment_schedule_override and a SettingsViewModel
 * variable, with static factories to inflate the layout or bind an inflated view. The overloads
 * without a component use DataBindingUtil's default component and forward to the deprecated ones.
 * Those pass R.layout.fragment_schedule_override to ViewDataBinding to obtain the concrete
 * subclass.
 */
package com.lorravan.daikinonehome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorravan.daikinonehome.R;
import com.lorravan.daikinonehome.presentation.ui.settings.SettingsViewModel;

/**
 * Binding for fragment_schedule_override: the list of override choices.
 */
public abstract class FragmentScheduleOverrideBinding extends ViewDataBinding {
  @NonNull
  public final ListView vOverrides;

  /**
   * Holds the model set by the subclass; it is null until setViewModel is called.
   */
  @Bindable
  protected SettingsViewModel mViewModel;

  /**
   * The list arrives already cast from slot 1 of the subclass's mapped array.
   */
  protected FragmentScheduleOverrideBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ListView vOverrides) {
    super(_bindingComponent, _root, _localFieldCount);
    this.vOverrides = vOverrides;
  }

  public abstract void setViewModel(@Nullable SettingsViewModel viewModel);

  @Nullable
  public SettingsViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentScheduleOverrideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Default component variant; with attachToRoot false, root only provides layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentScheduleOverrideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout by id and returns the binding stored for its root.
    return ViewDataBinding.<FragmentScheduleOverrideBinding>inflateInternal(inflater, R.layout.fragment_schedule_override, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentScheduleOverrideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentScheduleOverrideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned root is unattached.
    return ViewDataBinding.<FragmentScheduleOverrideBinding>inflateInternal(inflater, R.layout.fragment_schedule_override, null, false, component);
  }

  @NonNull
  public static FragmentScheduleOverrideBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentScheduleOverrideBinding bind(@NonNull View view, @Nullable Object component) {
    // view should be the root of fragment_schedule_override, because the binding is looked up by
    // that layout id before the cast.
    return (FragmentScheduleOverrideBinding)bind(component, view, R.layout.fragment_schedule_override);
  }
}
