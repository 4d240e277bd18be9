/*
 * Declares the location settings binding type. It holds fourteen final view references and a
 * bindable LocationSettingsViewModel; the views are layouts, text and input views, a switch, a
 * button and several custom row widgets. The constructor only stores what a subclass passes in,
 * and setViewModel is abstract, so how a new model triggers rebinding is up to the subclass.
 * Static inflate and bind methods load or attach fragment_location_settings and return the typed
 * binding. The short overloads supply the default binding component.
 */
package com.lorravan.daikinonehome.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.lorravan.daikinonehome.R;

public abstract class FragmentLocationSettingsBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.LinearLayout addressll;
    @NonNull
    public final android.widget.TextView geofencingtext;
    @NonNull
    public final com.lorravan.daikinonehome.presentation.widgets.ArrowTextViewV2 vAddress;
    @NonNull
    public final android.widget.LinearLayout vBottomNavigation;
    @NonNull
    public final com.lorravan.daikinonehome.presentation.widgets.ArrowTextView vConnectedDevices;
    @NonNull
    public final com.lorravan.daikinonehome.presentation.widgets.DeleteTextView vDeleteLocation;
    @NonNull
    public final com.lorravan.daikinonehome.presentation.widgets.ArrowTextView vGeofenceDevices;
    @NonNull
    public final com.lorravan.daikinonehome.presentation.widgets.ArrowTextView vGeofenceRange;
    @NonNull
    public final android.widget.EditText vLocationName;
    /**
     * The implementation writes to only this view, setting the location name error on it.
     */
    @NonNull
    public final com.google.android.material.textfield.TextInputLayout vLocationNameLayout;
    @NonNull
    public final com.lorravan.daikinonehome.presentation.widgets.ArrowTextView vRemoteAccess;
    @NonNull
    public final com.lorravan.daikinonehome.presentation.widgets.DecoratedSwitchCompat vUseGeofence;
    @NonNull
    public final com.lorravan.daikinonehome.presentation.widgets.DeleteTextView vcleargeofence;
    @NonNull
    public final android.widget.Button vsavebutton;
    /**
     * Written by the subclass's setViewModel and returned by getViewModel; null until then.
     */
    @Bindable
    protected com.lorravan.daikinonehome.presentation.ui.dashboard.locationsettings.LocationSettingsViewModel mViewModel;

    /**
     * Each view argument is stored once in a final field. The subclass's casts must follow this
     * parameter order exactly, or a view lands in the wrong field or a cast throws
     * ClassCastException.
     */
    protected FragmentLocationSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout addressll
        , android.widget.TextView geofencingtext
        , com.lorravan.daikinonehome.presentation.widgets.ArrowTextViewV2 vAddress
        , android.widget.LinearLayout vBottomNavigation
        , com.lorravan.daikinonehome.presentation.widgets.ArrowTextView vConnectedDevices
        , com.lorravan.daikinonehome.presentation.widgets.DeleteTextView vDeleteLocation
        , com.lorravan.daikinonehome.presentation.widgets.ArrowTextView vGeofenceDevices
        , com.lorravan.daikinonehome.presentation.widgets.ArrowTextView vGeofenceRange
        , android.widget.EditText vLocationName
        , com.google.android.material.textfield.TextInputLayout vLocationNameLayout
        , com.lorravan.daikinonehome.presentation.widgets.ArrowTextView vRemoteAccess
        , com.lorravan.daikinonehome.presentation.widgets.DecoratedSwitchCompat vUseGeofence
        , com.lorravan.daikinonehome.presentation.widgets.DeleteTextView vcleargeofence
        , android.widget.Button vsavebutton
    ) {
        // _localFieldCount sizes the parent's table of observed objects; the implementation passes
        // 3.
        super(_bindingComponent, _root, _localFieldCount);
        this.addressll = addressll;
        this.geofencingtext = geofencingtext;
        this.vAddress = vAddress;
        this.vBottomNavigation = vBottomNavigation;
        this.vConnectedDevices = vConnectedDevices;
        this.vDeleteLocation = vDeleteLocation;
        this.vGeofenceDevices = vGeofenceDevices;
        this.vGeofenceRange = vGeofenceRange;
        this.vLocationName = vLocationName;
        this.vLocationNameLayout = vLocationNameLayout;
        this.vRemoteAccess = vRemoteAccess;
        this.vUseGeofence = vUseGeofence;
        this.vcleargeofence = vcleargeofence;
        this.vsavebutton = vsavebutton;
    }
    /**
     * Abstract so each implementation decides how a new model is observed and rebound.
     */
    public abstract void setViewModel(@Nullable com.lorravan.daikinonehome.presentation.ui.dashboard.locationsettings.LocationSettingsViewModel viewModel);
    @Nullable
    public com.lorravan.daikinonehome.presentation.ui.dashboard.locationsettings.LocationSettingsViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentLocationSettingsBinding inflate(@NonNull android.view.LayoutInflater inflater, @NonNull android.view.ViewGroup root, boolean attachToRoot) {
        // Keeps the caller's parent and attach choice and only fills in the default component.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentLocationSettingsBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Goes through inflateInternal with the fragment_location_settings layout id, so the
        // result is this binding type; the component may be null.
        return ViewDataBinding.<FragmentLocationSettingsBinding>inflateInternal(inflater, R.layout.fragment_location_settings, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentLocationSettingsBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentLocationSettingsBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // No parent and no attachment, so the caller must add the root view to a hierarchy.
        return ViewDataBinding.<FragmentLocationSettingsBinding>inflateInternal(inflater, R.layout.fragment_location_settings, null, false, component);
    }
    @NonNull
    public static FragmentLocationSettingsBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentLocationSettingsBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps an existing view instead of inflating one. The cast assumes the view was inflated
        // from fragment_location_settings.
        return (FragmentLocationSettingsBinding)bind(component, view, R.layout.fragment_location_settings);
    }
}
