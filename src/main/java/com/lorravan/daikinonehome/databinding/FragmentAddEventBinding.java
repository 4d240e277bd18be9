/*
 * Typed view holder for the fragment_add_event layout. It exposes the event name field, the day,
 * time, action and temperature rows and the add button as final fields, plus a ScheduleViewModel
 * slot. The static inflate overloads create the views and the binding together, while bind wraps
 * views that already exist. The abstract setViewModel lets a subclass push model values into the
 * rows.
 */
package com.lorravan.daikinonehome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorravan.daikinonehome.R;
import com.lorravan.daikinonehome.presentation.ui.dashboard.schedule.ScheduleViewModel;
import com.lorravan.daikinonehome.presentation.widgets.ArrowTextView;
import com.lorravan.daikinonehome.presentation.widgets.DetailedTextView;

public abstract class FragmentAddEventBinding extends ViewDataBinding {
  @NonNull
  public final ArrowTextView vAction;

  @NonNull
  public final Button vAddEvent;

  @NonNull
  public final DetailedTextView vDay;

  @NonNull
  public final EditText vEventName;

  @NonNull
  public final ArrowTextView vTemperature;

  @NonNull
  public final ArrowTextView vTime;

  /**
   * Null until the subclass's setViewModel runs; getViewModel returns it as stored.
   */
  @Bindable
  protected ScheduleViewModel mViewModel;

  /**
   * Views arrive from the subclass in this parameter order; _localFieldCount is the count of
   * observables it watches.
   */
  protected FragmentAddEventBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ArrowTextView vAction, Button vAddEvent, DetailedTextView vDay, EditText vEventName,
      ArrowTextView vTemperature, ArrowTextView vTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.vAction = vAction;
    this.vAddEvent = vAddEvent;
    this.vDay = vDay;
    this.vEventName = vEventName;
    this.vTemperature = vTemperature;
    this.vTime = vTime;
  }

  public abstract void setViewModel(@Nullable ScheduleViewModel viewModel);

  @Nullable
  public ScheduleViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentAddEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the default binding component; the overloads that take a component are
    // deprecated.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAddEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentAddEventBinding>inflateInternal(inflater, R.layout.fragment_add_event, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAddEventBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAddEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and does not attach, so the caller must place the returned root view.
    return ViewDataBinding.<FragmentAddEventBinding>inflateInternal(inflater, R.layout.fragment_add_event, null, false, component);
  }

  public static FragmentAddEventBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAddEventBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentAddEventBinding)bind(component, view, R.layout.fragment_add_event);
  }
}
