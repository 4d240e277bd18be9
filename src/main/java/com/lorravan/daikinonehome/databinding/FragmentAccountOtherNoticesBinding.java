/*
 * Holds typed references to the notices screen's WebView and OK button and stores the
 * CreateAccountViewModel assigned to the layout. Instances come from the inflate overloads, which
 * inflate R.layout.fragment_account_other_notices, or from bind on a view that already has that
 * layout; overloads without a component use DataBindingUtil's default component.
 */
package com.lorravan.daikinonehome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorravan.daikinonehome.R;
import com.lorravan.daikinonehome.presentation.ui.registration.thermostat.CreateAccountViewModel;

/**
 * Binding for the other-notices screen: a WebView, an OK button and a CreateAccountViewModel.
 */
public abstract class FragmentAccountOtherNoticesBinding extends ViewDataBinding {
  @NonNull
  public final WebView eulaWebview;

  @NonNull
  public final Button vOk;

  /**
   * Protected so the concrete subclass's setViewModel can write it; getViewModel returns null
   * until then.
   */
  @Bindable
  protected CreateAccountViewModel mViewModel;

  /**
   * Both views are resolved by the caller before construction; the base class receives only the
   * component, the root and the observable-field count.
   */
  protected FragmentAccountOtherNoticesBinding(Object _bindingComponent, View _root,
      int _localFieldCount, WebView eulaWebview, Button vOk) {
    super(_bindingComponent, _root, _localFieldCount);
    this.eulaWebview = eulaWebview;
    this.vOk = vOk;
  }

  public abstract void setViewModel(@Nullable CreateAccountViewModel viewModel);

  @Nullable
  public CreateAccountViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentAccountOtherNoticesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passing root with attachToRoot false lets the inflater take layout parameters from root
   * without adding the view to it.
   */
  @NonNull
  @Deprecated
  public static FragmentAccountOtherNoticesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentAccountOtherNoticesBinding>inflateInternal(inflater, R.layout.fragment_account_other_notices, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAccountOtherNoticesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAccountOtherNoticesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentAccountOtherNoticesBinding>inflateInternal(inflater, R.layout.fragment_account_other_notices, null, false, component);
  }

  /**
   * Uses the default component; the returned binding is cast to this type.
   */
  public static FragmentAccountOtherNoticesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAccountOtherNoticesBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentAccountOtherNoticesBinding)bind(component, view, R.layout.fragment_account_other_notices);
  }
}
