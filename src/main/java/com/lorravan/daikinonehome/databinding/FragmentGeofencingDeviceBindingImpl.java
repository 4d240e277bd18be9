/*
 * Connects the fragment_geofencing_device layout to its binding base class. The constructor
 * collects nine views into an array, casts seven of them into the base-class fields, and keeps the
 * outer FrameLayout and inner LinearLayout as private roots. No local field is observed (count 0),
 * so onFieldChange always returns false, and the dirty mask changes only through invalidateAll and
 * executeBindings. invalidateAll sets the catch-all bit and requests a rebind; executeBindings
 * clears the mask without updating any view, and setViewModel only stores the reference.
 */
package com.lorravan.daikinonehome.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lorravan.daikinonehome.R;
import com.lorravan.daikinonehome.presentation.ui.dashboard.GeofencingDeviceViewModel;

public class FragmentGeofencingDeviceBindingImpl extends FragmentGeofencingDeviceBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Keyed views land in slots 2 to 8; slots 0 and 1 go to the two container layouts, which
        // have no entry here.
        sViewsWithIds.put(R.id.vGeofenceDeviceName, 2);
        sViewsWithIds.put(R.id.vGeofenceDeviceName2, 3);
        sViewsWithIds.put(R.id.vGeofenceDeviceLocation, 4);
        sViewsWithIds.put(R.id.vGeofenceTimeStamp, 5);
        sViewsWithIds.put(R.id.vGeofenceStatus, 6);
        sViewsWithIds.put(R.id.vdeletebutton, 7);
        sViewsWithIds.put(R.id.loadingSpinner, 8);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public FragmentGeofencingDeviceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: 0 and 1 for the containers plus the seven keyed views, so the highest index
        // read is 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentGeofencingDeviceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the base constructor's parameter order, not slot order; for example
        // loadingSpinner, first in the list, comes from slot 8, and vdeletebutton, last, comes
        // from slot 7.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[8]
            , (com.lorravan.daikinonehome.presentation.widgets.DetailedTextView) bindings[4]
            , (com.lorravan.daikinonehome.presentation.widgets.ArrowTextViewV2) bindings[2]
            , (com.lorravan.daikinonehome.presentation.widgets.DetailedTextView) bindings[3]
            , (com.lorravan.daikinonehome.presentation.widgets.DetailedTextView) bindings[6]
            , (com.lorravan.daikinonehome.presentation.widgets.DetailedTextView) bindings[5]
            , (android.widget.Button) bindings[7]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Called after all fields are assigned, since it requests a rebind of this binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so 0x2 replaces whatever was pending.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True whenever any bit remains, for example the initial all-ones value or 0x2 after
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
        // Id 24 is the only variable accepted; any other id returns false and leaves mViewModel as
        // it was.
        if (24 == variableId) {
            setViewModel((GeofencingDeviceViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable GeofencingDeviceViewModel ViewModel) {
        // Sets no dirty bit and requests no rebind.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Zero local fields are registered, so there is no field to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resets the mask to 0, which makes hasPendingBindings return false until
            // invalidateAll runs again.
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
