/*
 * Keeps the TextInputLayout's error text in step with the view model's appNameErrorFields
 * observable, using a three-bit dirty mask that setters and change callbacks raise and
 * executeBindings consumes. Construction maps the inflated tree into a six-slot array, assigns the
 * views and marks everything dirty through invalidateAll. setViewModel and field-change callbacks
 * each set their own flag and schedule a rebind. executeBindings then snapshots and clears the
 * flags under the lock, re-registers the observable in slot 0, and pushes its value, or null, into
 * setError.
 */
package com.lorravan.daikinonehome.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lorravan.daikinonehome.R;
import com.lorravan.daikinonehome.presentation.ui.dashboard.myaccount.openapi.OpenApiViewModel;

public class FragmentOpenApiBindingImpl extends FragmentOpenApiBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its index in the bindings array; slot 0 (the root) and slot 1 (the
        // error layout) are found through their binding tags, so neither appears here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.geofencingtext, 2);
        sViewsWithIds.put(R.id.vLocationName, 3);
        sViewsWithIds.put(R.id.vBottomNavigation, 4);
        sViewsWithIds.put(R.id.vSendRequest, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentOpenApiBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root, the tagged error layout and the four id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentOpenApiBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, slot 0, is reserved for watching appNameErrorFields.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.EditText) bindings[3]
            , (com.google.android.material.textfield.TextInputLayout) bindings[1]
            , (android.widget.Button) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the binding tags once mapping has located these two views.
        this.mboundView0.setTag(null);
        this.vLocationNameLayout.setTag(null);
        setRootTag(root);
        // Raises the initial flag so the first executeBindings sets the error text even before a
        // view model is assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces rather than ORs: flag 0x4 alone falls inside the 0x7 mask that
                // executeBindings checks, so the error binding is re-evaluated.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any of the three flags still set means a rebind is owed.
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
            setViewModel((OpenApiViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable OpenApiViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Flag 0x2 marks the model itself; with flags at 0 they become 0x2, and 0x2 & 0x7 = 2
            // makes executeBindings re-read appNameErrorFields from the new model.
            mDirtyFlags |= 0x2L;
        }
        // Notifies listeners of this binding that the variable changed, then schedules the rebind.
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the appNameErrorFields observable registered in executeBindings; any
                // other slot returns false.
                return onChangeViewModelAppNameErrorFields((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelAppNameErrorFields(androidx.databinding.ObservableField<java.lang.String> ViewModelAppNameErrorFields, int fieldId) {
        // Only fieldId 0 counts as a change; returning true tells the base class to schedule a
        // rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying then zeroing inside the lock means a flag raised while binding runs stays in
            // mDirtyFlags for the next pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String androidXDatabindingViewDatabindingExpressionJavaLangStringViewModelAppNameErrorFieldsGet = null;
        com.lorravan.daikinonehome.presentation.ui.dashboard.myaccount.openapi.OpenApiViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<java.lang.String> viewModelAppNameErrorFields = null;

        if ((dirtyFlags & 0x7L) != 0) {

                if (viewModel != null) {
                    // read viewModel.appNameErrorFields
                    viewModelAppNameErrorFields = viewModel.getAppNameErrorFields();
                }
                // Runs even when the field is null, so a previous model's observable is
                // unregistered and a new one starts reporting to onFieldChange.
                updateRegistration(0, viewModelAppNameErrorFields);

                // With a null model or null field the text stays null, and setError(null) clears
                // any error shown.
                if (viewModelAppNameErrorFields != null) {
                    // read viewModel.appNameErrorFields.get()
                    androidXDatabindingViewDatabindingExpressionJavaLangStringViewModelAppNameErrorFieldsGet = viewModelAppNameErrorFields.get();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // The same 0x7 mask as above, so any of the three flags rewrites the error.
            this.vLocationNameLayout.setError(androidXDatabindingViewDatabindingExpressionJavaLangStringViewModelAppNameErrorFieldsGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.appNameErrorFields
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
