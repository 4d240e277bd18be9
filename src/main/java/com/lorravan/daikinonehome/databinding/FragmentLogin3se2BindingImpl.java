/*
 * Keeps the email and password fields of fragment_login3se2 in two-way sync with
 * CreateAccountViewModel.loginFields. Model values flow into the two EditTexts and the error ints
 * into setError, while inverse text listeners write user edits back into the model. Each
 * observable in the chain is registered under a slot from 0 to 4, and a change notification only
 * ORs one bit into mDirtyFlags before requestRebind later runs executeBindings. That method
 * snapshots and clears the bits under the lock, re-reads just the model paths whose masks match
 * and updates just those views. Bit 0x20 from invalidateAll is the one that attaches the text
 * watchers.
 */
package com.lorravan.daikinonehome.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lorravan.daikinonehome.BR;
import com.lorravan.daikinonehome.R;

public class FragmentLogin3se2BindingImpl extends FragmentLogin3se2Binding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views with an id but no bound expression get fixed slots 4 to 11; slots 0 to 3 remain
        // for the views that carry bindings.
        sViewsWithIds = new android.util.SparseIntArray();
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

    public FragmentLogin3se2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 12-entry array, indices 0 to 11, which the private constructor then
        // casts into typed fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentLogin3se2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the count of observable slots, matching local field ids 0 to 4 in onFieldChange;
        // each cast must match the view type at that index or construction throws
        // ClassCastException.
        super(bindingComponent, root, 5
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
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
        // Tags of the four bound views in slots 0 to 3 are set to null after mapBindings has read
        // them.
        this.frameLayout2.setTag(null);
        // The TextInputLayout in slot 2 is kept only in this class, as the target of the password
        // error.
        this.mboundView2 = (com.google.android.material.textfield.TextInputLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.password.setTag(null);
        this.vLoginEmail.setTag(null);
        setRootTag(root);
        // Field initializers have already run after super, so mDirtyFlags starts at all ones here
        // and invalidateAll replaces it with 0x20; it comes last so the scheduled pass sees every
        // field assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment, not OR: pending bits are dropped, but 0x20 is contained in every
                // mask of executeBindings, so the next pass rewrites every view and attaches both
                // text watchers.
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 24 is the id setViewModel passes to notifyPropertyChanged; any other id returns false
        // and changes nothing, and a non-null variable of another type fails the cast.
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
        // Re-points observable slot 4 at the new model before storing it, so onChangeViewModel
        // reacts to the current model.
        updateRegistration(4, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x10 is in every mask except 0x20, so the next pass re-reads all model paths and
            // rewrites every view but leaves the watchers alone.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids equal the slots given to updateRegistration: 0 loginFields, 1 password,
        // 2 emailError, 3 passwordError, 4 the model. An unknown id returns false and nothing is
        // marked dirty.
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
        // Only a whole-object BR._all notification marks loginFields dirty; a notification naming
        // one property returns false. A new email value therefore reaches the view only through a
        // BR._all signal, a new model or invalidateAll.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLoginFieldsPassword(androidx.databinding.ObservableField<java.lang.String> ViewModelLoginFieldsPassword, int fieldId) {
        // ObservableField.set reports BR._all, so every password change lands here and sets 0x2,
        // which only the password mask 0x33 contains besides 0x3f.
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
            // Copy and clear happen under the same lock the change handlers use, so a notification
            // arriving mid-pass sets fresh bits for the next pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelLoginFieldsEmailGet = null;
        java.lang.String viewModelLoginFieldsPasswordGet = null;
        // Read once into a local so the whole pass works from a single model even if setViewModel
        // swaps it meanwhile.
        com.lorravan.daikinonehome.presentation.ui.registration.thermostat.CreateAccountViewModel viewModel = mViewModel;
        com.lorravan.daikinonehome.presentation.ui.startup.LoginFields viewModelLoginFields = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelLoginFieldsPassword = null;
        int viewModelLoginFieldsPasswordErrorGet = 0;
        androidx.databinding.ObservableInt viewModelLoginFieldsPasswordError = null;
        androidx.databinding.ObservableInt viewModelLoginFieldsEmailError = null;
        int viewModelLoginFieldsEmailErrorGet = 0;

        // 0x3f is the union of all six bits and every later mask is a subset of it, so with no
        // bits set nothing is read or written.
        if ((dirtyFlags & 0x3fL) != 0) {



                if (viewModel != null) {
                    // read viewModel.loginFields
                    viewModelLoginFields = viewModel.getLoginFields();
                }
                // Re-registered on every pass, even for a leaf change, so slot 0 follows whatever
                // getLoginFields returns now; a null model or null loginFields registers null.
                updateRegistration(0, viewModelLoginFields);

                // 0x31 is loginFields, model or invalidate: email is read through a plain getter
                // with no slot of its own, so it has no bit.
                if ((dirtyFlags & 0x31L) != 0) {

                    if (viewModelLoginFields != null) {
                        // read viewModel.loginFields.email
                        viewModelLoginFieldsEmailGet = viewModelLoginFields.getEmail();
                    }
                }
                // Example: a passwordError change sets only 0x8. 0x8 & 0x39 is nonzero while 0x31,
                // 0x33, 0x35 and 0x20 all give zero, so this read and the matching setError are
                // the whole pass.
                if ((dirtyFlags & 0x39L) != 0) {

                    if (viewModelLoginFields != null) {
                        // read viewModel.loginFields.passwordError
                        viewModelLoginFieldsPasswordError = viewModelLoginFields.getPasswordError();
                    }
                    // Registering before the get keeps slot 3 on the current ObservableInt, so its
                    // next change sets 0x8 again.
                    updateRegistration(3, viewModelLoginFieldsPasswordError);


                    // If any link is null, 0 is what reaches setError.
                    if (viewModelLoginFieldsPasswordError != null) {
                        // read viewModel.loginFields.passwordError.get()
                        viewModelLoginFieldsPasswordErrorGet = viewModelLoginFieldsPasswordError.get();
                    }
                }
                if ((dirtyFlags & 0x33L) != 0) {

                    if (viewModelLoginFields != null) {
                        // read viewModel.loginFields.password
                        viewModelLoginFieldsPassword = viewModelLoginFields.getPassword();
                    }
                    // Slot 1 follows the current password ObservableField, so its next set raises
                    // bit 0x2.
                    updateRegistration(1, viewModelLoginFieldsPassword);


                    if (viewModelLoginFieldsPassword != null) {
                        // read viewModel.loginFields.password.get()
                        viewModelLoginFieldsPasswordGet = viewModelLoginFieldsPassword.get();
                    }
                }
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
        }
        // batch finished
        if ((dirtyFlags & 0x39L) != 0) {

            // The password error int goes to the TextInputLayout held in slot 2, not to the
            // password EditText.
            com.lorravan.daikinonehome.presentation.ui.utils.BindingAdaptersKt.setError(this.mboundView2, viewModelLoginFieldsPasswordErrorGet);
        }
        if ((dirtyFlags & 0x33L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.password, viewModelLoginFieldsPasswordGet);
        }
        // Only 0x20 attaches the watchers, so they are set on the first pass after construction
        // and after each invalidateAll, never on a model or field change.
        if ((dirtyFlags & 0x20L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.password, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, passwordandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.vLoginEmail, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, vLoginEmailandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x35L) != 0) {

            // Unlike the password error, the email error goes straight to the EditText
            // vLoginEmail.
            com.lorravan.daikinonehome.presentation.ui.utils.BindingAdaptersKt.setError(this.vLoginEmail, viewModelLoginFieldsEmailErrorGet);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // Mask 0x31 fires on the model, loginFields or invalidate bits only; no leaf
            // observable change rewrites the email text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.vLoginEmail, viewModelLoginFieldsEmailGet);
        }
    }
    // Listener Stub Implementations
    private androidx.databinding.InverseBindingListener passwordandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs on each text change of the password EditText and copies the current text into
        // viewModel.loginFields.password.
        @Override
        public void onChange() {
            // Inverse of viewModel.loginFields.password.get()
            java.lang.String passwordandroidTextAttrChangedGet = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(password);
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
            // Every link is null-checked: with no model, no loginFields or no password field, the
            // typed text is dropped and the model is unchanged.
            if (viewModelJavaLangObjectNull) {


                viewModelLoginFields = viewModel.getLoginFields();

                viewModelLoginFieldsNotNull = (viewModelLoginFields) != (null);
                if (viewModelLoginFieldsNotNull) {


                    viewModelLoginFieldsPassword = viewModelLoginFields.getPassword();

                    viewModelLoginFieldsPasswordNotNull = (viewModelLoginFieldsPassword) != (null);
                    if (viewModelLoginFieldsPasswordNotNull) {
                        // This set notifies slot 1, which raises bit 0x2 and schedules a pass that
                        // writes the same text back into the EditText.
                        viewModelLoginFieldsPassword.set(((java.lang.String) (passwordandroidTextAttrChangedGet)));
                    }
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener vLoginEmailandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Copies the email EditText's text into loginFields through setEmail on each change.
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
            // A null model or null loginFields drops the edit without error.
            if (viewModelJavaLangObjectNull) {


                viewModelLoginFields = viewModel.getLoginFields();

                viewModelLoginFieldsNotNull = (viewModelLoginFields) != (null);
                if (viewModelLoginFieldsNotNull) {
                    viewModelLoginFields.setEmail(((java.lang.String) (vLoginEmailandroidTextAttrChangedGet)));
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
