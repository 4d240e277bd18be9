/*
 * Binds the email text field of a modify-email dialog two ways to the email ObservableField
 * reached through the view model's owner fields. mapBindings collects six views by slot, the
 * constructor passes them to the superclass, and invalidateAll schedules the first pass. Changes
 * to the view model, its owner fields or the email field arrive through onFieldChange and set bits
 * in mDirtyFlags. executeBindings takes and clears those bits under the lock, re-reads the chain,
 * moves the observers to the objects it finds and pushes the text into the view. Text the user
 * types flows back through the inverse listener into the same ObservableField.
 */
package com.lorravan.daikinonehome.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import com.lorravan.daikinonehome.R;

public class FragmentDialogModifyEmailAddressBindingImpl extends FragmentDialogModifyEmailAddressBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Each id maps to its slot in the bindings array; slots 0 and 1 (the root layout and the
        // email field) have no entry here.
        sViewsWithIds.put(R.id.vModifyEmailTitle, 2);
        sViewsWithIds.put(R.id.vModifyEmailTextInputLayout, 3);
        sViewsWithIds.put(R.id.vCancel, 4);
        sViewsWithIds.put(R.id.vSave, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Reads the current text of vModifyEmail and stores it in viewModel.ownerFields.email; if the
     * view model, its owner fields or the email field is null, the typed text is dropped.
     */
    private InverseBindingListener vModifyEmailandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.ownerFields.email
            //         is viewModel.ownerFields.email.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(vModifyEmail);
            // localize variables for thread safety
            // viewModel.ownerFields.email != null
            boolean viewModelOwnerFieldsEmailJavaLangObjectNull = false;
            // viewModel.ownerFields.email
            androidx.databinding.ObservableField<java.lang.String> viewModelOwnerFieldsEmail = null;
            // viewModel.ownerFields
            com.lorravan.daikinonehome.presentation.ui.registration.owner.AccountOwnerFields viewModelOwnerFields = null;
            // viewModel
            com.lorravan.daikinonehome.presentation.ui.registration.thermostat.CreateAccountViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.ownerFields != null
            boolean viewModelOwnerFieldsJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelOwnerFields = viewModel.getOwnerFields();

                viewModelOwnerFieldsJavaLangObjectNull = (viewModelOwnerFields) != (null);
                if (viewModelOwnerFieldsJavaLangObjectNull) {




                    viewModelOwnerFieldsEmail = viewModelOwnerFields.getEmail();

                    viewModelOwnerFieldsEmailJavaLangObjectNull = (viewModelOwnerFieldsEmail) != (null);
                    if (viewModelOwnerFieldsEmailJavaLangObjectNull) {




                        viewModelOwnerFieldsEmail.set(((java.lang.String) (callbackArg_0)));
                    }
                }
            }
        }
    };

    public FragmentDialogModifyEmailAddressBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the size of the bindings array: the root, the email field and the four ids above in
        // slots 2 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentDialogModifyEmailAddressBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observed local fields, matching ids 0 to 2 in onFieldChange; the
        // views are cast from slots 4, 3, 1, 2 and 5 to fit the superclass parameter order.
        super(bindingComponent, root, 3
            , (android.widget.Button) bindings[4]
            , (com.google.android.material.textfield.TextInputLayout) bindings[3]
            , (android.widget.EditText) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.Button) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.vModifyEmail.setTag(null);
        setRootTag(root);
        // Schedules the first binding pass, which sets the text and attaches the text watcher.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, replacing the all-ones start value with flag 3 alone;
                // the first pass still sets the text because 0x8 lies inside the 0xf mask.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from any change notification until executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 24 is the id of the viewModel variable; any other id returns false so the caller knows
        // nothing was applied.
        if (24 == variableId) {
            setViewModel((com.lorravan.daikinonehome.presentation.ui.registration.thermostat.CreateAccountViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable com.lorravan.daikinonehome.presentation.ui.registration.thermostat.CreateAccountViewModel ViewModel) {
        // Observes the new view model as local field 2 so its changes reach onChangeViewModel, and
        // bit 0x4 forces the whole chain to be read again.
        updateRegistration(2, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 is the email field, 1 the owner
        // fields and 2 the view model; true asks the base class for a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelOwnerFieldsEmail((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelOwnerFields((com.lorravan.daikinonehome.presentation.ui.registration.owner.AccountOwnerFields) object, fieldId);
            case 2 :
                return onChangeViewModel((com.lorravan.daikinonehome.presentation.ui.registration.thermostat.CreateAccountViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelOwnerFieldsEmail(androidx.databinding.ObservableField<java.lang.String> ViewModelOwnerFieldsEmail, int fieldId) {
        // Only fieldId 0 marks the email dirty; any other property id returns false and causes no
        // rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelOwnerFields(com.lorravan.daikinonehome.presentation.ui.registration.owner.AccountOwnerFields ViewModelOwnerFields, int fieldId) {
        // Same rule for the owner-fields object, which sets bit 0x2.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.lorravan.daikinonehome.presentation.ui.registration.thermostat.CreateAccountViewModel ViewModel, int fieldId) {
        // Same rule for the view model, which sets bit 0x4.
        if (fieldId == 0) {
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
        synchronized(this) {
            // Takes and clears the flags under the lock, so a change that arrives during this pass
            // sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelOwnerFieldsEmailGet = null;
        com.lorravan.daikinonehome.presentation.ui.registration.thermostat.CreateAccountViewModel viewModel = mViewModel;
        com.lorravan.daikinonehome.presentation.ui.registration.owner.AccountOwnerFields viewModelOwnerFields = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelOwnerFieldsEmail = null;

        // Any of the four bits re-reads the whole chain; for example, a change to the email alone
        // (0x1) still calls viewModel.getOwnerFields().
        if ((dirtyFlags & 0xfL) != 0) {



                if (viewModel != null) {
                    // read viewModel.ownerFields
                    viewModelOwnerFields = viewModel.getOwnerFields();
                }
                // Registers the owner fields read now, possibly null, in slot 1, so a swapped
                // owner-fields object is observed in place of the old one.
                updateRegistration(1, viewModelOwnerFields);


                if (viewModelOwnerFields != null) {
                    // read viewModel.ownerFields.email
                    viewModelOwnerFieldsEmail = viewModelOwnerFields.getEmail();
                }
                // Same for the email field in slot 0; a null owner-fields object leaves nothing
                // observed here.
                updateRegistration(0, viewModelOwnerFieldsEmail);


                if (viewModelOwnerFieldsEmail != null) {
                    // read viewModel.ownerFields.email.get()
                    viewModelOwnerFieldsEmailGet = viewModelOwnerFieldsEmail.get();
                }
        }
        if ((dirtyFlags & 0xfL) != 0) {

            // If any link in the chain is null, the value passed to setText is null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.vModifyEmail, viewModelOwnerFieldsEmailGet);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // Runs only while flag 3 is set, that is after invalidateAll; the three null callbacks
            // leave the inverse listener as the only hook.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.vModifyEmail, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, vModifyEmailandroidTextAttrChanged);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.ownerFields.email
        flag 1 (0x2L): viewModel.ownerFields
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
