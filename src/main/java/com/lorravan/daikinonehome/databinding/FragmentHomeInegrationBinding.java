/*
 * Typed handle for the fragment_home_inegration layout. It holds a TextView, two ArrowTextViews
 * and a DeleteTextView as public final fields, plus a protected HomeIntegrationModel slot. The
 * constructor stores whichever views the subclass passes, and setViewModel is left abstract for
 * the subclass to implement. Inflate and bind factories without a component argument forward
 * DataBindingUtil's default component to the deprecated overloads. Those overloads call
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout's id.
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
import com.lorravan.daikinonehome.presentation.ui.dashboard.myaccount.openapi.homeintegration.HomeIntegrationModel;
import com.lorravan.daikinonehome.presentation.widgets.ArrowTextView;
import com.lorravan.daikinonehome.presentation.widgets.DeleteTextView;

public abstract class FragmentHomeInegrationBinding extends ViewDataBinding {
  @NonNull
  public final TextView textField;

  @NonNull
  public final ArrowTextView vDeveloper;

  @NonNull
  public final ArrowTextView vGetIntegrationToken;

  @NonNull
  public final DeleteTextView vResetIntegrations;

  /**
   * Null until the subclass's setViewModel runs; getViewModel returns it as is.
   */
  @Bindable
  protected HomeIntegrationModel mViewModel;

  /**
   * Arguments are ordered by field name; the subclass feeds slots 1, 4, 2 and 3 into them in that
   * order.
   */
  protected FragmentHomeInegrationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView textField, ArrowTextView vDeveloper,
      ArrowTextView vGetIntegrationToken, DeleteTextView vResetIntegrations) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textField = textField;
    this.vDeveloper = vDeveloper;
    this.vGetIntegrationToken = vGetIntegrationToken;
    this.vResetIntegrations = vResetIntegrations;
  }

  /**
   * The subclass stores the model; no rebind is requested there.
   */
  public abstract void setViewModel(@Nullable HomeIntegrationModel viewModel);

  @Nullable
  public HomeIntegrationModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentHomeInegrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, with otherwise the same inflation as the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomeInegrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false and a non-null root, root supplies layout params but the tree is not
    // added to it.
    return ViewDataBinding.<FragmentHomeInegrationBinding>inflateInternal(inflater, R.layout.fragment_home_inegration, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHomeInegrationBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless inflation through the overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomeInegrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the returned root is detached.
    return ViewDataBinding.<FragmentHomeInegrationBinding>inflateInternal(inflater, R.layout.fragment_home_inegration, null, false, component);
  }

  @NonNull
  public static FragmentHomeInegrationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHomeInegrationBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Narrows the result of ViewDataBinding.bind for this layout id to this type.
    return (FragmentHomeInegrationBinding)bind(component, view, R.layout.fragment_home_inegration);
  }
}
