/*
 * Declares typed handles for seven views of the fragment_add_daikin_lite_2 layout, two plain
 * Views, a LinearLayout, an ImageView, two Buttons and a TextView, plus a view model field typed
 * as ObservableViewModel. Instances come from the static inflate or bind methods; the
 * non-deprecated ones fill in DataBindingUtil's default component and forward to the deprecated
 * ones, which call ViewDataBinding. The constructor keeps every view it is handed in a final
 * field, and the subclass supplies setViewModel.
 */
package com.lorravan.daikinonehome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorravan.daikinonehome.R;
import com.lorravan.daikinonehome.presentation.ui.base.ObservableViewModel;

public abstract class FragmentAddDaikinLite2Binding extends ViewDataBinding {
  @NonNull
  public final View line1;

  @NonNull
  public final LinearLayout vBottomNavigation;

  @NonNull
  public final ImageView vDurationGroup;

  @NonNull
  public final Button vNext;

  @NonNull
  public final Button vPrevious;

  @NonNull
  public final TextView vText;

  @NonNull
  public final View vToolbar;

  /**
   * Typed as the base ObservableViewModel, so any subclass of it can be stored; getViewModel
   * returns it as that base type.
   */
  @Bindable
  protected ObservableViewModel mViewModel;

  protected FragmentAddDaikinLite2Binding(Object _bindingComponent, View _root,
      int _localFieldCount, View line1, LinearLayout vBottomNavigation, ImageView vDurationGroup,
      Button vNext, Button vPrevious, TextView vText, View vToolbar) {
    // The local field count sizes ViewDataBinding's table of observed objects.
    super(_bindingComponent, _root, _localFieldCount);
    this.line1 = line1;
    this.vBottomNavigation = vBottomNavigation;
    this.vDurationGroup = vDurationGroup;
    this.vNext = vNext;
    this.vPrevious = vPrevious;
    this.vText = vText;
    this.vToolbar = vToolbar;
  }

  public abstract void setViewModel(@Nullable ObservableViewModel viewModel);

  @Nullable
  public ObservableViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentAddDaikinLite2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the deprecated overload with the default component; with attachToRoot false, the
    // parent supplies layout params but the view is not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAddDaikinLite2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Returns the binding created for the inflated layout, cast to this type.
    return ViewDataBinding.<FragmentAddDaikinLite2Binding>inflateInternal(inflater, R.layout.fragment_add_daikin_lite_2, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAddDaikinLite2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAddDaikinLite2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false mean the view is created detached.
    return ViewDataBinding.<FragmentAddDaikinLite2Binding>inflateInternal(inflater, R.layout.fragment_add_daikin_lite_2, null, false, component);
  }

  @NonNull
  public static FragmentAddDaikinLite2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAddDaikinLite2Binding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from this layout; bind looks up the binding for that
    // layout id.
    return (FragmentAddDaikinLite2Binding)bind(component, view, R.layout.fragment_add_daikin_lite_2);
  }
}
