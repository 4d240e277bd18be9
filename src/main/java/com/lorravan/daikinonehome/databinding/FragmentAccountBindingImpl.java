/*
 * Concrete binding for the account screen: the static table gives each id'd view a slot, the
 * constructor casts those slots into the base class fields, and a dirty-flag word records what
 * needs rebinding. Bit 0x1 marks a view-model change reported with BR._all and bit 0x2 marks a
 * full invalidation. executeBindings writes nothing to the views and only resets the flags to
 * zero, which is the value hasPendingBindings checks.
 */
package com.lorravan.daikinonehome.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lorravan.daikinonehome.R;

public class FragmentAccountBindingImpl extends FragmentAccountBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 7 follow the order of the base constructor's parameters, so reordering these
        // entries would hand the wrong view to each field.
        sViewsWithIds.put(R.id.vAccountOwner, 1);
        sViewsWithIds.put(R.id.vDeleteAccount, 2);
        sViewsWithIds.put(R.id.vLegalNotices, 3);
        sViewsWithIds.put(R.id.vLogout, 4);
        sViewsWithIds.put(R.id.vMessages, 5);
        sViewsWithIds.put(R.id.vOpenApi, 6);
        sViewsWithIds.put(R.id.version_number, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentAccountBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: the root LinearLayout at index 0 plus the seven mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentAccountBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable local field, index 0, is tracked for the view model, matching the single
        // case in onFieldChange.
        super(bindingComponent, root, 1
            , (com.lorravan.daikinonehome.presentation.widgets.ArrowTextView) bindings[1]
            , (com.lorravan.daikinonehome.presentation.widgets.DeleteTextView) bindings[2]
            , (com.lorravan.daikinonehome.presentation.widgets.ArrowTextView) bindings[3]
            , (com.lorravan.daikinonehome.presentation.widgets.ArrowTextView) bindings[4]
            , (com.lorravan.daikinonehome.presentation.widgets.ArrowTextView) bindings[5]
            , (com.lorravan.daikinonehome.presentation.widgets.ArrowTextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces every bit, including the all-ones starting value, with 0x2, then asks
                // for a rebind.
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
        // Any other id returns false, which tells the caller the variable does not belong to this
        // layout.
        if (com.lorravan.daikinonehome.BR.viewModel == variableId) {
            setViewModel((com.lorravan.daikinonehome.presentation.ui.dashboard.homes.HomeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.lorravan.daikinonehome.presentation.ui.dashboard.homes.HomeViewModel ViewModel) {
        mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.lorravan.daikinonehome.presentation.ui.dashboard.homes.HomeViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.lorravan.daikinonehome.presentation.ui.dashboard.homes.HomeViewModel ViewModel, int fieldId) {
        // Only the catch-all id marks the binding dirty: with flags at 0x2, a BR._all notice gives
        // 0x3 and returns true, while any other property id returns false and leaves the flags
        // unchanged.
        if (fieldId == com.lorravan.daikinonehome.BR._all) {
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
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
