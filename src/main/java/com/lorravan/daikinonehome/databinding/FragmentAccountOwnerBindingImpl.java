/*
 * Keeps the account owner form's views and a CreateAccountViewModel in sync in both directions.
 * From model to view, each observable read from the view model is registered in one of slots 0 to
 * 10. A change reported through onFieldChange sets that slot's bit in mDirtyFlags and requests a
 * rebind. executeBindings then reads only the values whose bits are set and pushes them into the
 * EditTexts, the error layouts and the Next button. From view to model, five
 * InverseBindingListeners are attached as text watchers on the first pass and copy typed text back
 * into the matching ObservableField of ownerFields. Every read and write of the flags happens
 * under a lock on this binding, and the bits are listed in the flag mapping at the end of the
 * class.
 */
package com.lorravan.daikinonehome.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lorravan.daikinonehome.BR;
import com.lorravan.daikinonehome.R;

/**
 * Concrete binding for the owner form; the view fields it fills come from the superclass
 * constructor, and mViewModel, read throughout, is the only variable setVariable accepts.
 */
public class FragmentAccountOwnerBindingImpl extends FragmentAccountOwnerBinding  {

    /**
     * Null because the layout includes no other binding layouts, so mapBindings has none to
     * resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the R.id of each view that has an id but no bound expression to its slot in the
        // bindings array, slots 11 to 20; slots 0 to 10 hold the root and the bound views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.vNameFrame, 11);
        sViewsWithIds.put(R.id.vLastNameFrame, 12);
        sViewsWithIds.put(R.id.vLastNameLayout, 13);
        sViewsWithIds.put(R.id.vEmailFrame, 14);
        sViewsWithIds.put(R.id.vPasswordFrame, 15);
        sViewsWithIds.put(R.id.togglePass, 16);
        sViewsWithIds.put(R.id.vConfirmPasswordFrame, 17);
        sViewsWithIds.put(R.id.toggleConfirmPass, 18);
        sViewsWithIds.put(R.id.info, 19);
        sViewsWithIds.put(R.id.formTitle, 20);
    }
    /**
     * The root LinearLayout at slot 0; it is kept only so its lookup tag can be cleared in the
     * constructor.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Runs when vConfirmPassword's text changes: reads the current text, then walks viewModel,
     * ownerFields and confirmPassword, and writes the text only if all three are non-null;
     * otherwise the edit is dropped without error.
     */
    private androidx.databinding.InverseBindingListener vConfirmPasswordandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.ownerFields.confirmPassword
            //         is viewModel.ownerFields.confirmPassword.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(vConfirmPassword);
            // localize variables for thread safety
            // viewModel.ownerFields.confirmPassword != null
            boolean viewModelOwnerFieldsConfirmPasswordJavaLangObjectNull = false;
            // viewModel.ownerFields
            com.lorravan.daikinonehome.presentation.ui.registration.owner.AccountOwnerFields viewModelOwnerFields = null;
            // viewModel.ownerFields.confirmPassword
            androidx.databinding.ObservableField<java.lang.String> viewModelOwnerFieldsConfirmPassword = null;
            // viewModel
            com.lorravan.daikinonehome.presentation.ui.registration.thermostat.CreateAccountViewModel viewModel = mViewModel;



            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;


            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModelOwnerFields = viewModel.getOwnerFields();

                viewModelOwnerFieldsConfirmPasswordJavaLangObjectNull = (viewModelOwnerFields) != (null);
                if (viewModelOwnerFieldsConfirmPasswordJavaLangObjectNull) {




                    viewModelOwnerFieldsConfirmPassword = viewModelOwnerFields.getConfirmPassword();

                    viewModelOwnerFieldsConfirmPasswordJavaLangObjectNull = (viewModelOwnerFieldsConfirmPassword) != (null);
                    if (viewModelOwnerFieldsConfirmPasswordJavaLangObjectNull) {




                        // set notifies the field's listeners, which include this binding through
                        // slot 1, so the new text also comes back through executeBindings as flag
                        // 1.
                        viewModelOwnerFieldsConfirmPassword.set(((java.lang.String) (callbackArg_0)));
                    }
                }
            }
        }
    };
    /**
     * Same null-guarded walk as the confirm password listener, copying vEmail's text into
     * ownerFields.email; a missing view model or ownerFields drops the edit.
     */
    private androidx.databinding.InverseBindingListener vEmailandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.ownerFields.email
            //         is viewModel.ownerFields.email.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(vEmail);
            // localize variables for thread safety
            // viewModel.ownerFields.email != null
            boolean viewModelOwnerFieldsEmailJavaLangObjectNull = false;
            // viewModel
            com.lorravan.daikinonehome.presentation.ui.registration.thermostat.CreateAccountViewModel viewModel = mViewModel;
            // viewModel.ownerFields.email
            androidx.databinding.ObservableField<java.lang.String> viewModelOwnerFieldsEmail = null;
            // viewModel.ownerFields
            com.lorravan.daikinonehome.presentation.ui.registration.owner.AccountOwnerFields viewModelOwnerFields = null;



            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;


            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModelOwnerFields = viewModel.getOwnerFields();

                viewModelOwnerFieldsEmailJavaLangObjectNull = (viewModelOwnerFields) != (null);
                if (viewModelOwnerFieldsEmailJavaLangObjectNull) {




                    viewModelOwnerFieldsEmail = viewModelOwnerFields.getEmail();

                    viewModelOwnerFieldsEmailJavaLangObjectNull = (viewModelOwnerFieldsEmail) != (null);
                    if (viewModelOwnerFieldsEmailJavaLangObjectNull) {




                        viewModelOwnerFieldsEmail.set(((java.lang.String) (callbackArg_0)));
                    }
                }
            }
        }
    };
    /**
     * Same null-guarded walk, copying vLastName's text into ownerFields.lastName.
     */
    private androidx.databinding.InverseBindingListener vLastNameandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.ownerFields.lastName
            //         is viewModel.ownerFields.lastName.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(vLastName);
            // localize variables for thread safety
            // viewModel.ownerFields.lastName != null
            boolean viewModelOwnerFieldsLastNameJavaLangObjectNull = false;
            // viewModel
            com.lorravan.daikinonehome.presentation.ui.registration.thermostat.CreateAccountViewModel viewModel = mViewModel;
            // viewModel.ownerFields
            com.lorravan.daikinonehome.presentation.ui.registration.owner.AccountOwnerFields viewModelOwnerFields = null;
            // viewModel.ownerFields.lastName
            androidx.databinding.ObservableField<java.lang.String> viewModelOwnerFieldsLastName = null;



            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;


            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModelOwnerFields = viewModel.getOwnerFields();

                viewModelOwnerFieldsLastNameJavaLangObjectNull = (viewModelOwnerFields) != (null);
                if (viewModelOwnerFieldsLastNameJavaLangObjectNull) {




                    viewModelOwnerFieldsLastName = viewModelOwnerFields.getLastName();

                    viewModelOwnerFieldsLastNameJavaLangObjectNull = (viewModelOwnerFieldsLastName) != (null);
                    if (viewModelOwnerFieldsLastNameJavaLangObjectNull) {




                        viewModelOwnerFieldsLastName.set(((java.lang.String) (callbackArg_0)));
                    }
                }
            }
        }
    };
    /**
     * Copies vLocationName's text into ownerFields.name, the same field that executeBindings
     * writes back into vLocationName under flag 10.
     */
    private androidx.databinding.InverseBindingListener vLocationNameandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.ownerFields.name
            //         is viewModel.ownerFields.name.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(vLocationName);
            // localize variables for thread safety
            // viewModel
            com.lorravan.daikinonehome.presentation.ui.registration.thermostat.CreateAccountViewModel viewModel = mViewModel;
            // viewModel.ownerFields.name
            androidx.databinding.ObservableField<java.lang.String> viewModelOwnerFieldsName = null;
            // viewModel.ownerFields
            com.lorravan.daikinonehome.presentation.ui.registration.owner.AccountOwnerFields viewModelOwnerFields = null;
            // viewModel.ownerFields.name != null
            boolean viewModelOwnerFieldsNameJavaLangObjectNull = false;



            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;


            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModelOwnerFields = viewModel.getOwnerFields();

                viewModelOwnerFieldsNameJavaLangObjectNull = (viewModelOwnerFields) != (null);
                if (viewModelOwnerFieldsNameJavaLangObjectNull) {




                    viewModelOwnerFieldsName = viewModelOwnerFields.getName();

                    viewModelOwnerFieldsNameJavaLangObjectNull = (viewModelOwnerFieldsName) != (null);
                    if (viewModelOwnerFieldsNameJavaLangObjectNull) {




                        viewModelOwnerFieldsName.set(((java.lang.String) (callbackArg_0)));
                    }
                }
            }
        }
    };
    /**
     * Same null-guarded walk, copying vPassword's text into ownerFields.password, which is
     * registered in slot 0.
     */
    private androidx.databinding.InverseBindingListener vPasswordandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.ownerFields.password
            //         is viewModel.ownerFields.password.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(vPassword);
            // localize variables for thread safety
            // viewModel.ownerFields
            com.lorravan.daikinonehome.presentation.ui.registration.owner.AccountOwnerFields viewModelOwnerFields = null;
            // viewModel
            com.lorravan.daikinonehome.presentation.ui.registration.thermostat.CreateAccountViewModel viewModel = mViewModel;
            // viewModel.ownerFields.password != null
            boolean viewModelOwnerFieldsPasswordJavaLangObjectNull = false;
            // viewModel.ownerFields.password
            androidx.databinding.ObservableField<java.lang.String> viewModelOwnerFieldsPassword = null;



            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;


            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModelOwnerFields = viewModel.getOwnerFields();

                viewModelOwnerFieldsPasswordJavaLangObjectNull = (viewModelOwnerFields) != (null);
                if (viewModelOwnerFieldsPasswordJavaLangObjectNull) {




                    viewModelOwnerFieldsPassword = viewModelOwnerFields.getPassword();

                    viewModelOwnerFieldsPasswordJavaLangObjectNull = (viewModelOwnerFieldsPassword) != (null);
                    if (viewModelOwnerFieldsPasswordJavaLangObjectNull) {




                        viewModelOwnerFieldsPassword.set(((java.lang.String) (callbackArg_0)));
                    }
                }
            }
        }
    };

    /**
     * mapBindings walks the inflated tree and collects 21 views, slots 0 to 20, into an array,
     * finding bound views by tag and the rest by id through sViewsWithIds.
     */
    public FragmentAccountOwnerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private FragmentAccountOwnerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 11 passed here is the number of observable slots, one for each of flags 0 to 10. The
        // array slots are handed to the superclass view fields in its parameter order, so slot
        // indices and parameter order must agree or the casts fail.
        super(bindingComponent, root, 11
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.EditText) bindings[9]
            , (android.widget.FrameLayout) bindings[17]
            , (com.google.android.material.textfield.TextInputLayout) bindings[8]
            , (android.widget.EditText) bindings[5]
            , (android.widget.FrameLayout) bindings[14]
            , (com.google.android.material.textfield.TextInputLayout) bindings[4]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.EditText) bindings[3]
            , (android.widget.FrameLayout) bindings[12]
            , (com.google.android.material.textfield.TextInputLayout) bindings[13]
            , (android.widget.EditText) bindings[2]
            , (android.widget.LinearLayout) bindings[11]
            , (com.google.android.material.textfield.TextInputLayout) bindings[1]
            , (android.widget.Button) bindings[10]
            , (android.widget.EditText) bindings[7]
            , (android.widget.FrameLayout) bindings[15]
            , (com.google.android.material.textfield.TextInputLayout) bindings[6]
            , (android.widget.Button) bindings[20]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the lookup tags that mapBindings used to find the root and the bound views at
        // slots 1 to 10.
        this.mboundView0.setTag(null);
        this.vConfirmPassword.setTag(null);
        this.vConfirmPasswordLayout.setTag(null);
        this.vEmail.setTag(null);
        this.vEmailLayout.setTag(null);
        this.vLastName.setTag(null);
        this.vLocationName.setTag(null);
        this.vNameLayout.setTag(null);
        this.vNext.setTag(null);
        this.vPassword.setTag(null);
        this.vPasswordLayout.setTag(null);
        // Stores this binding on the root view so a later bind() on the same view can return it.
        setRootTag(root);
        // The first pass therefore runs with only flag 11 set, which every test in executeBindings
        // includes.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs the flags, since 0x800 alone is enough. Flag 11 is part
                // of every mask in executeBindings, so one bit forces every value to be read and
                // the text watchers to be attached. For example, 0x800 & 0xa42 is nonzero, so the
                // confirm password text is set.
                mDirtyFlags = 0x800L;
        }
        // Schedules executeBindings instead of running it at once, so several invalidations in a
        // row lead to a single pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from the moment any change sets a flag until executeBindings clears them.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 24 is the id of the viewModel variable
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
        // Moves the slot 9 listener from the old view model to this one, so later
        // onChangeViewModel calls refer to it; a null view model just drops the listener.
        updateRegistration(9, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Flag 9 is part of every value mask but not the 0x800 watcher test. A new view model
            // therefore refreshes every view while the text watchers stay in place; they read
            // mViewModel at the time of each change, so they follow the new one.
            mDirtyFlags |= 0x200L;
        }
        // Tells observers of this binding that its viewModel property (id 24) changed.
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration for the observable that changed,
        // and each case maps it to its own flag bit; an unknown slot returns false and marks
        // nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelOwnerFieldsPassword((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelOwnerFieldsConfirmPassword((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelOwnerFieldsNameError((androidx.databinding.ObservableInt) object, fieldId);
            case 3 :
                return onChangeViewModelOwnerFieldsEmail((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelOwnerFieldsPasswordError((androidx.databinding.ObservableInt) object, fieldId);
            case 5 :
                return onChangeViewModelCreateAccountValid((androidx.databinding.ObservableBoolean) object, fieldId);
            case 6 :
                return onChangeViewModelOwnerFields((com.lorravan.daikinonehome.presentation.ui.registration.owner.AccountOwnerFields) object, fieldId);
            case 7 :
                return onChangeViewModelOwnerFieldsLastName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeViewModelOwnerFieldsEmailError((androidx.databinding.ObservableInt) object, fieldId);
            case 9 :
                return onChangeViewModel((com.lorravan.daikinonehome.presentation.ui.registration.thermostat.CreateAccountViewModel) object, fieldId);
            case 10 :
                return onChangeViewModelOwnerFieldsName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelOwnerFieldsPassword(androidx.databinding.ObservableField<java.lang.String> ViewModelOwnerFieldsPassword, int fieldId) {
        // Only a whole-object change (BR._all), such as the one ObservableField.set sends, marks
        // the flag; a notification for one named property returns false and leaves the flags
        // unchanged.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelOwnerFieldsConfirmPassword(androidx.databinding.ObservableField<java.lang.String> ViewModelOwnerFieldsConfirmPassword, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Flag 2 gates only the name error on vNameLayout (mask 0xa44), so a new name error leaves the
     * text fields alone.
     */
    private boolean onChangeViewModelOwnerFieldsNameError(androidx.databinding.ObservableInt ViewModelOwnerFieldsNameError, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelOwnerFieldsEmail(androidx.databinding.ObservableField<java.lang.String> ViewModelOwnerFieldsEmail, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Flag 4 feeds the error of both the password and the confirm password layouts through mask
     * 0xa50.
     */
    private boolean onChangeViewModelOwnerFieldsPasswordError(androidx.databinding.ObservableInt ViewModelOwnerFieldsPasswordError, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Flag 5 is checked only by mask 0xa20, which re-reads createAccountValid and updates vNext.
     */
    private boolean onChangeViewModelCreateAccountValid(androidx.databinding.ObservableBoolean ViewModelCreateAccountValid, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Flag 6 is part of every ownerFields mask, from 0xa41 through 0xe40, so replacing the whole
     * ownerFields re-reads all eight of its values.
     */
    private boolean onChangeViewModelOwnerFields(com.lorravan.daikinonehome.presentation.ui.registration.owner.AccountOwnerFields ViewModelOwnerFields, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelOwnerFieldsLastName(androidx.databinding.ObservableField<java.lang.String> ViewModelOwnerFieldsLastName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Flag 8 drives the email error on vEmailLayout through mask 0xb40.
     */
    private boolean onChangeViewModelOwnerFieldsEmailError(androidx.databinding.ObservableInt ViewModelOwnerFieldsEmailError, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same bit as setViewModel sets, so a whole-object change on the view model refreshes every
     * view value.
     */
    private boolean onChangeViewModel(com.lorravan.daikinonehome.presentation.ui.registration.thermostat.CreateAccountViewModel ViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelOwnerFieldsName(androidx.databinding.ObservableField<java.lang.String> ViewModelOwnerFieldsName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock, so a change that arrives while the
        // views are being updated sets fresh bits and leads to another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each value starts as null, 0 or false and keeps that default when the view model or the
        // observable is missing; those defaults are what get pushed to the views.
        androidx.databinding.ObservableField<java.lang.String> viewModelOwnerFieldsPassword = null;
        java.lang.String viewModelOwnerFieldsPasswordGet = null;
        androidx.databinding.ObservableInt viewModelOwnerFieldsNameError = null;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelOwnerFieldsNameError = 0;
        androidx.databinding.ObservableField<java.lang.String> viewModelOwnerFieldsEmail = null;
        java.lang.String viewModelOwnerFieldsEmailGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelOwnerFieldsConfirmPassword = null;
        java.lang.String viewModelOwnerFieldsConfirmPasswordGet = null;
        androidx.databinding.ObservableInt viewModelOwnerFieldsPasswordError = null;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelOwnerFieldsPasswordError = 0;
        androidx.databinding.ObservableBoolean viewModelCreateAccountValid = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelOwnerFieldsLastName = null;
        java.lang.String viewModelOwnerFieldsLastNameGet = null;
        androidx.databinding.ObservableInt viewModelOwnerFieldsEmailError = null;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelOwnerFieldsEmailError = 0;
        com.lorravan.daikinonehome.presentation.ui.registration.thermostat.CreateAccountViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<java.lang.String> viewModelOwnerFieldsName = null;
        java.lang.String viewModelOwnerFieldsNameGet = null;
        com.lorravan.daikinonehome.presentation.ui.registration.owner.AccountOwnerFields viewModelOwnerFields = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelCreateAccountValid = false;

        // 0xfff covers flags 0 to 11; with none of them set, no value is read.
        if ((dirtyFlags & 0xfffL) != 0) {


            // 0xa20 is flags 11, 9 and 5. createAccountValid hangs off the view model directly, so
            // ownerFields changes never reach this block.
            if ((dirtyFlags & 0xa20L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.createAccountValid
                        viewModelCreateAccountValid = viewModel.getCreateAccountValid();
                    }
                    // Registering null when the view model is missing removes the listener from
                    // the previously registered observable.
                    updateRegistration(5, viewModelCreateAccountValid);


                    // When there is no observable, the false default stays, and vNext is disabled
                    // below.
                    if (viewModelCreateAccountValid != null) {
                        // read viewModel.createAccountValid.get()
                        androidxDatabindingViewDataBindingSafeUnboxViewModelCreateAccountValid = viewModelCreateAccountValid.get();
                    }
            }
            // 0xfdf is every flag except 5, so ownerFields is re-read unless createAccountValid is
            // the only change.
            if ((dirtyFlags & 0xfdfL) != 0) {


                    // read viewModel.ownerFields
                    viewModelOwnerFields = viewModel != null ? viewModel.getOwnerFields() : null;
                    // Slot 6 watches ownerFields itself, so replacing it marks flag 6 and re-reads
                    // every field under it.
                    updateRegistration(6, viewModelOwnerFields);


                // 0xa41 is flags 11, 9, 6 and 0, so the password is re-read when the field, its
                // parent ownerFields, the view model or the first pass changes.
                if ((dirtyFlags & 0xa41L) != 0) {

                        // read viewModel.ownerFields.password
                        viewModelOwnerFieldsPassword = viewModelOwnerFields != null ? viewModelOwnerFields.getPassword() : null;
                        updateRegistration(0, viewModelOwnerFieldsPassword);
                        if (viewModelOwnerFieldsPassword != null) {
                            viewModelOwnerFieldsPasswordGet = viewModelOwnerFieldsPassword.get();
                        }
                }
                if ((dirtyFlags & 0xa42L) != 0) {

                        // read viewModel.ownerFields.confirmPassword
                        viewModelOwnerFieldsConfirmPassword = viewModelOwnerFields != null ? viewModelOwnerFields.getConfirmPassword() : null;
                        updateRegistration(1, viewModelOwnerFieldsConfirmPassword);
                        if (viewModelOwnerFieldsConfirmPassword != null) {
                            viewModelOwnerFieldsConfirmPasswordGet = viewModelOwnerFieldsConfirmPassword.get();
                        }
                }
                // 0xa44 adds flag 2 to the shared flags 11, 9 and 6, so nameError is re-read only
                // on its own change or a parent change.
                if ((dirtyFlags & 0xa44L) != 0) {

                        // read viewModel.ownerFields.nameError
                        viewModelOwnerFieldsNameError = viewModelOwnerFields != null ? viewModelOwnerFields.getNameError() : null;
                        updateRegistration(2, viewModelOwnerFieldsNameError);
                        if (viewModelOwnerFieldsNameError != null) {
                            androidxDatabindingViewDataBindingSafeUnboxViewModelOwnerFieldsNameError = viewModelOwnerFieldsNameError.get();
                        }
                }
                if ((dirtyFlags & 0xa48L) != 0) {

                        // read viewModel.ownerFields.email
                        viewModelOwnerFieldsEmail = viewModelOwnerFields != null ? viewModelOwnerFields.getEmail() : null;
                        updateRegistration(3, viewModelOwnerFieldsEmail);
                        if (viewModelOwnerFieldsEmail != null) {
                            viewModelOwnerFieldsEmailGet = viewModelOwnerFieldsEmail.get();
                        }
                }
                if ((dirtyFlags & 0xa50L) != 0) {

                        // read viewModel.ownerFields.passwordError
                        viewModelOwnerFieldsPasswordError = viewModelOwnerFields != null ? viewModelOwnerFields.getPasswordError() : null;
                        updateRegistration(4, viewModelOwnerFieldsPasswordError);
                        if (viewModelOwnerFieldsPasswordError != null) {
                            androidxDatabindingViewDataBindingSafeUnboxViewModelOwnerFieldsPasswordError = viewModelOwnerFieldsPasswordError.get();
                        }
                }
                if ((dirtyFlags & 0xac0L) != 0) {

                        // read viewModel.ownerFields.lastName
                        viewModelOwnerFieldsLastName = viewModelOwnerFields != null ? viewModelOwnerFields.getLastName() : null;
                        updateRegistration(7, viewModelOwnerFieldsLastName);
                        if (viewModelOwnerFieldsLastName != null) {
                            viewModelOwnerFieldsLastNameGet = viewModelOwnerFieldsLastName.get();
                        }
                }
                // 0xb40 is flags 11, 9, 8 and 6, so emailError is re-read on its own change or a
                // parent change.
                if ((dirtyFlags & 0xb40L) != 0) {

                        // read viewModel.ownerFields.emailError
                        viewModelOwnerFieldsEmailError = viewModelOwnerFields != null ? viewModelOwnerFields.getEmailError() : null;
                        updateRegistration(8, viewModelOwnerFieldsEmailError);
                        if (viewModelOwnerFieldsEmailError != null) {
                            androidxDatabindingViewDataBindingSafeUnboxViewModelOwnerFieldsEmailError = viewModelOwnerFieldsEmailError.get();
                        }
                }
                // 0xe40 is flags 11, 10, 9 and 6; the text read here is later written into
                // vLocationName.
                if ((dirtyFlags & 0xe40L) != 0) {

                        // read viewModel.ownerFields.name
                        viewModelOwnerFieldsName = viewModelOwnerFields != null ? viewModelOwnerFields.getName() : null;
                        updateRegistration(10, viewModelOwnerFieldsName);
                        if (viewModelOwnerFieldsName != null) {
                            viewModelOwnerFieldsNameGet = viewModelOwnerFieldsName.get();
                        }
                }
            }
        }
        // Each view update repeats the mask of the block that read its value, so a view is written
        // only when that value was just read. For example, a change to email alone (0x8) fails
        // 0xa42 and leaves confirm password untouched.
        if ((dirtyFlags & 0xa42L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.vConfirmPassword, viewModelOwnerFieldsConfirmPasswordGet);
        }
        // Only flag 11 attaches the watchers, so they are set on the first pass or after
        // invalidateAll, never on a view model change.
        if ((dirtyFlags & 0x800L) != 0) {

            // The before, on and after callbacks are null; only the inverse listener is attached,
            // so each text change is copied back into the model.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.vConfirmPassword, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, vConfirmPasswordandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.vEmail, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, vEmailandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.vLastName, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, vLastNameandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.vLocationName, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, vLocationNameandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.vPassword, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, vPasswordandroidTextAttrChanged);
        }
        // passwordError is one value that drives two layouts, so the password and confirm password
        // layouts always show the same error value.
        if ((dirtyFlags & 0xa50L) != 0) {

            com.lorravan.daikinonehome.presentation.ui.utils.BindingAdaptersKt.setError(this.vConfirmPasswordLayout, androidxDatabindingViewDataBindingSafeUnboxViewModelOwnerFieldsPasswordError);
            com.lorravan.daikinonehome.presentation.ui.utils.BindingAdaptersKt.setError(this.vPasswordLayout, androidxDatabindingViewDataBindingSafeUnboxViewModelOwnerFieldsPasswordError);
        }
        if ((dirtyFlags & 0xa48L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.vEmail, viewModelOwnerFieldsEmailGet);
        }
        if ((dirtyFlags & 0xb40L) != 0) {

            com.lorravan.daikinonehome.presentation.ui.utils.BindingAdaptersKt.setError(this.vEmailLayout, androidxDatabindingViewDataBindingSafeUnboxViewModelOwnerFieldsEmailError);
        }
        if ((dirtyFlags & 0xac0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.vLastName, viewModelOwnerFieldsLastNameGet);
        }
        if ((dirtyFlags & 0xe40L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.vLocationName, viewModelOwnerFieldsNameGet);
        }
        if ((dirtyFlags & 0xa44L) != 0) {

            com.lorravan.daikinonehome.presentation.ui.utils.BindingAdaptersKt.setError(this.vNameLayout, androidxDatabindingViewDataBindingSafeUnboxViewModelOwnerFieldsNameError);
        }
        // createAccountValid decides whether Next is enabled; a missing view model gives false, so
        // the button is disabled.
        if ((dirtyFlags & 0xa20L) != 0) {

            this.vNext.setEnabled(androidxDatabindingViewDataBindingSafeUnboxViewModelCreateAccountValid);
        }
        if ((dirtyFlags & 0xa41L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.vPassword, viewModelOwnerFieldsPasswordGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.ownerFields.password
        flag 1 (0x2L): viewModel.ownerFields.confirmPassword
        flag 2 (0x4L): viewModel.ownerFields.nameError
        flag 3 (0x8L): viewModel.ownerFields.email
        flag 4 (0x10L): viewModel.ownerFields.passwordError
        flag 5 (0x20L): viewModel.createAccountValid
        flag 6 (0x40L): viewModel.ownerFields
        flag 7 (0x80L): viewModel.ownerFields.lastName
        flag 8 (0x100L): viewModel.ownerFields.emailError
        flag 9 (0x200L): viewModel
        flag 10 (0x400L): viewModel.ownerFields.name
        flag 11 (0x800L): null
    flag mapping end*/
}
