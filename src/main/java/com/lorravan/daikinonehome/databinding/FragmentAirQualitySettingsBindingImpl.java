/*
 * Keeps the secondary text of both rows in step with a ZoneViewModel. It watches three observables
 * in local slots 0 to 2: the circulateAirMode field, the fanSpeed field and the model itself. Each
 * change sets a bit in mDirtyFlags while holding the object's lock, and requestRebind leads to
 * executeBindings. That method takes the bits and clears them, re-reads only the affected fields,
 * re-registers their listeners and writes the new text. Bit 3 marks a full invalidation, which
 * makes every branch run.
 */
package com.lorravan.daikinonehome.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.lorravan.daikinonehome.BR;
import com.lorravan.daikinonehome.R;
import com.lorravan.daikinonehome.presentation.ui.dashboard.zone.airquality.circulation.CirculateAirMode;
import com.lorravan.daikinonehome.presentation.ui.dashboard.zone.zonehybrid.ZoneViewModel;
import com.lorravan.daikinonehome.presentation.ui.utils.BindingAdaptersKt;

/**
 * Shows viewModel.circulateAirMode and viewModel.fanSpeed as the secondary texts of the two rows.
 */
public class FragmentAirQualitySettingsBindingImpl extends FragmentAirQualitySettingsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts and no views located only by id; the root and both rows
        // are found as bound views.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentAirQualitySettingsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of three views: index 0 is the root LinearLayout, and indexes
        // 1 and 2 are the two rows.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentAirQualitySettingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observable slots, matching cases 0, 1 and 2 in onFieldChange.
        super(bindingComponent, root, 3
            , (com.lorravan.daikinonehome.presentation.widgets.ArrowTextView) bindings[1]
            , (com.lorravan.daikinonehome.presentation.widgets.ArrowTextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The views were located through their tags, and setting the tags to null drops those
        // markers once mapping is done.
        this.mboundView0.setTag(null);
        this.vCirculateAir.setTag(null);
        this.vFanSpeed.setTag(null);
        // Marks the root with this binding so that later lookups on the same view find it.
        setRootTag(root);
        // Forces a first pass, so both rows are written even before any model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 3 alone is enough, because the masks 0xf, 0xd and 0xe tested in
                // executeBindings all contain 0x8, so every field is re-read.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a pass is still owed, including the all-ones value the field
            // starts with.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewModel variable is known; any other id returns false so the caller can tell
        // the value was ignored.
        if (BR.viewModel == variableId) {
            setViewModel((ZoneViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable ZoneViewModel ViewModel) {
        // Moves the slot 2 listener from the old model to the new one, or drops it for null,
        // before the field changes.
        updateRegistration(2, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 2 dirties both rows, because 0x4 is part of both 0xd and 0xe.
            mDirtyFlags |= 0x4L;
        }
        // Notifies observers of this binding that its own viewModel property changed.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot that was given to updateRegistration.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCirculateAirMode((ObservableField<CirculateAirMode>) object, fieldId);
            case 1 :
                return onChangeViewModelFanSpeed((ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeViewModel((ZoneViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelCirculateAirMode(ObservableField<CirculateAirMode> ViewModelCirculateAirMode, int fieldId) {
        // Only a whole-object change (BR._all) counts; any other fieldId returns false and leaves
        // the flags alone.
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0 appears only in mask 0xd, so only the circulate-air row is refreshed.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFanSpeed(ObservableField<String> ViewModelFanSpeed, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 1 appears only in mask 0xe, so only the fan-speed row is refreshed.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(ZoneViewModel ViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so a change that arrives during the
            // pass sets fresh bits for the next pass and is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ZoneViewModel viewModel = mViewModel;
        ObservableField<CirculateAirMode> viewModelCirculateAirMode = null;
        CirculateAirMode viewModelCirculateAirModeGet = null;
        ObservableField<String> viewModelFanSpeed = null;
        String viewModelFanSpeedGet = null;

        if ((dirtyFlags & 0xfL) != 0) {

            if ((dirtyFlags & 0xdL) != 0) {
                    if (viewModel != null) {
                        // With a null model the field stays null, which empties slot 0 and leads
                        // to null secondary text.
                        viewModelCirculateAirMode = viewModel.getCirculateAirMode();
                    }
                    // Registering again on each pass keeps the listener on whichever
                    // ObservableField the current model returns.
                    updateRegistration(0, viewModelCirculateAirMode);
                    if (viewModelCirculateAirMode != null) {
                        viewModelCirculateAirModeGet = viewModelCirculateAirMode.get();
                    }
            }
            if ((dirtyFlags & 0xeL) != 0) {
                    if (viewModel != null) {
                        viewModelFanSpeed = viewModel.getFanSpeed();
                    }
                    updateRegistration(1, viewModelFanSpeed);
                    if (viewModelFanSpeed != null) {
                        viewModelFanSpeedGet = viewModelFanSpeed.get();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0xdL) != 0) {
            // Example: after a fan-speed change the flags are 0x2, and 0x2 & 0xd is 0, so this
            // block is skipped. The adapter gets only a non-null mode; a null mode clears the text
            // directly.
            if (viewModelCirculateAirModeGet != null) {
                BindingAdaptersKt.setSecondaryText(this.vCirculateAir, viewModelCirculateAirModeGet);
            } else {
                this.vCirculateAir.setSecondaryText(null);
            }
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // fanSpeed is already a String, so it goes straight to the row, including null.
            this.vFanSpeed.setSecondaryText(viewModelFanSpeedGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.circulateAirMode
        flag 1 (0x2L): viewModel.fanSpeed
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
    //end
}
