/*
 * Concrete binding for fragment_set_temperature that pushes the view model's minimum and maximum
 * temperatures into the range bar. setViewModel registers the view model as observed local field
 * 0, sets flag 0 and requests a rebind. A whole-object change notification sets the same flag
 * through onFieldChange. executeBindings snapshots and clears the flags under the lock, reads both
 * temperatures, and writes them to vRangeBar whenever flag 0 or the full-rebind flag 1 is set.
 */
package com.lorravan.daikinonehome.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lorravan.daikinonehome.BR;
import com.lorravan.daikinonehome.R;

/**
 * Binds fragment_set_temperature: the range bar in slot 1 starts from viewModel.minTemp and
 * viewModel.maxTemp; vApply is slot 2.
 */
public class FragmentSetTemperatureBindingImpl extends FragmentSetTemperatureBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only vApply is looked up by id; the range bar fills slot 1 without an entry here, and
        // the constructor clears its tag.
        sViewsWithIds.put(R.id.vApply, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentSetTemperatureBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root at 0, the range bar at 1 and vApply at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentSetTemperatureBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is observed: the view model itself, local id 0.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[2]
            , (com.lorravan.daikinonehome.presentation.widgets.RangeSeekBar) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.vRangeBar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
        if (BR.viewModel == variableId) {
            setViewModel((com.lorravan.daikinonehome.presentation.ui.dashboard.schedule.ScheduleViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.lorravan.daikinonehome.presentation.ui.dashboard.schedule.ScheduleViewModel ViewModel) {
        // Moves the observer from any previous view model to this one under local id 0, so its
        // later notifications reach onFieldChange.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Without this flag a newly set view model would not reach the bar until a full
            // rebind.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.lorravan.daikinonehome.presentation.ui.dashboard.schedule.ScheduleViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.lorravan.daikinonehome.presentation.ui.dashboard.schedule.ScheduleViewModel ViewModel, int fieldId) {
        // Only the whole-object id BR._all sets flag 0; a notification for any single property id
        // returns false and leaves the bar unchanged.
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
            // Copying the flags and zeroing them in one locked step keeps any flag set while the
            // bindings run, so the next pass still sees it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Both stay 0f when the view model is null, and the bar then receives 0f for each end.
        float viewModelMinTemp = 0f;
        float viewModelMaxTemp = 0f;
        com.lorravan.daikinonehome.presentation.ui.dashboard.schedule.ScheduleViewModel viewModel = mViewModel;

        // Mask 0x3 tests flags 0 and 1 together. After setViewModel the flags are 0x1 and after
        // invalidateAll 0x2; either gives a nonzero result, while flags of 0 skip all work.
        if ((dirtyFlags & 0x3L) != 0) {



                if (viewModel != null) {
                    // read viewModel.minTemp
                    viewModelMinTemp = viewModel.getMinTemp();
                    // read viewModel.maxTemp
                    viewModelMaxTemp = viewModel.getMaxTemp();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // The maximum is written before the minimum on every pass, and both come from the same
            // read of the view model.
            this.vRangeBar.setRangeMaxValue(viewModelMaxTemp);
            this.vRangeBar.setRangeMinValue(viewModelMinTemp);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
