/*
 * Gives typed access to the inflated fragment_schedule_templates layout: the ListView vTemplates
 * and a SettingsViewModel variable that the concrete subclass stores in mViewModel. Every inflate
 * overload ends in ViewDataBinding.inflateInternal with this layout's id, and each bind overload
 * ends in ViewDataBinding.bind. Overloads without a component use
 * DataBindingUtil.getDefaultComponent().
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
 * Binding for fragment_schedule_templates: the list of templates.
 */
public abstract class FragmentScheduleTemplatesBinding extends ViewDataBinding {
  /**
   * Assigned once by the constructor from the subclass's mapped views and never reassigned
   * afterwards.
   */
  @NonNull
  public final ListView vTemplates;

  @Bindable
  protected SettingsViewModel mViewModel;

  /**
   * The subclass passes the ListView it found in its binding array; this constructor only stores
   * it.
   */
  protected FragmentScheduleTemplatesBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ListView vTemplates) {
    super(_bindingComponent, _root, _localFieldCount);
    this.vTemplates = vTemplates;
  }

  public abstract void setViewModel(@Nullable SettingsViewModel viewModel);

  @Nullable
  public SettingsViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentScheduleTemplatesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the deprecated four-argument overload with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentScheduleTemplatesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentScheduleTemplatesBinding>inflateInternal(inflater, R.layout.fragment_schedule_templates, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentScheduleTemplatesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentScheduleTemplatesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller gets a detached root and adds
    // it to a container itself.
    return ViewDataBinding.<FragmentScheduleTemplatesBinding>inflateInternal(inflater, R.layout.fragment_schedule_templates, null, false, component);
  }

  @NonNull
  public static FragmentScheduleTemplatesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentScheduleTemplatesBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes the layout id so ViewDataBinding can pick the binding for this view; the cast narrows
    // the result to this type.
    return (FragmentScheduleTemplatesBinding)bind(component, view, R.layout.fragment_schedule_templates);
  }
}
