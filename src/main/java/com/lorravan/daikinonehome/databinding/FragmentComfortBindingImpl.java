/*
 * Keeps five views of this layout in step with a ZoneViewModel. Two switches show controlHumidity
 * and useQuietMode and write their checked state back; two text views show the quiet mode start
 * and end times; one shows the target humidity interval. Observable sources report through
 * onFieldChange, which sets one bit per source in mDirtyFlags and asks for a rebind.
 * executeBindings takes and clears the bits and refreshes only the views whose mask hits a set
 * bit. The interval is read as a plain String with no registration, so it is re-read only when the
 * view model is replaced, reported changed as a whole, or fully invalidated.
 */
package com.lorravan.daikinonehome.databinding;

import android.view.View;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

public class FragmentComfortBindingImpl extends FragmentComfortBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Every mapped view carries a binding expression, so no id table is needed, and
        // mapBindings fills all 6 slots from tags alone.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // Inverse Binding Event Handlers
    private InverseBindingListener vControlHumidityandroidCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.controlHumidity.get()
            //         is viewModel.controlHumidity.set((boolean) callbackArg_0)
            boolean callbackArg_0 = vControlHumidity.isChecked();
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.controlHumidity != null
            boolean viewModelControlHumidityJavaLangObjectNull = false;
            // viewModel
            com.lorravan.daikinonehome.presentation.ui.dashboard.zone.zonehybrid.ZoneViewModel viewModel = mViewModel;
            // viewModel.controlHumidity
            androidx.databinding.ObservableBoolean viewModelControlHumidity = null;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModelControlHumidity = viewModel.getControlHumidity();

                viewModelControlHumidityJavaLangObjectNull = (viewModelControlHumidity) != (null);
                if (viewModelControlHumidityJavaLangObjectNull) {




                    viewModelControlHumidity.set(((boolean) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same flow for the quiet mode switch and viewModel.useQuietMode. The echo marks 0x10 instead
     * of 0x4.
     */
    private InverseBindingListener vUseQuietModeandroidCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.useQuietMode.get()
            //         is viewModel.useQuietMode.set((boolean) callbackArg_0)
            boolean callbackArg_0 = vUseQuietMode.isChecked();
            // localize variables for thread safety
            // viewModel.useQuietMode
            androidx.databinding.ObservableBoolean viewModelUseQuietMode = null;
            // viewModel.useQuietMode != null
            boolean viewModelUseQuietModeJavaLangObjectNull = false;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.lorravan.daikinonehome.presentation.ui.dashboard.zone.zonehybrid.ZoneViewModel viewModel = mViewModel;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModelUseQuietMode = viewModel.getUseQuietMode();

                viewModelUseQuietModeJavaLangObjectNull = (viewModelUseQuietMode) != (null);
                if (viewModelUseQuietModeJavaLangObjectNull) {




                    viewModelUseQuietMode.set(((boolean) (callbackArg_0)));
                }
            }
        }
    };

    public FragmentComfortBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: index 0 is the root LinearLayout, and indices 1 to 5 are the bound views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentComfortBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 reserves local field ids 0 to 4. Here the view model is id 3 with dirty bit 0x8, and
        // the masks in executeBindings depend on that pairing.
        super(bindingComponent, root, 5
            , (com.lorravan.daikinonehome.presentation.widgets.DecoratedSwitchCompat) bindings[1]
            , (com.lorravan.daikinonehome.presentation.widgets.DetailedTextView) bindings[5]
            , (com.lorravan.daikinonehome.presentation.widgets.DetailedTextView) bindings[4]
            , (com.lorravan.daikinonehome.presentation.widgets.ArrowTextView) bindings[2]
            , (com.lorravan.daikinonehome.presentation.widgets.DecoratedSwitchCompat) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.vControlHumidity.setTag(null);
        this.vEndTime.setTag(null);
        this.vStartTime.setTag(null);
        this.vTargetHumidity.setTag(null);
        this.vUseQuietMode.setTag(null);
        setRootTag(root);
        // The field initializer left mDirtyFlags as all ones. This call narrows it to 0x20 and
        // schedules the first full pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is in every mask in executeBindings and is the only bit that attaches the
                // two switch listeners.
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 24 is routed to setViewModel. Any other id is reported back as not handled.
        if (24 == variableId) {
            setViewModel((com.lorravan.daikinonehome.presentation.ui.dashboard.zone.zonehybrid.ZoneViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.lorravan.daikinonehome.presentation.ui.dashboard.zone.zonehybrid.ZoneViewModel ViewModel) {
        // Moves the local-field-3 listener to the new view model, or drops it when null, so
        // whole-object changes reach onFieldChange case 3.
        updateRegistration(3, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x8 appears in the masks 0x29, 0x2a, 0x2c, 0x28 and 0x38, so every value is re-read
            // from the new view model and re-registered.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field ids map to dirty bits as follows: 0 start time to 0x1, 1 end time to
        // 0x2, 2 controlHumidity to 0x4, 3 view model to 0x8, and 4 useQuietMode to 0x10. An
        // unknown id returns false, so no rebind follows.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelQuietModeStartTime((androidx.databinding.ObservableField<com.lorravan.daikinonehome.domain.models.Time>) object, fieldId);
            case 1 :
                return onChangeViewModelQuietModeEndTime((androidx.databinding.ObservableField<com.lorravan.daikinonehome.domain.models.Time>) object, fieldId);
            case 2 :
                return onChangeViewModelControlHumidity((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeViewModel((com.lorravan.daikinonehome.presentation.ui.dashboard.zone.zonehybrid.ZoneViewModel) object, fieldId);
            case 4 :
                return onChangeViewModelUseQuietMode((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelQuietModeStartTime(androidx.databinding.ObservableField<com.lorravan.daikinonehome.domain.models.Time> ViewModelQuietModeStartTime, int fieldId) {
        // Only fieldId 0, a change to the whole observable, counts. Other property ids return
        // false and mark nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelQuietModeEndTime(androidx.databinding.ObservableField<com.lorravan.daikinonehome.domain.models.Time> ViewModelQuietModeEndTime, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelControlHumidity(androidx.databinding.ObservableBoolean ViewModelControlHumidity, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.lorravan.daikinonehome.presentation.ui.dashboard.zone.zonehybrid.ZoneViewModel ViewModel, int fieldId) {
        // A change to a single bindable property of the view model arrives with its own id and is
        // ignored. Only a whole-object notification marks 0x8.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelUseQuietMode(androidx.databinding.ObservableBoolean ViewModelUseQuietMode, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing in one locked step means a change that arrives mid-pass sets new
        // bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // viewModel.quietModeStartTime
        androidx.databinding.ObservableField<com.lorravan.daikinonehome.domain.models.Time> viewModelQuietModeStartTime = null;
        // viewModel.quietModeStartTime.get()
        com.lorravan.daikinonehome.domain.models.Time viewModelQuietModeStartTimeGet = null;
        // viewModel.useQuietMode
        androidx.databinding.ObservableBoolean viewModelUseQuietMode = null;
        // viewModel.quietModeEndTime.get()
        com.lorravan.daikinonehome.domain.models.Time viewModelQuietModeEndTimeGet = null;
        // viewModel.controlHumidity.get()
        boolean viewModelControlHumidityGet = false;
        // viewModel.controlHumidity
        androidx.databinding.ObservableBoolean viewModelControlHumidity = null;
        // viewModel.targetHumidityInterval
        java.lang.String viewModelTargetHumidityInterval = null;
        // viewModel
        com.lorravan.daikinonehome.presentation.ui.dashboard.zone.zonehybrid.ZoneViewModel viewModel = mViewModel;
        // viewModel.useQuietMode.get()
        boolean viewModelUseQuietModeGet = false;
        // viewModel.quietModeEndTime
        androidx.databinding.ObservableField<com.lorravan.daikinonehome.domain.models.Time> viewModelQuietModeEndTime = null;

        // 0x3f covers all six bits. Nothing is read when none is set.
        if ((dirtyFlags & 0x3fL) != 0) {


            // Example: a new start time sets 0x1. Then 0x29 & 0x1 is non-zero, so the start time
            // is re-read and shown, while 0x2a, 0x2c, 0x28 and 0x38 all miss.
            if ((dirtyFlags & 0x29L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.quietModeStartTime
                        viewModelQuietModeStartTime = viewModel.getQuietModeStartTime();
                    }
                    // Each read registers again on the observable the current view model returns,
                    // or unregisters when it is null, so later changes land in onFieldChange case
                    // 0.
                    updateRegistration(0, viewModelQuietModeStartTime);


                    if (viewModelQuietModeStartTime != null) {
                        // read viewModel.quietModeStartTime.get()
                        viewModelQuietModeStartTimeGet = viewModelQuietModeStartTime.get();
                    }
            }
            if ((dirtyFlags & 0x2aL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.quietModeEndTime
                        viewModelQuietModeEndTime = viewModel.getQuietModeEndTime();
                    }
                    updateRegistration(1, viewModelQuietModeEndTime);


                    if (viewModelQuietModeEndTime != null) {
                        // read viewModel.quietModeEndTime.get()
                        viewModelQuietModeEndTimeGet = viewModelQuietModeEndTime.get();
                    }
            }
            if ((dirtyFlags & 0x2cL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.controlHumidity
                        viewModelControlHumidity = viewModel.getControlHumidity();
                    }
                    // When controlHumidity is missing, the value stays false and the switch is
                    // shown unchecked.
                    updateRegistration(2, viewModelControlHumidity);


                    if (viewModelControlHumidity != null) {
                        // read viewModel.controlHumidity.get()
                        viewModelControlHumidityGet = viewModelControlHumidity.get();
                    }
            }
            // 0x28 holds only the full-refresh and view model bits. A new interval therefore
            // reaches the view only after setViewModel, a whole-object change or invalidateAll.
            if ((dirtyFlags & 0x28L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.targetHumidityInterval
                        viewModelTargetHumidityInterval = viewModel.getTargetHumidityInterval();
                    }
            }
            // Example: toggling useQuietMode in the view model sets 0x10. Then 0x38 & 0x10 is
            // non-zero, so only the quiet mode switch is refreshed.
            if ((dirtyFlags & 0x38L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.useQuietMode
                        viewModelUseQuietMode = viewModel.getUseQuietMode();
                    }
                    updateRegistration(4, viewModelUseQuietMode);


                    if (viewModelUseQuietMode != null) {
                        // read viewModel.useQuietMode.get()
                        viewModelUseQuietModeGet = viewModelUseQuietMode.get();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x2cL) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.vControlHumidity, viewModelControlHumidityGet);
        }
        if ((dirtyFlags & 0x20L) != 0) {

            // Both listeners are set only on a full refresh because the listener objects never
            // change. The null argument adds no separate checked listener beside the inverse one.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.vControlHumidity, (CompoundButton.OnCheckedChangeListener)null, vControlHumidityandroidCheckedAttrChanged);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.vUseQuietMode, (CompoundButton.OnCheckedChangeListener)null, vUseQuietModeandroidCheckedAttrChanged);
        }
        if ((dirtyFlags & 0x2aL) != 0) {

            com.lorravan.daikinonehome.presentation.ui.utils.BindingAdaptersKt.setSecondaryText(this.vEndTime, viewModelQuietModeEndTimeGet);
        }
        if ((dirtyFlags & 0x29L) != 0) {

            com.lorravan.daikinonehome.presentation.ui.utils.BindingAdaptersKt.setSecondaryText(this.vStartTime, viewModelQuietModeStartTimeGet);
        }
        if ((dirtyFlags & 0x28L) != 0) {

            // With no view model the interval stays null and is passed on as null.
            this.vTargetHumidity.setSecondaryText(viewModelTargetHumidityInterval);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.vUseQuietMode, viewModelUseQuietModeGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.quietModeStartTime
        flag 1 (0x2L): viewModel.quietModeEndTime
        flag 2 (0x4L): viewModel.controlHumidity
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): viewModel.useQuietMode
        flag 5 (0x20L): null
    flag mapping end*/
}
