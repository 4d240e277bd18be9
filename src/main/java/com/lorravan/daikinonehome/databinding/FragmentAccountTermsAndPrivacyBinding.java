/*
 * Declares the typed view handles and the inflate and bind entry points for the terms-and-privacy
 * layout, while the concrete subclass supplies the view model setter. Callers get an instance
 * either by inflating fragment_account_terms_and_privacy or by binding an existing view. The
 * non-deprecated overloads fill in DataBindingUtil's default component and forward to the
 * deprecated ones, which do the work. The constructor receives every view already found and keeps
 * each in a final field, so the handles are fixed for the binding's life.
 */
package com.lorravan.daikinonehome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorravan.daikinonehome.R;
import com.lorravan.daikinonehome.presentation.ui.registration.thermostat.CreateAccountViewModel;
import com.lorravan.daikinonehome.presentation.widgets.ArrowTextView;

public abstract class FragmentAccountTermsAndPrivacyBinding extends ViewDataBinding {
  @NonNull
  public final Button vAgree;

  @NonNull
  public final ArrowTextView vApiTerms;

  @NonNull
  public final ArrowTextView vB2bTerms;

  @NonNull
  public final Button vCancel;

  @NonNull
  public final LinearLayout vControlsLayout;

  @NonNull
  public final ArrowTextView vIntegratorTokenTerms;

  @NonNull
  public final ArrowTextView vOtherNotices;

  @NonNull
  public final ArrowTextView vPrivacyStatement;

  @NonNull
  public final ArrowTextView vTermsOfService;

  @NonNull
  public final TextView vTextAgree;

  @Bindable
  protected CreateAccountViewModel mViewModel;

  protected FragmentAccountTermsAndPrivacyBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button vAgree, ArrowTextView vApiTerms, ArrowTextView vB2bTerms,
      Button vCancel, LinearLayout vControlsLayout, ArrowTextView vIntegratorTokenTerms,
      ArrowTextView vOtherNotices, ArrowTextView vPrivacyStatement, ArrowTextView vTermsOfService,
      TextView vTextAgree) {
    // The local field count is passed to ViewDataBinding, which sizes its table of observed
    // objects from it.
    super(_bindingComponent, _root, _localFieldCount);
    this.vAgree = vAgree;
    this.vApiTerms = vApiTerms;
    this.vB2bTerms = vB2bTerms;
    this.vCancel = vCancel;
    this.vControlsLayout = vControlsLayout;
    this.vIntegratorTokenTerms = vIntegratorTokenTerms;
    this.vOtherNotices = vOtherNotices;
    this.vPrivacyStatement = vPrivacyStatement;
    this.vTermsOfService = vTermsOfService;
    this.vTextAgree = vTextAgree;
  }

  /**
   * Abstract so the subclass decides what setting the model does; getViewModel below just returns
   * the last value stored.
   */
  public abstract void setViewModel(@Nullable CreateAccountViewModel viewModel);

  @Nullable
  public CreateAccountViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentAccountTermsAndPrivacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the deprecated overload with the default component; with attachToRoot false, the
    // parent supplies layout params but the view is not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAccountTermsAndPrivacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding created for it, cast to this
    // type.
    return ViewDataBinding.<FragmentAccountTermsAndPrivacyBinding>inflateInternal(inflater, R.layout.fragment_account_terms_and_privacy, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAccountTermsAndPrivacyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAccountTermsAndPrivacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the inflated view is created detached.
    return ViewDataBinding.<FragmentAccountTermsAndPrivacyBinding>inflateInternal(inflater, R.layout.fragment_account_terms_and_privacy, null, false, component);
  }

  @NonNull
  public static FragmentAccountTermsAndPrivacyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAccountTermsAndPrivacyBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from this layout; bind looks up the binding for that
    // layout id.
    return (FragmentAccountTermsAndPrivacyBinding)bind(component, view, R.layout.fragment_account_terms_and_privacy);
  }
}
