/*
 * Concrete binding for fragment_geofencing_devices. mapBindings fills a five-slot array; the
 * ImageView, DeleteTextView and RecyclerView from slots 4, 3 and 2 go to the base constructor, and
 * the FrameLayout and LinearLayout containers in slots 0 and 1 are kept privately. Pending work is
 * a single long mask under the instance lock: invalidateAll writes 0x2 and requests a rebind,
 * hasPendingBindings tests for nonzero, and executeBindings writes 0. With no observed local
 * fields, onFieldChange returns false, and assigning the view model only stores the reference.
 */
package com.lorravan.daikinonehome.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lorravan.daikinonehome.R;
import com.lorravan.daikinonehome.presentation.ui.dashboard.GeofencingDevicesViewModel;

public class FragmentGeofencingDevicesBindingImpl extends FragmentGeofencingDevicesBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Keyed views take slots 2 to 4, after the two unkeyed containers at 0 and 1.
        sViewsWithIds.put(R.id.vfences, 2);
        sViewsWithIds.put(R.id.vDeleteGeofences, 3);
        sViewsWithIds.put(R.id.loadingSpinner, 4);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public FragmentGeofencingDevicesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots, enough for the highest index read, 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentGeofencingDevicesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields; views follow the base constructor's parameter order, so slot 4 comes
        // first.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (com.lorravan.daikinonehome.presentation.widgets.DeleteTextView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Last step, so the rebind it requests sees a fully built binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs, so any earlier bits are dropped in favour of 0x2.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Nonzero means a rebind is still owed; starts true because the constructor calls
            // invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Accepts only id 24 and casts the value; a non-null value of another type fails with
        // ClassCastException, while null passes through.
        if (24 == variableId) {
            setViewModel((GeofencingDevicesViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable GeofencingDevicesViewModel ViewModel) {
        // Plain field write; the dirty mask is not touched.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, since nothing is observed.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clears the mask under the same lock the writers use; no view is set.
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
