/*
 * Binds the schedule editor layout to a ScheduleViewModel and keeps the range chart in step with
 * the model's events list. setViewModel and the change callbacks from the observed model or list
 * set bits in mDirtyFlags and request a rebind. executeBindings later takes and clears those bits
 * under the lock, reads viewModel.getEvents() again, registers that list in slot 0 and passes it
 * to the chart's setData adapter. The base-class fields are filled from one bindings array that is
 * built from the inflated tree.
 */
package com.lorravan.daikinonehome.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lorravan.daikinonehome.R;

public class FragmentEditScheduleBindingImpl extends FragmentEditScheduleBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have ids but no expressions get fixed slots 2 to 6. Slots 0 and 1 are the
        // root layout and the range chart, whose lookup tags are cleared in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.vDaysOfWeek, 2);
        sViewsWithIds.put(R.id.vEventEditor, 3);
        sViewsWithIds.put(R.id.vCopyDay, 4);
        sViewsWithIds.put(R.id.vEditEvent, 5);
        sViewsWithIds.put(R.id.vAddEvent, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentEditScheduleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Resolves 7 view slots, 0 through 6, from the inflated tree before delegating.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentEditScheduleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 reserves two observable slots. Slot 0 is for the events list and slot 1 for the
        // view model, matching the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.Button) bindings[6]
            , (android.widget.Button) bindings[4]
            , (com.lorravan.daikinonehome.presentation.widgets.dropdown.DropdownView) bindings[2]
            , (android.widget.Button) bindings[5]
            , (android.widget.LinearLayout) bindings[3]
            , (com.lorravan.daikinonehome.presentation.widgets.RangeChart) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the lookup tags on the bound views now that the views are held in fields.
        this.mboundView0.setTag(null);
        this.vRangeChart.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first pass pushes the initial events to the chart.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x4, the catch-all flag, instead of OR-ing it in, so earlier bits are
                // replaced. Any nonzero value makes executeBindings run its one block.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, including the initial all-ones value of the field.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Accepts only variable id 24, the same id that setViewModel announces. Any other id
        // returns false and nothing is stored.
        if (24 == variableId) {
            setViewModel((com.lorravan.daikinonehome.presentation.ui.dashboard.schedule.ScheduleViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.lorravan.daikinonehome.presentation.ui.dashboard.schedule.ScheduleViewModel ViewModel) {
        // Registering slot 1 removes the previous model's listener and adds one for the new model.
        // A null model only clears the slot.
        updateRegistration(1, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Tells listeners on this binding that the view model variable changed, before the rebind
        // is scheduled.
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelEvents((androidx.databinding.ObservableArrayList<com.lorravan.daikinonehome.presentation.widgets.RangeChart.Bar>) object, fieldId);
            case 1 :
                return onChangeViewModel((com.lorravan.daikinonehome.presentation.ui.dashboard.schedule.ScheduleViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-list change (BR._all) sets bit 0. Other field ids are ignored and reported as
     * unhandled.
     */
    private boolean onChangeViewModelEvents(androidx.databinding.ObservableArrayList<com.lorravan.daikinonehome.presentation.widgets.RangeChart.Bar> ViewModelEvents, int fieldId) {
        if (fieldId == com.lorravan.daikinonehome.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.lorravan.daikinonehome.presentation.ui.dashboard.schedule.ScheduleViewModel ViewModel, int fieldId) {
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
            // Copies and resets the bits under the lock. Changes that arrive while binding then
            // set fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableArrayList<com.lorravan.daikinonehome.presentation.widgets.RangeChart.Bar> viewModelEvents = null;
        com.lorravan.daikinonehome.presentation.ui.dashboard.schedule.ScheduleViewModel viewModel = mViewModel;

        // Mask 0x7 covers all three flags, so any dirty bit causes the events to be read again.
        // With a null model the list stays null.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.events
                    viewModelEvents = viewModel.getEvents();
                }
                // Registering slot 0 with the current list, even when it is null, moves the
                // listener when the model or its list is replaced.
                updateRegistration(0, viewModelEvents);
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {

            // The chart receives null when there is no view model.
            com.lorravan.daikinonehome.presentation.ui.utils.BindingAdaptersKt.setData(this.vRangeChart, viewModelEvents);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.events
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
