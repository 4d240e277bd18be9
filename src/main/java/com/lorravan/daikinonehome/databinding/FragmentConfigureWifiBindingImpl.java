/*
 * Binds the Wi-Fi configuration screen's layout to an AddThermostatModel so that the vNext button
 * is enabled only while the model reports a valid pin code. setViewModel registers the model as
 * observable local field 0 and marks it dirty. Change notifications from the model reach
 * onFieldChange and onChangeViewModel, which set bits in mDirtyFlags. executeBindings later takes
 * and clears those bits and pushes pinCodeValid into vNext. Every read or write of mDirtyFlags
 * happens inside synchronized(this), because setters and change callbacks can run apart from the
 * binding pass.
 */
package com.lorravan.daikinonehome.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lorravan.daikinonehome.R;

public class FragmentConfigureWifiBindingImpl extends FragmentConfigureWifiBinding  {

    /**
     * Null, so no included layouts are mapped for this screen.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the bindings array handed to the private constructor. Slots 3
        // to 16 are found by id. Slots 0 to 2 are not listed here; they are the views whose tags
        // the constructor clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(2131362635, 3);
        sViewsWithIds.put(R.id.line1, 4);
        sViewsWithIds.put(R.id.header1, 5);
        sViewsWithIds.put(R.id.textView7, 6);
        sViewsWithIds.put(2131362487, 7);
        sViewsWithIds.put(R.id.guideline3, 8);
        sViewsWithIds.put(R.id.text_ph1, 9);
        sViewsWithIds.put(R.id.text_p1, 10);
        sViewsWithIds.put(R.id.imageView5, 11);
        sViewsWithIds.put(R.id.header_p2, 12);
        sViewsWithIds.put(2131362625, 13);
        sViewsWithIds.put(R.id.guideline4, 14);
        sViewsWithIds.put(R.id.vBottomNavigation, 15);
        sViewsWithIds.put(R.id.vPrevious, 16);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public FragmentConfigureWifiBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 17 covers slots 0 to 16, one past the highest index listed in sViewsWithIds, so
        // it must grow if a new slot is added.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private FragmentConfigureWifiBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable local fields and matches the single slot 0 used by
        // setViewModel. Each bindings entry is cast to the view type the base constructor expects,
        // so a slot mismatch fails here with a ClassCastException.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.Guideline) bindings[8]
            , (androidx.constraintlayout.widget.Guideline) bindings[14]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[12]
            , (android.widget.ImageView) bindings[11]
            , (android.view.View) bindings[4]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[6]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.Button) bindings[2]
            , (android.widget.Button) bindings[16]
            , (android.widget.TextView) bindings[13]
            , (android.view.View) bindings[3]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.vNext.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial value of mDirtyFlags with just 0x4 and schedules the first
        // binding pass, so vNext gets its enabled state even before a view model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only flag 0x4 is set. executeBindings tests the mask 0x7, which includes it, so
                // a full invalidation still rereads pinCodeValid.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit counts as pending, including one set by setViewModel or by a field
            // change that has not been bound yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 24 is the same variable id that setViewModel announces through notifyPropertyChanged.
        // Any other id is left unset and reported with false.
        if (24 == variableId) {
            setViewModel((com.lorravan.daikinonehome.presentation.ui.registration.thermostat.addthermostat.AddThermostatModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.lorravan.daikinonehome.presentation.ui.registration.thermostat.addthermostat.AddThermostatModel ViewModel) {
        // Registration comes first so that later property changes on the new model call
        // onFieldChange for local field 0. Passing null drops the registration on the previous
        // model.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.lorravan.daikinonehome.presentation.ui.registration.thermostat.addthermostat.AddThermostatModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.lorravan.daikinonehome.presentation.ui.registration.thermostat.addthermostat.AddThermostatModel ViewModel, int fieldId) {
        // Field id 0 means the whole model changed and sets 0x1. Id 18 sets 0x2, the bit the flag
        // mapping gives to pinCodeValid. Either bit lies in mask 0x7, so both lead to the same
        // reread; other ids return false and cause no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 18) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared in one locked step, so a change that arrives during this
        // pass sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.lorravan.daikinonehome.presentation.ui.registration.thermostat.addthermostat.AddThermostatModel viewModel = mViewModel;
        boolean pinCodeValid = false;

        if ((dirtyFlags & 0x7L) != 0) {

                // With no view model, pinCodeValid stays false and vNext is disabled.
                if (viewModel != null) {
                    // read viewModel.pinCodeValid
                    pinCodeValid = viewModel.getPinCodeValid();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            this.vNext.setEnabled(pinCodeValid);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.pinCodeValid
        flag 2 (0x4L): null
    flag mapping end*/
}
