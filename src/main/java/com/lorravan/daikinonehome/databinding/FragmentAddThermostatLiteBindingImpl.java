/*
 * Binds the lite add-thermostat layout, which has no views driven by model values. The constructor
 * looks up thirteen view slots and hands them to the base class. setViewModel only stores the
 * model reference, and executeBindings only clears the dirty bits, so a rebind changes no view.
 * Bit 0x2 comes from invalidateAll, and bit 0x1 comes from a whole-model change callback.
 */
package com.lorravan.daikinonehome.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lorravan.daikinonehome.BR;
import com.lorravan.daikinonehome.R;

public class FragmentAddThermostatLiteBindingImpl extends FragmentAddThermostatLiteBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Maps ids of views without binding expressions to slots 2 to 12. Slots 0 and 1 hold the
        // two root containers.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(2131362635, 2);
        sViewsWithIds.put(R.id.line1, 3);
        sViewsWithIds.put(R.id.label, 4);
        sViewsWithIds.put(2131362487, 5);
        sViewsWithIds.put(R.id.vTextL, 6);
        sViewsWithIds.put(2131362625, 7);
        sViewsWithIds.put(R.id.vTextB2, 8);
        sViewsWithIds.put(2131362105, 9);
        sViewsWithIds.put(2131362440, 10);
        sViewsWithIds.put(2131362580, 11);
        sViewsWithIds.put(2131362560, 12);
    }

    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    /**
     * Starts with every bit set until the constructor's invalidateAll narrows it to 0x2.
     */
    private long mDirtyFlags = -1L;

    public FragmentAddThermostatLiteBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private FragmentAddThermostatLiteBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the observable slot count. bindings[0] and bindings[1] are the root containers,
        // kept here so their tags can be cleared.
        super(bindingComponent, root, 1
              , (android.widget.TextView) bindings[4]
              , (android.view.View) bindings[3]
              , (android.widget.TextView) bindings[9]
              , (android.widget.LinearLayout) bindings[10]
              , (android.widget.ImageView) bindings[5]
              , (android.widget.Button) bindings[12]
              , (android.widget.Button) bindings[11]
              , (android.widget.TextView) bindings[7]
              , (android.widget.LinearLayout) bindings[8]
              , (android.widget.TextView) bindings[6]
              , (android.view.View) bindings[2]
            );

        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 marks a pending full bind. Because executeBindings reads no values, the bind
            // only resets the flags.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 24 is the model's variable id. Any other id returns false and stores nothing.
        if (24 == variableId) {
            setViewModel((com.lorravan.daikinonehome.presentation.ui.base.ObservableViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable com.lorravan.daikinonehome.presentation.ui.base.ObservableViewModel ViewModel) {
        // Only stores the reference. No updateRegistration or rebind request follows, because
        // executeBindings reads nothing from the model.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local id 0 is the only slot handled; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.lorravan.daikinonehome.presentation.ui.base.ObservableViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModel(com.lorravan.daikinonehome.presentation.ui.base.ObservableViewModel ViewModel, int fieldId) {
        // Only a whole-object change (BR._all) marks bit 0x1 and asks for a rebind.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the bits is the whole bind step. hasPendingBindings then reports false until
        // invalidateAll or a change callback sets a bit again.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
