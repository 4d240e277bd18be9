/*
 * Builds the remote access binding by mapping the inflated tree into a seven-entry array through
 * the id table, then passing slots 1 to 6 to the parent and keeping slot 0 as the root. No
 * expression in the layout reads the view model. As a result, setViewModel only stores it,
 * onFieldChange ignores everything and executeBindings only clears the dirty bits. invalidateAll
 * sets bit 0x2 and schedules a rebind, and hasPendingBindings stays true until executeBindings
 * resets the flags.
 */
package com.lorravan.daikinonehome.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lorravan.daikinonehome.BR;
import com.lorravan.daikinonehome.R;

/**
 * Binds fragment_remote_access: the root in slot 0 and the id views in slots 1 to 6. No field is
 * observed.
 */
public class FragmentRemoteAccessBindingImpl extends FragmentRemoteAccessBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot numbers must match the bindings[] indexes cast in the private constructor: for
        // example, slot 1 becomes vSetAllThermostats and slot 6 becomes vThermostats.
        sViewsWithIds.put(R.id.vSetAllThermostats, 1);
        sViewsWithIds.put(R.id.vDurationGroup, 2);
        sViewsWithIds.put(R.id.vNoAccess, 3);
        sViewsWithIds.put(R.id.vMonitor, 4);
        sViewsWithIds.put(R.id.vRemoteControl, 5);
        sViewsWithIds.put(R.id.vThermostats, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentRemoteAccessBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the array size, one root slot plus six id views. sIncludes being null means no
        // included layout is resolved.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentRemoteAccessBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0 means nothing is registered for change callbacks. Arguments follow
        // the parent's parameter order rather than slot order, so vMonitor comes from slot 4 and
        // vNoAccess from slot 3.
        super(bindingComponent, root, 0
            , (android.widget.RadioGroup) bindings[2]
            , (com.lorravan.daikinonehome.presentation.widgets.DecoratedRadioButton) bindings[4]
            , (com.lorravan.daikinonehome.presentation.widgets.DecoratedRadioButton) bindings[3]
            , (com.lorravan.daikinonehome.presentation.widgets.DecoratedRadioButton) bindings[5]
            , (com.lorravan.daikinonehome.presentation.widgets.DecoratedSwitchCompat) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag on the root view that the mapping step read; setRootTag then stores this
        // binding on root so it can be found from the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so a first executeBindings pass is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so any earlier bits are replaced by 0x2, the bit the
                // flag mapping lists as null.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit means a pass is still pending; executeBindings is the only place
            // that sets the flags back to zero.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.viewModel is handled. A value of another type makes the cast throw
        // ClassCastException.
        if (BR.viewModel == variableId) {
            setViewModel((com.lorravan.daikinonehome.presentation.ui.dashboard.myaccount.remoteaccess.RemoteAccessViewModel) variable);
        }
        else {
            // Returning false tells the caller this layout has no variable with that id.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.lorravan.daikinonehome.presentation.ui.dashboard.myaccount.remoteaccess.RemoteAccessViewModel ViewModel) {
        // Sets no dirty bit and requests no rebind, because nothing in this layout reads the
        // model.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable is ever registered, so every change callback is ignored.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There is nothing to apply to the views; zeroing the flags is what ends the pending
            // state.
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
