/*
 * Binds the fragment_login layout's email and password inputs to
 * CreateAccountViewModel.loginFields in both directions. Model text flows into the vLoginEmail and
 * vPassword EditTexts, and the two error ints go to setError on vLoginLayout and vPasswordLayout.
 * Inverse text listeners copy what the user types back into the model. Observable links register
 * under slots 0 to 4, and each change handler only sets a bit in mDirtyFlags. executeBindings
 * later consumes the bits and refreshes just the views whose masks match, while bit 0x20, set by
 * invalidateAll, is the one that attaches the text watchers.
 */
package com.lorravan.daikinonehome.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lorravan.daikinonehome.BR;
import com.lorravan.daikinonehome.R;

public class FragmentLoginBindingImpl extends FragmentLoginBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Id-only views take slots 5 to 12, including an entry keyed by a literal id whose view
        // becomes the first ImageView constructor argument; slots 0 to 4 stay with the bound
        // views.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.main_section, 5);
        sViewsWithIds.put(R.id.vPasswordFrame, 6);
        sViewsWithIds.put(R.id.vImgLogin, 7);
        sViewsWithIds.put(R.id.vLogin, 8);
        sViewsWithIds.put(R.id.vLogin2, 9);
        sViewsWithIds.put(R.id.vForgetPassword, 10);
        sViewsWithIds.put(R.id.vLoginScreenDeadSpace, 11);
        sViewsWithIds.put(2131362110, 12);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public FragmentLoginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 entries, indices 0 to 12: the eight id-only slots above plus the five bound views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FragmentLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Five observable slots again; slot 0, the root FrameLayout, is not passed up, while slots
        // 1 to 4 go up as two TextInputLayouts and two EditTexts.
        super(bindingComponent, root, 5
            , (android.widget.ImageView) bindings[12]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.Button) bindings[10]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.Button) bindings[8]
            , (android.widget.Button) bindings[9]
            , (android.widget.EditText) bindings[2]
            , (com.google.android.material.textfield.TextInputLayout) bindings[1]
            , (android.widget.Space) bindings[11]
            , (android.widget.EditText) bindings[4]
            , (android.widget.FrameLayout) bindings[6]
            , (com.google.android.material.textfield.TextInputLayout) bindings[3]
            );
        // The root is held only here, and its tag is nulled together with the four bound views.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.vLoginEmail.setTag(null);
        this.vLoginLayout.setTag(null);
        this.vPassword.setTag(null);
        this.vPasswordLayout.setTag(null);
        setRootTag(root);
        // Runs last, after every view field is set; it replaces the all-ones initial flags with
        // 0x20 and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites pending bits, but 0x20 belongs to every mask below, so this single
                // bit yields a full pass: all four views rewritten and both watchers attached.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is still unconsumed by executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any variable id other than 24 is rejected with false; id 24 routes to setViewModel, so
        // the argument must be a CreateAccountViewModel or null.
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
        // Slot 4 now follows the new model, so whole-model notifications from it set bit 0x10
        // through onChangeViewModel.
        updateRegistration(4, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Example: after construction the flags are 0x20, and setting a model makes them 0x30.
            // At the next pass 0x30 meets every mask, so email, password, both errors and both
            // watchers are applied.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(24);
        // The rebind is scheduled here; notifyPropertyChanged above only informs listeners of this
        // binding.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The id is the slot number passed to updateRegistration, so case N must stay in step with
        // the slot used for the same path in executeBindings.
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
    private boolean onChangeViewModelLoginFields(com.lorravan.daikinonehome.presentation.ui.startup.LoginFields ViewModelLoginFields, int fieldId) {
        // A notification naming a single LoginFields property is ignored with false; only BR._all
        // marks the object dirty.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLoginFieldsPassword(androidx.databinding.ObservableField<java.lang.String> ViewModelLoginFieldsPassword, int fieldId) {
        // Every set on the password ObservableField arrives as BR._all, raising 0x2.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLoginFieldsEmailError(androidx.databinding.ObservableInt ViewModelLoginFieldsEmailError, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLoginFieldsPasswordError(androidx.databinding.ObservableInt ViewModelLoginFieldsPasswordError, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.lorravan.daikinonehome.presentation.ui.registration.thermostat.CreateAccountViewModel ViewModel, int fieldId) {
        // Replacing the model through setViewModel raises the same bit directly, without passing
        // here.
        if (fieldId == BR._all) {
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
        synchronized(this) {
            // Bits set by handlers while this pass runs survive into mDirtyFlags for the next
            // pass, since the copy and clear happen together under the lock.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelLoginFieldsPasswordGet = null;
        java.lang.String viewModelLoginFieldsEmailGet = null;
        int viewModelLoginFieldsPasswordErrorGet = 0;
        // Local copy; the inverse listeners read mViewModel separately at the moment text changes.
        com.lorravan.daikinonehome.presentation.ui.registration.thermostat.CreateAccountViewModel viewModel = mViewModel;
        com.lorravan.daikinonehome.presentation.ui.startup.LoginFields viewModelLoginFields = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelLoginFieldsPassword = null;
        int viewModelLoginFieldsEmailErrorGet = 0;
        androidx.databinding.ObservableInt viewModelLoginFieldsEmailError = null;
        androidx.databinding.ObservableInt viewModelLoginFieldsPasswordError = null;

        // Zero flags skip every read, and each later mask is a subset of 0x3f, so no view is
        // touched either.
        if ((dirtyFlags & 0x3fL) != 0) {


                if (viewModel != null) {
                    // read viewModel.loginFields
                    viewModelLoginFields = viewModel.getLoginFields();
                }
                // Runs for any dirty bit, so slot 0 always tracks the loginFields object the model
                // returns now, or null.
                updateRegistration(0, viewModelLoginFields);

                // Example: an emailError change alone sets 0x4. 0x4 & 0x35 is nonzero while 0x31,
                // 0x39, 0x33 and 0x20 all miss, so only this read and the setError on vLoginLayout
                // run.
                if ((dirtyFlags & 0x35L) != 0) {



                    if (viewModelLoginFields != null) {
                        // read viewModel.loginFields.emailError
                        viewModelLoginFieldsEmailError = viewModelLoginFields.getEmailError();
                    }
                    // Registration precedes the get, so slot 2 watches the ObservableInt whose
                    // value is about to be shown.
                    updateRegistration(2, viewModelLoginFieldsEmailError);


                    // When any link is null the error value stays 0.
                    if (viewModelLoginFieldsEmailError != null) {
                        // read viewModel.loginFields.emailError.get()
                        viewModelLoginFieldsEmailErrorGet = viewModelLoginFieldsEmailError.get();
                    }
                }
                // Email is a plain string with no slot, so only the loginFields, model and
                // invalidate bits reach it.
                if ((dirtyFlags & 0x31L) != 0) {

                    if (viewModelLoginFields != null) {
                        // read viewModel.loginFields.email
                        viewModelLoginFieldsEmailGet = viewModelLoginFields.getEmail();
                    }
                }
                if ((dirtyFlags & 0x39L) != 0) {

                    if (viewModelLoginFields != null) {
                        // read viewModel.loginFields.passwordError
                        viewModelLoginFieldsPasswordError = viewModelLoginFields.getPasswordError();
                    }
                    // Slot 3 moves to the current passwordError ObservableInt; a null chain
                    // registers null.
                    updateRegistration(3, viewModelLoginFieldsPasswordError);


                    if (viewModelLoginFieldsPasswordError != null) {
                        // read viewModel.loginFields.passwordError.get()
                        viewModelLoginFieldsPasswordErrorGet = viewModelLoginFieldsPasswordError.get();
                    }
                }
                // 0x33 is the password ObservableField's own bit 0x2 plus the loginFields, model
                // and invalidate bits.
                if ((dirtyFlags & 0x33L) != 0) {

                    if (viewModelLoginFields != null) {
                        // read viewModel.loginFields.password
                        viewModelLoginFieldsPassword = viewModelLoginFields.getPassword();
                    }
                    // Slot 1 follows the current password field, so a later set on it raises 0x2.
                    updateRegistration(1, viewModelLoginFieldsPassword);


                    if (viewModelLoginFieldsPassword != null) {
                        // read viewModel.loginFields.password.get()
                        viewModelLoginFieldsPasswordGet = viewModelLoginFieldsPassword.get();
                    }
                }
        }
        // batch finished
        if ((dirtyFlags & 0x31L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.vLoginEmail, viewModelLoginFieldsEmailGet);
        }
        // Both watchers go on only under 0x20, so model and field changes never reattach them.
        if ((dirtyFlags & 0x20L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.vLoginEmail, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, vLoginEmailandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.vPassword, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, vPasswordandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x35L) != 0) {

            // The email error is applied to vLoginLayout, not to the EditText.
            com.lorravan.daikinonehome.presentation.ui.utils.BindingAdaptersKt.setError(this.vLoginLayout, viewModelLoginFieldsEmailErrorGet);
        }
        if ((dirtyFlags & 0x33L) != 0) {

            // The password read above, null when any link was missing, is passed as is.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.vPassword, viewModelLoginFieldsPasswordGet);
        }
        if ((dirtyFlags & 0x39L) != 0) {

            // The password error is applied to vPasswordLayout.
            com.lorravan.daikinonehome.presentation.ui.utils.BindingAdaptersKt.setError(this.vPasswordLayout, viewModelLoginFieldsPasswordErrorGet);
        }
    }
    // Listener Stub Implementations
    private androidx.databinding.InverseBindingListener vLoginEmailandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Fires on each edit of vLoginEmail and copies the text into loginFields through setEmail.
        @Override
        public void onChange() {
            // Inverse of viewModel.loginFields.email
            java.lang.String vLoginEmailandroidTextAttrChangedGet = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(vLoginEmail);
            // viewModel
            com.lorravan.daikinonehome.presentation.ui.registration.thermostat.CreateAccountViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.loginFields
            com.lorravan.daikinonehome.presentation.ui.startup.LoginFields viewModelLoginFields = null;
            // viewModel.loginFields != null
            boolean viewModelLoginFieldsNotNull = false;
            // viewModel != null
            viewModelJavaLangObjectNull = (viewModel) != (null);
            // With no model or no loginFields, the typed email is dropped and nothing is written.
            if (viewModelJavaLangObjectNull) {


                viewModelLoginFields = viewModel.getLoginFields();

                viewModelLoginFieldsNotNull = (viewModelLoginFields) != (null);
                if (viewModelLoginFieldsNotNull) {
                    viewModelLoginFields.setEmail(((java.lang.String) (vLoginEmailandroidTextAttrChangedGet)));
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener vPasswordandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Fires on each edit of vPassword and writes the text into the loginFields.password
        // ObservableField.
        @Override
        public void onChange() {
            // Inverse of viewModel.loginFields.password.get()
            java.lang.String vPasswordandroidTextAttrChangedGet = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(vPassword);
            // viewModel
            com.lorravan.daikinonehome.presentation.ui.registration.thermostat.CreateAccountViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.loginFields
            com.lorravan.daikinonehome.presentation.ui.startup.LoginFields viewModelLoginFields = null;
            // viewModel.loginFields != null
            boolean viewModelLoginFieldsNotNull = false;
            // viewModel.loginFields.password
            androidx.databinding.ObservableField<java.lang.String> viewModelLoginFieldsPassword = null;
            // viewModel.loginFields.password != null
            boolean viewModelLoginFieldsPasswordNotNull = false;
            // viewModel != null
            viewModelJavaLangObjectNull = (viewModel) != (null);
            // Three null checks guard the chain; any missing link drops the edit.
            if (viewModelJavaLangObjectNull) {


                viewModelLoginFields = viewModel.getLoginFields();

                viewModelLoginFieldsNotNull = (viewModelLoginFields) != (null);
                if (viewModelLoginFieldsNotNull) {


                    viewModelLoginFieldsPassword = viewModelLoginFields.getPassword();

                    viewModelLoginFieldsPasswordNotNull = (viewModelLoginFieldsPassword) != (null);
                    if (viewModelLoginFieldsPasswordNotNull) {
                        // The set notifies slot 1, so a pass with bit 0x2 follows and calls
                        // setText on vPassword with this same text.
                        viewModelLoginFieldsPassword.set(((java.lang.String) (vPasswordandroidTextAttrChangedGet)));
                    }
                }
            }
        }
    };
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.loginFields
        flag 1 (0x2L): viewModel.loginFields.password
        flag 2 (0x4L): viewModel.loginFields.emailError
        flag 3 (0x8L): viewModel.loginFields.passwordError
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
    flag mapping end*/
}
