/*
 * Typed handle to fragment_copy_day that exposes the Cancel and Paste buttons as fields and
 * carries a ScheduleViewModel variable. The static inflate and bind overloads all resolve against
 * that one layout id, using the default component unless a deprecated overload is given one.
 * setViewModel is left abstract so the subclass can mark its state dirty when the model changes,
 * while getViewModel just returns what was last stored.
 */
package com.lorravan.daikinonehome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorravan.daikinonehome.R;
import com.lorravan.daikinonehome.presentation.ui.dashboard.schedule.ScheduleViewModel;

/**
 * Binding for the copy-day sheet: seven day check boxes bound to viewModel.copyDays, and
 * Cancel and Paste buttons.
 */
public abstract class FragmentCopyDayBinding extends ViewDataBinding {
  @NonNull
  public final Button vCancel;

  @NonNull
  public final Button vPaste;

  @Bindable
  protected ScheduleViewModel mViewModel;

  /**
   * The button references come from the subclass's view slots and, being final, stay fixed for the
   * life of the binding.
   */
  protected FragmentCopyDayBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button vCancel, Button vPaste) {
    super(_bindingComponent, _root, _localFieldCount);
    this.vCancel = vCancel;
    this.vPaste = vPaste;
  }

  public abstract void setViewModel(@Nullable ScheduleViewModel viewModel);

  @Nullable
  public ScheduleViewModel getViewModel() {
    // Null until a model has been set.
    return mViewModel;
  }

  @NonNull
  public static FragmentCopyDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCopyDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout params for the inflated view; attachToRoot true also adds the view to
    // root.
    return ViewDataBinding.<FragmentCopyDayBinding>inflateInternal(inflater, R.layout.fragment_copy_day, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCopyDayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCopyDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentCopyDayBinding>inflateInternal(inflater, R.layout.fragment_copy_day, null, false, component);
  }

  public static FragmentCopyDayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCopyDayBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the binding mapped to fragment_copy_day for this view is of this type.
    return (FragmentCopyDayBinding)bind(component, view, R.layout.fragment_copy_day);
  }
}
