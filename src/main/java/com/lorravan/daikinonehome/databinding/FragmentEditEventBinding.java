/*
 * Declares the binding for the edit-event layout. It holds public final references to seven named
 * views, the bindable ScheduleViewModel field that the concrete subclass fills, and static
 * factories that inflate R.layout.fragment_edit_event or bind an existing view. The factories
 * without a component argument pass DataBindingUtil.getDefaultComponent() to the deprecated
 * overloads, which do the inflating or binding and cast the result to this type.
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
import com.lorravan.daikinonehome.presentation.widgets.DecoratedTextView;
import com.lorravan.daikinonehome.presentation.widgets.DetailedTextView;

public abstract class FragmentEditEventBinding extends ViewDataBinding {
  @NonNull
  public final ArrowTextView vAction;

  @NonNull
  public final DetailedTextView vDay;

  @NonNull
  public final DecoratedTextView vDeleteEvent;

  @NonNull
  public final EditText vEventName;

  @NonNull
  public final Button vSaveEvent;

  @NonNull
  public final ArrowTextView vTemperature;

  @NonNull
  public final ArrowTextView vTime;

  /**
   * Bindable and protected so that the subclass's setViewModel writes it and getViewModel reads
   * it. It is null until a view model is set.
   */
  @Bindable
  protected ScheduleViewModel mViewModel;
  /**
   * _localFieldCount tells the base class how many observable slots the subclass will register.
   */
  protected FragmentEditEventBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ArrowTextView vAction, DetailedTextView vDay, DecoratedTextView vDeleteEvent,
      EditText vEventName, Button vSaveEvent, ArrowTextView vTemperature, ArrowTextView vTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.vAction = vAction;
    this.vDay = vDay;
    this.vDeleteEvent = vDeleteEvent;
    this.vEventName = vEventName;
    this.vSaveEvent = vSaveEvent;
    this.vTemperature = vTemperature;
    this.vTime = vTime;
  }

  public abstract void setViewModel(@Nullable ScheduleViewModel viewModel);

  @Nullable
  public ScheduleViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentEditEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentEditEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns its binding. The cast expects that layout to
    // resolve to this binding type.
    return (FragmentEditEventBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_edit_event, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentEditEventBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent given, the view is inflated unattached, as in the four-argument form with a
    // null root and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentEditEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (FragmentEditEventBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_edit_event, null, false, component);
  }

  public static FragmentEditEventBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentEditEventBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view of this layout that is already inflated, instead of inflating a new one.
    return (FragmentEditEventBinding)bind(component, view, R.layout.fragment_edit_event);
  }
}
