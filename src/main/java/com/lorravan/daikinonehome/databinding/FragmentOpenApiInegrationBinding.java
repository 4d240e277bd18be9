/*
 * Holds typed references to thirteen widgets of the fragment_open_api_inegration layout, among
 * them two ArrowTextView rows, a DeleteTextView, an app-name input and previous, next and send
 * buttons, plus a bindable OpenApiIntegrationModel. Callers obtain an instance only through the
 * static inflate and bind overloads, which hand the layout resource to ViewDataBinding and get
 * back the concrete subclass that fills these fields. The model field is set by the subclass and
 * read back through getViewModel.
 */
package com.lorravan.daikinonehome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorravan.daikinonehome.R;
import com.lorravan.daikinonehome.presentation.ui.dashboard.myaccount.openapi.openapiintegration.OpenApiIntegrationModel;
import com.lorravan.daikinonehome.presentation.widgets.ArrowTextView;
import com.lorravan.daikinonehome.presentation.widgets.DeleteTextView;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Abstract because the subclass supplies setViewModel and the flag handling; the fields are final
 * and set once in the constructor.
 */
public abstract class FragmentOpenApiInegrationBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayoutCompat extend;

  @NonNull
  public final TextView geofencingtext;

  @NonNull
  public final TextView textField;

  @NonNull
  public final ArrowTextView vApiTerms;

  @NonNull
  public final TextInputLayout vAppName;

  @NonNull
  public final EditText vAppNameEditText;

  @NonNull
  public final ArrowTextView vB2bTerms;

  @NonNull
  public final LinearLayout vBottomNavigation;

  @NonNull
  public final DeleteTextView vDeleteApikey;

  @NonNull
  public final Button vNext;

  @NonNull
  public final Button vPrevious;

  @NonNull
  public final Button vSendRequest;

  @NonNull
  public final LinearLayout vSendRequestField;

  /**
   * Bindable, and null until setViewModel is called; getViewModel returns whatever the subclass
   * last stored.
   */
  @Bindable
  protected OpenApiIntegrationModel mViewModel;

  /**
   * The subclass passes each view already cast to its widget type, in this parameter order.
   */
  protected FragmentOpenApiInegrationBinding(@Nullable Object _bindingComponent,
      @NonNull View _root, int _localFieldCount, @NonNull LinearLayoutCompat extend,
      @NonNull TextView geofencingtext, @NonNull TextView textField, @NonNull ArrowTextView vApiTerms,
      @NonNull TextInputLayout vAppName, @NonNull EditText vAppNameEditText,
      @NonNull ArrowTextView vB2bTerms, @NonNull LinearLayout vBottomNavigation,
      @NonNull DeleteTextView vDeleteApikey, @NonNull Button vNext, @NonNull Button vPrevious,
      @NonNull Button vSendRequest, @NonNull LinearLayout vSendRequestField) {
    // The base class receives the local field count to size its observable-listener slots before
    // the views are stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.extend = extend;
    this.geofencingtext = geofencingtext;
    this.textField = textField;
    this.vApiTerms = vApiTerms;
    this.vAppName = vAppName;
    this.vAppNameEditText = vAppNameEditText;
    this.vB2bTerms = vB2bTerms;
    this.vBottomNavigation = vBottomNavigation;
    this.vDeleteApikey = vDeleteApikey;
    this.vNext = vNext;
    this.vPrevious = vPrevious;
    this.vSendRequest = vSendRequest;
    this.vSendRequestField = vSendRequestField;
  }

  /**
   * Implemented by the subclass, which controls whether storing a model also schedules a rebind.
   */
  public abstract void setViewModel(@Nullable OpenApiIntegrationModel viewModel);

  @Nullable
  public OpenApiIntegrationModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentOpenApiInegrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back on the default component from DataBindingUtil, null when none has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOpenApiInegrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_open_api_inegration under root; with attachToRoot true the view is added
    // to root at once.
    return ViewDataBinding.<FragmentOpenApiInegrationBinding>inflateInternal(inflater, R.layout.fragment_open_api_inegration, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentOpenApiInegrationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOpenApiInegrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false yields a detached root without parent layout params.
    return ViewDataBinding.<FragmentOpenApiInegrationBinding>inflateInternal(inflater, R.layout.fragment_open_api_inegration, null, false, component);
  }

  public static FragmentOpenApiInegrationBinding bind(@NonNull View view) {
    // Binds an already inflated view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentOpenApiInegrationBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view came from fragment_open_api_inegration.
    return (FragmentOpenApiInegrationBinding)bind(component, view, R.layout.fragment_open_api_inegration);
  }
}
