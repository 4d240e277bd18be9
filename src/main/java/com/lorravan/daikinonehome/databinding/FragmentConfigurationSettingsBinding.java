/*
 * Binds the configuration settings layout to a typed holder that exposes two ArrowTextView rows
 * and has no bound variable. Callers get an instance either by inflating the layout through one of
 * the inflate overloads or by wrapping an already inflated root with bind. The overloads without a
 * component argument pass DataBindingUtil's default component and delegate to the deprecated ones,
 * which name the layout id.
 */
package com.lorravan.daikinonehome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorravan.daikinonehome.R;
import com.lorravan.daikinonehome.presentation.widgets.ArrowTextView;

public abstract class FragmentConfigurationSettingsBinding extends ViewDataBinding {
  @NonNull
  public final ArrowTextView vDealerContact;

  @NonNull
  public final ArrowTextView vSystemComponents;

  /**
   * Receives views the subclass has already located, and the local field count tells the base
   * class how many observable slots to track.
   */
  protected FragmentConfigurationSettingsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ArrowTextView vDealerContact, ArrowTextView vSystemComponents) {
    super(_bindingComponent, _root, _localFieldCount);
    this.vDealerContact = vDealerContact;
    this.vSystemComponents = vSystemComponents;
  }

  @NonNull
  public static FragmentConfigurationSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentConfigurationSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the returned view tree is
    // not added to it.
    return ViewDataBinding.<FragmentConfigurationSettingsBinding>inflateInternal(inflater, R.layout.fragment_configuration_settings, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentConfigurationSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentConfigurationSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root view is created detached and its XML layout parameters are
    // not resolved against a container.
    return ViewDataBinding.<FragmentConfigurationSettingsBinding>inflateInternal(inflater, R.layout.fragment_configuration_settings, null, false, component);
  }

  public static FragmentConfigurationSettingsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentConfigurationSettingsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks the binding up under the fragment_configuration_settings layout id and casts it, so
    // view should be that layout's root.
    return (FragmentConfigurationSettingsBinding)bind(component, view, R.layout.fragment_configuration_settings);
  }
}
