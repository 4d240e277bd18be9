/*
 * Binds the indoor zone screen to a ZoneViewModel by recording each change as a bit in mDirtyFlags
 * and applying the pending bits in one executeBindings pass. setViewModel registers the model
 * itself in slot 5. The pass reads five observable fields from the model and registers each in
 * slots 0 to 4, so their later changes set the matching bit through onFieldChange. It feeds the
 * thermostat list and selection to vDropdown, the set point to vMode and the system mode to
 * vSystemMode. It derives the texts of vControlMethod and vTemperature from the loading state and
 * the temperature, using extra bits above 0x40 set only on the local copy of the flags.
 */
package com.lorravan.daikinonehome.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentIndoorBindingImpl extends FragmentIndoorBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only vDegree is reached by id, at slot 6, so it is the one view whose tag is not cleared
        // below; executeBindings never writes to it.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.lorravan.daikinonehome.R.id.vDegree, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    private long mDirtyFlags = -1L;


    public FragmentIndoorBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: 0 is the root ConstraintLayout, 1 to 5 the tagged views and 6 vDegree.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentIndoorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Six observable slots: the five view model fields plus the view model itself.
        super(bindingComponent, root, 6
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (com.lorravan.daikinonehome.presentation.widgets.dropdown.DropdownView) bindings[1]
            , (com.lorravan.daikinonehome.presentation.widgets.ModeView) bindings[4]
            , (android.widget.ImageButton) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.vControlMethod.setTag(null);
        this.vDropdown.setTag(null);
        this.vMode.setTag(null);
        this.vSystemMode.setTag(null);
        this.vTemperature.setTag(null);
        setRootTag(root);
        // Sets flag 0x40, which every mask in executeBindings includes, so the first pass writes
        // all bound views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR: 0x40 alone is enough, since every mask includes it.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // There are no included bindings here, so only this binding's own flags count.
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
        // Only variable id 24 is accepted, the same id setViewModel notifies; any other id returns
        // false.
        if (24 == variableId) {
            setViewModel((com.lorravan.daikinonehome.presentation.ui.dashboard.zone.zonehybrid.ZoneViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.lorravan.daikinonehome.presentation.ui.dashboard.zone.zonehybrid.ZoneViewModel ViewModel) {
        // With the model in slot 5, a change notification from the model with field id 0 sets
        // 0x20, the same bit a new model sets.
        updateRegistration(5, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x20 is in every per-view mask (0x65, 0x62, 0x68 and 0x78), so a new model refreshes
            // every bound view.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots 0 to 4 hold the view model fields registered during executeBindings, and slot 5
        // holds the model; each handler ORs in the bit with the same number as its slot.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCurrentThermostat((androidx.databinding.ObservableField<com.lorravan.daikinonehome.domain.models.Thermostat>) object, fieldId);
            case 1 :
                return onChangeViewModelSystemMode((androidx.databinding.ObservableField<com.lorravan.daikinonehome.presentation.ui.dashboard.systemmode.SystemMode>) object, fieldId);
            case 2 :
                return onChangeViewModelThermostats((androidx.databinding.ObservableField<java.util.List<com.lorravan.daikinonehome.domain.models.Thermostat>>) object, fieldId);
            case 3 :
                return onChangeViewModelTemperature((androidx.databinding.ObservableField<com.lorravan.daikinonehome.domain.models.Temperature>) object, fieldId);
            case 4 :
                return onChangeViewModelIsLoading((androidx.databinding.ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeViewModel((com.lorravan.daikinonehome.presentation.ui.dashboard.zone.zonehybrid.ZoneViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelCurrentThermostat(androidx.databinding.ObservableField<com.lorravan.daikinonehome.domain.models.Thermostat> ViewModelCurrentThermostat, int fieldId) {
        // Here and in the handlers below, only field id 0 sets the bit; other ids return false and
        // cause no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSystemMode(androidx.databinding.ObservableField<com.lorravan.daikinonehome.presentation.ui.dashboard.systemmode.SystemMode> ViewModelSystemMode, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelThermostats(androidx.databinding.ObservableField<java.util.List<com.lorravan.daikinonehome.domain.models.Thermostat>> ViewModelThermostats, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTemperature(androidx.databinding.ObservableField<com.lorravan.daikinonehome.domain.models.Temperature> ViewModelTemperature, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsLoading(androidx.databinding.ObservableBoolean ViewModelIsLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.lorravan.daikinonehome.presentation.ui.dashboard.zone.zonehybrid.ZoneViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing under the lock keeps changes that arrive mid-pass for the next
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean isLoadingGet = false;
        boolean hideSetPoint = false;
        androidx.databinding.ObservableField<com.lorravan.daikinonehome.domain.models.Thermostat> viewModelCurrentThermostat = null;
        com.lorravan.daikinonehome.presentation.ui.dashboard.systemmode.SystemMode viewModelSystemModeGet = null;
        androidx.databinding.ObservableField<com.lorravan.daikinonehome.domain.models.Temperature> viewModelTemperature = null;
        androidx.databinding.ObservableBoolean viewModelIsLoading = null;
        com.lorravan.daikinonehome.presentation.ui.dashboard.zone.zonehybrid.ZoneViewModel viewModel = mViewModel;
        java.util.List<com.lorravan.daikinonehome.domain.models.Thermostat> viewModelThermostatsGet = null;
        java.lang.String controlMethodText = null;
        androidx.databinding.ObservableField<com.lorravan.daikinonehome.presentation.ui.dashboard.systemmode.SystemMode> viewModelSystemMode = null;
        java.lang.String temperatureText = null;
        com.lorravan.daikinonehome.domain.models.Thermostat viewModelCurrentThermostatGet = null;
        androidx.databinding.ObservableField<java.util.List<com.lorravan.daikinonehome.domain.models.Thermostat>> viewModelThermostats = null;
        com.lorravan.daikinonehome.domain.models.Temperature viewModelTemperatureGet = null;
        int viewModelTemperatureGetSetPoint = 0;

        // 0x7f covers the seven stored bits; any one of them enters the read phase.
        if ((dirtyFlags & 0x7fL) != 0) {


            // 0x65 is currentThermostat, thermostats, the model and invalidate, which are the
            // inputs of the dropdown.
            if ((dirtyFlags & 0x65L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.currentThermostat
                        viewModelCurrentThermostat = viewModel.getCurrentThermostat();
                        // read viewModel.thermostats
                        viewModelThermostats = viewModel.getThermostats();
                    }
                    updateRegistration(0, viewModelCurrentThermostat);
                    // Registering even a null field drops a listener left on an older model's
                    // field.
                    updateRegistration(2, viewModelThermostats);


                    if (viewModelCurrentThermostat != null) {
                        // read viewModel.currentThermostat.get()
                        viewModelCurrentThermostatGet = viewModelCurrentThermostat.get();
                    }
                    if (viewModelThermostats != null) {
                        // read viewModel.thermostats.get()
                        viewModelThermostatsGet = viewModelThermostats.get();
                    }
            }
            // 0x62 is systemMode, the model and invalidate, which are the inputs of the system
            // mode image.
            if ((dirtyFlags & 0x62L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.systemMode
                        viewModelSystemMode = viewModel.getSystemMode();
                    }
                    updateRegistration(1, viewModelSystemMode);


                    if (viewModelSystemMode != null) {
                        // read viewModel.systemMode.get()
                        viewModelSystemModeGet = viewModelSystemMode.get();
                    }
            }
            // 0x68 adds the temperature bit; the set point read here feeds vMode.
            if ((dirtyFlags & 0x68L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.temperature
                        viewModelTemperature = viewModel.getTemperature();
                    }
                    updateRegistration(3, viewModelTemperature);


                    if (viewModelTemperature != null) {
                        // read viewModel.temperature.get()
                        viewModelTemperatureGet = viewModelTemperature.get();
                    }


                    if (viewModelTemperatureGet != null) {
                        // read viewModel.temperature.get().getSetPoint()
                        viewModelTemperatureGetSetPoint = viewModelTemperatureGet.getSetPoint();
                    }
            }
            // 0x78 is temperature, isLoading, the model and invalidate, which are the inputs of
            // both texts.
            if ((dirtyFlags & 0x78L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isLoading
                        viewModelIsLoading = viewModel.isLoading();
                    }
                    updateRegistration(4, viewModelIsLoading);


                    if (viewModelIsLoading != null) {
                        // read viewModel.isLoading.get()
                        isLoadingGet = viewModelIsLoading.get();
                    }
                // The derived bits go only into the local dirtyFlags: not loading sets 0x80 (read
                // the mode) and 0x200 (test the set point), while loading sets 0x100 and 0x400.
                if ((dirtyFlags & 0x78L) != 0) {
                    if(isLoadingGet) {
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x200L;
                    }
                }
            }
        }

        // 0x280 means not loading. Temperature is read again here because the 0x68 block does not
        // run when only the isLoading bit is dirty.
        if ((dirtyFlags & 0x280L) != 0) {

                if (viewModel != null) {
                    // read viewModel.temperature
                    viewModelTemperature = viewModel.getTemperature();
                }
                updateRegistration(3, viewModelTemperature);


                if (viewModelTemperature != null) {
                    // read viewModel.temperature.get()
                    viewModelTemperatureGet = viewModelTemperature.get();
                }
            // A set point of 0 counts as no set point: getSetPoint() returning 0 gives
            // hideSetPoint true and later the text "--".
            if ((dirtyFlags & 0x200L) != 0) {

                    if (viewModelTemperatureGet != null) {
                        // read viewModel.temperature.get().getSetPoint()
                        viewModelTemperatureGetSetPoint = viewModelTemperatureGet.getSetPoint();
                    }


                    // read viewModel.temperature.get().getSetPoint() == 0
                    hideSetPoint = viewModelTemperatureGetSetPoint == 0;
            }
            // The control method text comes from the temperature's mode only when not loading; it
            // stays null if temperature is null.
            if ((dirtyFlags & 0x80L) != 0) {

                    if (viewModelTemperatureGet != null) {
                        // read viewModel.temperature.get().getMode()
                        controlMethodText = viewModelTemperatureGet.getMode();
                    }
            }
        }
        if ((dirtyFlags & 0x78L) != 0) {

                // while loading, the control method reads "loading…" and the set point is hidden
                if(isLoadingGet) {
                        controlMethodText = "loading…";
                        hideSetPoint = true;
                }
            if ((dirtyFlags & 0x78L) != 0) {
                // hideSetPoint chooses 0x800 (format the number) or 0x1000 (dash text), again only
                // on the local flags.
                if(hideSetPoint) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
        }
        else {
                // With no text inputs dirty, the texts are not written below, so these values go
                // unused.
                hideSetPoint = false;
                controlMethodText = null;
        }
        // Re-reads temperature and re-registers slot 3; the integer set point becomes text through
        // String.valueOf, so 22 becomes "22".
        if ((dirtyFlags & 0x800L) != 0) {

                if (viewModel != null) {
                    // read viewModel.temperature
                    viewModelTemperature = viewModel.getTemperature();
                }
                updateRegistration(3, viewModelTemperature);


                if (viewModelTemperature != null) {
                    // read viewModel.temperature.get()
                    viewModelTemperatureGet = viewModelTemperature.get();
                }


                if (viewModelTemperatureGet != null) {
                    // read viewModel.temperature.get().getSetPoint()
                    viewModelTemperatureGetSetPoint = viewModelTemperatureGet.getSetPoint();
                }


                // read String.valueOf(viewModel.temperature.get().getSetPoint())
                temperatureText = java.lang.String.valueOf(viewModelTemperatureGetSetPoint);
        }
        // Trace with the model present, isLoading false and a set point of 0: bits 0x80 and 0x200
        // give controlMethodText the mode and hideSetPoint true, 0x1000 is set instead of 0x800,
        // and vTemperature gets "--".
        if ((dirtyFlags & 0x78L) != 0) {

                if(hideSetPoint) {
                        temperatureText = "--";
                }
        }
        else {
                temperatureText = null;
        }
        // batch finished
        if ((dirtyFlags & 0x78L) != 0) {
            // With a null model, isLoadingGet is false and the set point stays 0, so
            // vControlMethod gets null and vTemperature gets "--".
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.vControlMethod, controlMethodText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.vTemperature, temperatureText);
        }
        if ((dirtyFlags & 0x65L) != 0) {
            // The list and the current selection are sent together, so a change to either re-sends
            // both; nulls pass through when the model or fields are null.
            com.lorravan.daikinonehome.presentation.ui.utils.BindingAdaptersKt.setDropdownDataWithSelectedItem(this.vDropdown, viewModelThermostatsGet, viewModelCurrentThermostatGet);
        }
        if ((dirtyFlags & 0x68L) != 0) {
            // With no temperature the set point stays 0, and vMode receives 0.
            this.vMode.setCurrentValue(viewModelTemperatureGetSetPoint);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            // A null model or a null system mode reaches the adapter as null.
            com.lorravan.daikinonehome.presentation.ui.utils.BindingAdaptersKt.setImage(this.vSystemMode, viewModelSystemModeGet);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.currentThermostat
        flag 1 (0x2L): viewModel.systemMode
        flag 2 (0x4L): viewModel.thermostats
        flag 3 (0x8L): viewModel.temperature
        flag 4 (0x10L): viewModel.isLoading
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): null
        flag 7 (0x80L): viewModel.isLoading.get() is false, read viewModel.temperature.get().getMode()
        flag 8 (0x100L): viewModel.isLoading.get() is true, "loading…"
        flag 9 (0x200L): viewModel.isLoading.get() is false, read viewModel.temperature.get().getSetPoint() == 0
        flag 10 (0x400L): viewModel.isLoading.get() is true, set point hidden
        flag 11 (0x800L): set point shown, String.valueOf(viewModel.temperature.get().getSetPoint())
        flag 12 (0x1000L): set point hidden, "--"
    flag mapping end*/
}
