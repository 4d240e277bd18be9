/*
 * Keeps a screen with a pin view, new-password and confirm-password fields, a resend-code text and
 * a submit button in step with a ForgotPasswordViewModel, in both directions. Change notices from
 * the view model reach onFieldChange, and onChangeViewModel turns them into bits in mDirtyFlags.
 * requestRebind later runs executeBindings, which takes a copy of the flags, clears them, reads
 * only the properties whose bits are set and pushes those values to the views. Text watchers,
 * attached on the first pass only, write user edits back through the four inverse listeners. The
 * two click callbacks call confirmNewPassword or addOwnerResend. mDirtyFlags is guarded by
 * synchronizing on this.
 */
package com.lorravan.daikinonehome.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lorravan.daikinonehome.R;
import com.lorravan.daikinonehome.generated.callback.OnClickListener;

public class FragmentConfirmPasswordBindingImpl extends FragmentConfirmPasswordBinding implements com.lorravan.daikinonehome.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the ids of views that have no binding expression but must still be found to their
        // slots in the bindings array, here slots 8 to 13. Slots 0 to 7 hold the bound views whose
        // tags the constructor clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.vToolbar, 8);
        sViewsWithIds.put(R.id.vPasswordFrame1, 9);
        sViewsWithIds.put(R.id.vHideShowButton1, 10);
        sViewsWithIds.put(R.id.vPasswordFrame2, 11);
        sViewsWithIds.put(R.id.vHideShowButton2, 12);
        // This id is written as a literal rather than an R.id constant, but it still fills slot
        // 13, which the constructor hands to the superclass as an ImageView.
        sViewsWithIds.put(2131362110, 13);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final com.google.android.material.textfield.TextInputLayout mboundView3;
    @NonNull
    private final com.google.android.material.textfield.TextInputLayout mboundView5;
    @NonNull
    private final android.widget.Button mboundView7;
    // listeners
    private final android.view.View.OnClickListener mCallback2;
    private final android.view.View.OnClickListener mCallback1;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener mboundView2androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs when the resend-code TextView's text changes, and stores that text as a String in
        // viewModel.resendCodeText. mViewModel is copied to a local first, so a concurrent
        // setViewModel(null) cannot null it between the check and the call. With no view model
        // set, the edit is dropped.
        @Override
        public void onChange() {
            // Inverse of viewModel.resendCodeText
            //         is viewModel.setResendCodeText((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView2);
            // localize variables for thread safety
            // viewModel
            com.lorravan.daikinonehome.presentation.ui.forgotpassword.ForgotPasswordViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModel.setResendCodeText(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Same pattern for the pin view, feeding confirmationCode. The rebind that follows calls
     * TextViewBindingAdapter.setText, which leaves a view alone when its text is unchanged, so the
     * round trip does not loop.
     */
    private androidx.databinding.InverseBindingListener pinviewandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.confirmationCode
            //         is viewModel.setConfirmationCode((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(pinview);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.lorravan.daikinonehome.presentation.ui.forgotpassword.ForgotPasswordViewModel viewModel = mViewModel;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModel.setConfirmationCode(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Writes the confirm-password field's text into confirmPassword, and does nothing while no
     * view model is set.
     */
    private androidx.databinding.InverseBindingListener vConfirmPasswordandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.confirmPassword
            //         is viewModel.setConfirmPassword((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(vConfirmPassword);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.lorravan.daikinonehome.presentation.ui.forgotpassword.ForgotPasswordViewModel viewModel = mViewModel;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModel.setConfirmPassword(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Writes the new-password field's text into newPassword, and does nothing while no view model
     * is set.
     */
    private androidx.databinding.InverseBindingListener vNewPasswordandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.newPassword
            //         is viewModel.setNewPassword((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(vNewPassword);
            // localize variables for thread safety
            // viewModel
            com.lorravan.daikinonehome.presentation.ui.forgotpassword.ForgotPasswordViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModel.setNewPassword(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    // End Inverse Binding Event Handlers

    public FragmentConfirmPasswordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root's view tree into a 14-slot array (indexes 0 to 13), using
        // sViewsWithIds for the views found by id. sIncludes is null, so no included layouts are
        // expected.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private FragmentConfirmPasswordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields: only the view model, registered as local
        // field 0. The casts must follow the superclass constructor's parameter order; for example
        // slot 1 is the PinView, and slots 6 and 4 are the two EditTexts.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[13]
            , (com.chaos.view.PinView) bindings[1]
            , (android.widget.EditText) bindings[6]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.EditText) bindings[4]
            , (android.widget.FrameLayout) bindings[9]
            , (android.widget.FrameLayout) bindings[11]
            , (android.view.View) bindings[8]
            );
        // Clearing the tags removes the markers mapBindings used to find the bound views, so
        // afterwards they read as ordinary views.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (com.google.android.material.textfield.TextInputLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (com.google.android.material.textfield.TextInputLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView7 = (android.widget.Button) bindings[7];
        this.mboundView7.setTag(null);
        this.pinview.setTag(null);
        this.vConfirmPassword.setTag(null);
        this.vNewPassword.setTag(null);
        // Stores this binding on the root, so a later binding lookup for the same view returns
        // this object instead of building a new one.
        setRootTag(root);
        // listeners
        mCallback2 = new OnClickListener(this, 2);
        mCallback1 = new OnClickListener(this, 1);
        // Sets only the initial-binding bit 0x100. Every property mask in executeBindings includes
        // that bit, so the first pass reads every property and also attaches the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment rather than OR is enough, because 0x100 alone already selects
                // every update that any other pending bit would.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the all-ones start value, counts as pending.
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
            setViewModel((com.lorravan.daikinonehome.presentation.ui.forgotpassword.ForgotPasswordViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.lorravan.daikinonehome.presentation.ui.forgotpassword.ForgotPasswordViewModel ViewModel) {
        // Moves the change listener from the old view model to the new one as local field 0, so
        // its later changes arrive at onFieldChange. Bit 0x1 is part of every property mask, so a
        // new model refreshes all views on the next pass, but not the listeners.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(24);
        // Schedules executeBindings instead of running it now, so several changes made close
        // together end up in one pass.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the view model, is observed; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.lorravan.daikinonehome.presentation.ui.forgotpassword.ForgotPasswordViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Maps the view model's property ids to dirty bits, and returns true so the caller schedules a
     * rebind. fieldId 0 means all properties changed and sets 0x1. Unknown ids return false and
     * set nothing. For example, a passwordError change (id 16) sets 0x10, which matches the mask
     * 0x111 in executeBindings and refreshes the errors on both password layouts.
     */
    private boolean onChangeViewModel(com.lorravan.daikinonehome.presentation.ui.forgotpassword.ForgotPasswordViewModel ViewModel, int fieldId) {
        // viewModel (all properties)
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // viewModel.confirmationCode
        else if (fieldId == 5) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        // viewModel.resendCodeEnabled
        else if (fieldId == 19) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // viewModel.resendCodeText
        else if (fieldId == 20) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        // viewModel.passwordError
        else if (fieldId == 16) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        // viewModel.newPassword
        else if (fieldId == 14) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        // viewModel.confirmPassword
        else if (fieldId == 4) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        // viewModel.blankFields
        else if (fieldId == 3) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a change that arrives while the views are
        // being updated sets fresh bits for the next pass and is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelConfirmationCode = null;
        boolean viewModelBlankFields = false;
        java.lang.String viewModelConfirmPassword = null;
        java.lang.CharSequence viewModelResendCodeText = null;
        int viewModelPasswordError = 0;
        java.lang.String viewModelNewPassword = null;
        com.lorravan.daikinonehome.presentation.ui.forgotpassword.ForgotPasswordViewModel viewModel = mViewModel;
        boolean viewModelResendCodeEnabled = false;

        // 0x1ff covers bits 0 to 8, the property and initial-binding bits. Bits 9 and 10 are set
        // only inside this method.
        if ((dirtyFlags & 0x1ffL) != 0) {


                // Each mask joins the viewModel bit 0x1, the initial bit 0x100 and the property's
                // own bit. For example, 0x103 = 0x100 | 0x2 | 0x1 for confirmationCode.
                if ((dirtyFlags & 0x103L) != 0) {

                        // With a null view model the locals keep their defaults: null text, false
                        // and 0.
                        if (viewModel != null) {
                            // read viewModel.confirmationCode
                            viewModelConfirmationCode = viewModel.getConfirmationCode();
                        }
                }
                // blankFields is read and then negated, so the value later passed to the submit
                // button's setEnabled enables the button only when blankFields is false. With a
                // null view model the default false becomes true, which leaves the button enabled.
                if ((dirtyFlags & 0x181L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.blankFields
                            viewModelBlankFields = viewModel.isBlankFields();
                        }
                    // Bits 0x400 and 0x200 record whether blankFields was true or false. No later
                    // test in this method reads them.
                    if((dirtyFlags & 0x181L) != 0) {
                        if(viewModelBlankFields) {
                                dirtyFlags |= 0x400L;
                        }
                        else {
                                dirtyFlags |= 0x200L;
                        }
                    }


                    // read !viewModelBlankFields
                    viewModelBlankFields = !viewModelBlankFields;
                }
                if ((dirtyFlags & 0x141L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.confirmPassword
                            viewModelConfirmPassword = viewModel.getConfirmPassword();
                        }
                }
                if ((dirtyFlags & 0x109L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.resendCodeText
                            viewModelResendCodeText = viewModel.getResendCodeText();
                        }
                }
                if ((dirtyFlags & 0x111L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.passwordError
                            viewModelPasswordError = viewModel.getPasswordError();
                        }
                }
                if ((dirtyFlags & 0x121L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.newPassword
                            viewModelNewPassword = viewModel.getNewPassword();
                        }
                }
                if ((dirtyFlags & 0x105L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.resendCodeEnabled
                            viewModelResendCodeEnabled = viewModel.getResendCodeEnabled();
                        }
                }
        }
        // The resend-code text is clickable only while resendCodeEnabled is true, and is disabled
        // with a null view model.
        if ((dirtyFlags & 0x105L) != 0) {

            this.mboundView2.setEnabled(viewModelResendCodeEnabled);
        }
        // Click listeners and text watchers are attached only when 0x100 is set, which only
        // invalidateAll does. Swapping view models therefore keeps the same listeners, and those
        // read mViewModel at the moment the event fires.
        if ((dirtyFlags & 0x100L) != 0) {

            this.mboundView2.setOnClickListener(mCallback1);
            // Only the after-change inverse listener is supplied; the three other watcher hooks
            // are passed as null.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView2, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView2androidTextAttrChanged);
            this.mboundView7.setOnClickListener(mCallback2);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.pinview, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, pinviewandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.vConfirmPassword, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, vConfirmPasswordandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.vNewPassword, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, vNewPasswordandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x109L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelResendCodeText);
        }
        if ((dirtyFlags & 0x111L) != 0) {

            // The same passwordError value is boxed and applied to both TextInputLayouts, so a
            // single error shows on both password fields.
            com.lorravan.daikinonehome.presentation.ui.utils.BindingAdaptersKt.setError(this.mboundView3, java.lang.Integer.valueOf(viewModelPasswordError));
            com.lorravan.daikinonehome.presentation.ui.utils.BindingAdaptersKt.setError(this.mboundView5, java.lang.Integer.valueOf(viewModelPasswordError));
        }
        if ((dirtyFlags & 0x181L) != 0) {

            // This receives the negated blankFields value computed above.
            this.mboundView7.setEnabled(viewModelBlankFields);
        }
        if ((dirtyFlags & 0x103L) != 0) {

            // Sets the pin view's text from confirmationCode; with a null view model the text is
            // set to null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.pinview, viewModelConfirmationCode);
        }
        if ((dirtyFlags & 0x141L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.vConfirmPassword, viewModelConfirmPassword);
        }
        if ((dirtyFlags & 0x121L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.vNewPassword, viewModelNewPassword);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // sourceId 2 is the submit button's callback and 1 is the resend text's. Each case copies
        // mViewModel first and does nothing when it is null.
        switch(sourceId) {
            case 2: {
                // localize variables for thread safety
                // viewModel
                com.lorravan.daikinonehome.presentation.ui.forgotpassword.ForgotPasswordViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.confirmNewPassword();
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.lorravan.daikinonehome.presentation.ui.forgotpassword.ForgotPasswordViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.addOwnerResend();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.confirmationCode
        flag 2 (0x4L): viewModel.resendCodeEnabled
        flag 3 (0x8L): viewModel.resendCodeText
        flag 4 (0x10L): viewModel.passwordError
        flag 5 (0x20L): viewModel.newPassword
        flag 6 (0x40L): viewModel.confirmPassword
        flag 7 (0x80L): viewModel.blankFields
        flag 8 (0x100L): initial binding
        flag 9 (0x200L): viewModel.blankFields is false
        flag 10 (0x400L): viewModel.blankFields is true
    flag mapping end*/
}
