/*
 * Keeps the edit-account-owner form's three text fields and their error layouts in step with the
 * view model's owner fields, in both directions. Each observable the screen reads gets a local
 * slot from 0 to 6 through updateRegistration. When one changes, onFieldChange sets that slot's
 * bit in mDirtyFlags, and the base class schedules a rebind. executeBindings then takes and clears
 * the bits under the lock, re-reads only the values whose masks overlap them, and pushes those
 * values into the views. In the other direction, three InverseBindingListeners copy typed text
 * back into the matching ObservableField.
 */
package com.lorravan.daikinonehome.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

import com.lorravan.daikinonehome.R;

/**
 * vEmail, vLastName and vLocationName feed and show view-model values, and their three
 * TextInputLayouts show error values. The other views are only located and handed to the
 * superclass.
 */
public class FragmentEditAccountOwnerBindingImpl extends FragmentEditAccountOwnerBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Lists views that have an id but no binding expression, with their slots in the bindings
        // array. Slots 7 to 12 follow slot 0 for the root and slots 1 to 6 for the bound views,
        // which gives the 13 entries that mapBindings is asked for.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.vNameFrame, 7);
        sViewsWithIds.put(R.id.vLastNameFrame, 8);
        sViewsWithIds.put(R.id.vEmailFrame, 9);
        sViewsWithIds.put(R.id.vChangePassword, 10);
        sViewsWithIds.put(R.id.vLabelPhone, 11);
        sViewsWithIds.put(R.id.vSaveChangesButton, 12);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    private InverseBindingListener vEmailandroidTextAttrChanged = new InverseBindingListener() {
        // Runs when vEmail's text changes, once the watcher is attached in the first binding pass.
        // The typed text is read first, before any view-model lookup.
        @Override
        public void onChange() {
            // Inverse of viewModel.ownerFields.email.get()
            //         is viewModel.ownerFields.email.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(vEmail);
            // localize variables for thread safety
            // viewModel.ownerFields.email
            ObservableField<java.lang.String> viewModelOwnerFieldsEmail = null;
            // viewModel.ownerFields
            com.lorravan.daikinonehome.presentation.ui.registration.owner.AccountOwnerFields viewModelOwnerFields = null;
            // viewModel
            com.lorravan.daikinonehome.presentation.ui.dashboard.EditAccountOwnerViewModel viewModel = mViewModel;
            // viewModel.ownerFields.email != null
            boolean viewModelOwnerFieldsEmailJavaLangObjectNull = false;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.ownerFields != null
            boolean viewModelOwnerFieldsJavaLangObjectNull = false;



            // Walks viewModel, then ownerFields, then email, and each step must be non-null. If
            // any link is missing, the typed text is dropped and nothing is written back.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelOwnerFields = viewModel.getOwnerFields();

                viewModelOwnerFieldsJavaLangObjectNull = (viewModelOwnerFields) != (null);
                if (viewModelOwnerFieldsJavaLangObjectNull) {


                    viewModelOwnerFieldsEmail = viewModelOwnerFields.getEmail();

                    viewModelOwnerFieldsEmailJavaLangObjectNull = (viewModelOwnerFieldsEmail) != (null);
                    if (viewModelOwnerFieldsEmailJavaLangObjectNull) {




                        // Setting the field notifies its observers, so slot 3 sets bit 0x08 and a
                        // rebind is scheduled. That rebind writes the same value back into vEmail.
                        viewModelOwnerFieldsEmail.set(((java.lang.String) (callbackArg_0)));
                    }
                }
            }
        }
    };
    /**
     * Same write-back as for vEmail, for vLastName into ownerFields.lastName, which is slot 2 and
     * bit 0x04.
     */
    private InverseBindingListener vLastNameandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.ownerFields.lastName.get()
            //         is viewModel.ownerFields.lastName.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(vLastName);
            // localize variables for thread safety
            // viewModel.ownerFields.lastName
            ObservableField<java.lang.String> viewModelOwnerFieldsLastName = null;
            // viewModel.ownerFields.lastName != null
            boolean viewModelOwnerFieldsLastNameJavaLangObjectNull = false;
            // viewModel.ownerFields
            com.lorravan.daikinonehome.presentation.ui.registration.owner.AccountOwnerFields viewModelOwnerFields = null;
            // viewModel
            com.lorravan.daikinonehome.presentation.ui.dashboard.EditAccountOwnerViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.ownerFields != null
            boolean viewModelOwnerFieldsJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelOwnerFields = viewModel.getOwnerFields();

                viewModelOwnerFieldsJavaLangObjectNull = (viewModelOwnerFields) != (null);
                if (viewModelOwnerFieldsJavaLangObjectNull) {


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
     * vLocationName writes into ownerFields.name, not into any location field, so this view is the
     * first-name input. That field is slot 6 and bit 0x40.
     */
    private InverseBindingListener vLocationNameandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.ownerFields.name.get()
            //         is viewModel.ownerFields.name.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(vLocationName);
            // localize variables for thread safety
            // viewModel.ownerFields.name
            ObservableField<java.lang.String> viewModelOwnerFieldsName = null;
            // viewModel
            com.lorravan.daikinonehome.presentation.ui.dashboard.EditAccountOwnerViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.ownerFields != null
            boolean viewModelOwnerFieldsJavaLangObjectNull = false;
            // viewModel.ownerFields
            com.lorravan.daikinonehome.presentation.ui.registration.owner.AccountOwnerFields viewModelOwnerFields = null;
            // viewModel.ownerFields.name != null
            boolean viewModelOwnerFieldsNameJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelOwnerFields = viewModel.getOwnerFields();

                viewModelOwnerFieldsJavaLangObjectNull = (viewModelOwnerFields) != (null);
                if (viewModelOwnerFieldsJavaLangObjectNull) {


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
     * mapBindings walks the root and fills a 13-slot array from the tagged bound views and the ids
     * in sViewsWithIds. The private constructor then casts each slot to its view type.
     */
    public FragmentEditAccountOwnerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FragmentEditAccountOwnerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 7 is the count of local observable slots (0 to 6) that updateRegistration and
        // onFieldChange use. The array entries are passed in the order of the superclass
        // constructor's parameters, which are view fields sorted by name, not by slot number.
        super(bindingComponent, root, 7
            , (android.widget.LinearLayout) bindings[11]
            , (com.lorravan.daikinonehome.presentation.widgets.ArrowTextView) bindings[10]
            , (android.widget.EditText) bindings[6]
            , (android.widget.LinearLayout) bindings[9]
            , (com.google.android.material.textfield.TextInputLayout) bindings[5]
            , (android.widget.EditText) bindings[4]
            , (android.widget.LinearLayout) bindings[8]
            , (com.google.android.material.textfield.TextInputLayout) bindings[3]
            , (android.widget.EditText) bindings[2]
            , (android.widget.LinearLayout) bindings[7]
            , (com.google.android.material.textfield.TextInputLayout) bindings[1]
            , (android.widget.Button) bindings[12]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tags that mapBindings used to find the root and the six bound views.
        this.mboundView0.setTag(null);
        this.vEmail.setTag(null);
        this.vEmailLayout.setTag(null);
        this.vLastName.setTag(null);
        this.vLastNameLayout.setTag(null);
        this.vLocationName.setTag(null);
        this.vNameLayout.setTag(null);
        // Attaches this binding to the root view so that a later lookup on that view finds this
        // instance.
        setRootTag(root);
        // Sets bit 0x80 so that the first executeBindings reads every value and attaches the text
        // watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of OR-ing, which replaces the all-ones start value with 0x80
                // alone. Every mask in executeBindings includes 0x80, so this single bit still
                // forces a full pass.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Only this binding's own bits count, because sIncludes is null and there are no
            // included bindings to ask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 24 is the viewModel variable id
        if (24 == variableId) {
            setViewModel((com.lorravan.daikinonehome.presentation.ui.dashboard.EditAccountOwnerViewModel) variable);
        }
        else {
            // Any other id returns false, which tells the caller that this binding has no such
            // variable.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.lorravan.daikinonehome.presentation.ui.dashboard.EditAccountOwnerViewModel ViewModel) {
        // Moves slot 5's observer from the previous view model to the new one, or removes it when
        // the new one is null. Changes to the view model's own properties then set bit 0x20.
        updateRegistration(5, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x20 is in every read mask, so a new view model makes the next pass re-read
            // ownerFields and all five values below it.
            mDirtyFlags |= 0x20L;
        }
        // Tells observers of this binding that its viewModel property changed, using the same id
        // 24 that setVariable checks.
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateRegistration, so each cast matches the
        // type registered in that slot. An unknown slot falls through and returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelOwnerFields((com.lorravan.daikinonehome.presentation.ui.registration.owner.AccountOwnerFields) object, fieldId);
            case 1 :
                return onChangeViewModelOwnerFieldsNameError((ObservableInt) object, fieldId);
            case 2 :
                return onChangeViewModelOwnerFieldsLastName((ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelOwnerFieldsEmail((ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelOwnerFieldsEmailError((ObservableInt) object, fieldId);
            case 5 :
                return onChangeViewModel((com.lorravan.daikinonehome.presentation.ui.dashboard.EditAccountOwnerViewModel) object, fieldId);
            case 6 :
                return onChangeViewModelOwnerFieldsName((ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelOwnerFields(com.lorravan.daikinonehome.presentation.ui.registration.owner.AccountOwnerFields ViewModelOwnerFields, int fieldId) {
        // Only fieldId 0, the whole-object id, marks the slot dirty. A notification for any single
        // named property of ownerFields is ignored and returns false, so no rebind follows.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelOwnerFieldsNameError(ObservableInt ViewModelOwnerFieldsNameError, int fieldId) {
        // One bit covers nameError, but executeBindings applies that value to both vNameLayout and
        // vLastNameLayout.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelOwnerFieldsLastName(ObservableField<java.lang.String> ViewModelOwnerFieldsLastName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelOwnerFieldsEmail(ObservableField<java.lang.String> ViewModelOwnerFieldsEmail, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelOwnerFieldsEmailError(ObservableInt ViewModelOwnerFieldsEmailError, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.lorravan.daikinonehome.presentation.ui.dashboard.EditAccountOwnerViewModel ViewModel, int fieldId) {
        // A whole-object notification from the view model itself reuses bit 0x20, so it has the
        // same effect as setViewModel: a full re-read.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelOwnerFieldsName(ObservableField<java.lang.String> ViewModelOwnerFieldsName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the bits in one locked step means a change that arrives while
            // binding runs sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelOwnerFieldsEmailErrorViewModelOwnerFieldsEmailGetInt0 = 0;
        ObservableInt viewModelOwnerFieldsEmailError = null;
        java.lang.String viewModelOwnerFieldsLastNameGet = null;
        ObservableInt viewModelOwnerFieldsNameError = null;
        java.lang.String viewModelOwnerFieldsEmailGet = null;
        ObservableField<java.lang.String> viewModelOwnerFieldsName = null;
        int viewModelOwnerFieldsNameErrorViewModelOwnerFieldsNameErrorGetInt0 = 0;
        ObservableField<java.lang.String> viewModelOwnerFieldsLastName = null;
        com.lorravan.daikinonehome.presentation.ui.registration.owner.AccountOwnerFields viewModelOwnerFields = null;
        java.lang.String viewModelOwnerFieldsNameGet = null;
        com.lorravan.daikinonehome.presentation.ui.dashboard.EditAccountOwnerViewModel viewModel = mViewModel;
        ObservableField<java.lang.String> viewModelOwnerFieldsEmail = null;

        // 0xff covers bits 0 to 7, so any dirty bit leads to reading ownerFields again.
        if ((dirtyFlags & 0xffL) != 0) {


            if (viewModel != null) {
                // read viewModel.ownerFields
                viewModelOwnerFields = viewModel.getOwnerFields();
            }
            // Registers slot 0 again on each pass, which moves the listener if ownerFields was
            // replaced and removes it when ownerFields is null.
            updateRegistration(0, viewModelOwnerFields);


            // 0xa3 is 0x80, 0x20, 0x02 and 0x01: a full invalidate, a new view model, a nameError
            // change, or an ownerFields change. For example, typing in vEmail sets only 0x08, and
            // 0xa3 & 0x08 is 0, so nameError is not read again.
            if ((dirtyFlags & 0xa3L) != 0) {

                    if (viewModelOwnerFields != null) {
                        // read viewModel.ownerFields.nameError
                        viewModelOwnerFieldsNameError = viewModelOwnerFields.getNameError();
                    }
                    updateRegistration(1, viewModelOwnerFieldsNameError);

                    // When nameError or any link above it is null, the int stays 0 and that 0 is
                    // passed to both layouts.
                    if (viewModelOwnerFieldsNameError != null) {
                        // read viewModel.ownerFields.nameError.get()
                        viewModelOwnerFieldsNameErrorViewModelOwnerFieldsNameErrorGetInt0 = viewModelOwnerFieldsNameError.get();
                    }
            }


            // 0xa5 adds bit 0x04 for lastName to the three shared bits 0x80, 0x20 and 0x01.
            if ((dirtyFlags & 0xa5L) != 0) {

                    if (viewModelOwnerFields != null) {
                        // read viewModel.ownerFields.lastName
                        viewModelOwnerFieldsLastName = viewModelOwnerFields.getLastName();
                    }
                    updateRegistration(2, viewModelOwnerFieldsLastName);

                    if (viewModelOwnerFieldsLastName != null) {
                        // read viewModel.ownerFields.lastName.get()
                        viewModelOwnerFieldsLastNameGet = viewModelOwnerFieldsLastName.get();
                    }
            }


            // 0xa9 adds bit 0x08 for email to the shared bits 0x80, 0x20 and 0x01.
            if ((dirtyFlags & 0xa9L) != 0) {

                    if (viewModelOwnerFields != null) {
                        // read viewModel.ownerFields.email
                        viewModelOwnerFieldsEmail = viewModelOwnerFields.getEmail();
                    }
                    updateRegistration(3, viewModelOwnerFieldsEmail);

                    if (viewModelOwnerFieldsEmail != null) {
                        // read viewModel.ownerFields.email.get()
                        viewModelOwnerFieldsEmailGet = viewModelOwnerFieldsEmail.get();
                    }
            }


            // 0xb1 adds bit 0x10 for emailError to the shared bits 0x80, 0x20 and 0x01.
            if ((dirtyFlags & 0xb1L) != 0) {

                    if (viewModelOwnerFields != null) {
                        // read viewModel.ownerFields.emailError
                        viewModelOwnerFieldsEmailError = viewModelOwnerFields.getEmailError();
                    }
                    updateRegistration(4, viewModelOwnerFieldsEmailError);

                    if (viewModelOwnerFieldsEmailError != null) {
                        // read viewModel.ownerFields.emailError.get()
                        viewModelOwnerFieldsEmailErrorViewModelOwnerFieldsEmailGetInt0 = viewModelOwnerFieldsEmailError.get();
                    }
            }


            // 0xe1 adds bit 0x40 for name to the shared bits 0x80, 0x20 and 0x01.
            if ((dirtyFlags & 0xe1L) != 0) {

                    if (viewModelOwnerFields != null) {
                        // read viewModel.ownerFields.name
                        viewModelOwnerFieldsName = viewModelOwnerFields.getName();
                    }
                    updateRegistration(6, viewModelOwnerFieldsName);

                    if (viewModelOwnerFieldsName != null) {
                        // read viewModel.ownerFields.name.get()
                        viewModelOwnerFieldsNameGet = viewModelOwnerFieldsName.get();
                    }
            }
        }
        // The view updates use the same masks as the reads above. A view is therefore touched only
        // when its value was just re-read, and the null or 0 defaults of skipped reads never reach
        // a view.
        if ((dirtyFlags & 0xa9L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.vEmail, viewModelOwnerFieldsEmailGet);
        }
        // Only invalidateAll sets 0x80, so the three text watchers are attached on the first pass
        // and on any later invalidateAll, not on every change.
        if ((dirtyFlags & 0x80L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.vEmail, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, vEmailandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.vLastName, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, vLastNameandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.vLocationName, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, vLocationNameandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0xb1L) != 0) {

            // Passes the raw emailError int, which is 0 when the view model, ownerFields or
            // emailError is null.
            com.lorravan.daikinonehome.presentation.ui.utils.BindingAdaptersKt.setError(this.vEmailLayout, viewModelOwnerFieldsEmailErrorViewModelOwnerFieldsEmailGetInt0);
        }
        if ((dirtyFlags & 0xa5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.vLastName, viewModelOwnerFieldsLastNameGet);
        }
        if ((dirtyFlags & 0xa3L) != 0) {

            // Both name layouts take the same nameError value, so they always show the same error
            // state.
            com.lorravan.daikinonehome.presentation.ui.utils.BindingAdaptersKt.setError(this.vLastNameLayout, viewModelOwnerFieldsNameErrorViewModelOwnerFieldsNameErrorGetInt0);
            com.lorravan.daikinonehome.presentation.ui.utils.BindingAdaptersKt.setError(this.vNameLayout, viewModelOwnerFieldsNameErrorViewModelOwnerFieldsNameErrorGetInt0);
        }
        if ((dirtyFlags & 0xe1L) != 0) {

            // vLocationName shows ownerFields.name, matching its listener, which writes that field
            // back.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.vLocationName, viewModelOwnerFieldsNameGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.ownerFields
        flag 1 (0x2L): viewModel.ownerFields.nameError
        flag 2 (0x4L): viewModel.ownerFields.lastName
        flag 3 (0x8L): viewModel.ownerFields.email
        flag 4 (0x10L): viewModel.ownerFields.emailError
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): viewModel.ownerFields.name
        flag 7 (0x80L): null
    flag mapping end*/
}
