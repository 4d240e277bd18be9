/*
 * Gives typed access to the fragment_typed_messages layout's vClear Button, the vClearLayout
 * FrameLayout and the vMessages RecyclerView, and holds one data variable, a MessagesViewModel.
 * getViewModel returns the stored field and setViewModel is left to a subclass. The static inflate
 * and bind methods obtain the concrete binding from ViewDataBinding by layout id. Each
 * non-deprecated overload passes DataBindingUtil's default component to its deprecated twin.
 */
package com.lorravan.daikinonehome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lorravan.daikinonehome.R;
import com.lorravan.daikinonehome.presentation.ui.dashboard.messages.MessagesViewModel;

public abstract class FragmentTypedMessagesBinding extends ViewDataBinding {
  @NonNull
  public final Button vClear;

  @NonNull
  public final FrameLayout vClearLayout;

  @NonNull
  public final RecyclerView vMessages;

  /**
   * Stays null until a subclass's setViewModel stores a value, so getViewModel may return null.
   */
  @Bindable
  protected MessagesViewModel mViewModel;

  /**
   * _localFieldCount tells ViewDataBinding how many observable fields the subclass registers; the
   * three views arrive already located in the inflated tree.
   */
  protected FragmentTypedMessagesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button vClear, FrameLayout vClearLayout, RecyclerView vMessages) {
    super(_bindingComponent, _root, _localFieldCount);
    this.vClear = vClear;
    this.vClearLayout = vClearLayout;
    this.vMessages = vMessages;
  }

  public abstract void setViewModel(@Nullable MessagesViewModel viewModel);

  @Nullable
  public MessagesViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentTypedMessagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead.
   */
  @Deprecated
  @NonNull
  public static FragmentTypedMessagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the tree is added to root; otherwise a non-null root only supplies
    // layout parameters.
    return ViewDataBinding.<FragmentTypedMessagesBinding>inflateInternal(inflater, R.layout.fragment_typed_messages, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTypedMessagesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #inflate(LayoutInflater)} instead.
   */
  @Deprecated
  @NonNull
  public static FragmentTypedMessagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned root view is detached and the caller places it.
    return ViewDataBinding.<FragmentTypedMessagesBinding>inflateInternal(inflater, R.layout.fragment_typed_messages, null, false, component);
  }

  @NonNull
  public static FragmentTypedMessagesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #bind(View)} instead.
   */
  @Deprecated
  @NonNull
  public static FragmentTypedMessagesBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding uses the layout id to choose the binding class for an already inflated view,
    // and the cast assumes that view came from this layout.
    return (FragmentTypedMessagesBinding)bind(component, view, R.layout.fragment_typed_messages);
  }
}
