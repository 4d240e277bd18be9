/*
 * Binds the efficiency screen's demand-response switch to ZoneViewModel.useDemandResponse in both
 * directions. Changes to the model or to the ObservableBoolean set bits in mDirtyFlags.
 * executeBindings then reads the boolean again and checks the switch to match. In the other
 * direction, the inverse listener writes the switch's checked state back into the observable. The
 * listener is attached once, on the pass that follows construction or invalidateAll.
 */
package com.lorravan.daikinonehome.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lorravan.daikinonehome.R;

public class FragmentEfficiencyBindingImpl extends FragmentEfficiencyBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 2 and 3 hold the two arrow rows, which have ids only. Slots 0 and 1, the root and
        // the switch, are found by tag.
        sViewsWithIds.put(R.id.vDemandResponseSettings, 2);
        sViewsWithIds.put(R.id.vEnergyUsageHistory, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener vUseDemandResponseandroidCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs when the user toggles the switch. It writes isChecked() into
        // viewModel.useDemandResponse and skips the write when either the model or its
        // ObservableBoolean is null. Setting the observable fires its callback, which sets bit 1.
        // The next pass then pushes the same value back, and
        // CompoundButtonBindingAdapter.setChecked skips a value that has not changed.
        @Override
        public void onChange() {
            // Inverse of viewModel.useDemandResponse.get()
            //         is viewModel.useDemandResponse.set((boolean) callbackArg_0)
            boolean callbackArg_0 = vUseDemandResponse.isChecked();
            // localize variables for thread safety
            // viewModel.useDemandResponse != null
            boolean viewModelUseDemandResponseJavaLangObjectNull = false;
            // viewModel
            com.lorravan.daikinonehome.presentation.ui.dashboard.zone.zonehybrid.ZoneViewModel viewModel = mViewModel;
            // viewModel.useDemandResponse
            androidx.databinding.ObservableBoolean viewModelUseDemandResponse = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            // Reads the model and its observable from the current field at call time, so a model
            // swapped in through setViewModel is the one that gets updated.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelUseDemandResponse = viewModel.getUseDemandResponse();

                viewModelUseDemandResponseJavaLangObjectNull = (viewModelUseDemandResponse) != (null);
                if (viewModelUseDemandResponseJavaLangObjectNull) {




                    // Unboxing is trivial here because callbackArg_0 is already a primitive
                    // boolean.
                    viewModelUseDemandResponse.set(((boolean) (callbackArg_0)));
                }
            }
        }
    };

    public FragmentEfficiencyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Resolves 4 slots: 0 is the root, 1 the switch, and 2 and 3 the two arrow rows.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentEfficiencyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Reserves two observable slots: 0 for the view model and 1 for its useDemandResponse.
        super(bindingComponent, root, 2
            , (com.lorravan.daikinonehome.presentation.widgets.ArrowTextView) bindings[2]
            , (com.lorravan.daikinonehome.presentation.widgets.ArrowTextView) bindings[3]
            , (com.lorravan.daikinonehome.presentation.widgets.DecoratedSwitchCompat) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Clears the lookup tags on the root and the switch now that they are held in fields.
        this.vUseDemandResponse.setTag(null);
        setRootTag(root);
        // Forces a first pass that sets the switch and installs the inverse listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x4 is left set, and it is the one bit that also drives listener
                // installation in executeBindings.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a pass is pending, including the initial all-ones value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 24, the id setViewModel announces, is handled. Any other id returns
        // false.
        if (24 == variableId) {
            setViewModel((com.lorravan.daikinonehome.presentation.ui.dashboard.zone.zonehybrid.ZoneViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.lorravan.daikinonehome.presentation.ui.dashboard.zone.zonehybrid.ZoneViewModel ViewModel) {
        // Moves the slot-0 listener to the new model; a null model only unregisters. Slot 1 is
        // registered again during the next executeBindings.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners on this binding that the view model variable changed, before the
        // rebind is requested.
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the model and slot 1 its ObservableBoolean. Any other slot falls
                // through to false.
                return onChangeViewModel((com.lorravan.daikinonehome.presentation.ui.dashboard.zone.zonehybrid.ZoneViewModel) object, fieldId);
            case 1 :
                return onChangeViewModelUseDemandResponse((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.lorravan.daikinonehome.presentation.ui.dashboard.zone.zonehybrid.ZoneViewModel ViewModel, int fieldId) {
        // Only BR._all on the model marks it dirty. Property-level ids from the model are not
        // handled here.
        if (fieldId == com.lorravan.daikinonehome.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelUseDemandResponse(androidx.databinding.ObservableBoolean ViewModelUseDemandResponse, int fieldId) {
        // An ObservableBoolean change sets bit 1, and the next pass reads the value again.
        if (fieldId == com.lorravan.daikinonehome.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes the bits and zeroes them under the lock, so updates made during the pass are
            // kept for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean javaLangBooleanViewModelUseDemandResponseGet = false;
        com.lorravan.daikinonehome.presentation.ui.dashboard.zone.zonehybrid.ZoneViewModel viewModel = mViewModel;
        androidx.databinding.ObservableBoolean viewModelUseDemandResponse = null;

        // Mask 0x7 spans every flag, so any dirty bit reads the value again. Example: with a null
        // model, the switch is set to false.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.useDemandResponse
                    viewModelUseDemandResponse = viewModel.getUseDemandResponse();
                }
                // Registering slot 1 each pass follows the model to its current ObservableBoolean
                // and drops the old one, or clears the slot when it is null.
                updateRegistration(1, viewModelUseDemandResponse);


                // A null observable leaves the default false, so the switch is unchecked.
                if (viewModelUseDemandResponse != null) {
                    // read viewModel.useDemandResponse.get()
                    javaLangBooleanViewModelUseDemandResponseGet = viewModelUseDemandResponse.get();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.vUseDemandResponse, javaLangBooleanViewModelUseDemandResponseGet);
        }
        // Listeners are installed only when bit 0x4 is set, so routine model changes do not
        // reinstall them. The null OnCheckedChangeListener leaves only the inverse listener
        // active.
        if ((dirtyFlags & 0x4L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.vUseDemandResponse, (android.widget.CompoundButton.OnCheckedChangeListener)null, vUseDemandResponseandroidCheckedAttrChanged);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.useDemandResponse
        flag 2 (0x4L): null
    flag mapping end*/
}
