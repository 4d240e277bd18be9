/*
 * Connects the inflated fragment_open_api_inegration tree to the typed fields of its parent class,
 * keeping the dirty-flag bookkeeping of the binding framework. The constructor maps fourteen
 * slots, hands the views upward, and calls invalidateAll, which raises a flag and requests a
 * rebind. No view is written from the model: setViewModel only stores it, onFieldChange watches
 * nothing, and executeBindings just clears the flags so hasPendingBindings turns false.
 */
package com.lorravan.daikinonehome.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lorravan.daikinonehome.R;
import com.lorravan.daikinonehome.presentation.ui.dashboard.myaccount.openapi.openapiintegration.OpenApiIntegrationModel;

public class FragmentOpenApiInegrationBindingImpl extends FragmentOpenApiInegrationBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Indices 1 to 13 cover every non-root view, each found by id; slot 0 is the root, found
        // through its tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.geofencingtext, 1);
        sViewsWithIds.put(R.id.vB2bTerms, 2);
        sViewsWithIds.put(R.id.vApiTerms, 3);
        sViewsWithIds.put(R.id.extend, 4);
        sViewsWithIds.put(R.id.textField, 5);
        sViewsWithIds.put(R.id.vAppName, 6);
        sViewsWithIds.put(R.id.vAppNameEditText, 7);
        sViewsWithIds.put(R.id.vDeleteApikey, 8);
        sViewsWithIds.put(R.id.vBottomNavigation, 9);
        sViewsWithIds.put(R.id.vPrevious, 10);
        sViewsWithIds.put(R.id.vNext, 11);
        sViewsWithIds.put(R.id.vSendRequestField, 12);
        sViewsWithIds.put(R.id.vSendRequest, 13);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentOpenApiInegrationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Fourteen slots: the root plus the thirteen id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private FragmentOpenApiInegrationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, so no observable is ever registered and onFieldChange is never
        // reached with a slot.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (com.lorravan.daikinonehome.presentation.widgets.ArrowTextView) bindings[3]
            , (com.google.android.material.textfield.TextInputLayout) bindings[6]
            , (android.widget.EditText) bindings[7]
            , (com.lorravan.daikinonehome.presentation.widgets.ArrowTextView) bindings[2]
            , (android.widget.LinearLayout) bindings[9]
            , (com.lorravan.daikinonehome.presentation.widgets.DeleteTextView) bindings[8]
            , (android.widget.Button) bindings[11]
            , (android.widget.Button) bindings[10]
            , (android.widget.Button) bindings[13]
            , (android.widget.LinearLayout) bindings[12]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's binding tag once mapping has found it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules one pass whose only effect is clearing the flags.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only flag raised here; assignment replaces the all-ones starting
                // value.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first executeBindings zeroes the flags.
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
            setViewModel((OpenApiIntegrationModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable OpenApiIntegrationModel ViewModel) {
        // Only stores the model; no flag is raised, no notification sent and no rebind scheduled,
        // so getViewModel reflects it at once while hasPendingBindings is unchanged.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no local fields the switch has no cases, so every call returns false and never
        // schedules a rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Writes to no view; zeroing the flags is what makes hasPendingBindings report false
            // afterwards.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
