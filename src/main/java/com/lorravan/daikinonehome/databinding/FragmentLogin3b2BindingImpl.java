/*
 * Keeps a login form's email and password fields in two-way sync with the login fields of a
 * CreateAccountViewModel, and shows their error values on the form. The constructor maps the
 * inflated tree into twelve view slots and marks everything dirty. Model changes reach
 * onFieldChange, which only sets a dirty bit; executeBindings later reads the model and pushes
 * just the values whose bits are set. Typing in either EditText goes the other way, through the
 * two inverse listeners that write the text back into the model. Dirty bits are only read or
 * written while holding this binding's lock.
 */
package com.lorravan.daikinonehome.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lorravan.daikinonehome.R;

public class FragmentLogin3b2BindingImpl extends FragmentLogin3b2Binding  {

    /**
     * No included layouts, so mapBindings gets null here; sViewsWithIds pairs each view that is
     * found only by resource id with its slot in the bindings array.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 4 to 11 come from ids; slots 0 to 3 are the tagged bound views (root, email field,
        // text input layout, password field) that the constructor reads by position.
        sViewsWithIds.put(R.id.vLoginLayout, 4);
        sViewsWithIds.put(R.id.t1, 5);
        sViewsWithIds.put(R.id.vPasswordLayout, 6);
        sViewsWithIds.put(R.id.t2, 7);
        sViewsWithIds.put(R.id.vLogin2, 8);
        sViewsWithIds.put(R.id.vForgetPassword, 9);
        sViewsWithIds.put(R.id.vCreateAccount, 10);
        sViewsWithIds.put(R.id.vLoginScreenDeadSpace, 11);
    }
    // views
    @NonNull
    private final com.google.android.material.textfield.TextInputLayout mboundView2;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener passwordTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs when the password EditText's text changes. If the view model, its loginFields or
        // the password observable is null, the typed text is dropped and nothing is stored.
        @Override
        public void onChange() {
            // Inverse of viewModel.loginFields.password
            java.lang.String passwordVal = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(password);
            com.lorravan.daikinonehome.presentation.ui.registration.thermostat.CreateAccountViewModel viewModel = mViewModel;
            if (viewModel != null) {
                // viewModel.loginFields
                com.lorravan.daikinonehome.presentation.ui.startup.LoginFields viewModelLoginFields = viewModel.getLoginFields();
                if (viewModelLoginFields != null) {
                    androidx.databinding.ObservableField<java.lang.String> viewModelLoginFieldsPassword = viewModelLoginFields.getPassword();
                    if (viewModelLoginFieldsPassword != null) {
                        // Setting the observable notifies the listener registered in slot 1 if the
                        // value changed; that sets bit 0x2 and schedules a rebind that writes the
                        // text back to the view.
                        viewModelLoginFieldsPassword.set(passwordVal);
                    }
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener vLoginEmailTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Same path for the email field, except email is a plain property written with setEmail;
        // any rebind that follows depends on LoginFields reporting the change through slot 0.
        @Override
        public void onChange() {
            // Inverse of viewModel.loginFields.email
            java.lang.String vLoginEmailVal = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(vLoginEmail);
            com.lorravan.daikinonehome.presentation.ui.registration.thermostat.CreateAccountViewModel viewModel = mViewModel;
            if (viewModel != null) {
                // viewModel.loginFields
                com.lorravan.daikinonehome.presentation.ui.startup.LoginFields viewModelLoginFields = viewModel.getLoginFields();
                if (viewModelLoginFields != null) {
                    viewModelLoginFields.setEmail(vLoginEmailVal);
                }
            }
        }
    };
    /**
     * mapBindings walks root and fills a 12-slot array from the bound views' tags and the ids in
     * sViewsWithIds.
     */
    public FragmentLogin3b2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentLogin3b2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the number of observable slots (0 to 4) this binding registers, matching the cases
        // handled in onFieldChange.
        super(bindingComponent, root, 5
            , (androidx.constraintlayout.motion.widget.MotionLayout) bindings[0]
            , (android.widget.EditText) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.Button) bindings[10]
            , (android.widget.Button) bindings[9]
            , (android.widget.Button) bindings[8]
            , (android.widget.EditText) bindings[1]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.Space) bindings[11]
            , (android.widget.LinearLayout) bindings[6]
            );
        // Clears the tags the bound views carried for mapping; setRootTag then links the root view
        // to this binding.
        this.frameLayout2.setTag(null);
        this.mboundView2 = (com.google.android.material.textfield.TextInputLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.password.setTag(null);
        this.vLoginEmail.setTag(null);
        setRootTag(root);
        // Schedules the first bind pass, which also attaches both text watchers.
        invalidateAll();
    }

    /**
     * Assigns 0x20 instead of ORing it, which also replaces the all-ones start value of
     * mDirtyFlags. That is enough, because 0x20 is part of every mask in executeBindings, so one
     * pass re-reads every value and reattaches the watchers.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    /**
     * True while any dirty bit is set, that is, after a rebind was requested and before
     * executeBindings has taken the flags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Sets a layout variable by id. 24 is the id setViewModel notifies under; any other id is
     * ignored and reported back as false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (24 == variableId) {
            setViewModel((com.lorravan.daikinonehome.presentation.ui.registration.thermostat.CreateAccountViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Registers the model in slot 4 so its own change notices reach onChangeViewModel, stores it,
     * and sets bit 0x10. It then notifies id 24 and requests a rebind. A null model is accepted;
     * the next pass then shows null text and error value 0.
     */
    @Override
    public void setViewModel(@Nullable com.lorravan.daikinonehome.presentation.ui.registration.thermostat.CreateAccountViewModel ViewModel) {
        updateRegistration(4, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    /**
     * Routes a notice from a registered observable to the handler for its slot. The casts rely on
     * each slot holding only the type registered for it. An unknown slot returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLoginFields((com.lorravan.daikinonehome.presentation.ui.startup.LoginFields) object, fieldId);
            case 1 :
                return onChangeViewModelLoginFieldsPassword((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelLoginFieldsEmailError((androidx.databinding.ObservableInt) object, fieldId);
            case 3 :
                return onChangeViewModelLoginFieldsPasswordError((androidx.databinding.ObservableInt) object, fieldId);
            case 4 :
                return onChangeViewModel((com.lorravan.daikinonehome.presentation.ui.registration.thermostat.CreateAccountViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Each slot handler reacts only to fieldId 0 and sets one bit: slot 0 → 0x1, 1 → 0x2, 2 → 0x4,
     * 3 → 0x8, 4 → 0x10. Any other fieldId returns false and leaves the flags unchanged.
     */
    private boolean onChangeViewModelLoginFields(com.lorravan.daikinonehome.presentation.ui.startup.LoginFields ViewModelLoginFields, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLoginFieldsPassword(androidx.databinding.ObservableField<java.lang.String> ViewModelLoginFieldsPassword, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLoginFieldsEmailError(androidx.databinding.ObservableInt ViewModelLoginFieldsEmailError, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLoginFieldsPasswordError(androidx.databinding.ObservableInt ViewModelLoginFieldsPasswordError, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 is in every mask, so a notice from the view model itself makes the next pass
     * re-read every value from it.
     */
    private boolean onChangeViewModel(com.lorravan.daikinonehome.presentation.ui.registration.thermostat.CreateAccountViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Takes and clears the dirty bits, re-reads only the model values whose masks match, and
     * re-registers each observable it reads. It then writes those values to the views.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing in one locked step means a change arriving while the views are being
        // updated sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Defaults used when the chain from the model is null: the text values stay null and both
        // error values stay 0.
        androidx.databinding.ObservableField<java.lang.String> viewModelLoginFieldsPassword = null;
        int viewModelLoginFieldsPasswordErrorGet = 0;
        com.lorravan.daikinonehome.presentation.ui.startup.LoginFields viewModelLoginFields = null;
        java.lang.String viewModelLoginFieldsPasswordGet = null;
        java.lang.String viewModelLoginFieldsEmail = null;
        androidx.databinding.ObservableInt viewModelLoginFieldsEmailError = null;
        androidx.databinding.ObservableInt viewModelLoginFieldsPasswordError = null;
        com.lorravan.daikinonehome.presentation.ui.registration.thermostat.CreateAccountViewModel viewModel = mViewModel;
        int viewModelLoginFieldsEmailErrorGet = 0;

        // 0x3f is the union of all six bits, so any dirty bit causes loginFields to be read.
        if ((dirtyFlags & 0x3fL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.loginFields
                        viewModelLoginFields = viewModel.getLoginFields();
                    }
                    // Re-registers slot 0 on the current loginFields, so a LoginFields object the
                    // model has swapped in is observed from now on. With no model, null is passed.
                    updateRegistration(0, viewModelLoginFields);


                    // 0x33 = 0x20|0x10|0x2|0x1. For example, a password edit sets only 0x2: 0x2 &
                    // 0x33 = 0x2 selects this block, while 0x2 & 0x35, 0x2 & 0x31 and 0x2 & 0x39
                    // are all 0, so nothing else is read.
                    if ((dirtyFlags & 0x33L) != 0) {

                            if (viewModelLoginFields != null) {
                                // read viewModel.loginFields.password
                                viewModelLoginFieldsPassword = viewModelLoginFields.getPassword();
                            }
                            updateRegistration(1, viewModelLoginFieldsPassword);


                            if (viewModelLoginFieldsPassword != null) {
                                // read viewModel.loginFields.password.get()
                                viewModelLoginFieldsPasswordGet = viewModelLoginFieldsPassword.get();
                            }
                    }
                    // 0x35 adds bit 0x4 (emailError) to the shared bits 0x31.
                    if ((dirtyFlags & 0x35L) != 0) {

                            if (viewModelLoginFields != null) {
                                // read viewModel.loginFields.emailError
                                viewModelLoginFieldsEmailError = viewModelLoginFields.getEmailError();
                            }
                            updateRegistration(2, viewModelLoginFieldsEmailError);


                            if (viewModelLoginFieldsEmailError != null) {
                                // read viewModel.loginFields.emailError.get()
                                viewModelLoginFieldsEmailErrorGet = viewModelLoginFieldsEmailError.get();
                            }
                    }
                    // Email is read as a plain value and never registered, so it is refreshed only
                    // by bits 0x1, 0x10 or 0x20.
                    if ((dirtyFlags & 0x31L) != 0) {

                            if (viewModelLoginFields != null) {
                                // read viewModel.loginFields.email
                                viewModelLoginFieldsEmail = viewModelLoginFields.getEmail();
                            }
                    }
                    // 0x39 adds bit 0x8 (passwordError) to the shared bits 0x31.
                    if ((dirtyFlags & 0x39L) != 0) {

                            if (viewModelLoginFields != null) {
                                // read viewModel.loginFields.passwordError
                                viewModelLoginFieldsPasswordError = viewModelLoginFields.getPasswordError();
                            }
                            updateRegistration(3, viewModelLoginFieldsPasswordError);


                            if (viewModelLoginFieldsPasswordError != null) {
                                // read viewModel.loginFields.passwordError.get()
                                viewModelLoginFieldsPasswordErrorGet = viewModelLoginFieldsPasswordError.get();
                            }
                    }
        }
        if ((dirtyFlags & 0x39L) != 0) {
            // The same password error value goes to both the TextInputLayout and the EditText
            // inside it.
            com.lorravan.daikinonehome.presentation.ui.utils.BindingAdaptersKt.setError(this.mboundView2, viewModelLoginFieldsPasswordErrorGet);
            com.lorravan.daikinonehome.presentation.ui.utils.BindingAdaptersKt.setError(this.password, viewModelLoginFieldsPasswordErrorGet);
        }
        if ((dirtyFlags & 0x33L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.password, viewModelLoginFieldsPasswordGet);
        }
        // Watchers are attached only on a full invalidation (bit 0x20), so ordinary data changes
        // leave the existing watchers in place.
        if ((dirtyFlags & 0x20L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.password, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, passwordTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.vLoginEmail, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, vLoginEmailTextAttrChanged);
        }
        if ((dirtyFlags & 0x35L) != 0) {
            // The email error is updated when bit 0x4 or any of the shared bits 0x31 is set.
            com.lorravan.daikinonehome.presentation.ui.utils.BindingAdaptersKt.setError(this.vLoginEmail, viewModelLoginFieldsEmailErrorGet);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.vLoginEmail, viewModelLoginFieldsEmail);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
