/*
 * Declares typed handles for an OK button and a WebView in the terms-of-service layout, a view
 * model field, and the static inflate and bind entry points. The non-deprecated overloads supply
 * DataBindingUtil's default component and forward to the deprecated ones, which call
 * ViewDataBinding to inflate fragment_account_terms_of_service or to look up a binding for an
 * existing view. The subclass implements setViewModel.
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

public abstract class FragmentAccountTermsOfServiceBinding extends ViewDataBinding {
  @NonNull
  public final Button vOk;

  @NonNull
  public final WebView webview;

  @Bindable
  protected CreateAccountViewModel mViewModel;

  protected FragmentAccountTermsOfServiceBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button vOk, WebView webview) {
    // The local field count sizes ViewDataBinding's table of observed objects.
    super(_bindingComponent, _root, _localFieldCount);
    this.vOk = vOk;
    // Both handles are final, so they point at the same views for the binding's whole life.
    this.webview = webview;
  }

  public abstract void setViewModel(@Nullable CreateAccountViewModel viewModel);

  @Nullable
  public CreateAccountViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentAccountTermsOfServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the deprecated overload with the default component filled in.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAccountTermsOfServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Returns the binding created for the inflated layout, cast to this type.
    return ViewDataBinding.<FragmentAccountTermsOfServiceBinding>inflateInternal(inflater, R.layout.fragment_account_terms_of_service, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAccountTermsOfServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAccountTermsOfServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false mean the view is created detached.
    return ViewDataBinding.<FragmentAccountTermsOfServiceBinding>inflateInternal(inflater, R.layout.fragment_account_terms_of_service, null, false, component);
  }

  @NonNull
  public static FragmentAccountTermsOfServiceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAccountTermsOfServiceBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view's layout is this one; bind looks up the binding for that layout
    // id.
    return (FragmentAccountTermsOfServiceBinding)bind(component, view, R.layout.fragment_account_terms_of_service);
  }
}
