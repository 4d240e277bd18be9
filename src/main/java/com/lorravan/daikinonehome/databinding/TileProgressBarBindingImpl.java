/*
 * Binds the tile's root visibility to the model's observable isLoading flag. setViewModel sets bit
 * 0x2 and requests a rebind, a change to isLoading arrives through onFieldChange as bit 0x1, and
 * invalidateAll sets the catch-all 0x4. executeBindings takes and clears these bits, reads
 * viewModel.isLoading again, moves its listener onto that flag, and passes the flag's value to
 * setVisibility for the root.
 */
package com.lorravan.daikinonehome.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lorravan.daikinonehome.BR;

/**
 * Binds tile_progress_bar: the root in slot 0 is shown while viewModel.isLoading is true and gone
 * otherwise.
 */
public class TileProgressBarBindingImpl extends TileProgressBarBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No views carry ids, and the only bound view is the root in slot 0.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public TileProgressBarBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // A size of 1 holds only the root FrameLayout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private TileProgressBarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is observed: viewModel.isLoading, local id 0.
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // The root's tag is cleared after mapping, then setRootTag stores this binding on it.
        // invalidateAll queues the first pass, which gives the root its initial visibility.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites any bits with 0x4. Because executeBindings tests against 0x7, the
                // full chain is re-read.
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
        // Returns false for ids other than BR.viewModel.
        if (BR.viewModel == variableId) {
            setViewModel((com.lorravan.daikinonehome.presentation.ui.base.BaseViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.lorravan.daikinonehome.presentation.ui.base.BaseViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // OR keeps bits already pending. For example, a change to isLoading (0x1) followed by
            // setViewModel gives 0x3, and both are served by one executeBindings.
            mDirtyFlags |= 0x2L;
        }
        // Notifies observers of this binding that its viewModel variable changed before the rebind
        // is requested.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local id 0 is the only observed field. Other ids return false and trigger no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsLoading((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsLoading(androidx.databinding.ObservableBoolean ViewModelIsLoading, int fieldId) {
        // ObservableBoolean.set notifies with BR._all, so each change of the flag sets 0x1.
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
            // The flags are copied and zeroed in one locked step. Bits set while the view is
            // updated stay for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.lorravan.daikinonehome.presentation.ui.base.BaseViewModel viewModel = mViewModel;
        boolean viewModelIsLoadingGet = false;
        androidx.databinding.ObservableBoolean viewModelIsLoading = null;

        // Every bit falls inside 0x7. For example, with flags 0x1 after isLoading flips to true,
        // the flag is re-read and true reaches setVisibility.
        if ((dirtyFlags & 0x7L) != 0) {



                // Without a model, viewModelIsLoading stays null and the value below stays false.
                if (viewModel != null) {
                    // read viewModel.isLoading
                    viewModelIsLoading = viewModel.isLoading();
                }
                // Moves the listener for local id 0 to the current flag. With null, it only
                // removes the old listener.
                updateRegistration(0, viewModelIsLoading);


                // A null flag leaves the value false.
                if (viewModelIsLoading != null) {
                    // read viewModel.isLoading.get()
                    viewModelIsLoadingGet = viewModelIsLoading.get();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {
            // Receives false whenever the model or its isLoading flag is null, so the root is then
            // handled as not loading.
            com.lorravan.daikinonehome.presentation.ui.utils.BindingAdaptersKt.setVisibility(this.mboundView0, viewModelIsLoadingGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.isLoading
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
