/*
 * Declares two arrow rows from fragment_schedule_settings and a SettingsViewModel variable, with
 * static factories to inflate the layout or bind an existing root. The short overloads supply
 * DataBindingUtil's default component and delegate to the versions that pass
 * R.layout.fragment_schedule_settings to ViewDataBinding. The subclass both fills the view fields
 * and keeps the rows' text in step with the model it is given.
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
import com.lorravan.daikinonehome.presentation.ui.settings.SettingsViewModel;
import com.lorravan.daikinonehome.presentation.widgets.ArrowTextView;

/**
 * Binding for fragment_schedule_settings: the override and template rows, which show the chosen
 * values.
 */
public abstract class FragmentScheduleSettingsBinding extends ViewDataBinding {
  @NonNull
  public final ArrowTextView vOverrides;

  @NonNull
  public final ArrowTextView vTemplates;

  /**
   * Set through the subclass's setViewModel, which also registers it for change callbacks; it is
   * null until then.
   */
  @Bindable
  protected SettingsViewModel mViewModel;

  /**
   * Both rows come from slots 1 and 2 of the subclass's mapped array.
   */
  protected FragmentScheduleSettingsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ArrowTextView vOverrides, ArrowTextView vTemplates) {
    super(_bindingComponent, _root, _localFieldCount);
    this.vOverrides = vOverrides;
    this.vTemplates = vTemplates;
  }

  public abstract void setViewModel(@Nullable SettingsViewModel viewModel);

  @Nullable
  public SettingsViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentScheduleSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; root only provides layout params when attachToRoot is false.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentScheduleSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates by layout id and returns the binding for the new root.
    return ViewDataBinding.<FragmentScheduleSettingsBinding>inflateInternal(inflater, R.layout.fragment_schedule_settings, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentScheduleSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentScheduleSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root is unattached.
    return ViewDataBinding.<FragmentScheduleSettingsBinding>inflateInternal(inflater, R.layout.fragment_schedule_settings, null, false, component);
  }

  @NonNull
  public static FragmentScheduleSettingsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentScheduleSettingsBinding bind(@NonNull View view, @Nullable Object component) {
    // The binding is found by layout id, so view should be the root of an inflated
    // fragment_schedule_settings.
    return (FragmentScheduleSettingsBinding)bind(component, view, R.layout.fragment_schedule_settings);
  }
}
