/*
 * Fills FragmentMessageSettingsBinding with two-way bindings between four switches and four
 * ObservableBoolean fields of HomeViewModel. Setting the view model, or a change in one of the
 * observed booleans, only ORs a bit into mDirtyFlags and requests a rebind. executeBindings later
 * snapshots the bits and updates only the switches whose bits are set. In the other direction,
 * each switch has an InverseBindingListener that copies isChecked() back into its
 * ObservableBoolean, and all four share one OnCheckedChangeListenerImpl that forwards toggles to
 * HomeViewModel.onMessageSettingChanged. Bits 0x1, 0x2, 0x4 and 0x8 stand for systemAlerts,
 * serviceReminders, educationalMessages and shareAlertsWithDealer, 0x10 for a new view model and
 * 0x20 for a full invalidate.
 */
package com.lorravan.daikinonehome.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import com.lorravan.daikinonehome.presentation.ui.dashboard.homes.HomeViewModel;

public class FragmentMessageSettingsBindingImpl extends FragmentMessageSettingsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Both are null: this layout has no included layouts and no views that mapBindings must
        // locate by id.
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * Root LinearLayout taken from bindings slot 0.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * A single reusable listener; executeBindings creates it the first time a non-null view model
     * is bound and re-points it at the current model through setValue.
     */
    private OnCheckedChangeListenerImpl mViewModelOnMessageSettingChangedAndroidWidgetCompoundButtonOnCheckedChangeListener;

    public FragmentMessageSettingsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills five slots: 0 is the root LinearLayout, then 1 vSystemAlerts, 2
        // vServiceReminders, 3 vEducationalMessages and 4 vShareAlertsWithDealer, as the casts
        // below show.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentMessageSettingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of observable slots, matching the updateRegistration ids 0 to 3 used in
        // executeBindings.
        super(bindingComponent, root, 4
            , (com.lorravan.daikinonehome.presentation.widgets.DecoratedSwitchCompat) bindings[3]
            , (com.lorravan.daikinonehome.presentation.widgets.DecoratedSwitchCompat) bindings[2]
            , (com.lorravan.daikinonehome.presentation.widgets.DecoratedSwitchCompat) bindings[4]
            , (com.lorravan.daikinonehome.presentation.widgets.DecoratedSwitchCompat) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Tags are cleared on the root and on all four switches once the views are held in fields.
        this.vEducationalMessages.setTag(null);
        this.vServiceReminders.setTag(null);
        this.vShareAlertsWithDealer.setTag(null);
        this.vSystemAlerts.setTag(null);
        setRootTag(root);
        // Replaces the all-ones start value of mDirtyFlags with 0x20 and schedules the first pass,
        // which then reads every field.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 alone is enough, because every mask tested in executeBindings (0x3f, 0x31,
                // 0x32, 0x30, 0x34, 0x38) includes it.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones start value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 24 is accepted and routed to setViewModel, where a value that is not a
        // HomeViewModel fails the cast. Any other id returns false so the caller knows the
        // variable was ignored.
        if (24 == variableId) {
            setViewModel((com.lorravan.daikinonehome.presentation.ui.dashboard.homes.HomeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.lorravan.daikinonehome.presentation.ui.dashboard.homes.HomeViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Every mask in executeBindings includes 0x10, so this bit alone makes all five checks
            // run. The switch states, their listeners and the observable registrations are all
            // rebuilt for the new model.
            mDirtyFlags |= 0x10L;
        }
        // Observers of the binding's own viewModel property are told first; the views are updated
        // only when the requested rebind runs.
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateRegistration in executeBindings: slot 0
        // is systemAlerts, 1 serviceReminders, 2 educationalMessages and 3 shareAlertsWithDealer.
        // Returning true tells the base class that a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSystemAlerts((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelServiceReminders((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelEducationalMessages((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeViewModelShareAlertsWithDealer((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelSystemAlerts(androidx.databinding.ObservableBoolean ViewModelSystemAlerts, int fieldId) {
        // ObservableBoolean.set reports its change with field id 0; only that change marks this
        // switch dirty.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelServiceReminders(androidx.databinding.ObservableBoolean ViewModelServiceReminders, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEducationalMessages(androidx.databinding.ObservableBoolean ViewModelEducationalMessages, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShareAlertsWithDealer(androidx.databinding.ObservableBoolean ViewModelShareAlertsWithDealer, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing the flags under the lock means a change that arrives during
            // this pass sets new bits and triggers another pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableBoolean ViewModelSystemAlerts = null;
        boolean ViewModelSystemAlertsGet = false;
        androidx.databinding.ObservableBoolean ViewModelServiceReminders = null;
        boolean ViewModelServiceRemindersGet = false;
        androidx.databinding.ObservableBoolean ViewModelEducationalMessages = null;
        boolean ViewModelEducationalMessagesGet = false;
        // mViewModel is read once, so every step of this pass uses the same view model object.
        com.lorravan.daikinonehome.presentation.ui.dashboard.homes.HomeViewModel viewModel = mViewModel;
        androidx.databinding.ObservableBoolean ViewModelShareAlertsWithDealer = null;
        boolean ViewModelShareAlertsWithDealerGet = false;
        OnCheckedChangeListenerImpl androidDatabindingAdaptersCompoundButtonBindingAdaptersviewModelOnMessageSettingChangedAndroidWidgetCompoundButtonOnCheckedChangeListener = null;

        // 0x3f covers every bit, so this block is skipped only when nothing is dirty.
        if ((dirtyFlags & 0x3fL) != 0) {


            // 0x31 is systemAlerts' own bit plus the view-model and invalidate bits. Example:
            // after systemAlerts.set(true) the snapshot is 0x1. 0x1 & 0x31 is nonzero, while 0x32,
            // 0x34, 0x38 and 0x30 all give zero, so only vSystemAlerts is re-read and re-checked,
            // and the listeners are left alone.
            if ((dirtyFlags & 0x31L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.systemAlerts
                        ViewModelSystemAlerts = viewModel.getSystemAlerts();
                    }
                    // Re-registers slot 0 on the current observable; with a null view model the
                    // value is null, and any earlier observation is dropped.
                    updateRegistration(0, ViewModelSystemAlerts);
                }


            if ((dirtyFlags & 0x32L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.serviceReminders
                        ViewModelServiceReminders = viewModel.getServiceReminders();
                    }
                    updateRegistration(1, ViewModelServiceReminders);
                }
            // 0x30 means that the view model itself changed or that everything was invalidated;
            // toggling one of the booleans never reaches this branch.
            if ((dirtyFlags & 0x30L) != 0) {
                // read viewModel::onMessageSettingChanged
                        if (viewModel != null) {

                                if (mViewModelOnMessageSettingChangedAndroidWidgetCompoundButtonOnCheckedChangeListener == null) {
                                    mViewModelOnMessageSettingChangedAndroidWidgetCompoundButtonOnCheckedChangeListener = new OnCheckedChangeListenerImpl();
                                }
                            // With a null view model this local stays null, so setListeners below
                            // receives no view-model callback.
                            androidDatabindingAdaptersCompoundButtonBindingAdaptersviewModelOnMessageSettingChangedAndroidWidgetCompoundButtonOnCheckedChangeListener = mViewModelOnMessageSettingChangedAndroidWidgetCompoundButtonOnCheckedChangeListener.setValue(viewModel);
                        }
                }


            if ((dirtyFlags & 0x34L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.educationalMessages
                        ViewModelEducationalMessages = viewModel.getEducationalMessages();
                    }
                    updateRegistration(2, ViewModelEducationalMessages);
                }


            if ((dirtyFlags & 0x38L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.shareAlertsWithDealer
                        ViewModelShareAlertsWithDealer = viewModel.getShareAlertsWithDealer();
                    }
                    updateRegistration(3, ViewModelShareAlertsWithDealer);
                }


                // get() is read only after registration. If the view model or its field is null,
                // the value stays false and the switch is shown unchecked.
                if ((dirtyFlags & 0x31L) != 0 && ViewModelSystemAlerts != null) {
                    // read viewModel.systemAlerts.get()
                    ViewModelSystemAlertsGet = ViewModelSystemAlerts.get();
                }
                if ((dirtyFlags & 0x32L) != 0 && ViewModelServiceReminders != null) {
                    // read viewModel.serviceReminders.get()
                    ViewModelServiceRemindersGet = ViewModelServiceReminders.get();
                }
                if ((dirtyFlags & 0x34L) != 0 && ViewModelEducationalMessages != null) {
                    // read viewModel.educationalMessages.get()
                    ViewModelEducationalMessagesGet = ViewModelEducationalMessages.get();
                }
                if ((dirtyFlags & 0x38L) != 0 && ViewModelShareAlertsWithDealer != null) {
                    // read viewModel.shareAlertsWithDealer.get()
                    ViewModelShareAlertsWithDealerGet = ViewModelShareAlertsWithDealer.get();
                }
        }
        if ((dirtyFlags & 0x34L) != 0) {

            // CompoundButtonBindingAdapter.setChecked calls setChecked only when the state
            // differs. Writing back a value the user has just toggled therefore does not fire the
            // listeners again in a loop.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.vEducationalMessages, ViewModelEducationalMessagesGet);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            // Each switch gets the same view-model callback together with its own
            // InverseBindingListener, and setListeners installs one change listener that serves
            // both.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.vEducationalMessages, (android.widget.CompoundButton.OnCheckedChangeListener) androidDatabindingAdaptersCompoundButtonBindingAdaptersviewModelOnMessageSettingChangedAndroidWidgetCompoundButtonOnCheckedChangeListener, (androidx.databinding.InverseBindingListener)vEducationalMessagesandroidCheckedAttrChanged);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.vServiceReminders, (android.widget.CompoundButton.OnCheckedChangeListener) androidDatabindingAdaptersCompoundButtonBindingAdaptersviewModelOnMessageSettingChangedAndroidWidgetCompoundButtonOnCheckedChangeListener, (androidx.databinding.InverseBindingListener)vServiceRemindersandroidCheckedAttrChanged);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.vShareAlertsWithDealer, (android.widget.CompoundButton.OnCheckedChangeListener) androidDatabindingAdaptersCompoundButtonBindingAdaptersviewModelOnMessageSettingChangedAndroidWidgetCompoundButtonOnCheckedChangeListener, (androidx.databinding.InverseBindingListener)vShareAlertsWithDealerandroidCheckedAttrChanged);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.vSystemAlerts, (android.widget.CompoundButton.OnCheckedChangeListener) androidDatabindingAdaptersCompoundButtonBindingAdaptersviewModelOnMessageSettingChangedAndroidWidgetCompoundButtonOnCheckedChangeListener, (androidx.databinding.InverseBindingListener)vSystemAlertsandroidCheckedAttrChanged);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.vServiceReminders, ViewModelServiceRemindersGet);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.vShareAlertsWithDealer, ViewModelShareAlertsWithDealerGet);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.vSystemAlerts, ViewModelSystemAlertsGet);
        }
    }
    /**
     * The all-ones start value is overwritten by invalidateAll in the constructor, which runs
     * after this initializer.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /**
     * One instance serves all four switches, so the CompoundButton that changed is passed along
     * with its new state.
     */
    public static class OnCheckedChangeListenerImpl implements android.widget.CompoundButton.OnCheckedChangeListener{
        private HomeViewModel value;
        public OnCheckedChangeListenerImpl setValue(HomeViewModel value) {
            this.value = value;
            // Returns null for a null view model, so no callback is installed; otherwise it
            // returns itself, now pointing at the new model.
            return value == null ? null : this;        }
        @Override
        public void onCheckedChanged(android.widget.CompoundButton arg0, boolean arg1) {
            // value is the view model from the most recent setValue; executeBindings calls
            // setValue only when the view model is non-null.
            this.value.onMessageSettingChanged(arg0, arg1); 
        }
    }
    /**
     * Runs when the user toggles vEducationalMessages. It copies isChecked() into
     * educationalMessages and does nothing if the view model or that field is null.
     */
    private InverseBindingListener vEducationalMessagesandroidCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.educationalMessages.get()
            //         is viewModel.educationalMessages.set((boolean) callbackArg_0)
            boolean callbackArg_0 = vEducationalMessages.isChecked();
            // localize variables for thread safety
            // viewModel.educationalMessages
            androidx.databinding.ObservableBoolean viewModelEducationalMessages = null;
            // viewModel.educationalMessages != null
            boolean viewModelEducationalMessagesJavaLangObjectNull = false;
            // viewModel
            com.lorravan.daikinonehome.presentation.ui.dashboard.homes.HomeViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModelEducationalMessages = viewModel.getEducationalMessages();

                viewModelEducationalMessagesJavaLangObjectNull = (viewModelEducationalMessages) != (null);
                if (viewModelEducationalMessagesJavaLangObjectNull) {




                    // This set reaches onFieldChange on slot 2, which sets 0x4 and requests a
                    // rebind; the rebind's setChecked then finds the same state and leaves the
                    // switch alone.
                    viewModelEducationalMessages.set(((boolean) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same inverse path for vServiceReminders, writing serviceReminders and dirtying slot 1.
     */
    private InverseBindingListener vServiceRemindersandroidCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.serviceReminders.get()
            //         is viewModel.serviceReminders.set((boolean) callbackArg_0)
            boolean callbackArg_0 = vServiceReminders.isChecked();
            // localize variables for thread safety
            // viewModel.serviceReminders
            androidx.databinding.ObservableBoolean viewModelServiceReminders = null;
            // viewModel.serviceReminders != null
            boolean viewModelServiceRemindersJavaLangObjectNull = false;
            // viewModel
            com.lorravan.daikinonehome.presentation.ui.dashboard.homes.HomeViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModelServiceReminders = viewModel.getServiceReminders();

                viewModelServiceRemindersJavaLangObjectNull = (viewModelServiceReminders) != (null);
                if (viewModelServiceRemindersJavaLangObjectNull) {




                    viewModelServiceReminders.set(((boolean) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same inverse path for vShareAlertsWithDealer, writing shareAlertsWithDealer and dirtying
     * slot 3.
     */
    private InverseBindingListener vShareAlertsWithDealerandroidCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.shareAlertsWithDealer.get()
            //         is viewModel.shareAlertsWithDealer.set((boolean) callbackArg_0)
            boolean callbackArg_0 = vShareAlertsWithDealer.isChecked();
            // localize variables for thread safety
            // viewModel.shareAlertsWithDealer
            androidx.databinding.ObservableBoolean viewModelShareAlertsWithDealer = null;
            // viewModel.shareAlertsWithDealer != null
            boolean viewModelShareAlertsWithDealerJavaLangObjectNull = false;
            // viewModel
            com.lorravan.daikinonehome.presentation.ui.dashboard.homes.HomeViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModelShareAlertsWithDealer = viewModel.getShareAlertsWithDealer();

                viewModelShareAlertsWithDealerJavaLangObjectNull = (viewModelShareAlertsWithDealer) != (null);
                if (viewModelShareAlertsWithDealerJavaLangObjectNull) {




                    viewModelShareAlertsWithDealer.set(((boolean) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same inverse path for vSystemAlerts, writing systemAlerts and dirtying slot 0.
     */
    private InverseBindingListener vSystemAlertsandroidCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.systemAlerts.get()
            //         is viewModel.systemAlerts.set((boolean) callbackArg_0)
            boolean callbackArg_0 = vSystemAlerts.isChecked();
            // localize variables for thread safety
            // viewModel.systemAlerts
            androidx.databinding.ObservableBoolean viewModelSystemAlerts = null;
            // viewModel.systemAlerts != null
            boolean viewModelSystemAlertsJavaLangObjectNull = false;
            // viewModel
            com.lorravan.daikinonehome.presentation.ui.dashboard.homes.HomeViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModelSystemAlerts = viewModel.getSystemAlerts();

                viewModelSystemAlertsJavaLangObjectNull = (viewModelSystemAlerts) != (null);
                if (viewModelSystemAlertsJavaLangObjectNull) {




                    viewModelSystemAlerts.set(((boolean) (callbackArg_0)));
                }
            }
        }
    };
}
