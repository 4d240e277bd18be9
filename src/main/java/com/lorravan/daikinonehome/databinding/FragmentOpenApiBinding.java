/*
 * Holds typed references to five widgets of the fragment_open_api layout and the OpenApiViewModel
 * bound to it, so callers reach views without looking them up by id. Every static inflate or bind
 * overload ends in ViewDataBinding.inflateInternal or bind with that layout resource, which
 * returns the concrete subclass that fills these fields. The model field is written by the
 * subclass's setViewModel and read back through getViewModel.
 */
package com.lorravan.daikinonehome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorravan.daikinonehome.R;
import com.lorravan.daikinonehome.presentation.ui.dashboard.myaccount.openapi.OpenApiViewModel;
import com.google.android.material.textfield.TextInputLayout;

public abstract class FragmentOpenApiBinding extends ViewDataBinding {
  @NonNull
  public final TextView geofencingtext;

  @NonNull
  public final LinearLayout vBottomNavigation;

  @NonNull
  public final EditText vLocationName;

  @NonNull
  public final TextInputLayout vLocationNameLayout;

  @NonNull
  public final Button vSendRequest;

  /**
   * Marked bindable so the library can raise change notifications for it; it stays null until
   * setViewModel runs, and getViewModel returns null before then.
   */
  @Bindable
  protected OpenApiViewModel mViewModel;

  /**
   * The views arrive already cast by the subclass; _localFieldCount tells the base class how many
   * observable slots to reserve for listener registration.
   */
  protected FragmentOpenApiBinding(@Nullable Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, @NonNull TextView geofencingtext,
      @NonNull LinearLayout vBottomNavigation, @NonNull EditText vLocationName,
      @NonNull TextInputLayout vLocationNameLayout, @NonNull Button vSendRequest) {
    super(_bindingComponent, _root, _localFieldCount);
    this.geofencingtext = geofencingtext;
    this.vBottomNavigation = vBottomNavigation;
    this.vLocationName = vLocationName;
    this.vLocationNameLayout = vLocationNameLayout;
    this.vSendRequest = vSendRequest;
  }

  /**
   * Left abstract so the subclass decides which dirty flags and notifications a new model
   * triggers.
   */
  public abstract void setViewModel(@Nullable OpenApiViewModel viewModel);

  @Nullable
  public OpenApiViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentOpenApiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default component from DataBindingUtil, which is null when none has been
    // set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOpenApiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentOpenApiBinding>inflateInternal(inflater, R.layout.fragment_open_api, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentOpenApiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOpenApiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns a detached root with no parent layout params.
    return ViewDataBinding.<FragmentOpenApiBinding>inflateInternal(inflater, R.layout.fragment_open_api, null, false, component);
  }

  public static FragmentOpenApiBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentOpenApiBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from fragment_open_api.
    return (FragmentOpenApiBinding)bind(component, view, R.layout.fragment_open_api);
  }
}
