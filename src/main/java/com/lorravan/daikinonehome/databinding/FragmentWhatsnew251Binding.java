/*
 * Declares the typed view holder for the fragment_whatsnew_2_5_1 layout: a public button reference
 * plus a WhatsNewModel slot that a subclass fills through setViewModel. Every static inflate and
 * bind factory ends in a ViewDataBinding call that inflates or maps the layout and returns the
 * concrete subclass as this type. The shorter overloads pass DataBindingUtil's default component
 * to the deprecated ones.
 */
package com.lorravan.daikinonehome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorravan.daikinonehome.R;
import com.lorravan.daikinonehome.presentation.ui.dashboard.whatsnew.WhatsNewModel;

/**
 * Binding for fragment_whatsnew_2_5_1: the text and its close button.
 */
public abstract class FragmentWhatsnew251Binding extends ViewDataBinding {
  @NonNull
  public final Button button;

  /**
   * Holds whatever was last passed to setViewModel. It stays null until then, and getViewModel
   * returns it unchanged.
   */
  @Bindable
  protected WhatsNewModel mViewModel;

  protected FragmentWhatsnew251Binding(Object _bindingComponent, View _root, int _localFieldCount,
      Button button) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
  }

  /**
   * The subclass decides whether storing the model also marks bindings dirty and schedules a
   * rebind.
   */
  public abstract void setViewModel(@Nullable WhatsNewModel viewModel);

  @Nullable
  public WhatsNewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentWhatsnew251Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWhatsnew251Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding tied to its root view. When
    // attachToRoot is true, the inflated view is also added to root.
    return ViewDataBinding.<FragmentWhatsnew251Binding>inflateInternal(inflater, R.layout.fragment_whatsnew_2_5_1, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentWhatsnew251Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWhatsnew251Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, no parent layout params are applied and the view
    // stays detached for the caller to add.
    return ViewDataBinding.<FragmentWhatsnew251Binding>inflateInternal(inflater, R.layout.fragment_whatsnew_2_5_1, null, false, component);
  }

  @NonNull
  public static FragmentWhatsnew251Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentWhatsnew251Binding bind(@NonNull View view, @Nullable Object component) {
    // The superclass bind looks up or creates the binding for an existing view by layout id, and
    // the cast assumes the view came from fragment_whatsnew_2_5_1.
    return (FragmentWhatsnew251Binding)bind(component, view, R.layout.fragment_whatsnew_2_5_1);
  }
}
