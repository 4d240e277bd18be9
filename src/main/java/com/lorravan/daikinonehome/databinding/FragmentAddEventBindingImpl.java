/*
 * Binds a ScheduleViewModel to the add-event form. Six model properties each have their own dirty
 * bit, set by onChangeViewModel when the model reports that property. executeBindings takes the
 * bits under a lock and refreshes only the rows whose bits match, using secondary texts for the
 * day, time, action and temperature rows. The temperature row's visibility follows whether action
 * equals SET_TEMPERATURE. eventNameTextListener makes the name field two-way by pushing each edit
 * back into setEventName.
 */
package com.lorravan.daikinonehome.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lorravan.daikinonehome.R;
import com.lorravan.daikinonehome.presentation.ui.dashboard.schedule.model.EventAction;
import com.lorravan.daikinonehome.presentation.ui.utils.BindingAdaptersKt;

public class FragmentAddEventBindingImpl extends FragmentAddEventBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only vAddEvent is found by id, in slot 6; slots 0 to 5 are views that carry binding
        // expressions.
        sViewsWithIds.put(R.id.vAddEvent, 6);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Copies each edit of vEventName into viewModel.setEventName. The model is read once into a
     * local for both the null check and the call, and the text is discarded when no model is set.
     */
    private InverseBindingListener eventNameTextListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.eventName
            //         is viewModel.setEventName((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(vEventName);
            // localize variables for thread safety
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
     * The bits follow the flag mapping at the end. All are set at first, and the constructor's
     * invalidateAll then sets the value to 0x80.
     */
    private long mDirtyFlags = -1L;

    public FragmentAddEventBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 slots: the root, five bound views and vAddEvent.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentAddEventBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One watched observable: the ScheduleViewModel in local slot 0.
        super(bindingComponent, root, 1
            , (com.lorravan.daikinonehome.presentation.widgets.ArrowTextView) bindings[4]
            , (android.widget.Button) bindings[6]
            , (com.lorravan.daikinonehome.presentation.widgets.DetailedTextView) bindings[2]
            , (android.widget.EditText) bindings[1]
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
                // Bit 7 is part of every mask in executeBindings, so this alone rereads every
                // property and reinstalls the watcher.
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
        // 24: viewModel
        if (24 == variableId) {
            // Variable id 24 is viewModel; any other id returns false so the caller knows the
            // variable is not used here.
            setViewModel((com.lorravan.daikinonehome.presentation.ui.dashboard.schedule.ScheduleViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.lorravan.daikinonehome.presentation.ui.dashboard.schedule.ScheduleViewModel ViewModel) {
        // Switches the slot 0 observation to the new model, so its property changes come back
        // through onFieldChange.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0 is in every read mask, so a new model refreshes all rows.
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
        // fieldId 0 means every property changed. Each later branch sets the bit for one property
        // named in the flag mapping, and returning true requests a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // eventName
        else if (fieldId == 11) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        // dayName
        else if (fieldId == 7) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // formattedTime
        else if (fieldId == 13) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        // actionName
        else if (fieldId == 2) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        // action
        else if (fieldId == 1) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        // formattedTemp
        else if (fieldId == 12) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        // Properties this layout does not show are ignored.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Swapping and clearing under the lock makes changes that arrive mid-pass wait for the
            // next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelFormattedTime = null;
        java.lang.String viewModelFormattedTemp = null;
        java.lang.String viewModelEventName = null;
        java.lang.String viewModelDayName = null;
        java.lang.String viewModelActionName = null;
        EventAction viewModelAction = null;
        boolean viewModelActionSetTemperature = false;
        com.lorravan.daikinonehome.presentation.ui.dashboard.schedule.ScheduleViewModel viewModel = mViewModel;

        // Each inner mask is one property bit plus bit 0 (model) and bit 7 (full rebind): 0x89
        // time, 0xc1 temperature, 0x83 name, 0x85 day, 0xa1 action and 0x91 action name.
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
            if ((dirtyFlags & 0xa1L) != 0) {
                if (viewModel != null) {
                    // read viewModel.action
                    viewModelAction = viewModel.getAction();
                }
                // read viewModel.action == EventAction.SET_TEMPERATURE
                viewModelActionSetTemperature = (EventAction.SET_TEMPERATURE) == (viewModelAction);
            }
            if ((dirtyFlags & 0x91L) != 0) {
                if (viewModel != null) {
                    // read viewModel.actionName
                    viewModelActionName = viewModel.getActionName();
                }
            }
        }
        // action and actionName have separate bits. A change that reports only action reruns the
        // 0xa1 steps but not this one, so vAction's text keeps its old value.
        if ((dirtyFlags & 0x91L) != 0) {

            this.vAction.setSecondaryText(viewModelActionName);
        }
        if ((dirtyFlags & 0x85L) != 0) {

            this.vDay.setSecondaryText(viewModelDayName);
        }
        if ((dirtyFlags & 0x83L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.vEventName, viewModelEventName);
        }
        if ((dirtyFlags & 0x80L) != 0) {

            // Only a full rebind sets 0x80, so the watcher is installed on the first bind and not
            // after every model change.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.vEventName, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, eventNameTextListener);
        }
        if ((dirtyFlags & 0xa1L) != 0) {

            // Example: action becomes SET_TEMPERATURE and reports field 1, which sets 0x20. 0x20 &
            // 0xa1 is nonzero, so true is passed to setVisibility here. 0x20 & 0xc1 is 0, so the
            // temperature text is not reread.
            BindingAdaptersKt.setVisibility(this.vTemperature, viewModelActionSetTemperature);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            this.vTemperature.setSecondaryText(viewModelFormattedTemp);
        }
        if ((dirtyFlags & 0x89L) != 0) {

            this.vTime.setSecondaryText(viewModelFormattedTime);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.eventName
        flag 2 (0x4L): viewModel.dayName
        flag 3 (0x8L): viewModel.formattedTime
        flag 4 (0x10L): viewModel.actionName
        flag 5 (0x20L): viewModel.action
        flag 6 (0x40L): viewModel.formattedTemp
        flag 7 (0x80L): invalidateAll
    flag mapping end*/
}
