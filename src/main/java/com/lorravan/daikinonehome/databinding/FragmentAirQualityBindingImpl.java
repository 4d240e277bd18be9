/*
 * Binds a ZoneViewModel's circulation mode and its indoor and outdoor air quality to the air
 * quality screen's views. Changes on the model or on its two observables only set bits in
 * mDirtyFlags and request a rebind. executeBindings later takes and clears those bits, re-reads
 * only the affected values, and passes them to the BindingAdaptersKt setters. The 0x8 bit set by
 * invalidateAll refreshes both the text and the two quality views.
 */
package com.lorravan.daikinonehome.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lorravan.daikinonehome.BR;
import com.lorravan.daikinonehome.R;

public class FragmentAirQualityBindingImpl extends FragmentAirQualityBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The dropdown, the quality layout and the settings view are never written in
        // executeBindings, so they are found by id at indexes 4, 5 and 6; indexes 1 to 3 hold the
        // bound views.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.vDropdown, 4);
        sViewsWithIds.put(R.id.vQualityLayout, 5);
        sViewsWithIds.put(R.id.vSettings, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentAirQualityBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots are resolved: 0 is the root LinearLayout, 1 and 2 are the indoor and outdoor
        // views, 3 is the circulate-air view, and 4 to 6 are the views listed by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentAirQualityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observable slots, which matches the ids 0 to 2 used in onFieldChange.
        super(bindingComponent, root, 3
            , (com.lorravan.daikinonehome.presentation.widgets.ArrowTextView) bindings[3]
            , (com.lorravan.daikinonehome.presentation.widgets.dropdown.DropdownView) bindings[4]
            , (com.lorravan.daikinonehome.presentation.widgets.AirQualityView) bindings[1]
            , (com.lorravan.daikinonehome.presentation.widgets.AirQualityView) bindings[2]
            , (android.widget.LinearLayout) bindings[5]
            , (com.lorravan.daikinonehome.presentation.widgets.ArrowTextView) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.vCirculateAir.setTag(null);
        this.vIndoor.setTag(null);
        this.vOutdoor.setTag(null);
        setRootTag(root);
        // Forces the first pass to write the current model into all three bound views, or nulls if
        // no model is set yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is outside the three field bits, yet it is inside both masks 0xd and 0xe, so
                // it refreshes every bound view.
                mDirtyFlags = 0x8L;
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
        // Only variable id 24 maps to the view model; any other id returns false.
        if (24 == variableId) {
            setViewModel((com.lorravan.daikinonehome.presentation.ui.dashboard.zone.zonehybrid.ZoneViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.lorravan.daikinonehome.presentation.ui.dashboard.zone.zonehybrid.ZoneViewModel ViewModel) {
        // Moving slot 2 to the new model drops the listener on any earlier model.
        updateRegistration(2, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 lies in both 0xd and 0xe, so a new model causes both the mode and the air
            // quality data to be re-read.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCirculateAirMode((androidx.databinding.ObservableField<com.lorravan.daikinonehome.presentation.ui.dashboard.zone.airquality.circulation.CirculateAirMode>) object, fieldId);
            case 1 :
                return onChangeViewModelAirQualityData((androidx.databinding.ObservableField<com.lorravan.daikinonehome.domain.models.AirQualityData>) object, fieldId);
            case 2 :
                return onChangeViewModel((com.lorravan.daikinonehome.presentation.ui.dashboard.zone.zonehybrid.ZoneViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelCirculateAirMode(androidx.databinding.ObservableField<com.lorravan.daikinonehome.presentation.ui.dashboard.zone.airquality.circulation.CirculateAirMode> ViewModelCirculateAirMode, int fieldId) {
        switch (fieldId) {
            // Only a BR._all notification sets bit 0x1; a change reported with any other property
            // id returns false and causes no rebind.
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelAirQualityData(androidx.databinding.ObservableField<com.lorravan.daikinonehome.domain.models.AirQualityData> ViewModelAirQualityData, int fieldId) {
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
    private boolean onChangeViewModel(com.lorravan.daikinonehome.presentation.ui.dashboard.zone.zonehybrid.ZoneViewModel ViewModel, int fieldId) {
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

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and zeroed under one lock, so a change that arrives during the
            // view updates starts a fresh pass rather than being cleared.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // All read values start as null, so a missing model, observable or data object hands null
        // to the adapters.
        com.lorravan.daikinonehome.domain.models.AirQualityData.AirQuality viewModelAirQualityDataGetIndoor = null;
        androidx.databinding.ObservableField<com.lorravan.daikinonehome.presentation.ui.dashboard.zone.airquality.circulation.CirculateAirMode> viewModelCirculateAirMode = null;
        androidx.databinding.ObservableField<com.lorravan.daikinonehome.domain.models.AirQualityData> viewModelAirQualityData = null;
        com.lorravan.daikinonehome.presentation.ui.dashboard.zone.zonehybrid.ZoneViewModel viewModel = mViewModel;
        com.lorravan.daikinonehome.domain.models.AirQualityData.AirQuality viewModelAirQualityDataGetOutdoor = null;
        com.lorravan.daikinonehome.presentation.ui.dashboard.zone.airquality.circulation.CirculateAirMode viewModelCirculateAirModeGet = null;
        com.lorravan.daikinonehome.domain.models.AirQualityData viewModelAirQualityDataGet = null;

        if ((dirtyFlags & 0xfL) != 0) {


            // Example: a new circulation mode sets 0x1. Since 0x1 & 0xd is nonzero and 0x1 & 0xe
            // is 0, only the circulate-air text is read and set, and the quality views are left
            // untouched.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.circulateAirMode
                        viewModelCirculateAirMode = viewModel.getCirculateAirMode();
                    }
                    // Registering even a null observable clears the listener that a previous model
                    // left on slot 0.
                    updateRegistration(0, viewModelCirculateAirMode);


                    if (viewModelCirculateAirMode != null) {
                        // read viewModel.circulateAirMode.get()
                        viewModelCirculateAirModeGet = viewModelCirculateAirMode.get();
                    }
            }
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.airQualityData
                        viewModelAirQualityData = viewModel.getAirQualityData();
                    }
                    updateRegistration(1, viewModelAirQualityData);


                    if (viewModelAirQualityData != null) {
                        // read viewModel.airQualityData.get()
                        viewModelAirQualityDataGet = viewModelAirQualityData.get();
                    }


                    // Indoor and outdoor come from the same data object, so both are refreshed
                    // together whenever the data changes.
                    if (viewModelAirQualityDataGet != null) {
                        // read viewModel.airQualityData.get().getIndoor()
                        viewModelAirQualityDataGetIndoor = viewModelAirQualityDataGet.getIndoor();
                        // read viewModel.airQualityData.get().getOutdoor()
                        viewModelAirQualityDataGetOutdoor = viewModelAirQualityDataGet.getOutdoor();
                    }
            }
        }
        // The writes use the same masks as the reads, so each adapter is called only with a value
        // computed in this pass.
        if ((dirtyFlags & 0xdL) != 0) {

            com.lorravan.daikinonehome.presentation.ui.utils.BindingAdaptersKt.setSecondaryText(this.vCirculateAir, viewModelCirculateAirModeGet);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            com.lorravan.daikinonehome.presentation.ui.utils.BindingAdaptersKt.setData(this.vIndoor, viewModelAirQualityDataGetIndoor);
            com.lorravan.daikinonehome.presentation.ui.utils.BindingAdaptersKt.setData(this.vOutdoor, viewModelAirQualityDataGetOutdoor);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.circulateAirMode
        flag 1 (0x2L): viewModel.airQualityData
        flag 2 (0x4L): viewModel
    flag mapping end*/
}
