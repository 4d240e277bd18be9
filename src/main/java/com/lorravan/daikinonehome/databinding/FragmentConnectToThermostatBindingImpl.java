/*
 * Binds a pin-code screen to a CreateAccountViewModel. The pin view's text moves in both
 * directions with pinCode, and the Next button is enabled only when pinCodeValid is true. Change
 * notices set bits in mDirtyFlags, and executeBindings reads only the dirty properties, then
 * applies them. The text watcher is attached once, on the initial pass.
 */
package com.lorravan.daikinonehome.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lorravan.daikinonehome.R;

public class FragmentConnectToThermostatBindingImpl extends FragmentConnectToThermostatBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 4 to 8 are found by view id; slots 0 to 3 are the bound views whose tags the
        // constructor clears.
        sViewsWithIds.put(R.id.vToolbar, 4);
        sViewsWithIds.put(R.id.line1, 5);
        sViewsWithIds.put(R.id.vTextEnterPinCode, 6);
        sViewsWithIds.put(R.id.vBottomNavigation, 7);
        sViewsWithIds.put(R.id.vPrevious, 8);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener vPinCodeandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Writes the pin view's current text into pinCode, reading mViewModel into a local once
        // and doing nothing while it is null.
        @Override
        public void onChange() {
            // Inverse of viewModel.pinCode
            //         is viewModel.setPinCode((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(vPinCode);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.lorravan.daikinonehome.presentation.ui.registration.thermostat.CreateAccountViewModel viewModel = mViewModel;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModel.setPinCode(callbackArg_0);
            }
        }
    };
    // End Inverse Binding Event Handlers

    public FragmentConnectToThermostatBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The bindings array has 9 slots, indexes 0 to 8; no layouts are included.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentConnectToThermostatBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Only one observed local field: the view model, registered as 0. Slot 2 is the PinView
        // and slot 3 the Next button.
        super(bindingComponent, root, 1
            , (android.view.View) bindings[5]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.Button) bindings[3]
            , (com.chaos.view.PinView) bindings[2]
            , (android.widget.Button) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.view.View) bindings[4]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Clears the tags mapBindings used to find these bound views.
        this.vNext.setTag(null);
        this.vPinCode.setTag(null);
        setRootTag(root);
        // Starts the first pass, which reads both properties and attaches the watcher.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the initial-binding bit, and it is part of both property masks 0xd and
                // 0xb, so it refreshes everything.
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
        // viewModel
        if (24 == variableId) {
            setViewModel((com.lorravan.daikinonehome.presentation.ui.registration.thermostat.CreateAccountViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.lorravan.daikinonehome.presentation.ui.registration.thermostat.CreateAccountViewModel ViewModel) {
        // Re-registers the change listener on the new model and sets 0x1, which both property
        // masks include.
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
                return onChangeViewModel((com.lorravan.daikinonehome.presentation.ui.registration.thermostat.CreateAccountViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 marks the whole model dirty, 17 marks pinCode (0x2) and 18 marks pinCodeValid
     * (0x4). For example, a pinCodeValid change sets 0x4, which matches 0xd = 0x8 | 0x4 | 0x1, so
     * Next is re-evaluated without touching the pin text. Other ids return false.
     */
    private boolean onChangeViewModel(com.lorravan.daikinonehome.presentation.ui.registration.thermostat.CreateAccountViewModel ViewModel, int fieldId) {
        // viewModel (all properties)
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // viewModel.pinCode
        else if (fieldId == 17) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        // viewModel.pinCodeValid
        else if (fieldId == 18) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The copy and clear happen under the lock, so notices that arrive during the pass set
        // bits for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelPinCode = null;
        com.lorravan.daikinonehome.presentation.ui.registration.thermostat.CreateAccountViewModel viewModel = mViewModel;
        boolean viewModelPinCodeValid = false;

        // 0xf covers all four flag bits.
        if ((dirtyFlags & 0xfL) != 0) {


                if ((dirtyFlags & 0xdL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.pinCodeValid
                            viewModelPinCodeValid = viewModel.getPinCodeValid();
                        }
                }
                if ((dirtyFlags & 0xbL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.pinCode
                            viewModelPinCode = viewModel.getPinCode();
                        }
                }
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // With a null view model pinCodeValid stays false, so Next is disabled.
            this.vNext.setEnabled(viewModelPinCodeValid);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            // With a null view model the pin text is set to null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.vPinCode, viewModelPinCode);
        }
        // Only the initial-binding bit attaches the watcher, so it is never attached twice.
        if ((dirtyFlags & 0x8L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.vPinCode, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, vPinCodeandroidTextAttrChanged);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.pinCode
        flag 2 (0x4L): viewModel.pinCodeValid
        flag 3 (0x8L): initial binding
    flag mapping end*/
}
