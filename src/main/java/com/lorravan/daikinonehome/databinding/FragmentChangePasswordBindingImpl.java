/*
 * Keeps a change-password screen's three password fields and three error messages in sync with a
 * ChangePasswordViewModel in both directions. The observable values under the view model's
 * ChangePasswordFields are registered in local slots 0 to 6. A change reported through
 * onFieldChange sets one bit in mDirtyFlags, and executeBindings later re-reads only the values
 * whose masks touch the set bits and pushes them to the EditText and TextInputLayout views. In the
 * other direction, three InverseBindingListener instances, attached as text watchers on the first
 * pass, copy typed text back into the matching ObservableField. Setting the view model or calling
 * invalidateAll sets a bit present in every mask, so every value is re-read and re-applied.
 */
package com.lorravan.daikinonehome.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lorravan.daikinonehome.presentation.ui.dashboard.ChangePasswordViewModel;
import com.lorravan.daikinonehome.presentation.ui.dashboard.myaccount.edit.ChangePasswordFields;
import com.lorravan.daikinonehome.presentation.ui.utils.BindingAdaptersKt;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Concrete binding for the change-password layout; the view fields it fills, such as
 * vAppNameEditText, and the mViewModel reference are declared in FragmentChangePasswordBinding.
 */
public class FragmentChangePasswordBindingImpl extends FragmentChangePasswordBinding {

    /**
     * This layout has no included layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot map handed to mapBindings: each put places one view of the layout at a fixed index in
     * the 14-entry bindings array, filling indices 8 to 13, which the private constructor then
     * casts to the matching superclass fields.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(2131362607, 8);
        sViewsWithIds.put(2131362608, 9);
        sViewsWithIds.put(2131362606, 10);
        sViewsWithIds.put(2131362440, 11);
        sViewsWithIds.put(2131362595, 12);
        sViewsWithIds.put(2131362110, 13);
    }

    // views
    @NonNull
    private final FrameLayout mboundView0;
    @NonNull
    private final LinearLayout mboundView1;
    // listeners
    @NonNull
    private InverseBindingListener currentPasswordTextAttrChanged = new InverseBindingListener() {
        // Runs when the text of vAppNameEditText changes: reads the text and stores it in
        // changePasswordFields.currentPassword, walking the chain one null check at a time; if the
        // view model, the fields object or the field is null, the typed text is dropped and
        // nothing is stored.
        @Override
        public void onChange() {
            // Inverse of viewModel.changePasswordFields.currentPassword.value
            //         is viewModel.changePasswordFields.currentPassword.set((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(vAppNameEditText);
            // viewModel
            ChangePasswordViewModel viewModel = FragmentChangePasswordBindingImpl.this.mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.changePasswordFields != null
            boolean viewModelChangePasswordFieldsJavaLangObjectNull = false;
            // viewModel.changePasswordFields.currentPassword != null
            boolean viewModelChangePasswordFieldsCurrentPasswordJavaLangObjectNull = false;
            // viewModel.changePasswordFields
            ChangePasswordFields viewModelChangePasswordFields = null;
            // viewModel.changePasswordFields.currentPassword
            ObservableField<String> viewModelChangePasswordFieldsCurrentPassword = null;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelChangePasswordFields = viewModel.getChangePasswordFields();

                viewModelChangePasswordFieldsJavaLangObjectNull = (viewModelChangePasswordFields) != (null);
                if (viewModelChangePasswordFieldsJavaLangObjectNull) {

                    viewModelChangePasswordFieldsCurrentPassword = viewModelChangePasswordFields.getCurrentPassword();

                    viewModelChangePasswordFieldsCurrentPasswordJavaLangObjectNull = (viewModelChangePasswordFieldsCurrentPassword) != (null);
                    if (viewModelChangePasswordFieldsCurrentPasswordJavaLangObjectNull) {

                        // ObservableField.set notifies only when the value differs, which reaches
                        // onFieldChange with slot 3 and sets bit 0x8, so the next pass writes the
                        // same text back; TextViewBindingAdapter.setText leaves the EditText alone
                        // when its text already matches, so typing does not loop.
                        viewModelChangePasswordFieldsCurrentPassword.set(((java.lang.String) (callbackArg_0)));
                    }
                }
            }
        }
    };
    /**
     * Same walk as the current-password listener, but reading vConfirmPassword and storing into
     * confirmPassword; the write-back it triggers comes through slot 0 and bit 0x1.
     */
    @NonNull
    private InverseBindingListener confirmPasswordTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.changePasswordFields.confirmPassword.value
            //         is viewModel.changePasswordFields.confirmPassword.set((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(vConfirmPassword);
            // viewModel
            ChangePasswordViewModel viewModel = FragmentChangePasswordBindingImpl.this.mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.changePasswordFields != null
            boolean viewModelChangePasswordFieldsJavaLangObjectNull = false;
            // viewModel.changePasswordFields.confirmPassword != null
            boolean viewModelChangePasswordFieldsConfirmPasswordJavaLangObjectNull = false;
            // viewModel.changePasswordFields
            ChangePasswordFields viewModelChangePasswordFields = null;
            // viewModel.changePasswordFields.confirmPassword
            ObservableField<String> viewModelChangePasswordFieldsConfirmPassword = null;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelChangePasswordFields = viewModel.getChangePasswordFields();

                viewModelChangePasswordFieldsJavaLangObjectNull = (viewModelChangePasswordFields) != (null);
                if (viewModelChangePasswordFieldsJavaLangObjectNull) {

                    viewModelChangePasswordFieldsConfirmPassword = viewModelChangePasswordFields.getConfirmPassword();

                    viewModelChangePasswordFieldsConfirmPasswordJavaLangObjectNull = (viewModelChangePasswordFieldsConfirmPassword) != (null);
                    if (viewModelChangePasswordFieldsConfirmPasswordJavaLangObjectNull) {

                        viewModelChangePasswordFieldsConfirmPassword.set(((java.lang.String) (callbackArg_0)));
                    }
                }
            }
        }
    };
    /**
     * Same walk again for vNewPassword and newPassword; its write-back arrives through slot 6 and
     * bit 0x40.
     */
    @NonNull
    private InverseBindingListener newPasswordTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.changePasswordFields.newPassword.value
            //         is viewModel.changePasswordFields.newPassword.set((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(vNewPassword);
            // viewModel
            ChangePasswordViewModel viewModel = FragmentChangePasswordBindingImpl.this.mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.changePasswordFields
            ChangePasswordFields viewModelChangePasswordFields = null;
            // viewModel.changePasswordFields != null
            boolean viewModelChangePasswordFieldsJavaLangObjectNull = false;
            // viewModel.changePasswordFields.newPassword != null
            boolean viewModelChangePasswordFieldsNewPasswordJavaLangObjectNull = false;
            // viewModel.changePasswordFields.newPassword
            ObservableField<String> viewModelChangePasswordFieldsNewPassword = null;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelChangePasswordFields = viewModel.getChangePasswordFields();

                viewModelChangePasswordFieldsJavaLangObjectNull = (viewModelChangePasswordFields) != (null);
                if (viewModelChangePasswordFieldsJavaLangObjectNull) {

                    viewModelChangePasswordFieldsNewPassword = viewModelChangePasswordFields.getNewPassword();

                    viewModelChangePasswordFieldsNewPasswordJavaLangObjectNull = (viewModelChangePasswordFieldsNewPassword) != (null);
                    if (viewModelChangePasswordFieldsNewPasswordJavaLangObjectNull) {

                        viewModelChangePasswordFieldsNewPassword.set(((java.lang.String) (callbackArg_0)));
                    }
                }
            }
        }
    };

    /**
     * Pending-change bits, read and written only inside synchronized (this); their meanings are
     * listed in the flag mapping at the end of the class. The all-ones start value is overwritten
     * with 0x100 by the constructor's invalidateAll before any pass reads it.
     */
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks the inflated root and returns a 14-slot array (indices 0 to 13) holding
     * the views named in sViewsWithIds and the bound views, which the private constructor unpacks.
     */
    public FragmentChangePasswordBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private FragmentChangePasswordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 7 passed up is the number of observable registration slots, matching slots 0 to 6
        // used by updateRegistration and onFieldChange; the casts follow the superclass
        // constructor's parameter order, so bindings[13] becomes its first view argument and
        // bindings[3] its second.
        super(bindingComponent, root, 7
                , (ImageView) bindings[13]
                , (EditText) bindings[3]
                , (LinearLayout) bindings[11]
                , (EditText) bindings[7]
                , (TextInputLayout) bindings[6]
                , (TextInputLayout) bindings[2]
                , (EditText) bindings[5]
                , (TextInputLayout) bindings[4]
                , (Button) bindings[12]
                , (ImageView) bindings[10]
                , (ImageView) bindings[8]
                , (ImageView) bindings[9]
        );
        // Slots 0 and 1 hold the root FrameLayout and an inner LinearLayout that receive no
        // values; their tags, like those of the six bound views below, are cleared once
        // mapBindings has located them.
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.vAppNameEditText.setTag(null);
        this.vConfirmPassword.setTag(null);
        this.vConfirmPasswordLayout.setTag(null);
        this.vCurrentPasswordLayout.setTag(null);
        this.vNewPassword.setTag(null);
        this.vNewPasswordLayout.setTag(null);
        // setRootTag stores this binding on the root view so a later bind on the same view can
        // return it.
        setRootTag(root);
        // Schedules the first executeBindings with only the full-refresh bit set, which is also
        // the pass that attaches the three text watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment instead of OR is enough: every mask tested in executeBindings
            // contains 0x100, and it is the only bit that re-attaches the text watchers.
            mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any pending bit means a pass is still owed; this binding has no included bindings
            // whose state also needs checking.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only this one variable id is routed to setViewModel; any other id changes nothing and
        // returns false so the caller can tell the variable was not set.
        if (24 == variableId) {
            setViewModel((ChangePasswordViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ChangePasswordViewModel ViewModel) {
        // The reference is stored before the lock, then bit 0x80 is set; since 0x80 is in every
        // value mask, the next pass re-reads the whole chain from the new view model, and a null
        // view model makes every text and error value null.
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x80L;
        }
        // Observers of this binding are told the variable changed, then requestRebind schedules
        // the pass that applies it.
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration in executeBindings, so each case
        // casts the object back to the type registered in that slot; any other slot reports no
        // change.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelChangePasswordFieldsConfirmPassword((ObservableField<String>) object, fieldId);
            case 1:
                return onChangeViewModelChangePasswordFields((ChangePasswordFields) object, fieldId);
            case 2:
                return onChangeViewModelChangePasswordFieldsCurrentError((ObservableField<Integer>) object, fieldId);
            case 3:
                return onChangeViewModelChangePasswordFieldsCurrentPassword((ObservableField<String>) object, fieldId);
            case 4:
                return onChangeViewModelChangePasswordFieldsConfirmError((ObservableField<Integer>) object, fieldId);
            case 5:
                return onChangeViewModelChangePasswordFieldsNewError((ObservableField<Integer>) object, fieldId);
            case 6:
                return onChangeViewModelChangePasswordFieldsNewPassword((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelChangePasswordFieldsConfirmPassword(ObservableField<String> ViewModelChangePasswordFieldsConfirmPassword, int fieldId) {
        // fieldId 0 is the whole-value change an ObservableField reports from set; any other
        // property id returns false and leaves the dirty bits as they were.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelChangePasswordFields(ChangePasswordFields ViewModelChangePasswordFields, int fieldId) {
        // When the fields object reports a whole-object change, bit 0x2 is set, and because 0x2 is
        // in all six child masks, every field and error beneath it is read and registered again.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelChangePasswordFieldsCurrentError(ObservableField<Integer> ViewModelChangePasswordFieldsCurrentError, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelChangePasswordFieldsCurrentPassword(ObservableField<String> ViewModelChangePasswordFieldsCurrentPassword, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelChangePasswordFieldsConfirmError(ObservableField<Integer> ViewModelChangePasswordFieldsConfirmError, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelChangePasswordFieldsNewError(ObservableField<Integer> ViewModelChangePasswordFieldsNewError, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelChangePasswordFieldsNewPassword(ObservableField<String> ViewModelChangePasswordFieldsNewPassword, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The bits are copied and cleared under the lock and the pass works from the copy, so a
        // change arriving while views are being updated sets fresh bits and is handled by a later
        // pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String viewModelChangePasswordFieldsConfirmPasswordGet = null;
        Integer viewModelChangePasswordFieldsCurrentErrorGet = null;
        String viewModelChangePasswordFieldsCurrentPasswordGet = null;
        Integer viewModelChangePasswordFieldsConfirmErrorGet = null;
        Integer viewModelChangePasswordFieldsNewErrorGet = null;
        String viewModelChangePasswordFieldsNewPasswordGet = null;
        ObservableField<String> viewModelChangePasswordFieldsConfirmPassword = null;
        ObservableField<Integer> viewModelChangePasswordFieldsCurrentError = null;
        ObservableField<String> viewModelChangePasswordFieldsCurrentPassword = null;
        ObservableField<Integer> viewModelChangePasswordFieldsConfirmError = null;
        ObservableField<Integer> viewModelChangePasswordFieldsNewError = null;
        ChangePasswordViewModel viewModel = mViewModel;
        ObservableField<String> viewModelChangePasswordFieldsNewPassword = null;
        ChangePasswordFields viewModelChangePasswordFields = null;

        // 0x1ff is all nine bits, so any pending change re-reads changePasswordFields; each child
        // block then runs only if its own mask hits. For example, after an edit to the confirm
        // field only 0x1 is set: 0x183 matches, while 0x186, 0x18a, 0x192, 0x1a2 and 0x1c2 do not,
        // so only confirmPassword is read and only vConfirmPassword is written.
        if ((dirtyFlags & 0x1ffL) != 0) {


            // read viewModel.changePasswordFields
            viewModelChangePasswordFields = (viewModel != null) ? viewModel.getChangePasswordFields() : null;
            // updateRegistration moves the slot's listener from the previously registered object
            // to the current one, or drops it when the value is null, so a replaced fields object
            // stops driving this binding.
            updateRegistration(1, viewModelChangePasswordFields);

            // Each child mask is its own bit plus 0x2 (fields object), 0x80 (view model) and 0x100
            // (full refresh); here 0x183 = 0x100 + 0x80 + 0x2 + 0x1 for confirmPassword.
            if ((dirtyFlags & 0x183L) != 0) {

                    // read viewModel.changePasswordFields.confirmPassword
                    viewModelChangePasswordFieldsConfirmPassword = (viewModelChangePasswordFields != null) ? viewModelChangePasswordFields.getConfirmPassword() : null;
                    updateRegistration(0, viewModelChangePasswordFieldsConfirmPassword);


                    if ((dirtyFlags & 0x183L) != 0) {
                        // read viewModel.changePasswordFields.confirmPassword.value
                        viewModelChangePasswordFieldsConfirmPasswordGet = (viewModelChangePasswordFieldsConfirmPassword != null) ? viewModelChangePasswordFieldsConfirmPassword.get() : null;
                    }
            }
            if ((dirtyFlags & 0x186L) != 0) {


                    // read viewModel.changePasswordFields.currentError
                    viewModelChangePasswordFieldsCurrentError = (viewModelChangePasswordFields != null) ? viewModelChangePasswordFields.getCurrentError() : null;
                    updateRegistration(2, viewModelChangePasswordFieldsCurrentError);


                    if ((dirtyFlags & 0x186L) != 0) {
                        // read viewModel.changePasswordFields.currentError.value
                        viewModelChangePasswordFieldsCurrentErrorGet = (viewModelChangePasswordFieldsCurrentError != null) ? viewModelChangePasswordFieldsCurrentError.get() : null;
                    }
            }
            if ((dirtyFlags & 0x18aL) != 0) {


                    // read viewModel.changePasswordFields.currentPassword
                    viewModelChangePasswordFieldsCurrentPassword = (viewModelChangePasswordFields != null) ? viewModelChangePasswordFields.getCurrentPassword() : null;
                    updateRegistration(3, viewModelChangePasswordFieldsCurrentPassword);


                    if ((dirtyFlags & 0x18aL) != 0) {
                        // read viewModel.changePasswordFields.currentPassword.value
                        viewModelChangePasswordFieldsCurrentPasswordGet = (viewModelChangePasswordFieldsCurrentPassword != null) ? viewModelChangePasswordFieldsCurrentPassword.get() : null;
                    }
            }
            if ((dirtyFlags & 0x192L) != 0) {


                    // read viewModel.changePasswordFields.confirmError
                    viewModelChangePasswordFieldsConfirmError = (viewModelChangePasswordFields != null) ? viewModelChangePasswordFields.getConfirmError() : null;
                    updateRegistration(4, viewModelChangePasswordFieldsConfirmError);


                    if ((dirtyFlags & 0x192L) != 0) {
                        // read viewModel.changePasswordFields.confirmError.value
                        viewModelChangePasswordFieldsConfirmErrorGet = (viewModelChangePasswordFieldsConfirmError != null) ? viewModelChangePasswordFieldsConfirmError.get() : null;
                    }
            }
            if ((dirtyFlags & 0x1a2L) != 0) {


                    // read viewModel.changePasswordFields.newError
                    viewModelChangePasswordFieldsNewError = (viewModelChangePasswordFields != null) ? viewModelChangePasswordFields.getNewError() : null;
                    updateRegistration(5, viewModelChangePasswordFieldsNewError);


                    if ((dirtyFlags & 0x1a2L) != 0) {
                        // read viewModel.changePasswordFields.newError.value
                        viewModelChangePasswordFieldsNewErrorGet = (viewModelChangePasswordFieldsNewError != null) ? viewModelChangePasswordFieldsNewError.get() : null;
                    }
            }
            if ((dirtyFlags & 0x1c2L) != 0) {


                    // read viewModel.changePasswordFields.newPassword
                    viewModelChangePasswordFieldsNewPassword = (viewModelChangePasswordFields != null) ? viewModelChangePasswordFields.getNewPassword() : null;
                    updateRegistration(6, viewModelChangePasswordFieldsNewPassword);


                    if ((dirtyFlags & 0x1c2L) != 0) {
                        // read viewModel.changePasswordFields.newPassword.value
                        viewModelChangePasswordFieldsNewPasswordGet = (viewModelChangePasswordFieldsNewPassword != null) ? viewModelChangePasswordFieldsNewPassword.get() : null;
                    }
            }
        }
        // View writes use the same masks as the reads above, so a view is written only when its
        // value was re-read in this pass; a null link anywhere in the chain passes null to the
        // view.
        if ((dirtyFlags & 0x18aL) != 0) {

            TextViewBindingAdapter.setText(this.vAppNameEditText, viewModelChangePasswordFieldsCurrentPasswordGet);
        }
        // Only the full-refresh bit attaches the watchers, so it happens on the first pass and
        // after invalidateAll rather than on every value change; each EditText gets the listener
        // that reads that same view.
        if ((dirtyFlags & 0x100L) != 0) {

            TextViewBindingAdapter.setTextWatcher(this.vAppNameEditText, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, currentPasswordTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.vConfirmPassword, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, confirmPasswordTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.vNewPassword, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, newPasswordTextAttrChanged);
        }
        if ((dirtyFlags & 0x183L) != 0) {

            TextViewBindingAdapter.setText(this.vConfirmPassword, viewModelChangePasswordFieldsConfirmPasswordGet);
        }
        if ((dirtyFlags & 0x192L) != 0) {

            // The Integer from confirmError goes to BindingAdaptersKt.setError as-is and is null
            // whenever any link in the chain is null; the new-password and current-password
            // layouts are handled the same way under their own masks.
            BindingAdaptersKt.setError(this.vConfirmPasswordLayout, viewModelChangePasswordFieldsConfirmErrorGet);
        }
        if ((dirtyFlags & 0x186L) != 0) {

            BindingAdaptersKt.setError(this.vCurrentPasswordLayout, viewModelChangePasswordFieldsCurrentErrorGet);
        }
        if ((dirtyFlags & 0x1c2L) != 0) {

            TextViewBindingAdapter.setText(this.vNewPassword, viewModelChangePasswordFieldsNewPasswordGet);
        }
        if ((dirtyFlags & 0x1a2L) != 0) {

            BindingAdaptersKt.setError(this.vNewPasswordLayout, viewModelChangePasswordFieldsNewErrorGet);
        }
    }

    // flag mapping
    //   flag 0 (0x1L): viewModel.changePasswordFields.confirmPassword
    //   flag 1 (0x2L): viewModel.changePasswordFields
    //   flag 2 (0x4L): viewModel.changePasswordFields.currentError
    //   flag 3 (0x8L): viewModel.changePasswordFields.currentPassword
    //   flag 4 (0x10L): viewModel.changePasswordFields.confirmError
    //   flag 5 (0x20L): viewModel.changePasswordFields.newError
    //   flag 6 (0x40L): viewModel.changePasswordFields.newPassword
    //   flag 7 (0x80L): viewModel
    //   flag 8 (0x100L): null
    // flag mapping end
}
