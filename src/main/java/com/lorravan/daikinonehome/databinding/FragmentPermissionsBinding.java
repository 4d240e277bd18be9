/*
 * Holds typed references to the nine widgets of the fragment_permissions layout, a location
 * RecyclerView, cancel and set-permission buttons, and a spinner overlay with progress bar and
 * text, plus a bindable PermissionsViewModel. Instances come only from the static inflate and bind
 * overloads, which pass the layout resource to ViewDataBinding and return the concrete subclass
 * that fills these fields. The model is stored by the subclass and returned by getViewModel.
 */
package com.lorravan.daikinonehome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lorravan.daikinonehome.R;
import com.lorravan.daikinonehome.presentation.ui.dashboard.myaccount.permissions.PermissionsViewModel;

/**
 * Abstract; the subclass supplies setViewModel, the flag handling and the binding pass.
 */
public abstract class FragmentPermissionsBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout mainBg;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final RelativeLayout spinnerLayout;

  @NonNull
  public final TextView text;

  @NonNull
  public final TextView textSpinner;

  @NonNull
  public final LinearLayout vBottomNavigation;

  @NonNull
  public final Button vCancel;

  @NonNull
  public final RecyclerView vLocations;

  @NonNull
  public final Button vSetPermissions;

  /**
   * Bindable, null until setViewModel runs.
   */
  @Bindable
  protected PermissionsViewModel mViewModel;

  /**
   * Receives the views already cast by the subclass; the local field count sizes the base class's
   * observer slots.
   */
  protected FragmentPermissionsBinding(@Nullable Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, @NonNull RelativeLayout mainBg, @NonNull ProgressBar progress,
      @NonNull RelativeLayout spinnerLayout, @NonNull TextView text, @NonNull TextView textSpinner,
      @NonNull LinearLayout vBottomNavigation, @NonNull Button vCancel,
      @NonNull RecyclerView vLocations, @NonNull Button vSetPermissions) {
    // The base class must be set up before the view fields are assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.mainBg = mainBg;
    this.progress = progress;
    this.spinnerLayout = spinnerLayout;
    this.text = text;
    this.textSpinner = textSpinner;
    this.vBottomNavigation = vBottomNavigation;
    this.vCancel = vCancel;
    this.vLocations = vLocations;
    this.vSetPermissions = vSetPermissions;
  }

  /**
   * The subclass decides whether storing a model also triggers a rebind.
   */
  public abstract void setViewModel(@Nullable PermissionsViewModel viewModel);

  @Nullable
  public PermissionsViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentPermissionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil, which is null unless one was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPermissionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_permissions under root, attaching it only when attachToRoot is true.
    return ViewDataBinding.<FragmentPermissionsBinding>inflateInternal(inflater, R.layout.fragment_permissions, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPermissionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPermissionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns a detached root.
    return ViewDataBinding.<FragmentPermissionsBinding>inflateInternal(inflater, R.layout.fragment_permissions, null, false, component);
  }

  public static FragmentPermissionsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPermissionsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from fragment_permissions.
    return (FragmentPermissionsBinding)bind(component, view, R.layout.fragment_permissions);
  }
}
