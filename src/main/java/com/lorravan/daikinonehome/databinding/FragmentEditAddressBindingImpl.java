/*
 * Connects the edit-address layout to an EditAddressViewModel so that the zip, street and city
 * input layouts show the error values held in the view model's location fields. The constructor
 * resolves views into a 16-slot array through mapBindings and then calls invalidateAll.
 * setViewModel and the onChange handlers set bits in mDirtyFlags and request a rebind.
 * executeBindings reads and clears those bits to decide what to re-read and which setError calls
 * to make. The location-fields object and its three ObservableInt errors are watched through
 * registration slots 1, 0, 2 and 3, and onFieldChange switches on those same slot numbers.
 */
package com.lorravan.daikinonehome.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lorravan.daikinonehome.R;

public class FragmentEditAddressBindingImpl extends FragmentEditAddressBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each entry maps a key to the index of the bindings slot that receives the view. Slots 0
        // to 3 are absent here; mapBindings locates those views by their tags instead.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(2131362614, 4);
        sViewsWithIds.put(R.id.vAptSet, 5);
        sViewsWithIds.put(2131362422, 6);
        sViewsWithIds.put(2131362448, 7);
        sViewsWithIds.put(2131362611, 8);
        sViewsWithIds.put(2131362528, 9);
        sViewsWithIds.put(2131362612, 10);
        sViewsWithIds.put(2131362610, 11);
        sViewsWithIds.put(2131362645, 12);
        sViewsWithIds.put(2131362466, 13);
        sViewsWithIds.put(2131362441, 14);
        sViewsWithIds.put(2131362595, 15);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Bit set of pending work: 0x1 zip error, 0x2 location fields, 0x4 street error, 0x8 city
     * error, 0x10 view model, 0x20 full refresh. Starting at -1 (every bit set) means work is
     * already pending before the constructor's invalidateAll narrows it to 0x20.
     */
    private long mDirtyFlags = -1L;

    public FragmentEditAddressBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 is the number of slots, indexes 0 to 15, that the casts in the private constructor
        // read from.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private FragmentEditAddressBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the count of observed local fields, matching registration slots 0 to 3 used in
        // executeBindings and onFieldChange.
        super(bindingComponent, root, 4
            , (com.google.android.material.textfield.TextInputLayout) bindings[5]
            , (android.widget.EditText) bindings[6]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.EditText) bindings[7]
            , (com.google.android.material.textfield.TextInputLayout) bindings[2]
            , (com.lorravan.daikinonehome.presentation.widgets.ArrowTextView) bindings[13]
            , (android.widget.TextView) bindings[9]
            , (android.widget.Button) bindings[15]
            , (android.widget.EditText) bindings[11]
            , (android.widget.LinearLayout) bindings[8]
            , (com.google.android.material.textfield.TextInputLayout) bindings[10]
            , (android.widget.EditText) bindings[4]
            , (com.google.android.material.textfield.TextInputLayout) bindings[1]
            , (android.widget.EditText) bindings[12]
            , (com.google.android.material.textfield.TextInputLayout) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tags by which these bound views were found once mapping is done; setRootTag
        // then records this binding on the root view.
        this.mboundView0.setTag(null);
        this.vCityLayout.setTag(null);
        this.vStreetLayout.setTag(null);
        this.vZipCodeLayout.setTag(null);
        setRootTag(root);
        // Schedules the first full bind so the error states appear without waiting for a change.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs 0x20. The 0x20 bit is in every mask in executeBindings,
                // so everything is re-read and re-applied.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the initial -1, counts as pending until executeBindings
            // clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 24 is accepted. Any other id leaves the binding unchanged and returns
        // false, so the caller knows the variable was not set here.
        if (24 == variableId) {
            setViewModel((com.lorravan.daikinonehome.presentation.ui.dashboard.myaccount.editaddress.EditAddressViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.lorravan.daikinonehome.presentation.ui.dashboard.myaccount.editaddress.EditAddressViewModel ViewModel) {
        // The view model itself is not registered for change events; only replacing it through
        // this setter sets 0x10. That bit is in all three masks (0x33, 0x36 and 0x3a), so all
        // three errors are rebound.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the registration slot given to updateRegistration: 0 zip error, 1
        // location fields, 2 street error, 3 city error. Unknown slots report no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLocationFieldsZipError((androidx.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onChangeViewModelLocationFields((com.lorravan.daikinonehome.presentation.ui.registration.home.HomeLocationFields) object, fieldId);
            case 2 :
                return onChangeViewModelLocationFieldsStreetError((androidx.databinding.ObservableInt) object, fieldId);
            case 3 :
                return onChangeViewModelLocationFieldsCityError((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelLocationFieldsZipError(androidx.databinding.ObservableInt ViewModelLocationFieldsZipError, int fieldId) {
        // Only fieldId 0, a change of the object as a whole, marks the zip bit 0x1. Other field
        // ids return false, so no rebind follows.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLocationFields(com.lorravan.daikinonehome.presentation.ui.registration.home.HomeLocationFields ViewModelLocationFields, int fieldId) {
        // Sets 0x2, which lies in all three masks 0x33, 0x36 and 0x3a, so a new location-fields
        // state causes every error to be re-read.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLocationFieldsStreetError(androidx.databinding.ObservableInt ViewModelLocationFieldsStreetError, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLocationFieldsCityError(androidx.databinding.ObservableInt ViewModelLocationFieldsCityError, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so changes arriving during the bind
            // set fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableInt vmLocationFieldsZipError = null;
        // These default to 0, which is the value setError receives when the view model, its
        // location fields or an error holder is null.
        int androidxDatabindingViewDataBindingSafeUnboxVmLocationFieldsCityError = 0;
        int androidxDatabindingViewDataBindingSafeUnboxVmLocationFieldsZipError = 0;
        int androidxDatabindingViewDataBindingSafeUnboxVmLocationFieldsStreetError = 0;
        com.lorravan.daikinonehome.presentation.ui.registration.home.HomeLocationFields vmLocationFields = null;
        androidx.databinding.ObservableInt vmLocationFieldsStreetError = null;
        androidx.databinding.ObservableInt vmLocationFieldsCityError = null;
        com.lorravan.daikinonehome.presentation.ui.dashboard.myaccount.editaddress.EditAddressViewModel viewModel = mViewModel;

        // 0x3f covers every bit, so any pending change goes through the read phase.
        if ((dirtyFlags & 0x3fL) != 0) {

                if (viewModel != null) {
                    // read viewModel.locationFields
                    vmLocationFields = viewModel.getLocationFields();
                }
                // Re-registered on every pass so the watcher follows the current location-fields
                // object. When the view model is null, null is registered and the slot no longer
                // watches an object.
                updateRegistration(1, vmLocationFields);

                // 0x33 is 0x20|0x10|0x2|0x1: a full refresh, a new view model, a location-fields
                // change or a zip error change. Example: only zipError changes, so dirty is 0x1.
                // Then 0x1 & 0x33 is nonzero while 0x1 & 0x36 and 0x1 & 0x3a are zero, so only the
                // zip error is re-read and applied.
                if ((dirtyFlags & 0x33L) != 0) {
                    if (vmLocationFields != null) {
                        // read viewModel.locationFields.zipError
                        vmLocationFieldsZipError = vmLocationFields.getZipError();
                    }
                    updateRegistration(0, vmLocationFieldsZipError);

                    if (vmLocationFieldsZipError != null) {
                        // read viewModel.locationFields.zipError.get()
                        androidxDatabindingViewDataBindingSafeUnboxVmLocationFieldsZipError = vmLocationFieldsZipError.get();
                    }
                }
                // 0x36 adds the street bit 0x4 to the shared bits 0x20, 0x10 and 0x2.
                if ((dirtyFlags & 0x36L) != 0) {
                    if (vmLocationFields != null) {
                        // read viewModel.locationFields.streetError
                        vmLocationFieldsStreetError = vmLocationFields.getStreetError();
                    }
                    updateRegistration(2, vmLocationFieldsStreetError);

                    if (vmLocationFieldsStreetError != null) {
                        // read viewModel.locationFields.streetError.get()
                        androidxDatabindingViewDataBindingSafeUnboxVmLocationFieldsStreetError = vmLocationFieldsStreetError.get();
                    }
                }
                // 0x3a adds the city bit 0x8 to the shared bits 0x20, 0x10 and 0x2.
                if ((dirtyFlags & 0x3aL) != 0) {
                    if (vmLocationFields != null) {
                        // read viewModel.locationFields.cityError
                        vmLocationFieldsCityError = vmLocationFields.getCityError();
                    }
                    updateRegistration(3, vmLocationFieldsCityError);

                    if (vmLocationFieldsCityError != null) {
                        // read viewModel.locationFields.cityError.get()
                        androidxDatabindingViewDataBindingSafeUnboxVmLocationFieldsCityError = vmLocationFieldsCityError.get();
                    }
                }
            }
        // The writes use the same masks as the reads, so each layout gets setError only when its
        // value was recomputed in this pass.
        if ((dirtyFlags & 0x3aL) != 0) {
            com.lorravan.daikinonehome.presentation.ui.utils.BindingAdaptersKt.setError(this.vCityLayout, androidxDatabindingViewDataBindingSafeUnboxVmLocationFieldsCityError);
        }
        if ((dirtyFlags & 0x36L) != 0) {
            com.lorravan.daikinonehome.presentation.ui.utils.BindingAdaptersKt.setError(this.vStreetLayout, androidxDatabindingViewDataBindingSafeUnboxVmLocationFieldsStreetError);
        }
        if ((dirtyFlags & 0x33L) != 0) {
            com.lorravan.daikinonehome.presentation.ui.utils.BindingAdaptersKt.setError(this.vZipCodeLayout, androidxDatabindingViewDataBindingSafeUnboxVmLocationFieldsZipError);
        }
    }
}
