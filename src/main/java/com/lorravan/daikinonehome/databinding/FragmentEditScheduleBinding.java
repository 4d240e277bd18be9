/*
 * Provides a typed handle for the fragment_edit_schedule layout. It exposes the add, copy and edit
 * buttons, the day-of-week dropdown, the event editor panel and the range chart as final fields,
 * and it holds a ScheduleViewModel for the concrete subclass to bind. Callers get an instance from
 * the static inflate or bind factories, which all pass the same layout id to ViewDataBinding, and
 * then supply a model through setViewModel.
 */
package com.lorravan.daikinonehome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorravan.daikinonehome.R;
import com.lorravan.daikinonehome.presentation.ui.dashboard.schedule.ScheduleViewModel;
import com.lorravan.daikinonehome.presentation.widgets.RangeChart;
import com.lorravan.daikinonehome.presentation.widgets.dropdown.DropdownView;

public abstract class FragmentEditScheduleBinding extends ViewDataBinding {
  @NonNull
  public final Button vAddEvent;

  @NonNull
  public final Button vCopyDay;

  @NonNull
  public final DropdownView vDaysOfWeek;

  @NonNull
  public final Button vEditEvent;

  @NonNull
  public final LinearLayout vEventEditor;

  @NonNull
  public final RangeChart vRangeChart;

  @Bindable
  protected ScheduleViewModel mViewModel;

  /**
   * The subclass resolves the views before this constructor runs. _localFieldCount tells the base
   * class how many observable slots to reserve for change tracking.
   */
  protected FragmentEditScheduleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button vAddEvent, Button vCopyDay, DropdownView vDaysOfWeek, Button vEditEvent,
      LinearLayout vEventEditor, RangeChart vRangeChart) {
    super(_bindingComponent, _root, _localFieldCount);
    this.vAddEvent = vAddEvent;
    this.vCopyDay = vCopyDay;
    this.vDaysOfWeek = vDaysOfWeek;
    this.vEditEvent = vEditEvent;
    this.vEventEditor = vEventEditor;
    this.vRangeChart = vRangeChart;
  }

  /**
   * This method is abstract so the concrete binding can register the model for change callbacks
   * and schedule a rebind. getViewModel only reads the stored field.
   */
  public abstract void setViewModel(@Nullable ScheduleViewModel viewModel);

  @Nullable
  public ScheduleViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default binding component. The new view is added to root only when attachToRoot is
   * true; otherwise root only supplies layout params.
   */
  @NonNull
  public static FragmentEditScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentEditScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentEditScheduleBinding>inflateInternal(inflater, R.layout.fragment_edit_schedule, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the returned root view is detached and has no parent layout
   * params.
   */
  @NonNull
  public static FragmentEditScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentEditScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentEditScheduleBinding>inflateInternal(inflater, R.layout.fragment_edit_schedule, null, false, component);
  }

  /**
   * Wraps a view that is already inflated instead of inflating a new one. The cast assumes the
   * view came from fragment_edit_schedule.
   */
  public static FragmentEditScheduleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentEditScheduleBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentEditScheduleBinding)bind(component, view, R.layout.fragment_edit_schedule);
  }
}
