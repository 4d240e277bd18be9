/*
 * Binds the forgot-password email field to ForgotPasswordViewModel in both directions. The model
 * is observed in one slot. A whole-model change sets bit 0, and property id 8 (email) sets bit 1.
 * Either bit makes executeBindings read getEmail() and set the EditText text. Typed text flows
 * back through the inverse listener into setEmail. That listener is installed as a text watcher
 * only on the catch-all pass that follows construction or invalidateAll.
 */
package com.lorravan.daikinonehome.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lorravan.daikinonehome.R;

public class FragmentForgotPasswordBindingImpl extends FragmentForgotPasswordBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 3 to 6 hold views that have ids only; slot 6 is handed to the base class as the
        // Button. Slots 0, 1 and 2 are the frame, the relative layout and the email EditText, and
        // they are found by tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.vForgotPassword, 3);
        sViewsWithIds.put(R.id.vForgotPasswordLabel, 4);
        sViewsWithIds.put(R.id.vEmailInputLayout, 5);
        sViewsWithIds.put(2131362316, 6);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.RelativeLayout mboundView1;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener vEmailandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs when the EditText text changes. It reads the text as a String and passes it to
        // viewModel.setEmail. With no view model, the typed text stays only in the view.
        @Override
        public void onChange() {
            // Inverse of viewModel.email
            //         is viewModel.setEmail((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(vEmail);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.lorravan.daikinonehome.presentation.ui.forgotpassword.ForgotPasswordViewModel viewModel = mViewModel;



            // Reads mViewModel once into a local, so the null check and the setEmail call use the
            // same model.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModel.setEmail(((java.lang.String) (callbackArg_0)));
            }
        }
    };

    public FragmentForgotPasswordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Resolves 7 view slots, 0 through 6, from the inflated tree.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentForgotPasswordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Reserves a single observable slot, for the view model. Email changes arrive as property
        // id 8 on the model's own callback rather than through a separate registration.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[6]
            , (android.widget.EditText) bindings[2]
            , (com.google.android.material.textfield.TextInputLayout) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[3]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.vEmail.setTag(null);
        setRootTag(root);
        // Forces the first pass, which sets the text and attaches the watcher.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces all pending bits with the catch-all 0x4, which also triggers watcher
                // installation.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit, including the initial all-ones value, means a pass is pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 24 is handled, the same id setViewModel announces. Anything else
        // returns false.
        if (24 == variableId) {
            setViewModel((com.lorravan.daikinonehome.presentation.ui.forgotpassword.ForgotPasswordViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.lorravan.daikinonehome.presentation.ui.forgotpassword.ForgotPasswordViewModel ViewModel) {
        // Moves the slot-0 callback from the old model to the new one. A null model only
        // unregisters.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Announces the variable change to this binding's listeners before the rebind is
        // requested.
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.lorravan.daikinonehome.presentation.ui.forgotpassword.ForgotPasswordViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.lorravan.daikinonehome.presentation.ui.forgotpassword.ForgotPasswordViewModel ViewModel, int fieldId) {
        // BR._all means the whole model changed and sets bit 0.
        if (fieldId == com.lorravan.daikinonehome.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // email property changed
        else if (fieldId == 8) {
            // Either bit leads executeBindings to call getEmail again, so the two are equivalent
            // for this layout.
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
            // Copies and clears the bits under the lock, so a change made during the pass is kept
            // for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelEmail = null;
        com.lorravan.daikinonehome.presentation.ui.forgotpassword.ForgotPasswordViewModel viewModel = mViewModel;

        // Any dirty bit in 0x7 reads the email again. With a null model the field is given null
        // text.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.email
                    viewModelEmail = viewModel.getEmail();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {

            // TextViewBindingAdapter.setText skips text that already matches. Text that the
            // inverse listener just wrote to the model therefore does not reset the field while
            // the user types.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.vEmail, viewModelEmail);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Attached only on the 0x4 pass. The three null callbacks leave only the inverse
            // listener active on the EditText.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.vEmail, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, vEmailandroidTextAttrChanged);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.email
        flag 2 (0x4L): null
    flag mapping end*/
}
