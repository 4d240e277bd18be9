/*
 * Typed handle for the fragment_homes layout. It exposes a TextView, a RecyclerView and an
 * ArrowTextView as public final fields, with a protected HomeViewModel slot behind a nullable
 * getter. A subclass passes the views into the constructor and implements setViewModel. The
 * inflate and bind factories fill in DataBindingUtil's default component where none is given, and
 * end in ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout's id.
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
import androidx.recyclerview.widget.RecyclerView;

import com.lorravan.daikinonehome.R;
import com.lorravan.daikinonehome.presentation.ui.dashboard.homes.HomeViewModel;
import com.lorravan.daikinonehome.presentation.widgets.ArrowTextView;

public abstract class FragmentHomesBinding extends ViewDataBinding {
  @NonNull
  public final TextView textView;

  @NonNull
  public final RecyclerView vHomes;

  @NonNull
  public final ArrowTextView vMyAccount;

  /**
   * Null until setViewModel stores a model.
   */
  @Bindable
  protected HomeViewModel mViewModel;

  /**
   * Views are stored exactly as passed, so callers must follow this parameter order.
   */
  protected FragmentHomesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView textView, RecyclerView vHomes, ArrowTextView vMyAccount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textView = textView;
    this.vHomes = vHomes;
    this.vMyAccount = vMyAccount;
  }

  /**
   * Abstract: storing the model and any rebind behaviour belong to the subclass.
   */
  public abstract void setViewModel(@Nullable HomeViewModel viewModel);

  @Nullable
  public HomeViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentHomesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Default-component shortcut for the overload below.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root; with false it is returned
    // unattached.
    return ViewDataBinding.<FragmentHomesBinding>inflateInternal(inflater, R.layout.fragment_homes, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHomesBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless form, delegating with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false attach, so the caller places the returned root.
    return ViewDataBinding.<FragmentHomesBinding>inflateInternal(inflater, R.layout.fragment_homes, null, false, component);
  }

  @NonNull
  public static FragmentHomesBinding bind(@NonNull View view) {
    // Binds a view already inflated from this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHomesBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the result of ViewDataBinding.bind for this layout id to this type.
    return (FragmentHomesBinding)bind(component, view, R.layout.fragment_homes);
  }
}
