/*
 * Declares the typed view holder for fragment_zone_hybrid: a public WebView reference and a
 * ZoneHybridViewModel slot that a subclass sets. The static factories inflate a new view tree or
 * bind an existing one, and each overload ends in a ViewDataBinding call keyed by
 * R.layout.fragment_zone_hybrid. The overloads without a component pass the default one.
 */
package com.lorravan.daikinonehome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorravan.daikinonehome.R;
import com.lorravan.daikinonehome.presentation.ui.dashboard.zone.zonehybrid.ZoneHybridViewModel;

/**
 * Binding for fragment_zone_hybrid: the zone web page.
 */
public abstract class FragmentZoneHybridBinding extends ViewDataBinding {
  @NonNull
  public final WebView webUIwebview;

  /**
   * Last model passed to setViewModel, or null before any call. getViewModel hands it back as is.
   */
  @Bindable
  protected ZoneHybridViewModel mViewModel;

  protected FragmentZoneHybridBinding(Object _bindingComponent, View _root, int _localFieldCount,
      WebView webUIwebview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.webUIwebview = webUIwebview;
  }

  /**
   * The subclass chooses whether setting the model triggers a rebind.
   */
  public abstract void setViewModel(@Nullable ZoneHybridViewModel viewModel);

  @Nullable
  public ZoneHybridViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentZoneHybridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentZoneHybridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_zone_hybrid and returns its binding. When attachToRoot is false, root only
    // supplies layout params.
    return ViewDataBinding.<FragmentZoneHybridBinding>inflateInternal(inflater, R.layout.fragment_zone_hybrid, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentZoneHybridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentZoneHybridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with no attach returns a detached view whose layout params come from no
    // parent.
    return ViewDataBinding.<FragmentZoneHybridBinding>inflateInternal(inflater, R.layout.fragment_zone_hybrid, null, false, component);
  }

  @NonNull
  public static FragmentZoneHybridBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentZoneHybridBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the view was inflated from fragment_zone_hybrid, because the lookup
    // is keyed by that layout id.
    return (FragmentZoneHybridBinding)bind(component, view, R.layout.fragment_zone_hybrid);
  }
}
