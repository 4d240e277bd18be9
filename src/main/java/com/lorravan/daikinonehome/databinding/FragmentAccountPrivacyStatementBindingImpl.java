/*
 * Binds a layout whose root is a LinearLayout holding a WebView and a Button to a
 * CreateAccountViewModel. The constructor maps the view tree into a three-slot array, hands slots
 * 1 and 2 to the parent class, then invalidates so a rebind is scheduled. A long of dirty flags,
 * guarded by synchronizing on the binding, records pending work: invalidation sets bit 0x2, a
 * whole-object change of the view model ORs in 0x1, and executeBindings clears it, which is all
 * that method does.
 */
package com.lorravan.daikinonehome.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lorravan.daikinonehome.R;

public class FragmentAccountPrivacyStatementBindingImpl extends FragmentAccountPrivacyStatementBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot table for mapBindings: each entry maps a view id to its index in the bindings
        // array; slot 0 is the root, so the mapped views take 1 and 2, which the constructor casts
        // to WebView and Button.
        sViewsWithIds.put(2131362223, 1);
        sViewsWithIds.put(R.id.vOk, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentAccountPrivacyStatementBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 is the array size: the root plus the two ids listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentAccountPrivacyStatementBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observable local field, index 0, which onFieldChange routes to the
        // view model.
        super(bindingComponent, root, 1
            , (android.webkit.WebView) bindings[1]
            , (android.widget.Button) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag, then setRootTag stores this binding on the root so the view can
        // later be mapped back to it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs, so an earlier 0x1 bit is dropped; the flags stay
                // nonzero until executeBindings runs.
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
        // 24: viewModel variable id
        if (24 == variableId) {
            setViewModel((com.lorravan.daikinonehome.presentation.ui.registration.thermostat.CreateAccountViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.lorravan.daikinonehome.presentation.ui.registration.thermostat.CreateAccountViewModel ViewModel) {
        // Only stores the reference: no dirty bit is set and no rebind is requested here.
        mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.lorravan.daikinonehome.presentation.ui.registration.thermostat.CreateAccountViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.lorravan.daikinonehome.presentation.ui.registration.thermostat.CreateAccountViewModel ViewModel, int fieldId) {
        // 0: change of all fields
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
            // Nothing is bound to views here; clearing the flags is what makes hasPendingBindings
            // return false afterward.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
