/*
 * Declares the view-holder type for the fragment_messages layout. It holds typed references to
 * three ArrowTextView rows, the RecyclerView of messages and the MessagesViewModel bound to them.
 * The static inflate overloads all reach inflateInternal with R.layout.fragment_messages, and the
 * bind overloads reach the base bind with the same id. Binding the view model to the views is left
 * to the subclass's setViewModel.
 */
package com.lorravan.daikinonehome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lorravan.daikinonehome.R;
import com.lorravan.daikinonehome.presentation.ui.dashboard.messages.MessagesViewModel;
import com.lorravan.daikinonehome.presentation.widgets.ArrowTextView;

public abstract class FragmentMessagesBinding extends ViewDataBinding {
  @NonNull
  public final com.lorravan.daikinonehome.presentation.widgets.ArrowTextView vAlerts;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView vMessages;

  @NonNull
  public final com.lorravan.daikinonehome.presentation.widgets.ArrowTextView vReminders;

  @NonNull
  public final com.lorravan.daikinonehome.presentation.widgets.ArrowTextView vTips;

  /**
   * Set only through the subclass's setViewModel, so getViewModel returns null until then.
   */
  @Bindable
  protected MessagesViewModel mViewModel;

  /**
   * _localFieldCount is the number of observables the base class tracks; the implementation passes
   * 1, for the messages field.
   */
  protected FragmentMessagesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ArrowTextView vAlerts, RecyclerView vMessages, ArrowTextView vReminders,
      ArrowTextView vTips) {
    super(_bindingComponent, _root, _localFieldCount);
    this.vAlerts = vAlerts;
    this.vMessages = vMessages;
    this.vReminders = vReminders;
    this.vTips = vTips;
  }

  public abstract void setViewModel(@Nullable MessagesViewModel viewModel);

  @Nullable
  public MessagesViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentMessagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMessagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root only supplies layout parameters unless attachToRoot is true, in which case the inflated
    // view is also added to it.
    return ViewDataBinding.<FragmentMessagesBinding>inflateInternal(inflater, R.layout.fragment_messages, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMessagesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMessagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given and attachToRoot is fixed at false, so the view comes back detached.
    return ViewDataBinding.<FragmentMessagesBinding>inflateInternal(inflater, R.layout.fragment_messages, null, false, component);
  }

  public static FragmentMessagesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMessagesBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of a fragment_messages layout.
    return (FragmentMessagesBinding)bind(component, view, R.layout.fragment_messages);
  }
}
