/*
 * Keeps seven check boxes and viewModel.copyDays in step in both directions. Setting the model or
 * a reported map change raises a dirty bit and schedules a rebind, and executeBindings then reads
 * each day's Boolean from the map and pushes it into the matching box. Each box also carries an
 * inverse listener, installed when invalidateAll raises 0x4, that writes the box's new state back
 * into the map under its day index.
 */
package com.lorravan.daikinonehome.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableArrayMap;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;

import com.lorravan.daikinonehome.BR;
import com.lorravan.daikinonehome.R;
import com.lorravan.daikinonehome.presentation.ui.dashboard.schedule.ScheduleViewModel;

/**
 * Binds check box N (tag binding_N) two-way to viewModel.copyDays[N - 1], day 0 being Sunday.
 */
public class FragmentCopyDayBindingImpl extends FragmentCopyDayBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots: 0 is the root, 1 to 7 the day boxes, 8 Cancel and 9 Paste, hence the 10 passed to
        // mapBindings.
        sViewsWithIds.put(R.id.vCancel, 8);
        sViewsWithIds.put(R.id.vPaste, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final CheckBox[] mDayBoxes = new CheckBox[7];
    @NonNull
    private final InverseBindingListener[] mDayBoxesAttrChanged = new InverseBindingListener[7];

    public FragmentCopyDayBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentCopyDayBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[8]
            , (android.widget.Button) bindings[9]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        for (int day = 0; day < 7; day++) {
            mDayBoxes[day] = (CheckBox) bindings[day + 1];
            mDayBoxes[day].setTag(null);
            mDayBoxesAttrChanged[day] = dayCheckedAttrChanged(day);
        }
        setRootTag(root);
        invalidateAll();
    }

    private InverseBindingListener dayCheckedAttrChanged(final int day) {
        return new InverseBindingListener() {
            @Override
            public void onChange() {
                // mViewModel is read at event time, so a toggle made with no model, or while
                // copyDays is null, changes nothing.
                boolean checked = mDayBoxes[day].isChecked();
                ScheduleViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    ObservableArrayMap<Integer, Boolean> viewModelCopyDays = viewModel.getCopyDays();
                    if (viewModelCopyDays != null) {
                        // The put can come back as a map change and schedule a rebind; the
                        // adapter's setChecked only touches a box whose state differs, so the echo
                        // does not toggle it again.
                        viewModelCopyDays.put(day, checked);
                    }
                }
            }
        };
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the listener bit is raised, but the bind step tests 0x7, so this also
                // refreshes every check state.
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
        if (BR.viewModel == variableId) {
            setViewModel((ScheduleViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable ScheduleViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x2 marks the model itself as changed.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCopyDays((ObservableArrayMap<Integer, Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelCopyDays(ObservableArrayMap<Integer, Boolean> ViewModelCopyDays, int fieldId) {
        // Only a whole-map change id raises 0x1; any other id returns false with no bit set.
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
            // Snapshot and clear under the lock, so a change arriving during this pass sets new
            // bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ScheduleViewModel viewModel = mViewModel;
        ObservableArrayMap<Integer, Boolean> viewModelCopyDays = null;
        // All false by default, which is what the boxes show when there is no model or no map.
        boolean[] viewModelCopyDaysChecked = new boolean[7];

        if ((dirtyFlags & 0x7L) != 0) {
                if (viewModel != null) {
                    viewModelCopyDays = viewModel.getCopyDays();
                }
                // Runs even when the map is null, which drops the watch on any earlier map; a new
                // map becomes field 0.
                updateRegistration(0, viewModelCopyDays);
                if (viewModelCopyDays != null) {
                    for (int day = 0; day < 7; day++) {
                        // safeUnbox turns a missing or null entry into false, so a map holding
                        // only {1: true} checks mDayBoxes[1] alone.
                        viewModelCopyDaysChecked[day] = safeUnbox(viewModelCopyDays.get(day));
                    }
                }
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {
            for (int day = 0; day < 7; day++) {
                CompoundButtonBindingAdapter.setChecked(mDayBoxes[day], viewModelCopyDaysChecked[day]);
            }
        }
        // A model or map change on its own (0x2 or 0x1) leaves the listeners as they are.
        if ((dirtyFlags & 0x4L) != 0) {
            for (int day = 0; day < 7; day++) {
                // No checked-change listener is passed, so only the inverse listener reacts to
                // user toggles.
                CompoundButtonBindingAdapter.setListeners(mDayBoxes[day], (android.widget.CompoundButton.OnCheckedChangeListener)null, mDayBoxesAttrChanged[day]);
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.copyDays
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
    //end
}
