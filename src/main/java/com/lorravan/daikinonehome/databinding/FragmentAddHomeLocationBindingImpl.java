/*
 * Connects the add-home-location layout to a CreateAccountViewModel. It keeps the location-name
 * EditText, the name field's error and the Next button's enabled state in step with observable
 * fields on the model, and it writes typed text back into the model's name field. Setters and
 * observable callbacks set bits in mDirtyFlags and request a rebind. executeBindings later takes
 * and clears those bits under the object lock, re-reads only the model values the bits cover,
 * re-registers listeners on the observables it finds, and pushes the values to the views. Each
 * observable has a fixed local id from 0 to 4, which onFieldChange uses to choose the bit to set.
 */
package com.lorravan.daikinonehome.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lorravan.daikinonehome.R;
import com.lorravan.daikinonehome.presentation.ui.registration.home.HomeLocationFields;
import com.lorravan.daikinonehome.presentation.ui.registration.thermostat.CreateAccountViewModel;

public class FragmentAddHomeLocationBindingImpl extends FragmentAddHomeLocationBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Maps ids of views that have no binding expressions to slots 4 to 8 of the bindings
        // array. Slots 0 to 3 hold the root and the bound views, and mapBindings uses this table
        // to find the other views once, at construction.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(2131362409, 4);
        sViewsWithIds.put(2131362411, 5);
        sViewsWithIds.put(R.id.loading_spinner_add_location, 6);
        sViewsWithIds.put(2131362440, 7);
        sViewsWithIds.put(2131362580, 8);
    }

    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x20. The
     * first executeBindings then refreshes every view and also installs the text watcher.
     */
    private long mDirtyFlags = -1L;
    // Inverse Binding Event Handlers
    private InverseBindingListener vLocationNameandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // writes the edited text back to viewModel.homeFields.name
            String locationName = TextViewBindingAdapter.getTextString(vLocationName);
            CreateAccountViewModel viewModel = mViewModel;
            if (viewModel != null) {
                HomeLocationFields homeFields = viewModel.getHomeFields();
                if (homeFields != null) {
                    ObservableField<String> name = homeFields.getName();
                    if (name != null) {
                        name.set(locationName);
                    }
                }
            }
        }
    };

    public FragmentAddHomeLocationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks mapBindings for nine view slots, filled from layout tags and from sViewsWithIds,
        // before the private constructor casts them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private FragmentAddHomeLocationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the number of observable slots this binding registers, matching local ids 0 to 4 in
        // onFieldChange. Slots 6, 4, 5, 7, 2, 1, 3 and 8 go to the base class's view fields in its
        // parameter order.
        super(bindingComponent, root, 5
                , (android.widget.ImageView) bindings[6]
                , (android.widget.TextView) bindings[4]
                , (com.lorravan.daikinonehome.presentation.widgets.ArrowTextViewV2) bindings[5]
                , (android.widget.LinearLayout) bindings[7]
                , (android.widget.EditText) bindings[2]
                , (com.google.android.material.textfield.TextInputLayout) bindings[1]
                , (android.widget.Button) bindings[3]
                , (android.widget.Button) bindings[8]
        );

        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tags the layout used to locate bound views. setRootTag then ties this binding
        // to the root view, and invalidateAll schedules the first full bind.
        this.mboundView0.setTag(null);
        this.vLocationName.setTag(null);
        this.vNameLayout.setTag(null);
        this.vNext.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // No observable sets 0x20, and every mask in executeBindings includes it. A full
            // invalidation therefore refreshes all views and also reattaches the text watcher,
            // which depends on 0x20 alone.
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Stays true until executeBindings resets the flags to zero.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 24 is the same variable id that setViewModel reports through notifyPropertyChanged. Any
        // other id leaves the binding unchanged and returns false.
        if (24 == variableId) {
            setViewModel((com.lorravan.daikinonehome.presentation.ui.registration.thermostat.CreateAccountViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable com.lorravan.daikinonehome.presentation.ui.registration.thermostat.CreateAccountViewModel ViewModel) {
        // Registers the new model at local id 4 so that its whole-object change notifications
        // reach onChangeViewModel. It then marks bit 0x10, which every model-dependent mask in
        // executeBindings includes, so all three bound values are re-read from the new model.
        updateRegistration(4, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes a change from a registered observable to the handler for its local id. These ids
        // must match the first argument of the updateRegistration calls in setViewModel and
        // executeBindings. An unknown id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelHomeFieldsNameError((androidx.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onChangeViewModelHomeLocationValid((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelHomeFields((com.lorravan.daikinonehome.presentation.ui.registration.home.HomeLocationFields) object, fieldId);
            case 3 :
                return onChangeViewModelHomeFieldsName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModel((com.lorravan.daikinonehome.presentation.ui.registration.thermostat.CreateAccountViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelHomeFieldsNameError(androidx.databinding.ObservableInt ViewModelHomeFieldsNameError, int fieldId) {
        // Only a whole-object change (BR._all, the id that the observable primitives' set sends)
        // marks bit 0x1. Any other property id returns false and triggers no rebind.
        if (fieldId != com.lorravan.daikinonehome.BR._all) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
    }
    private boolean onChangeViewModelHomeLocationValid(androidx.databinding.ObservableBoolean ViewModelHomeLocationValid, int fieldId) {
        if (fieldId != com.lorravan.daikinonehome.BR._all) {
            return false;
        }
        synchronized (this) {
            // Bit 0x2 is covered only by mask 0x32, so only the Next button's enabled state is
            // re-read.
            mDirtyFlags |= 0x2L;
        }
        return true;
    }
    private boolean onChangeViewModelHomeFields(com.lorravan.daikinonehome.presentation.ui.registration.home.HomeLocationFields ViewModelHomeFields, int fieldId) {
        if (fieldId != com.lorravan.daikinonehome.BR._all) {
            return false;
        }
        synchronized (this) {
            // Bit 0x4 re-reads homeFields and both of its children, name and nameError, because a
            // replaced homeFields object can hold different child observables.
            mDirtyFlags |= 0x4L;
        }
        return true;
    }
    private boolean onChangeViewModelHomeFieldsName(androidx.databinding.ObservableField<java.lang.String> ViewModelHomeFieldsName, int fieldId) {
        if (fieldId != com.lorravan.daikinonehome.BR._all) {
            return false;
        }
        synchronized (this) {
            // Bit 0x8 falls only in masks 0x3d and 0x3c, so only the EditText text is refreshed.
            mDirtyFlags |= 0x8L;
        }
        return true;
    }
    private boolean onChangeViewModel(com.lorravan.daikinonehome.presentation.ui.registration.thermostat.CreateAccountViewModel ViewModel, int fieldId) {
        if (fieldId != com.lorravan.daikinonehome.BR._all) {
            return false;
        }
        synchronized (this) {
            // Bit 0x10 re-reads every value derived from the model.
            mDirtyFlags |= 0x10L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the pending bits in one locked step. Changes that arrive while views
        // are being updated set fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.lorravan.daikinonehome.presentation.ui.registration.thermostat.CreateAccountViewModel viewModel = mViewModel;
        androidx.databinding.ObservableBoolean viewModelHomeLocationValid = null;
        java.lang.String viewModelHomeFieldsNameGet = null;
        int viewModelHomeFieldsNameErrorGet = 0;
        com.lorravan.daikinonehome.presentation.ui.registration.home.HomeLocationFields viewModelHomeFields = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelHomeFieldsName = null;
        boolean viewModelHomeLocationValidGet = false;
        androidx.databinding.ObservableInt viewModelHomeFieldsNameError = null;

        // 0x3f covers all six bits, and the masks below select which model values each change
        // needs. Example: after only the name field changes, dirtyFlags is 0x8. Masks 0x32 and
        // 0x35 miss, homeFields and name are re-read under 0x3d and 0x3c, and only setText runs.
        if ((dirtyFlags & 0x3fL) != 0) {


            if ((dirtyFlags & 0x32L) != 0) {
                    // read viewModel.homeLocationValid
                    viewModelHomeLocationValid = (viewModel != null) ? viewModel.getHomeLocationValid() : null;
                    // Re-registering at local id 1 moves the listener to the current
                    // homeLocationValid observable, or drops it when the model or the field is
                    // null. In that case the button receives false.
                    updateRegistration(1, viewModelHomeLocationValid);


                    if (viewModelHomeLocationValid != null) {
                        // read viewModel.homeLocationValid.get()
                        viewModelHomeLocationValidGet = viewModelHomeLocationValid.get();
                    }
            }
            if ((dirtyFlags & 0x3dL) != 0) {
                    // read viewModel.homeFields
                    viewModelHomeFields = (viewModel != null) ? viewModel.getHomeFields() : null;
                    // Registering homeFields at local id 2 means that replacing the whole
                    // homeFields object marks bit 0x4 and re-reads both children below.
                    updateRegistration(2, viewModelHomeFields);


                    if ((dirtyFlags & 0x35L) != 0) {

                            if (viewModelHomeFields != null) {
                                // read viewModel.homeFields.nameError
                                viewModelHomeFieldsNameError = viewModelHomeFields.getNameError();
                            }
                        // nameError stays null when homeFields is null, so the registration is
                        // dropped and the error value stays 0.
                        updateRegistration(0, viewModelHomeFieldsNameError);


                        if (viewModelHomeFieldsNameError != null) {
                            // read viewModel.homeFields.nameError.get()
                            viewModelHomeFieldsNameErrorGet = viewModelHomeFieldsNameError.get();
                        }
                    }
                    if ((dirtyFlags & 0x3cL) != 0) {

                            if (viewModelHomeFields != null) {
                                // read viewModel.homeFields.name
                                viewModelHomeFieldsName = viewModelHomeFields.getName();
                            }
                        // A null name field leaves the text value null, and that null is what
                        // setText receives.
                        updateRegistration(3, viewModelHomeFieldsName);


                        if (viewModelHomeFieldsName != null) {
                            // read viewModel.homeFields.name.get()
                            viewModelHomeFieldsNameGet = viewModelHomeFieldsName.get();
                        }
                    }
            }
        }
        if ((dirtyFlags & 0x3cL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.vLocationName, viewModelHomeFieldsNameGet);
        }
        if ((dirtyFlags & 0x20L) != 0) {

            // The watcher is attached only on full invalidation (bit 0x20), because the listener
            // object never changes. The three null callbacks mean only the inverse listener reacts
            // to edits.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.vLocationName, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, vLocationNameandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x35L) != 0) {

            // safeUnbox on an int returns it unchanged. When no error field is available, 0 is
            // what gets passed.
            com.lorravan.daikinonehome.presentation.ui.utils.BindingAdaptersKt.setError(this.vNameLayout, androidx.databinding.ViewDataBinding.safeUnbox(viewModelHomeFieldsNameErrorGet));
        }
        if ((dirtyFlags & 0x32L) != 0) {

            // Next is enabled only while homeLocationValid holds true. A missing model or field
            // leaves it disabled.
            this.vNext.setEnabled(viewModelHomeLocationValidGet);
        }
    }
}
