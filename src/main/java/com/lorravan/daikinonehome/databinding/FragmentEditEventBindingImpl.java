/*
 * Keeps the edit-event screen in step with a ScheduleViewModel: time, day, action, temperature and
 * event name are pushed into the views, and edits to the event-name field are pushed back.
 * setViewModel registers the view model itself in slot 0, so its property notifications arrive in
 * onChangeViewModel, which turns each field id into one bit of mDirtyFlags. executeBindings then
 * re-reads only the getters whose mask shares a bit with the pending flags. The reverse path runs
 * through vEventNameandroidTextAttrChanged, a listener installed on vEventName during a full
 * refresh that writes the typed text into setEventName.
 */
package com.lorravan.daikinonehome.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lorravan.daikinonehome.R;

public class FragmentEditEventBindingImpl extends FragmentEditEventBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only the delete and save views are found by id, in slots 6 and 7. Slots 0 to 5 are
        // located by tag, and those are the views with bound values.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.vDeleteEvent, 6);
        sViewsWithIds.put(R.id.vSaveEvent, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener vEventNameandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs when the field's text changes. It reads the text as a String and passes it to
        // setEventName, and drops it when no view model is set.
        @Override
        public void onChange() {
            // Inverse of viewModel.eventName
            //         is viewModel.setEventName((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(vEventName);
            // localize variables for thread safety
            // viewModel
            com.lorravan.daikinonehome.presentation.ui.dashboard.schedule.ScheduleViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModel.setEventName(((java.lang.String) (callbackArg_0)));
            }
        }
    };

    /**
     * Bits: 0x1 view model set or changed as a whole; 0x2 to 0x40 single properties, keyed by
     * field id in onChangeViewModel; 0x80 full refresh.
     */
    private long mDirtyFlags = -1L;

    public FragmentEditEventBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentEditEventBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field: the view model in slot 0.
        super(bindingComponent, root, 1
            , (com.lorravan.daikinonehome.presentation.widgets.ArrowTextView) bindings[4]
            , (com.lorravan.daikinonehome.presentation.widgets.DetailedTextView) bindings[2]
            , (com.lorravan.daikinonehome.presentation.widgets.DecoratedTextView) bindings[6]
            , (android.widget.EditText) bindings[1]
            , (android.widget.Button) bindings[7]
            , (com.lorravan.daikinonehome.presentation.widgets.ArrowTextView) bindings[5]
            , (com.lorravan.daikinonehome.presentation.widgets.ArrowTextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.vAction.setTag(null);
        this.vDay.setTag(null);
        this.vEventName.setTag(null);
        this.vTemperature.setTag(null);
        this.vTime.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 is in every mask, and it is the only bit that installs the text watcher, so
                // a full refresh both re-reads everything and connects two-way editing.
                mDirtyFlags = 0x80L;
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
        // Only variable id 24 is accepted; any other id returns false and changes nothing.
        if (24 == variableId) {
            setViewModel((com.lorravan.daikinonehome.presentation.ui.dashboard.schedule.ScheduleViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.lorravan.daikinonehome.presentation.ui.dashboard.schedule.ScheduleViewModel ViewModel) {
        // Registering the view model makes its own property changes call back into onFieldChange.
        // Whatever occupied slot 0 before is replaced by the new object.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x1 is in every read mask, so a new view model refreshes all six view values.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(24);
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
        // Each property id gets its own bit. For example, fieldId 13 sets 0x8, which only the time
        // mask 0x89 contains, so only vTime is updated. Ids not listed return false and cause no
        // rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 11) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 7) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 13) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 2) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 1) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 12) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock lets notifications that arrive mid-bind set bits
            // for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.lorravan.daikinonehome.presentation.ui.dashboard.schedule.ScheduleViewModel viewModel = mViewModel;
        java.lang.String viewModelFormattedTime = null;
        java.lang.String viewModelActionName = null;
        java.lang.String viewModelDayName = null;
        boolean viewModelActionSetTemperature = false;
        java.lang.String viewModelEventName = null;
        java.lang.String viewModelFormattedTemp = null;
        com.lorravan.daikinonehome.presentation.ui.dashboard.schedule.model.EventAction viewModelAction = null;

        if ((dirtyFlags & 0xffL) != 0) {

                if ((dirtyFlags & 0x89L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.formattedTime
                            viewModelFormattedTime = viewModel.getFormattedTime();
                        }
                }
                if ((dirtyFlags & 0xc1L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.formattedTemp
                            viewModelFormattedTemp = viewModel.getFormattedTemp();
                        }
                }
                if ((dirtyFlags & 0x83L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.eventName
                            viewModelEventName = viewModel.getEventName();
                        }
                }
                if ((dirtyFlags & 0x85L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.dayName
                            viewModelDayName = viewModel.getDayName();
                        }
                }
                // With a null view model, action stays null, the comparison is false and
                // vTemperature receives false.
                if ((dirtyFlags & 0xa1L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.action
                            viewModelAction = viewModel.getAction();
                        }

                        // read viewModel.action == com.lorravan.daikinonehome.presentation.ui.dashboard.schedule.model.EventAction.SET_TEMPERATURE
                        viewModelActionSetTemperature = (viewModelAction) == (com.lorravan.daikinonehome.presentation.ui.dashboard.schedule.model.EventAction.SET_TEMPERATURE);
                }
                if ((dirtyFlags & 0x91L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.actionName
                            viewModelActionName = viewModel.getActionName();
                        }
                }
        }
        if ((dirtyFlags & 0x91L) != 0) {
            this.vAction.setSecondaryText(viewModelActionName);
        }
        if ((dirtyFlags & 0x85L) != 0) {
            this.vDay.setSecondaryText(viewModelDayName);
        }
        // The event name is written only when the view model or field id 11 (bit 0x2) changed, or
        // on a full refresh.
        if ((dirtyFlags & 0x83L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.vEventName, viewModelEventName);
        }
        // Only a full refresh (0x80) installs the listener; setting the view model does not
        // reinstall it. Because the listener reads mViewModel each time it fires, it still reaches
        // the current view model.
        if ((dirtyFlags & 0x80L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.vEventName, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, vEventNameandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0xa1L) != 0) {
            com.lorravan.daikinonehome.presentation.ui.utils.BindingAdaptersKt.setVisibility(this.vTemperature, viewModelActionSetTemperature);
        }
        if ((dirtyFlags & 0xc1L) != 0) {
            this.vTemperature.setSecondaryText(viewModelFormattedTemp);
        }
        if ((dirtyFlags & 0x89L) != 0) {
            this.vTime.setSecondaryText(viewModelFormattedTime);
        }
    }
}
