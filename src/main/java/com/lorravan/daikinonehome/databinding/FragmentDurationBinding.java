/*
 * Declares typed references to a duration picker's views, a radio group and five radio buttons,
 * plus a ZoneViewModel slot and the static entry points that inflate or bind
 * R.layout.fragment_duration. Each overload without a component fetches DataBindingUtil's default
 * component and delegates to its twin, which calls inflateInternal or bind. Subclasses supply
 * setViewModel, and getViewModel returns what they stored.
 */
package com.lorravan.daikinonehome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorravan.daikinonehome.R;
import com.lorravan.daikinonehome.presentation.ui.dashboard.zone.zonehybrid.ZoneViewModel;
import com.lorravan.daikinonehome.presentation.widgets.DecoratedRadioButton;

public abstract class FragmentDurationBinding extends ViewDataBinding {
  @NonNull
  public final RadioGroup vDurationGroup;

  @NonNull
  public final DecoratedRadioButton vFor15Minutes;

  @NonNull
  public final DecoratedRadioButton vFor30Minutes;

  @NonNull
  public final DecoratedRadioButton vFor45Minutes;

  @NonNull
  public final DecoratedRadioButton vFor5Minutes;

  @NonNull
  public final DecoratedRadioButton vForEntireSchedule;

  /**
   * Null until a subclass's setViewModel assigns it; getViewModel returns it as is.
   */
  @Bindable
  protected ZoneViewModel mViewModel;

  /**
   * _localFieldCount is how many observed objects the subclass tracks; the views arrive resolved
   * and are only stored.
   */
  protected FragmentDurationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RadioGroup vDurationGroup, DecoratedRadioButton vFor15Minutes,
      DecoratedRadioButton vFor30Minutes, DecoratedRadioButton vFor45Minutes,
      DecoratedRadioButton vFor5Minutes, DecoratedRadioButton vForEntireSchedule) {
    super(_bindingComponent, _root, _localFieldCount);
    this.vDurationGroup = vDurationGroup;
    this.vFor15Minutes = vFor15Minutes;
    this.vFor30Minutes = vFor30Minutes;
    this.vFor45Minutes = vFor45Minutes;
    this.vFor5Minutes = vFor5Minutes;
    this.vForEntireSchedule = vForEntireSchedule;
  }

  public abstract void setViewModel(@Nullable ZoneViewModel viewModel);

  @Nullable
  public ZoneViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentDurationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root may be null; attachToRoot decides whether the inflated view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDurationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentDurationBinding>inflateInternal(inflater, R.layout.fragment_duration, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDurationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDurationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the returned root view is not attached
    // anywhere.
    return ViewDataBinding.<FragmentDurationBinding>inflateInternal(inflater, R.layout.fragment_duration, null, false, component);
  }

  public static FragmentDurationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDurationBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type, so view should come from fragment_duration.
    return (FragmentDurationBinding)bind(component, view, R.layout.fragment_duration);
  }
}
