/*
 * Wires the views of the duration layout into FragmentDurationBinding. mapBindings fills a
 * seven-slot array, the root LinearLayout in slot 0 and the radio group and five buttons in slots
 * 1 to 6, and the constructor casts them into the superclass parameter order. One local field, the
 * view model, is watched; a change to it sets bit 0x1. executeBindings only clears the flags, so
 * no view is updated from the model, and setViewModel only stores the reference.
 */
package com.lorravan.daikinonehome.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lorravan.daikinonehome.R;

public class FragmentDurationBindingImpl extends FragmentDurationBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // These slot numbers decide where mapBindings puts each view; the constructor casts by the
        // same indexes, so vFor5Minutes sits in slot 2 yet is passed fifth.
        sViewsWithIds.put(R.id.vDurationGroup, 1);
        sViewsWithIds.put(R.id.vFor5Minutes, 2);
        sViewsWithIds.put(R.id.vFor15Minutes, 3);
        sViewsWithIds.put(R.id.vFor30Minutes, 4);
        sViewsWithIds.put(R.id.vFor45Minutes, 5);
        sViewsWithIds.put(R.id.vForEntireSchedule, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentDurationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the root plus the six ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentDurationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 local field, matching the single case in onFieldChange.
        super(bindingComponent, root, 1
            , (android.widget.RadioGroup) bindings[1]
            , (com.lorravan.daikinonehome.presentation.widgets.DecoratedRadioButton) bindings[3]
            , (com.lorravan.daikinonehome.presentation.widgets.DecoratedRadioButton) bindings[4]
            , (com.lorravan.daikinonehome.presentation.widgets.DecoratedRadioButton) bindings[5]
            , (com.lorravan.daikinonehome.presentation.widgets.DecoratedRadioButton) bindings[2]
            , (com.lorravan.daikinonehome.presentation.widgets.DecoratedRadioButton) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones start value with 0x2 so that hasPendingBindings reports
                // true until executeBindings runs.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 24 is the viewModel variable id; other ids return false.
        if (24 == variableId) {
            setViewModel((com.lorravan.daikinonehome.presentation.ui.dashboard.zone.zonehybrid.ZoneViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable com.lorravan.daikinonehome.presentation.ui.dashboard.zone.zonehybrid.ZoneViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only localFieldId 0 is known; any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.lorravan.daikinonehome.presentation.ui.dashboard.zone.zonehybrid.ZoneViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.lorravan.daikinonehome.presentation.ui.dashboard.zone.zonehybrid.ZoneViewModel ViewModel, int fieldId) {
        // Only fieldId 0 sets bit 0x1 and asks for a rebind; other property ids return false.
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
        synchronized(this) {
            // Clearing the flags is the whole pass, after which hasPendingBindings returns false.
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
