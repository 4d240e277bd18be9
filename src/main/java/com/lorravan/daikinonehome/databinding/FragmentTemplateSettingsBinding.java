/*
 * Gives typed access to the views of the fragment_template_settings layout, which are two buttons
 * and a RecyclerView. Instances are made either by inflating that layout or by attaching to a view
 * already inflated from it. Each non-deprecated inflate and bind overload supplies
 * DataBindingUtil's default component and delegates to its deprecated twin, which passes the
 * layout id to ViewDataBinding. The class is abstract, so the object returned is a subclass built
 * by ViewDataBinding, whose constructor hands in the views found in the layout.
 */
package com.lorravan.daikinonehome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lorravan.daikinonehome.R;

public abstract class FragmentTemplateSettingsBinding extends ViewDataBinding {
  @NonNull
  public final Button vCancel;

  @NonNull
  public final Button vLoadTemplate;

  @NonNull
  public final RecyclerView vScheduleEvents;

  /**
   * _localFieldCount tells ViewDataBinding how many observable fields the subclass will register;
   * the three views arrive already located in the inflated tree.
   */
  protected FragmentTemplateSettingsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button vCancel, Button vLoadTemplate, RecyclerView vScheduleEvents) {
    super(_bindingComponent, _root, _localFieldCount);
    this.vCancel = vCancel;
    this.vLoadTemplate = vLoadTemplate;
    this.vScheduleEvents = vScheduleEvents;
  }

  @NonNull
  public static FragmentTemplateSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead.
   */
  @Deprecated
  @NonNull
  public static FragmentTemplateSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root; a non-null root also supplies
    // layout parameters.
    return ViewDataBinding.<FragmentTemplateSettingsBinding>inflateInternal(inflater, R.layout.fragment_template_settings, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTemplateSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #inflate(LayoutInflater)} instead.
   */
  @Deprecated
  @NonNull
  public static FragmentTemplateSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller must add the returned root view to a hierarchy
    // itself.
    return ViewDataBinding.<FragmentTemplateSettingsBinding>inflateInternal(inflater, R.layout.fragment_template_settings, null, false, component);
  }

  @NonNull
  public static FragmentTemplateSettingsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #bind(View)} instead.
   */
  @Deprecated
  @NonNull
  public static FragmentTemplateSettingsBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentTemplateSettingsBinding)bind(component, view, R.layout.fragment_template_settings);
  }
}
