/*
 * Exposes the account screen's rows and version label as typed fields and holds the HomeViewModel
 * variable set on the layout. Callers create it with an inflate overload, which inflates
 * R.layout.fragment_account, or with bind on an existing view; overloads without a component
 * parameter pass DataBindingUtil's default component. The concrete subclass supplies setViewModel
 * and resolves the views it passes into the constructor.
 */
package com.lorravan.daikinonehome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorravan.daikinonehome.R;
import com.lorravan.daikinonehome.presentation.ui.dashboard.homes.HomeViewModel;
import com.lorravan.daikinonehome.presentation.widgets.ArrowTextView;
import com.lorravan.daikinonehome.presentation.widgets.DeleteTextView;

/**
 * Binding for the account settings screen, with a HomeViewModel.
 */
public abstract class FragmentAccountBinding extends ViewDataBinding {
  @NonNull
  public final ArrowTextView vAccountOwner;

  @NonNull
  public final DeleteTextView vDeleteAccount;

  @NonNull
  public final ArrowTextView vLegalNotices;

  @NonNull
  public final ArrowTextView vLogout;

  @NonNull
  public final ArrowTextView vMessages;

  @NonNull
  public final ArrowTextView vOpenApi;

  @NonNull
  public final TextView versionNumber;

  @Bindable
  protected HomeViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observable fields to track; the views arrive
   * already resolved and are kept unchanged in final fields.
   */
  protected FragmentAccountBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ArrowTextView vAccountOwner, DeleteTextView vDeleteAccount,
      ArrowTextView vLegalNotices, ArrowTextView vLogout, ArrowTextView vMessages,
      ArrowTextView vOpenApi, TextView versionNumber) {
    super(_bindingComponent, _root, _localFieldCount);
    this.vAccountOwner = vAccountOwner;
    this.vDeleteAccount = vDeleteAccount;
    this.vLegalNotices = vLegalNotices;
    this.vLogout = vLogout;
    this.vMessages = vMessages;
    this.vOpenApi = vOpenApi;
    this.versionNumber = versionNumber;
  }

  /**
   * Also reached through setVariable with BR.viewModel, which casts the argument to HomeViewModel
   * before calling this.
   */
  public abstract void setViewModel(@Nullable HomeViewModel viewModel);

  @Nullable
  public HomeViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * With attachToRoot true the inflated layout is added to root; with false, root only supplies
   * layout parameters.
   */
  @NonNull
  public static FragmentAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentAccountBinding>inflateInternal(inflater, R.layout.fragment_account, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentAccountBinding>inflateInternal(inflater, R.layout.fragment_account, null, false, component);
  }

  /**
   * Expects a view inflated from R.layout.fragment_account and casts the resulting binding to this
   * type.
   */
  public static FragmentAccountBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAccountBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentAccountBinding)bind(component, view, R.layout.fragment_account);
  }
}
