/*
 * Concrete binding for fragment_home_inegration. A five-slot array is filled from the inflated
 * tree; slots 1 to 4 become the base-class views, and slot 0, the root LinearLayout, is kept
 * privately. The constructor ends with invalidateAll, which writes 0x2 to the dirty mask and
 * requests a rebind; executeBindings then writes 0 without touching any view. No local field is
 * observed, so onFieldChange returns false. setViewModel, reached directly or through setVariable
 * with id 24, only stores the model.
 */
package com.lorravan.daikinonehome.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lorravan.daikinonehome.R;
import com.lorravan.daikinonehome.presentation.ui.dashboard.myaccount.openapi.homeintegration.HomeIntegrationModel;

public class FragmentHomeInegrationBindingImpl extends FragmentHomeInegrationBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Keys map to slots 1 to 4; slot 0 is the root, which has no key.
        sViewsWithIds.put(R.id.textField, 1);
        sViewsWithIds.put(R.id.vGetIntegrationToken, 2);
        sViewsWithIds.put(R.id.vResetIntegrations, 3);
        sViewsWithIds.put(R.id.vDeveloper, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentHomeInegrationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots, one more than the highest index read, 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentHomeInegrationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order follows the base constructor: textField from slot 1, vDeveloper from 4,
        // vGetIntegrationToken from 2, vResetIntegrations from 3.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (com.lorravan.daikinonehome.presentation.widgets.ArrowTextView) bindings[4]
            , (com.lorravan.daikinonehome.presentation.widgets.ArrowTextView) bindings[2]
            , (com.lorravan.daikinonehome.presentation.widgets.DeleteTextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Must stay after the field assignments, since it requests a rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the mask with 0x2 rather than adding to it.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, and the mask is read under the same lock that writes it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 24 is accepted; other ids return false with no change.
        if (24 == variableId) {
            setViewModel((HomeIntegrationModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable HomeIntegrationModel ViewModel) {
        // Sets no dirty bit and requests no rebind.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields, so this is always false.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resets to 0, after which hasPendingBindings reports false.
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
