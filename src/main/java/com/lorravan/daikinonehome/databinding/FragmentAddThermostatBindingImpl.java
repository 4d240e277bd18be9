/*
 * Keeps the add-thermostat screen's Next button enabled in step with the AddThermostatModel's
 * pin-code-valid flag. setViewModel registers the model as observable slot 0 and marks it dirty.
 * Model notifications arrive through onFieldChange and set dirty bits, and executeBindings then
 * reads getPinCodeValid and applies it to vNext. The bits are 0x1 for a new or wholly changed
 * model, 0x2 for property id 18, and 0x4 for a full invalidation.
 */
package com.lorravan.daikinonehome.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lorravan.daikinonehome.BR;
import com.lorravan.daikinonehome.R;
import com.lorravan.daikinonehome.presentation.ui.registration.thermostat.addthermostat.AddThermostatModel;

public class FragmentAddThermostatBindingImpl extends FragmentAddThermostatBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Maps ids of views without binding expressions to slots 3 to 10. Slots 0 to 2 hold the
        // two root containers and the Next button.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(2131362635, 3);
        sViewsWithIds.put(R.id.line1, 4);
        sViewsWithIds.put(R.id.label, 5);
        sViewsWithIds.put(R.id.line2, 6);
        sViewsWithIds.put(2131362588, 7);
        sViewsWithIds.put(2131362625, 8);
        sViewsWithIds.put(2131362440, 9);
        sViewsWithIds.put(2131362580, 10);
    }

    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    /**
     * Starts with every bit set until the constructor's invalidateAll narrows it to 0x4.
     */
    private long mDirtyFlags = -1L;

    public FragmentAddThermostatBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private FragmentAddThermostatBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the observable slot count, which is only the model. bindings[2] is the Next button,
        // the one bound view besides the root containers.
        super(bindingComponent, root, 1
              , (android.widget.TextView) bindings[5]
              , (android.view.View) bindings[4]
              , (android.view.View) bindings[6]
              , (android.widget.LinearLayout) bindings[9]
              , (android.widget.Button) bindings[2]
              , (android.widget.Button) bindings[10]
              , (androidx.recyclerview.widget.RecyclerView) bindings[7]
              , (android.widget.TextView) bindings[8]
              , (android.view.View) bindings[3]
            );

        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.vNext.setTag(null);
        setRootTag(root);
        // Schedules the first bind, so vNext gets its enabled state even before any model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 is set only here, and it is inside the 0x7 mask, so a full invalidation re-reads
            // the pin-code flag.
            mDirtyFlags = 0x4L;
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
        // 24 matches the id passed to notifyPropertyChanged in setViewModel. Any other id returns
        // false.
        if (24 == variableId) {
            setViewModel((AddThermostatModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable AddThermostatModel ViewModel) {
        // Registers the model at local id 0, so its notifications reach onChangeViewModel through
        // onFieldChange.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((AddThermostatModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModel(AddThermostatModel ViewModel, int fieldId) {
        // BR._all means the whole model changed, and id 18 marks a single property. Both return
        // true so a rebind is scheduled. Any other property id is ignored.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 18) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the bits together under the lock, so a notification arriving during the
        // bind is kept for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelPinCodeValid = false;
        com.lorravan.daikinonehome.presentation.ui.registration.thermostat.addthermostat.AddThermostatModel viewModel = mViewModel;

        // Any of the three bits makes this read the model, and with no model the value is false.
        // Example: the model notifies property 18, so dirtyFlags becomes 0x2. 0x2 & 0x7 is
        // nonzero, and vNext is enabled exactly when getPinCodeValid returns true.
        androidxDatabindingViewDataBindingSafeUnboxViewModelPinCodeValid = ((dirtyFlags & 0x7L) != 0) 
                ? (viewModel != null)
                        ? viewModel.getPinCodeValid()
                        : false : false;
        if ((dirtyFlags & 0x7L) != 0) {

            this.vNext.setEnabled(androidxDatabindingViewDataBindingSafeUnboxViewModelPinCodeValid);
        }
    }
}
