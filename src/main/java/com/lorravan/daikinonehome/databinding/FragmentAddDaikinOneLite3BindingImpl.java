/*
 * Keeps the PIN field and the Next button in step with a CreateAccountViewModel. Model property
 * changes arrive through onFieldChange, which sets bits in mDirtyFlags. requestRebind then leads
 * to executeBindings, which takes and clears those bits under a lock and rereads only the
 * properties whose bits, or the whole-model bit, are set. pinCode goes into vPinCode and
 * pinCodeValid into vNext's enabled state. In the other direction, pinCodeTextListener writes
 * typed text back through setPinCode, so the PIN binding runs both ways.
 */
package com.lorravan.daikinonehome.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lorravan.daikinonehome.R;

public class FragmentAddDaikinOneLite3BindingImpl extends FragmentAddDaikinOneLite3Binding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Views with ids but no binding expressions get slots 4 to 7 in the bindings array; slots
        // 0 to 3 hold the views found by binding tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.vToolbar, 4);
        sViewsWithIds.put(R.id.line1, 5);
        sViewsWithIds.put(R.id.vTextEnterPinCode, 6);
        sViewsWithIds.put(R.id.vBottomNavigation, 7);
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    /**
     * The two-way half of the PIN binding: on each text change it copies vPinCode's text into
     * viewModel.setPinCode. The model is read once into a local so the null check and the call see
     * the same object; with no model, the typed text is dropped.
     */
    private InverseBindingListener pinCodeTextListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.pinCode
            //         is viewModel.setPinCode((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(vPinCode);
            // localize variables for thread safety
            com.lorravan.daikinonehome.presentation.ui.registration.thermostat.CreateAccountViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModel.setPinCode(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Holds one bit per entry in the flag mapping at the end. It starts with every bit set, then
     * the constructor's invalidateAll narrows it to 0x8.
     */
    private long mDirtyFlags = -1L;

    public FragmentAddDaikinOneLite3BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the size of the bindings array, slots 0 to 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentAddDaikinOneLite3BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 tells the base class that one observable is watched: the view model in local slot
        // 0.
        super(bindingComponent, root, 1
            , (android.view.View) bindings[5]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.Button) bindings[3]
            , (com.chaos.view.PinView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.view.View) bindings[4]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.vNext.setTag(null);
        this.vPinCode.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 3 is set, but every mask in executeBindings includes it, so all
                // expressions run and the text watcher is installed.
                mDirtyFlags = 0x8L;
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
            setViewModel((com.lorravan.daikinonehome.presentation.ui.registration.thermostat.CreateAccountViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.lorravan.daikinonehome.presentation.ui.registration.thermostat.CreateAccountViewModel ViewModel) {
        // Moves observation in slot 0 to the new model so its property changes reach
        // onFieldChange; passing null stops observing.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.lorravan.daikinonehome.presentation.ui.registration.thermostat.CreateAccountViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.lorravan.daikinonehome.presentation.ui.registration.thermostat.CreateAccountViewModel ViewModel, int fieldId) {
        // fieldId 0 reports that every property changed, so it marks the whole model; returning
        // true asks the base class to rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // pinCode
        else if (fieldId == 17) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        // pinCodeValid
        else if (fieldId == 18) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // Other properties do not appear in this layout, so they cause no rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags under the lock keeps any change that arrives during
            // this pass for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelPinCode = null;
        boolean viewModelPinCodeValid = false;
        com.lorravan.daikinonehome.presentation.ui.registration.thermostat.CreateAccountViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0xfL) != 0) {

            // 0xd covers bits 0, 2 and 3, and 0xb covers bits 0, 1 and 3. For example, a pinCode
            // change sets only 0x2. Since 0x2 & 0xd is 0, vNext is left alone; since 0x2 & 0xb is
            // 2, the text is rewritten.
            if ((dirtyFlags & 0xdL) != 0) {
                // With no model the defaults remain, so Next is disabled and the PIN field is
                // given null text.
                if (viewModel != null) {
                    // read viewModel.pinCodeValid
                    viewModelPinCodeValid = viewModel.getPinCodeValid();
                }
            }
            if ((dirtyFlags & 0xbL) != 0) {
                if (viewModel != null) {
                    // read viewModel.pinCode
                    viewModelPinCode = viewModel.getPinCode();
                }
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {

            this.vNext.setEnabled(viewModelPinCodeValid);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.vPinCode, viewModelPinCode);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // Bit 3 is set only by invalidateAll, so the watcher is attached on full rebinds and
            // not on every model change.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.vPinCode, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, pinCodeTextListener);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.pinCode
        flag 2 (0x4L): viewModel.pinCodeValid
        flag 3 (0x8L): invalidateAll
    flag mapping end*/
}
