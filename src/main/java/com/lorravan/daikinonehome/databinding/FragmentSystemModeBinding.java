/*
 * Gives code typed access to the system mode screen. The constructor sets the RadioGroup and its
 * five DecoratedRadioButton fields once, and a subclass fills the ZoneViewModel slot through
 * setViewModel. Each static inflate or bind overload without a component forwards to its
 * deprecated sibling with DataBindingUtil.getDefaultComponent(). That sibling then asks
 * ViewDataBinding to inflate or bind R.layout.fragment_system_mode. Callers go through these
 * factories; the constructor expects views that a subclass has already found.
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

/**
 * Binding for fragment_system_mode: the mode group and its five buttons.
 */
public abstract class FragmentSystemModeBinding extends ViewDataBinding {
  @NonNull
  public final DecoratedRadioButton vAuto;

  @NonNull
  public final DecoratedRadioButton vCool;

  @NonNull
  public final DecoratedRadioButton vEmergencyHeat;

  @NonNull
  public final DecoratedRadioButton vHeat;

  @NonNull
  public final DecoratedRadioButton vOff;

  @NonNull
  public final RadioGroup vSystemModeGroup;

  /**
   * Protected so the subclass's setViewModel can assign it; getViewModel returns null until then.
   */
  @Bindable
  protected ZoneViewModel mViewModel;

  /**
   * _localFieldCount sizes the parent's table of observed fields; FragmentSystemModeBindingImpl
   * passes 0.
   */
  protected FragmentSystemModeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DecoratedRadioButton vAuto, DecoratedRadioButton vCool, DecoratedRadioButton vEmergencyHeat,
      DecoratedRadioButton vHeat, DecoratedRadioButton vOff, RadioGroup vSystemModeGroup) {
    super(_bindingComponent, _root, _localFieldCount);
    this.vAuto = vAuto;
    this.vCool = vCool;
    this.vEmergencyHeat = vEmergencyHeat;
    this.vHeat = vHeat;
    this.vOff = vOff;
    this.vSystemModeGroup = vSystemModeGroup;
  }

  public abstract void setViewModel(@Nullable ZoneViewModel viewModel);

  @Nullable
  public ZoneViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentSystemModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSystemModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new tree is added to root; with false, root only supplies layout
    // parameters.
    return ViewDataBinding.<FragmentSystemModeBinding>inflateInternal(inflater, R.layout.fragment_system_mode, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSystemModeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSystemModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The view is returned detached, so the caller must add getRoot() to a parent.
    return ViewDataBinding.<FragmentSystemModeBinding>inflateInternal(inflater, R.layout.fragment_system_mode, null, false, component);
  }

  @NonNull
  public static FragmentSystemModeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSystemModeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds for a view inflated from fragment_system_mode.
    return (FragmentSystemModeBinding)bind(component, view, R.layout.fragment_system_mode);
  }
}
