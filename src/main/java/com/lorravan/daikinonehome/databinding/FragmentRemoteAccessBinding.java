/*
 * Declares typed references to the views of fragment_remote_access and a RemoteAccessViewModel
 * variable, with static factories that either inflate the layout or bind a view that is already
 * inflated. The short inflate overloads and bind(View) fill in DataBindingUtil's default component
 * and delegate to the overloads that take a component. Those overloads pass
 * R.layout.fragment_remote_access to ViewDataBinding, which returns the concrete subclass for that
 * layout. The subclass supplies the views through the protected constructor and decides in
 * setViewModel whether storing a model schedules a rebind.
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
import androidx.recyclerview.widget.RecyclerView;

import com.lorravan.daikinonehome.R;
import com.lorravan.daikinonehome.presentation.ui.dashboard.myaccount.remoteaccess.RemoteAccessViewModel;
import com.lorravan.daikinonehome.presentation.widgets.DecoratedRadioButton;
import com.lorravan.daikinonehome.presentation.widgets.DecoratedSwitchCompat;

/**
 * Binding for fragment_remote_access: the set-all switch, the access level group and the
 * thermostats list.
 */
public abstract class FragmentRemoteAccessBinding extends ViewDataBinding {
  @NonNull
  public final RadioGroup vDurationGroup;

  @NonNull
  public final DecoratedRadioButton vMonitor;

  @NonNull
  public final DecoratedRadioButton vNoAccess;

  @NonNull
  public final DecoratedRadioButton vRemoteControl;

  @NonNull
  public final DecoratedSwitchCompat vSetAllThermostats;

  @NonNull
  public final RecyclerView vThermostats;

  /**
   * Written only through the subclass's setViewModel, and null until a model is set; getViewModel
   * returns whatever was stored last.
   */
  @Bindable
  protected RemoteAccessViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable objects the subclass watches; each view argument
   * arrives already cast from the subclass's mapped views array.
   */
  protected FragmentRemoteAccessBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RadioGroup vDurationGroup, DecoratedRadioButton vMonitor, DecoratedRadioButton vNoAccess,
      DecoratedRadioButton vRemoteControl, DecoratedSwitchCompat vSetAllThermostats,
      RecyclerView vThermostats) {
    super(_bindingComponent, _root, _localFieldCount);
    this.vDurationGroup = vDurationGroup;
    this.vMonitor = vMonitor;
    this.vNoAccess = vNoAccess;
    this.vRemoteControl = vRemoteControl;
    this.vSetAllThermostats = vSetAllThermostats;
    this.vThermostats = vThermostats;
  }

  public abstract void setViewModel(@Nullable RemoteAccessViewModel viewModel);

  @Nullable
  public RemoteAccessViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentRemoteAccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component, so most callers never need the deprecated overload below.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRemoteAccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates by layout id and returns the binding for the new root. With
    // attachToRoot false, root is used only for layout params and the view is not added to it.
    return ViewDataBinding.<FragmentRemoteAccessBinding>inflateInternal(inflater, R.layout.fragment_remote_access, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRemoteAccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRemoteAccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root gets no layout params from a container and is returned
    // unattached.
    return ViewDataBinding.<FragmentRemoteAccessBinding>inflateInternal(inflater, R.layout.fragment_remote_access, null, false, component);
  }

  @NonNull
  public static FragmentRemoteAccessBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRemoteAccessBinding bind(@NonNull View view, @Nullable Object component) {
    // bind maps the view against this layout id, so view should be the root of an inflated
    // fragment_remote_access for the cast to hold.
    return (FragmentRemoteAccessBinding)bind(component, view, R.layout.fragment_remote_access);
  }
}
