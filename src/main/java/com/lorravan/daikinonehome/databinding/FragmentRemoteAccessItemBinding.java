/*
 * Declares typed references to the access level radio group and its three buttons in
 * fragment_remote_access_item, plus a RemoteAccessViewModel variable. Static factories inflate
 * that layout or bind an existing view. The overloads without a component supply DataBindingUtil's
 * default component and forward to the deprecated ones, which pass
 * R.layout.fragment_remote_access_item to ViewDataBinding. Whether setting the model triggers a
 * rebind is left to the subclass.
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
import com.lorravan.daikinonehome.presentation.ui.dashboard.myaccount.remoteaccess.RemoteAccessViewModel;
import com.lorravan.daikinonehome.presentation.widgets.DecoratedRadioButton;

/**
 * Binding for fragment_remote_access_item: the access level group of one thermostat.
 */
public abstract class FragmentRemoteAccessItemBinding extends ViewDataBinding {
  @NonNull
  public final RadioGroup vDurationGroup;

  @NonNull
  public final DecoratedRadioButton vMonitor;

  @NonNull
  public final DecoratedRadioButton vNoAccess;

  @NonNull
  public final DecoratedRadioButton vRemoteControl;

  /**
   * Stored by the subclass's setViewModel; it is null until one is set.
   */
  @Bindable
  protected RemoteAccessViewModel mViewModel;

  /**
   * The four views are handed in by the subclass after mapping, in the parameter order shown
   * rather than their slot order.
   */
  protected FragmentRemoteAccessItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RadioGroup vDurationGroup, DecoratedRadioButton vMonitor,
      DecoratedRadioButton vNoAccess, DecoratedRadioButton vRemoteControl) {
    super(_bindingComponent, _root, _localFieldCount);
    this.vDurationGroup = vDurationGroup;
    this.vMonitor = vMonitor;
    this.vNoAccess = vNoAccess;
    this.vRemoteControl = vRemoteControl;
  }

  public abstract void setViewModel(@Nullable RemoteAccessViewModel viewModel);

  @Nullable
  public RemoteAccessViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentRemoteAccessItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Default component variant; with attachToRoot false, root only supplies layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRemoteAccessItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the item layout by resource id and returns the binding attached to
    // the new root view.
    return ViewDataBinding.<FragmentRemoteAccessItemBinding>inflateInternal(inflater, R.layout.fragment_remote_access_item, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRemoteAccessItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRemoteAccessItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and no attach, the returned root has no container layout params.
    return ViewDataBinding.<FragmentRemoteAccessItemBinding>inflateInternal(inflater, R.layout.fragment_remote_access_item, null, false, component);
  }

  @NonNull
  public static FragmentRemoteAccessItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRemoteAccessItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The view should be the root of fragment_remote_access_item, since the binding is looked up
    // by that layout id before the cast.
    return (FragmentRemoteAccessItemBinding)bind(component, view, R.layout.fragment_remote_access_item);
  }
}
