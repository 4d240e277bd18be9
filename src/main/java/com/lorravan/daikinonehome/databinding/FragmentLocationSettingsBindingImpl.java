/*
 * Keeps the location name field's error in step with the view model. The constructor maps fifteen
 * slots, clears tags and schedules a pass, and setViewModel starts observing the model and marks
 * it dirty. Three observed objects use slots 0 to 2: the location fields object, its nameError
 * ObservableInt and the model itself. A change to any of them sets its bit in mDirtyFlags.
 * executeBindings takes and clears the flags, walks from the model to locationFields to nameError,
 * and re-registers the inner two. It then passes the error value, or 0 if any link is null, to
 * setError on vLocationNameLayout.
 */
package com.lorravan.daikinonehome.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lorravan.daikinonehome.R;

public class FragmentLocationSettingsBindingImpl extends FragmentLocationSettingsBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 2 to 14 come from this id table. Slot 0 is the root, and slot 1, the name layout,
        // has no entry here.
        sViewsWithIds.put(2131362534, 2);
        sViewsWithIds.put(R.id.addressll, 3);
        sViewsWithIds.put(R.id.vAddress, 4);
        sViewsWithIds.put(R.id.vConnectedDevices, 5);
        sViewsWithIds.put(R.id.geofencingtext, 6);
        sViewsWithIds.put(2131362641, 7);
        sViewsWithIds.put(R.id.vGeofenceRange, 8);
        sViewsWithIds.put(2131362511, 9);
        sViewsWithIds.put(2131362590, 10);
        sViewsWithIds.put(R.id.vDeleteLocation, 11);
        sViewsWithIds.put(2131362647, 12);
        sViewsWithIds.put(R.id.vBottomNavigation, 13);
        sViewsWithIds.put(2131362662, 14);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentLocationSettingsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private FragmentLocationSettingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 reserves observation slots 0 to 2, used by updateRegistration and onFieldChange.
        // Each cast must match the parent's parameter order.
        super(bindingComponent, root, 3
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (com.lorravan.daikinonehome.presentation.widgets.ArrowTextViewV2) bindings[4]
            , (android.widget.LinearLayout) bindings[13]
            , (com.lorravan.daikinonehome.presentation.widgets.ArrowTextView) bindings[5]
            , (com.lorravan.daikinonehome.presentation.widgets.DeleteTextView) bindings[11]
            , (com.lorravan.daikinonehome.presentation.widgets.ArrowTextView) bindings[9]
            , (com.lorravan.daikinonehome.presentation.widgets.ArrowTextView) bindings[8]
            , (android.widget.EditText) bindings[2]
            , (com.google.android.material.textfield.TextInputLayout) bindings[1]
            , (com.lorravan.daikinonehome.presentation.widgets.ArrowTextView) bindings[10]
            , (com.lorravan.daikinonehome.presentation.widgets.DecoratedSwitchCompat) bindings[7]
            , (com.lorravan.daikinonehome.presentation.widgets.DeleteTextView) bindings[12]
            , (android.widget.Button) bindings[14]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The name layout's tag is cleared like the root's; it is the one view this binding writes
        // to.
        this.vLocationNameLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0x8. That bit lies inside the 0xf mask in executeBindings, so the
                // next pass re-reads the whole chain and calls setError.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (24 == variableId) {
            setViewModel((com.lorravan.daikinonehome.presentation.ui.dashboard.locationsettings.LocationSettingsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.lorravan.daikinonehome.presentation.ui.dashboard.locationsettings.LocationSettingsViewModel ViewModel) {
        // Registering slot 2 makes later change notifications from this model reach
        // onChangeViewModel, which sets bit 0x4.
        updateRegistration(2, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Marking 0x4 before requestRebind makes the pending pass read the new model. For
            // example, flags 0 become 0x4, and 0x4 & 0xf is non-zero.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 for the fields object, 1 for
        // nameError, 2 for the model. Any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLocationFields((com.lorravan.daikinonehome.presentation.ui.registration.home.HomeLocationFields) object, fieldId);
            case 1 :
                return onChangeViewModelLocationFieldsNameError((androidx.databinding.ObservableInt) object, fieldId);
            case 2 :
                return onChangeViewModel((com.lorravan.daikinonehome.presentation.ui.dashboard.locationsettings.LocationSettingsViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelLocationFields(com.lorravan.daikinonehome.presentation.ui.registration.home.HomeLocationFields ViewModelLocationFields, int fieldId) {
        // Only a notification with the _all id sets bit 0x1. A single-property id returns false
        // and sets nothing, as in the two handlers below.
        if (fieldId == com.lorravan.daikinonehome.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLocationFieldsNameError(androidx.databinding.ObservableInt ViewModelLocationFieldsNameError, int fieldId) {
        if (fieldId == com.lorravan.daikinonehome.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.lorravan.daikinonehome.presentation.ui.dashboard.locationsettings.LocationSettingsViewModel ViewModel, int fieldId) {
        if (fieldId == com.lorravan.daikinonehome.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and zeroes the flags under the lock. Bits set by changes that arrive during the
        // pass stay in mDirtyFlags for a later pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.lorravan.daikinonehome.presentation.ui.dashboard.locationsettings.LocationSettingsViewModel viewModel = mViewModel;
        com.lorravan.daikinonehome.presentation.ui.registration.home.HomeLocationFields viewModelLocationFields = null;
        androidx.databinding.ObservableInt viewModelLocationFieldsNameError = null;
        // Stays 0, and that 0 goes to setError, whenever the model, its fields or the error holder
        // is null.
        int viewModelLocationFieldsNameErrorGet = 0;

        // Every flag bit lies within 0xf, so any pending change, even an invalidate-only 0x8,
        // re-reads the full chain.
        if ((dirtyFlags & 0xfL) != 0) {
                // read viewModel != null ? viewModel.locationFields : null
                viewModelLocationFields = (viewModel != null) ? viewModel.getLocationFields() : null;
            // Re-registering on each pass keeps slot 0 pointed at the current fields object, which
            // changes when the model is replaced.
            updateRegistration(0, viewModelLocationFields);

                if (viewModelLocationFields != null) {
                    // read viewModel.locationFields.nameError
                    viewModelLocationFieldsNameError = viewModelLocationFields.getNameError();
                }
            // Does the same for slot 1; when the fields object is null, null is registered here.
            updateRegistration(1, viewModelLocationFieldsNameError);

                if (viewModelLocationFieldsNameError != null) {
                    // read viewModel.locationFields.nameError.get()
                    viewModelLocationFieldsNameErrorGet = viewModelLocationFieldsNameError.get();
                }
        }
        if ((dirtyFlags & 0xfL) != 0) {
            // Example: if nameError holds 5, a change to it sets flag 0x2 and a pass reaches this
            // line with 5. If no model is set, setError receives 0.
            com.lorravan.daikinonehome.presentation.ui.utils.BindingAdaptersKt.setError(this.vLocationNameLayout, viewModelLocationFieldsNameErrorGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.locationFields
        flag 1 (0x2L): viewModel.locationFields.nameError
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
