/*
 * Keeps the two settings rows in sync with an observed SettingsViewModel through four dirty bits.
 * setViewModel registers the model and marks it wholly changed. Property callbacks set one bit per
 * property, and invalidateAll sets the full-refresh bit. executeBindings takes a snapshot of the
 * bits and calls each getter only when its row is affected. A null model makes both rows show null
 * secondary text.
 */
package com.lorravan.daikinonehome.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lorravan.daikinonehome.BR;

/**
 * Binds fragment_schedule_settings: the rows in slots 1 and 2 show viewModel.scheduleOverride and
 * viewModel.scheduleTemplate as their secondary text.
 */
public class FragmentScheduleSettingsBindingImpl extends FragmentScheduleSettingsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null: no view is mapped by id, so the mapping step fills slots 1 and 2 from the layout's
     * tagged views.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentScheduleSettingsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots hold the root and the two rows.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentScheduleSettingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is observed: the view model itself, local id 0.
        super(bindingComponent, root, 1
            , (com.lorravan.daikinonehome.presentation.widgets.ArrowTextView) bindings[1]
            , (com.lorravan.daikinonehome.presentation.widgets.ArrowTextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Clears the row tags read while mapping, as is done for the root.
        this.vOverrides.setTag(null);
        this.vTemplates.setTag(null);
        setRootTag(root);
        // Sets the full-refresh bit so the first pass writes both rows.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is flag 3; it lies in both row masks, 0xb and 0xd, so both rows refresh.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit, including a single property bit, means a pass is pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.viewModel is handled; a wrongly typed value throws at the cast.
        if (BR.viewModel == variableId) {
            setViewModel((com.lorravan.daikinonehome.presentation.ui.settings.SettingsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.lorravan.daikinonehome.presentation.ui.settings.SettingsViewModel ViewModel) {
        // Registers the new model as local field 0 so its property changes reach onFieldChange.
        // This replaces any earlier registration in that slot.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 counts as a whole-model change, so both rows are refreshed.
            mDirtyFlags |= 0x1L;
        }
        // Lets listeners of this binding's own viewModel property hear about the new value.
        notifyPropertyChanged(BR.viewModel);
        // Schedules executeBindings; the bits set above decide which rows it writes.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local id 0 is the only registered field, which is the view model.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.lorravan.daikinonehome.presentation.ui.settings.SettingsViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.lorravan.daikinonehome.presentation.ui.settings.SettingsViewModel ViewModel, int fieldId) {
        // BR._all means any property may have changed, so it sets the same bit as a new model.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.scheduleOverride) {
            // Bit 0x2 is in mask 0xb but not in 0xd, so only the override row is rewritten.
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.scheduleTemplate) {
            // Bit 0x4 is in mask 0xd only, so only the template row is rewritten.
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // Other model properties do not affect this layout, so no rebind is requested.
        return false;
    }

    @Override
    protected void executeBindings() {
        // The bits are copied and cleared under the lock. Changes that arrive during the update
        // then set fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These stay null when the model is null, so both rows then receive null text.
        java.lang.String viewModelScheduleOverride = null;
        java.lang.String viewModelScheduleTemplate = null;
        com.lorravan.daikinonehome.presentation.ui.settings.SettingsViewModel viewModel = mViewModel;

        // 0xf covers all four flags; with none set, nothing is read or written.
        if ((dirtyFlags & 0xfL) != 0) {


            // 0xb is 0x1 | 0x2 | 0x8. For example, if only scheduleTemplate fired, dirtyFlags is
            // 0x4 and 0x4 & 0xb is 0, so the override getter is skipped.
            if ((dirtyFlags & 0xbL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.scheduleOverride
                        viewModelScheduleOverride = viewModel.getScheduleOverride();
                    }
            }
            // 0xd is 0x1 | 0x4 | 0x8: a new model, a template change or a full refresh.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.scheduleTemplate
                        viewModelScheduleTemplate = viewModel.getScheduleTemplate();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0xbL) != 0) {
            // Uses the same mask as the read above, so the row is written only in the passes where
            // its value was fetched.
            this.vOverrides.setSecondaryText(viewModelScheduleOverride);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // Receives the template value read above, or null when there is no model.
            this.vTemplates.setSecondaryText(viewModelScheduleTemplate);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.scheduleOverride
        flag 2 (0x4L): viewModel.scheduleTemplate
        flag 3 (0x8L): null
    flag mapping end*/
}
