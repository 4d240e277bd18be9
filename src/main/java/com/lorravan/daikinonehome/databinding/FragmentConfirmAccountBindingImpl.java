/*
 * Binds the account confirmation layout to a CreateAccountViewModel in both directions. Model
 * changes flow through onFieldChange and onChangeViewModel into bits of mDirtyFlags.
 * executeBindings then pushes the confirmation code and resend text into vCode and vResendCode and
 * sets the enabled state of vNext and vResendCode. Text typed into vCode or vResendCode flows back
 * into the model's setters through two InverseBindingListener fields, and a click on vResendCode
 * calls the model's resendCode through mCallback3. The view model is the only observable and is
 * registered as local field 0 by setViewModel.
 */
package com.lorravan.daikinonehome.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lorravan.daikinonehome.R;

public class FragmentConfirmAccountBindingImpl extends FragmentConfirmAccountBinding implements com.lorravan.daikinonehome.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only the views not reached by tag are listed. Their slots, 5 to 7, follow the tagged
        // slots 0 to 4 whose tags the constructor clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.vBottomNavigation, 5);
        sViewsWithIds.put(R.id.vPrevious, 6);
        sViewsWithIds.put(R.id.loadingSpinner, 7);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener vCodeandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.confirmationCode
            //         is viewModel.setConfirmationCode((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(vCode);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.lorravan.daikinonehome.presentation.ui.registration.thermostat.CreateAccountViewModel viewModel = mViewModel;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModel.setConfirmationCode(((java.lang.String) callbackArg_0));
            }
        }
    };
    /**
     * Same pattern for vResendCode, writing its text back through setResendCodeText.
     */
    private androidx.databinding.InverseBindingListener vResendCodeandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.resendCodeText
            //         is viewModel.setResendCodeText((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(vResendCode);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.lorravan.daikinonehome.presentation.ui.registration.thermostat.CreateAccountViewModel viewModel = mViewModel;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModel.setResendCodeText(((java.lang.String) callbackArg_0));
            }
        }
    };

    public FragmentConfirmAccountBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 8 slots hold indices 0 to 7; the highest is the loadingSpinner slot 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentConfirmAccountBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order of casts must match the base constructor's parameter order. This puts slot 2
        // in vCode, slot 4 in vNext and slot 3 in vResendCode; the 1 is the single local field for
        // the view model.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[5]
            , (com.chaos.view.PinView) bindings[2]
            , (android.widget.Button) bindings[4]
            , (android.widget.Button) bindings[6]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.vCode.setTag(null);
        this.vNext.setTag(null);
        this.vResendCode.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new com.lorravan.daikinonehome.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is part of every mask executeBindings tests. A full invalidation therefore
                // rereads all four properties and also reinstalls the listeners; no other method
                // sets this bit.
                mDirtyFlags = 0x20L;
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
        // Only variable id 24 is accepted, the same id setViewModel announces. Other ids return
        // false.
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
        // Registering before storing means property changes from the new model reach onFieldChange
        // as local field 0. A null argument removes the old model's registration.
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
    private boolean onChangeViewModel(com.lorravan.daikinonehome.presentation.ui.registration.thermostat.CreateAccountViewModel ViewModel, int fieldId) {
        // Field id 0 stands for the whole model and sets 0x1, which every property mask contains,
        // so all four values are reread. Each other id sets one bit. For example, id 20 sets 0x8:
        // 0x8 & 0x29 is nonzero, so the resend text is reapplied, while 0x8 & 0x23 is zero, so
        // vCode is left alone. Unlisted ids return false and schedule nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 5) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 19) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 20) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 6) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing in one locked step means bits set by changes during this pass
        // survive for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.lorravan.daikinonehome.presentation.ui.registration.thermostat.CreateAccountViewModel viewModel = mViewModel;
        java.lang.String vCodeGet = null;
        boolean confirmationCodeValid = false;
        java.lang.CharSequence vResendCodeGet = null;
        boolean resendCodeEnabled = false;

        // Each mask combines the property's own bit with 0x1 for a new model and 0x20 for a full
        // invalidation: 0x23 for the code, 0x31 for code validity, 0x29 for the resend text and
        // 0x25 for resend enabled.
        if ((dirtyFlags & 0x23L) != 0) {

                // With a null model every value keeps its default. vCode and vResendCode get null
                // text, and both vNext and vResendCode are disabled.
                if (viewModel != null) {
                    // read viewModel.confirmationCode
                    vCodeGet = viewModel.getConfirmationCode();
                }
        }
        if ((dirtyFlags & 0x31L) != 0) {

                if (viewModel != null) {
                    // read viewModel.confirmationCodeValid
                    confirmationCodeValid = viewModel.getConfirmationCodeValid();
                }
        }
        if ((dirtyFlags & 0x29L) != 0) {

                if (viewModel != null) {
                    // read viewModel.resendCodeText
                    vResendCodeGet = viewModel.getResendCodeText();
                }
        }
        if ((dirtyFlags & 0x25L) != 0) {

                if (viewModel != null) {
                    // read viewModel.resendCodeEnabled
                    resendCodeEnabled = viewModel.getResendCodeEnabled();
                }
        }
        if ((dirtyFlags & 0x23L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.vCode, vCodeGet);
        }
        // Nothing but invalidateAll sets 0x20, so the text watchers and the click listener are
        // installed on the first pass and again only after a full invalidation.
        if ((dirtyFlags & 0x20L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.vCode, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, vCodeandroidTextAttrChanged);
            this.vResendCode.setOnClickListener(mCallback3);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.vResendCode, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, vResendCodeandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            this.vNext.setEnabled(confirmationCodeValid);
        }
        if ((dirtyFlags & 0x25L) != 0) {

            this.vResendCode.setEnabled(resendCodeEnabled);
        }
        if ((dirtyFlags & 0x29L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.vResendCode, vResendCodeGet);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // viewModel
        com.lorravan.daikinonehome.presentation.ui.registration.thermostat.CreateAccountViewModel viewModel = mViewModel;

        // Reached from mCallback3 when vResendCode is clicked. sourceId is not checked because
        // mCallback3 is the only callback, and nothing happens while no view model is set.
        if (viewModel != null) {

            viewModel.resendCode();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.confirmationCode
        flag 2 (0x4L): viewModel.resendCodeEnabled
        flag 3 (0x8L): viewModel.resendCodeText
        flag 4 (0x10L): viewModel.confirmationCodeValid
        flag 5 (0x20L): null
    flag mapping end*/
}
