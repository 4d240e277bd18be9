/*
 * Holds typed references to the four ArrowTextView rows of the fragment_reminders_config layout,
 * for the air filter, dehumidifier filter, humidifier pad and UV bulbs. It declares no bindable
 * variable and no setViewModel, so callers only read the views. Instances come from the static
 * inflate and bind overloads, which hand the layout resource to ViewDataBinding and return the
 * object that fills these fields.
 */
package com.lorravan.daikinonehome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorravan.daikinonehome.R;
import com.lorravan.daikinonehome.presentation.widgets.ArrowTextView;

/**
 * Abstract; a subclass supplies the binding pass.
 */
public abstract class FragmentRemindersConfigBinding extends ViewDataBinding {
  @NonNull
  public final ArrowTextView vAirFilter;

  @NonNull
  public final ArrowTextView vDehumidFilter;

  @NonNull
  public final ArrowTextView vHumidPad;

  @NonNull
  public final ArrowTextView vUvBulbs;

  /**
   * Each row arrives already cast to ArrowTextView.
   */
  protected FragmentRemindersConfigBinding(@Nullable Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, @NonNull ArrowTextView vAirFilter,
      @NonNull ArrowTextView vDehumidFilter, @NonNull ArrowTextView vHumidPad,
      @NonNull ArrowTextView vUvBulbs) {
    // The base class receives the local field count before the four rows are stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.vAirFilter = vAirFilter;
    this.vDehumidFilter = vDehumidFilter;
    this.vHumidPad = vHumidPad;
    this.vUvBulbs = vUvBulbs;
  }

  @NonNull
  public static FragmentRemindersConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil, null unless one was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRemindersConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_reminders_config under root, attaching only when attachToRoot is true.
    return ViewDataBinding.<FragmentRemindersConfigBinding>inflateInternal(inflater, R.layout.fragment_reminders_config, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRemindersConfigBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRemindersConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns a detached root.
    return ViewDataBinding.<FragmentRemindersConfigBinding>inflateInternal(inflater, R.layout.fragment_reminders_config, null, false, component);
  }

  public static FragmentRemindersConfigBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRemindersConfigBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view came from fragment_reminders_config.
    return (FragmentRemindersConfigBinding)bind(component, view, R.layout.fragment_reminders_config);
  }
}
