/*
 * Keeps four views of this layout in step with a ZoneViewModel: it shows the view model's
 * duration, start time, end time and oneCleanMode values, and writes the oneClean switch's checked
 * state back to the view model. Each observed source reports through onFieldChange, which sets one
 * bit for that source in mDirtyFlags and asks for a rebind. executeBindings later takes and clears
 * all bits under the lock and refreshes only the views whose mask hits a set bit. setViewModel
 * swaps the source and marks every value read from the view model dirty. invalidateAll forces a
 * full pass, which is also the only pass that attaches the switch listener.
 */
package com.lorravan.daikinonehome.databinding;

import android.view.View;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import com.lorravan.daikinonehome.R;

public class FragmentCirculateAirBindingImpl extends FragmentCirculateAirBinding  {

    /**
     * No included layouts are mapped, so mapBindings receives null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no binding expression get slots 6 to 9 in the array that
        // mapBindings fills. Slots 0 to 5 are found through the tags on the bound views, which is
        // why mapBindings is asked for 10 slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.button18, 6);
        sViewsWithIds.put(R.id.radioButton10, 7);
        sViewsWithIds.put(R.id.highOnlyButton, 8);
        sViewsWithIds.put(R.id.radioButton17, 9);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    // Inverse Binding Event Handlers
    private InverseBindingListener vOneCleanandroidCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.oneCleanMode.get()
            //         is viewModel.oneCleanMode.set((boolean) callbackArg_0)
            boolean callbackArg_0 = vOneClean.isChecked();
            // localize variables for thread safety
            // viewModel.oneCleanMode
            androidx.databinding.ObservableBoolean viewModelOneCleanMode = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.lorravan.daikinonehome.presentation.ui.dashboard.zone.zonehybrid.ZoneViewModel viewModel = mViewModel;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelOneCleanMode = viewModel.getOneCleanMode();

                boolean viewModelOneCleanModeJavaLangObjectNull = false;
                viewModelOneCleanModeJavaLangObjectNull = (viewModelOneCleanMode) != (null);
                if (viewModelOneCleanModeJavaLangObjectNull) {




                    viewModelOneCleanMode.set(((boolean) (callbackArg_0)));
                }
            }
        }
    };

    public FragmentCirculateAirBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view and fills a 10-slot array, which the private constructor
        // below unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentCirculateAirBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the number of observable slots, local field ids 0 to 4, used by updateRegistration
        // and onFieldChange. The views are passed in the base class's parameter order, not index
        // order, so each index must stay paired with its cast.
        super(bindingComponent, root, 5
            , (com.lorravan.daikinonehome.presentation.widgets.DecoratedRadioButton) bindings[8]
            , (android.widget.RadioGroup) bindings[6]
            , (com.lorravan.daikinonehome.presentation.widgets.ArrowTextView) bindings[4]
            , (com.lorravan.daikinonehome.presentation.widgets.DetailedTextView) bindings[3]
            , (com.lorravan.daikinonehome.presentation.widgets.DecoratedRadioButton) bindings[7]
            , (com.lorravan.daikinonehome.presentation.widgets.DecoratedRadioButton) bindings[9]
            , (com.lorravan.daikinonehome.presentation.widgets.DecoratedSwitchCompat) bindings[5]
            , (com.lorravan.daikinonehome.presentation.widgets.DetailedTextView) bindings[2]
            );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        // Clearing the tags removes the markers that mapBindings used to find these views.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.vDuration.setTag(null);
        this.vEndTime.setTag(null);
        this.vOneClean.setTag(null);
        this.vStartTime.setTag(null);
        setRootTag(root);
        // This must come last. The field initializer left mDirtyFlags as all ones, and this call
        // replaces it with the single full-refresh bit 0x20 and schedules the first
        // executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Every mask tested in executeBindings contains 0x20, so this one bit refreshes
                // every view. It is also the only bit that attaches the switch listener.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means the views lag behind the observed values, including a bit left
            // while a rebind is still waiting.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 24 is accepted, and it is routed to setViewModel. For any other id
        // nothing changes, and false tells the caller the variable was not handled.
        if (24 == variableId) {
            setViewModel((com.lorravan.daikinonehome.presentation.ui.dashboard.zone.zonehybrid.ZoneViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.lorravan.daikinonehome.presentation.ui.dashboard.zone.zonehybrid.ZoneViewModel ViewModel) {
        // Moves the local-field-4 listener from the old view model to this one, so onFieldChange
        // case 4 hears its changes. Passing null only drops the listener.
        updateRegistration(4, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x10 is part of the masks 0x31, 0x32, 0x34 and 0x38. The next pass therefore
            // re-reads all four view model values and re-registers on the observables of the new
            // view model.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Maps the local field id given at registration to that source's dirty bit: ids 0 to 4
        // match bits 0x1 to 0x10 in the flag mapping below. The return value tells the caller
        // whether a rebind is needed, and an unknown id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCirculateAirEndTime((androidx.databinding.ObservableField<com.lorravan.daikinonehome.domain.models.Time>) object, fieldId);
            case 1 :
                return onChangeViewModelCirculateAirStartTime((androidx.databinding.ObservableField<com.lorravan.daikinonehome.domain.models.Time>) object, fieldId);
            case 2 :
                return onChangeViewModelOneCleanMode((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeViewModelCirculateAirDuration((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModel((com.lorravan.daikinonehome.presentation.ui.dashboard.zone.zonehybrid.ZoneViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelCirculateAirEndTime(androidx.databinding.ObservableField<com.lorravan.daikinonehome.domain.models.Time> ViewModelCirculateAirEndTime, int fieldId) {
        // Only fieldId 0, a change to the whole observable, marks the end time dirty. Any other
        // property id is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCirculateAirStartTime(androidx.databinding.ObservableField<com.lorravan.daikinonehome.domain.models.Time> ViewModelCirculateAirStartTime, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelOneCleanMode(androidx.databinding.ObservableBoolean ViewModelOneCleanMode, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCirculateAirDuration(androidx.databinding.ObservableField<java.lang.String> ViewModelCirculateAirDuration, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.lorravan.daikinonehome.presentation.ui.dashboard.zone.zonehybrid.ZoneViewModel ViewModel, int fieldId) {
        // A notification about one bindable property of the view model carries a non-zero id and
        // refreshes nothing. Only a whole-object change marks 0x10.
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
        // Taking and clearing the bits in one locked step means a change that arrives during this
        // pass sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // viewModel.circulateAirEndTime
        androidx.databinding.ObservableField<com.lorravan.daikinonehome.domain.models.Time> viewModelCirculateAirEndTime = null;
        // viewModel.circulateAirStartTime
        androidx.databinding.ObservableField<com.lorravan.daikinonehome.domain.models.Time> viewModelCirculateAirStartTime = null;
        // viewModel.oneCleanMode
        androidx.databinding.ObservableBoolean viewModelOneCleanMode = null;
        // viewModel.circulateAirDuration
        androidx.databinding.ObservableField<java.lang.String> viewModelCirculateAirDuration = null;
        // viewModel
        com.lorravan.daikinonehome.presentation.ui.dashboard.zone.zonehybrid.ZoneViewModel viewModel = mViewModel;
        // viewModel.circulateAirEndTime.get()
        com.lorravan.daikinonehome.domain.models.Time viewModelCirculateAirEndTimeGet = null;
        // viewModel.oneCleanMode.get()
        boolean viewModelOneCleanModeGet = false;
        // viewModel.circulateAirStartTime.get()
        com.lorravan.daikinonehome.domain.models.Time viewModelCirculateAirStartTimeGet = null;
        // viewModel.circulateAirDuration.get()
        java.lang.String viewModelCirculateAirDurationGet = null;

        // 0x3f is the union of all six bits. When none is set, no value is read.
        if ((dirtyFlags & 0x3fL) != 0) {


            // Example: a new end time sets 0x1. Then 0x31 & 0x1 is non-zero, so the end time is
            // re-read and shown, while 0x32, 0x34 and 0x38 miss and the other views keep their
            // values.
            if ((dirtyFlags & 0x31L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.circulateAirEndTime
                        viewModelCirculateAirEndTime = viewModel.getCirculateAirEndTime();
                    }
                    // Registering again on each read moves the listener to whatever observable the
                    // current view model returns, or removes it when that is null, so later
                    // changes reach onFieldChange case 0.
                    updateRegistration(0, viewModelCirculateAirEndTime);


                    // If the view model or its field is null, the value stays null, and the view
                    // is still updated below with null rather than skipped.
                    if (viewModelCirculateAirEndTime != null) {
                        // read viewModel.circulateAirEndTime.get()
                        viewModelCirculateAirEndTimeGet = viewModelCirculateAirEndTime.get();
                    }
            }
            if ((dirtyFlags & 0x32L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.circulateAirStartTime
                        viewModelCirculateAirStartTime = viewModel.getCirculateAirStartTime();
                    }
                    updateRegistration(1, viewModelCirculateAirStartTime);


                    if (viewModelCirculateAirStartTime != null) {
                        // read viewModel.circulateAirStartTime.get()
                        viewModelCirculateAirStartTimeGet = viewModelCirculateAirStartTime.get();
                    }
            }
            if ((dirtyFlags & 0x34L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.oneCleanMode
                        viewModelOneCleanMode = viewModel.getOneCleanMode();
                    }
                    updateRegistration(2, viewModelOneCleanMode);


                    // A missing oneCleanMode leaves the value false, so the switch is shown
                    // unchecked.
                    if (viewModelOneCleanMode != null) {
                        // read viewModel.oneCleanMode.get()
                        viewModelOneCleanModeGet = viewModelOneCleanMode.get();
                    }
            }
            if ((dirtyFlags & 0x38L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.circulateAirDuration
                        viewModelCirculateAirDuration = viewModel.getCirculateAirDuration();
                    }
                    updateRegistration(3, viewModelCirculateAirDuration);


                    if (viewModelCirculateAirDuration != null) {
                        // read viewModel.circulateAirDuration.get()
                        viewModelCirculateAirDurationGet = viewModelCirculateAirDuration.get();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x38L) != 0) {

            // The duration string goes straight to the view, while the two Time values go through
            // BindingAdaptersKt.setSecondaryText.
            this.vDuration.setSecondaryText(viewModelCirculateAirDurationGet);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            com.lorravan.daikinonehome.presentation.ui.utils.BindingAdaptersKt.setSecondaryText(this.vEndTime, viewModelCirculateAirEndTimeGet);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.vOneClean, viewModelOneCleanModeGet);
        }
        if ((dirtyFlags & 0x20L) != 0) {

            // This runs only on a full refresh (0x20), because the listener object is fixed for
            // the binding's life and needs no reattaching when values change. The null first
            // argument means no other checked listener is added beside the inverse one.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.vOneClean, (CompoundButton.OnCheckedChangeListener)null, vOneCleanandroidCheckedAttrChanged);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            com.lorravan.daikinonehome.presentation.ui.utils.BindingAdaptersKt.setSecondaryText(this.vStartTime, viewModelCirculateAirStartTimeGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.circulateAirEndTime
        flag 1 (0x2L): viewModel.circulateAirStartTime
        flag 2 (0x4L): viewModel.oneCleanMode
        flag 3 (0x8L): viewModel.circulateAirDuration
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
    flag mapping end*/
}
