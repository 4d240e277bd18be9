/*
 * Binds the zones list to the model's observable thermostats. setViewModel sets the viewModel bit
 * and requests a rebind. A set on the thermostats field reaches onFieldChange and sets its own
 * bit, and invalidateAll sets the catch-all bit. executeBindings then takes and clears all bits
 * under the lock, re-reads viewModel.thermostats, re-registers the listener on that field, and
 * passes its current list to setRecyclerViewData for vZones. That keeps the listener attached to
 * whichever field the current model exposes.
 */
package com.lorravan.daikinonehome.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lorravan.daikinonehome.BR;

/**
 * Binds fragment_zones_config: the vZones list in slot 1 receives viewModel.thermostats through
 * its adapter.
 */
public class FragmentZonesConfigBindingImpl extends FragmentZonesConfigBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * With no id map, mapBindings places vZones in slot 1 through the tag the layout gives views
     * that carry expressions.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentZonesConfigBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // A size of 2 holds the root in slot 0 and the list in slot 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private FragmentZonesConfigBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is observed: viewModel.thermostats, local id 0.
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The mapping tag on vZones is cleared once the view has been captured.
        this.vZones.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the flags with 0x4, the catch-all bit. Because executeBindings tests
                // against 0x7, this alone forces a full re-read.
                mDirtyFlags = 0x4L;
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
        // Any id other than BR.viewModel is rejected with false.
        if (BR.viewModel == variableId) {
            setViewModel((com.lorravan.daikinonehome.presentation.ui.dashboard.thermostats.ThermostatsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.lorravan.daikinonehome.presentation.ui.dashboard.thermostats.ThermostatsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // OR keeps a pending 0x1 or 0x4 bit. For example, after construction (0x4),
            // setViewModel leaves 0x6, and one executeBindings handles both.
            mDirtyFlags |= 0x2L;
        }
        // Tells observers of this binding that its viewModel variable changed, before the rebind
        // is requested.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local id 0 is the only observed field. Any other id returns false and causes no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelThermostats((androidx.databinding.ObservableField<java.util.List<com.lorravan.daikinonehome.domain.models.Thermostat>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelThermostats(androidx.databinding.ObservableField<java.util.List<com.lorravan.daikinonehome.domain.models.Thermostat>> ViewModelThermostats, int fieldId) {
        // Only a whole-object change counts. ObservableField.set notifies with BR._all, so any new
        // list sets bit 0x1.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared in one locked step, so changes arriving during the
            // rest of this method set fresh bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.lorravan.daikinonehome.presentation.ui.dashboard.thermostats.ThermostatsViewModel viewModel = mViewModel;
        java.util.List<com.lorravan.daikinonehome.domain.models.Thermostat> viewModelThermostatsGet = null;
        androidx.databinding.ObservableField<java.util.List<com.lorravan.daikinonehome.domain.models.Thermostat>> viewModelThermostats = null;

        // Every bit is inside 0x7, so any pending change re-reads the whole chain. For example,
        // 0x1 from a new list and 0x2 from a new model take the same path.
        if ((dirtyFlags & 0x7L) != 0) {



                // When no model is set, viewModelThermostats stays null, and the list passed below
                // is null.
                if (viewModel != null) {
                    // read viewModel.thermostats
                    viewModelThermostats = viewModel.getThermostats();
                }
                // Registers a listener on the current field under local id 0, replacing one on an
                // earlier field. With null, it only drops the old listener.
                updateRegistration(0, viewModelThermostats);


                // A field that holds no value also leaves the list null.
                if (viewModelThermostats != null) {
                    // read viewModel.thermostats.get()
                    viewModelThermostatsGet = viewModelThermostats.get();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {
            // Receives null whenever the model, its thermostats field, or that field's value is
            // null.
            com.lorravan.daikinonehome.presentation.ui.utils.BindingAdaptersKt.setRecyclerViewData(this.vZones, viewModelThermostatsGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.thermostats
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
