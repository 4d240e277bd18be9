/*
 * Binds a layout whose root is a LinearLayout holding a MapView, a FrameLayout and a plain View to
 * a LocationSettingsViewModel. The constructor maps the inflated tree into a four-slot array and
 * passes slots 2, 3 and 1 to the superclass constructor. It then marks the binding dirty and
 * requests a rebind. Dirty state is one long bit mask guarded by the instance lock: invalidateAll
 * and view-model field changes set bits, hasPendingBindings reads them, and executeBindings clears
 * them without touching any view.
 */
package com.lorravan.daikinonehome.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lorravan.daikinonehome.presentation.ui.dashboard.locationsettings.LocationSettingsViewModel;

public class FragmentGeofenceRangeBindingImpl extends FragmentGeofenceRangeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Each key maps to the slot in the bindings array that receives that view; slot 0 is taken
        // by the root LinearLayout cast below.
        sViewsWithIds.put(2131362635, 1);
        sViewsWithIds.put(2131362545, 2);
        sViewsWithIds.put(2131362584, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentGeofenceRangeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: index 0 for the root and 1 to 3 for the views keyed in sViewsWithIds, filled
        // by mapBindings before the private constructor casts them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentGeofenceRangeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of locally observed fields, which matches the single case 0 handled
        // in onFieldChange.
        super(bindingComponent, root, 1
            , (com.google.android.gms.maps.MapView) bindings[2]
            , (android.widget.FrameLayout) bindings[3]
            , (android.view.View) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs last, after every view field is assigned, because it requests a rebind of this
        // binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 1 (0x2, the catch-all flag in the mapping below) and replaces
                // rather than ORs; for example a pending 0x1 becomes 0x2.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero mask counts as pending; once executeBindings resets it to 0 this returns
            // false.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 24 is accepted; any other id leaves the binding untouched and returns false.
        if (24 == variableId) {
            setViewModel((LocationSettingsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable LocationSettingsViewModel ViewModel) {
        // Stores the reference only; no dirty bit is set and no rebind is requested here.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the only one routed to onChangeViewModel; any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((LocationSettingsViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(LocationSettingsViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            // field id 0 means all properties changed
            case 0: {
                synchronized(this) {
                    // ORs in bit 0 so a catch-all bit 1 set by invalidateAll survives; for example
                    // 0x2 becomes 0x3.
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clears every flag under the lock; nothing else runs here, so a rebind changes no
            // view.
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
