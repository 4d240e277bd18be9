/*
 * Declares the view fields and the view model variable of the privacy statement layout, together
 * with static entry points that inflate or bind that layout. Each inflate or bind overload without
 * a component passes DataBindingUtil's default component to the matching overload that takes one.
 * That overload gives R.layout.fragment_account_privacy_statement to ViewDataBinding. A concrete
 * subclass supplies setViewModel and the binding work.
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

public abstract class FragmentAccountPrivacyStatementBinding extends ViewDataBinding {
  @NonNull
  public final WebView privacyWebview;

  @NonNull
  public final Button vOk;

  /**
   * Written by the subclass's setViewModel and returned by getViewModel; it is null until a view
   * model is set.
   */
  @Bindable
  protected CreateAccountViewModel mViewModel;

  protected FragmentAccountPrivacyStatementBinding(Object _bindingComponent, View _root,
      int _localFieldCount, WebView privacyWebview, Button vOk) {
    // _localFieldCount is the number of observable slots the subclass will register.
    super(_bindingComponent, _root, _localFieldCount);
    this.privacyWebview = privacyWebview;
    this.vOk = vOk;
  }

  public abstract void setViewModel(@Nullable CreateAccountViewModel viewModel);

  @Nullable
  public CreateAccountViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentAccountPrivacyStatementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAccountPrivacyStatementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout and returns its binding, attaching the result to root only when
    // attachToRoot is true.
    return ViewDataBinding.<FragmentAccountPrivacyStatementBinding>inflateInternal(inflater, R.layout.fragment_account_privacy_statement, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAccountPrivacyStatementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAccountPrivacyStatementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentAccountPrivacyStatementBinding>inflateInternal(inflater, R.layout.fragment_account_privacy_statement, null, false, component);
  }

  public static FragmentAccountPrivacyStatementBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAccountPrivacyStatementBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Returns the binding for a view already inflated from this layout; the cast assumes the view
    // came from fragment_account_privacy_statement.
    return (FragmentAccountPrivacyStatementBinding)bind(component, view, R.layout.fragment_account_privacy_statement);
  }
}
