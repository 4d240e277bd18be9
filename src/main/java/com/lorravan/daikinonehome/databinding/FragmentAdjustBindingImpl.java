/*
 * Keeps the adjust screen's range seek bar in step with a ZoneViewModel by listening to the model
 * and to four of its observables. Each change is recorded as a bit in mDirtyFlags, and the next
 * rebind pass re-reads only the values whose bits are set. setViewModel and the onChange handlers
 * only mark bits and request a rebind, while executeBindings takes and clears the bits under the
 * lock, re-registers the observables it reads, and pushes the enabled state, the current set point
 * and the comfort range into the seek bar. The 0x20 bit, set by invalidateAll, forces every value
 * to be refreshed.
 */
package com.lorravan.daikinonehome.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lorravan.daikinonehome.BR;
import com.lorravan.daikinonehome.R;

public class FragmentAdjustBindingImpl extends FragmentAdjustBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that carry an id but no binding expression are found by id and stored at the given
        // index of the bindings array; only the dropdown is found this way, at index 2.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.vDropdown, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentAdjustBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots are resolved: 0 is the root LinearLayout, 1 is the range bar and 2 is the
        // dropdown.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentAdjustBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the number of observable slots, which matches the ids 0 to 4 that onFieldChange
        // handles.
        super(bindingComponent, root, 5
            , (com.lorravan.daikinonehome.presentation.widgets.dropdown.DropdownView) bindings[2]
            , (com.lorravan.daikinonehome.presentation.widgets.RangeSeekBar) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.vRangeBar.setTag(null);
        setRootTag(root);
        // Marks everything dirty, so the first rebind pass fills the seek bar from whatever model
        // is set by then.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is not one of the five field bits, but it is part of every mask tested in
                // executeBindings (0x31, 0x32, 0x34, 0x38), so it refreshes all four values.
                mDirtyFlags = 0x20L;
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
        // 24 is the variable id this binding maps to its view model; any other id is left unset,
        // and the method reports that by returning false.
        if (24 == variableId) {
            setViewModel((com.lorravan.daikinonehome.presentation.ui.dashboard.zone.zonehybrid.ZoneViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.lorravan.daikinonehome.presentation.ui.dashboard.zone.zonehybrid.ZoneViewModel ViewModel) {
        // Moving slot 4 to the new model drops the listener on the previous one, so changes on an
        // old model stop marking this binding dirty.
        updateRegistration(4, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x10 is part of all four masks in executeBindings, so a new model causes every
            // value to be re-read from it.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelComfortMinValue((androidx.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onChangeViewModelComfortMaxValue((androidx.databinding.ObservableInt) object, fieldId);
            case 2 :
                return onChangeViewModelIsAdjustEnabled((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeViewModelTemperature((androidx.databinding.ObservableField<com.lorravan.daikinonehome.domain.models.Temperature>) object, fieldId);
            case 4 :
                return onChangeViewModel((com.lorravan.daikinonehome.presentation.ui.dashboard.zone.zonehybrid.ZoneViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelComfortMinValue(androidx.databinding.ObservableInt ViewModelComfortMinValue, int fieldId) {
        switch (fieldId) {
            // Only a change reported as BR._all sets the bit; any other property id from the same
            // observable is ignored, returns false and causes no rebind.
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelComfortMaxValue(androidx.databinding.ObservableInt ViewModelComfortMaxValue, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelIsAdjustEnabled(androidx.databinding.ObservableBoolean ViewModelIsAdjustEnabled, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelTemperature(androidx.databinding.ObservableField<com.lorravan.daikinonehome.domain.models.Temperature> ViewModelTemperature, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModel(com.lorravan.daikinonehome.presentation.ui.dashboard.zone.zonehybrid.ZoneViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            // A change of any kind on the model sets the same bit as replacing the model, so all
            // four values are re-read on the next pass.
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and zeroed in one locked step, so a change that arrives while
            // the views are being updated sets fresh bits and gets its own pass instead of being
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults are what the seek bar receives when the model, an observable or the
        // temperature is null: 0 for the set point and both range ends, and false for enabled.
        int viewModelTemperatureGetTemperatureSetPoint = 0;
        int viewModelComfortMinValueGet = 0;
        int viewModelComfortMaxValueGet = 0;
        androidx.databinding.ObservableInt viewModelComfortMinValue = null;
        androidx.databinding.ObservableInt viewModelComfortMaxValue = null;
        com.lorravan.daikinonehome.presentation.ui.dashboard.zone.zonehybrid.ZoneViewModel viewModel = mViewModel;
        boolean viewModelIsAdjustEnabledGet = false;
        com.lorravan.daikinonehome.domain.models.Temperature viewModelTemperatureGet = null;
        androidx.databinding.ObservableBoolean viewModelIsAdjustEnabled = null;
        androidx.databinding.ObservableField<com.lorravan.daikinonehome.domain.models.Temperature> viewModelTemperature = null;

        // 0x3f covers the bits from 0x1 to 0x20; when none of them is set, nothing is read or
        // written.
        if ((dirtyFlags & 0x3fL) != 0) {


            // Example: after comfortMaxValue changes, dirtyFlags is 0x2. Since 0x2 & 0x31 is 0,
            // the minimum is skipped, while 0x2 & 0x32 is nonzero, so only the maximum is read and
            // only setRangeMaxValue runs below.
            if ((dirtyFlags & 0x31L) != 0) {

                if (viewModel != null) {
                    // read viewModel.comfortMinValue
                    viewModelComfortMinValue = viewModel.getComfortMinValue();
                }
                // Registration happens even when the observable is null, which removes any
                // listener a former model left on slot 0.
                updateRegistration(0, viewModelComfortMinValue);


                if (viewModelComfortMinValue != null) {
                    // read viewModel.comfortMinValue.get()
                    viewModelComfortMinValueGet = viewModelComfortMinValue.get();
                }
            }
                if ((dirtyFlags & 0x32L) != 0) {
                if (viewModel != null) {
                    // read viewModel.comfortMaxValue
                    viewModelComfortMaxValue = viewModel.getComfortMaxValue();
                }
                updateRegistration(1, viewModelComfortMaxValue);


                if (viewModelComfortMaxValue != null) {
                    // read viewModel.comfortMaxValue.get()
                    viewModelComfortMaxValueGet = viewModelComfortMaxValue.get();
                }
            }
                if ((dirtyFlags & 0x34L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.isAdjustEnabled
                            viewModelIsAdjustEnabled = viewModel.isAdjustEnabled();
                        }
                        updateRegistration(2, viewModelIsAdjustEnabled);


                        if (viewModelIsAdjustEnabled != null) {
                            // read viewModel.isAdjustEnabled.get()
                            viewModelIsAdjustEnabledGet = viewModelIsAdjustEnabled.get();
                        }
                }
                if ((dirtyFlags & 0x38L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.temperature
                            viewModelTemperature = viewModel.getTemperature();
                        }
                        updateRegistration(3, viewModelTemperature);


                        if (viewModelTemperature != null) {
                            // read viewModel.temperature.get()
                            viewModelTemperatureGet = viewModelTemperature.get();
                        }


                        // A null temperature leaves the set point at 0 rather than keeping the
                        // seek bar's previous value.
                        if (viewModelTemperatureGet != null) {
                            // read viewModel.temperature.get().getSetPoint()
                            viewModelTemperatureGetTemperatureSetPoint = viewModelTemperatureGet.getSetPoint();
                        }
                }
            }
        // The view writes use the same masks as the reads, so each setter runs only when its value
        // was recomputed in this pass.
        if ((dirtyFlags & 0x34L) != 0) {

            this.vRangeBar.setEnabled(viewModelIsAdjustEnabledGet);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            this.vRangeBar.setCurrentValue(viewModelTemperatureGetTemperatureSetPoint);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            this.vRangeBar.setRangeMaxValue(viewModelComfortMaxValueGet);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            this.vRangeBar.setRangeMinValue(viewModelComfortMinValueGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.comfortMinValue
        flag 1 (0x2L): viewModel.comfortMaxValue
        flag 2 (0x4L): viewModel.isAdjustEnabled
        flag 3 (0x8L): viewModel.temperature
        flag 4 (0x10L): viewModel
    flag mapping end*/
}
