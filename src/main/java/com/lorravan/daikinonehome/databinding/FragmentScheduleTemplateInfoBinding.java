/*
 * Gives typed access to the inflated fragment_schedule_template_info layout and holds one
 * BaseViewModel variable in mViewModel, which the concrete subclass stores. Every inflate overload
 * ends in ViewDataBinding.inflateInternal with this layout's resource id, and each bind overload
 * ends in ViewDataBinding.bind. Overloads without a component fill it in from
 * DataBindingUtil.getDefaultComponent().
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
 * Binding for fragment_schedule_template_info, a text page with no views by id.
 */
public abstract class FragmentScheduleTemplateInfoBinding extends ViewDataBinding {
  /**
   * Written only by the subclass's setViewModel and read back by getViewModel; it is null until a
   * view model is set.
   */
  @Bindable
  protected BaseViewModel mViewModel;

  /**
   * The local field count goes straight to ViewDataBinding, which sizes its change-listener slots
   * from it.
   */
  protected FragmentScheduleTemplateInfoBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable BaseViewModel viewModel);

  @Nullable
  public BaseViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentScheduleTemplateInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the default component, so callers that don't
    // supply one get whatever DataBindingUtil currently holds.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentScheduleTemplateInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentScheduleTemplateInfoBinding>inflateInternal(inflater, R.layout.fragment_schedule_template_info, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentScheduleTemplateInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentScheduleTemplateInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the caller gets a detached root and must add
    // it to a container itself.
    return ViewDataBinding.<FragmentScheduleTemplateInfoBinding>inflateInternal(inflater, R.layout.fragment_schedule_template_info, null, false, component);
  }

  @NonNull
  public static FragmentScheduleTemplateInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentScheduleTemplateInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells ViewDataBinding which binding to build for the view; the cast narrows
    // its result to this type.
    return (FragmentScheduleTemplateInfoBinding)bind(component, view, R.layout.fragment_schedule_template_info);
  }
}
