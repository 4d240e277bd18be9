/*
 * Binds the homes screen layout to a HomeViewModel by recording each change as a bit in
 * mDirtyFlags and applying the pending bits later in one executeBindings pass. Setting the view
 * model or invalidating marks flags and schedules a rebind. The pass reads viewModel.getHomes(),
 * registers that observable field in slot 0 so later list changes set flag 0x1, and pushes the
 * list into vHomes. The included progress-tile binding shares the lifecycle owner and the view
 * model, and its pending bindings run at the end of each pass.
 */
package com.lorravan.daikinonehome.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Concrete binding for the homes layout; the base constructor receives the text view, recycler
 * view and arrow view found at binding slots 4, 2 and 5.
 */
public class FragmentHomesBindingImpl extends FragmentHomesBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Six binding slots in total; slot 0, the root, includes the tile_progress_bar layout,
        // whose binding is stored at slot 3.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"tile_progress_bar"},
            new int[] {3},
            new int[] {com.lorravan.daikinonehome.R.layout.tile_progress_bar});
        // Views reached by id rather than by binding tag: textView lands in slot 4 and vMyAccount
        // in slot 5, matching the casts in the private constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.lorravan.daikinonehome.R.id.textView, 4);
        sViewsWithIds.put(com.lorravan.daikinonehome.R.id.vMyAccount, 5);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final com.lorravan.daikinonehome.databinding.TileProgressBarBinding mboundView01;
    /**
     * Starts with all bits set; the constructor's invalidateAll then replaces it with 0x4.
     */
    private long mDirtyFlags = -1L;


    public FragmentHomesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view once and fills a six-entry array that the private
        // constructor casts into typed fields, so each cast index must match the slot numbers in
        // sIncludes and sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentHomesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable slots this binding can register; only slot 0, the
        // homes field, is used.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (com.lorravan.daikinonehome.presentation.widgets.ArrowTextView) bindings[5]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clearing the tags removes the markers mapBindings used to find these views.
        this.mboundView0.setTag(null);
        this.mboundView01 = (com.lorravan.daikinonehome.databinding.TileProgressBarBinding) bindings[3];
        // Attaches the included progress-tile binding to this one as its container.
        setContainedBinding(this.mboundView01);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.vHomes.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first pass fills every view even before a view model is
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR: flag 0x4 alone is enough, because every mask tested
                // in executeBindings includes it.
                mDirtyFlags = 4L;
        }
        // The included tile is invalidated too, so its own next pass is a full one.
        mboundView01.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending here, since this binding runs it.
        if (mboundView01.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 24 is accepted; any other id returns false and leaves the binding
        // unchanged.
        if (24 == variableId) {
            setViewModel((com.lorravan.daikinonehome.presentation.ui.dashboard.homes.HomeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.lorravan.daikinonehome.presentation.ui.dashboard.homes.HomeViewModel ViewModel) {
        // The view model object itself is not registered for change notifications; only its homes
        // field is, during executeBindings.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Flag 0x2 makes the next pass re-read homes and also hand the new view model to the
            // progress tile.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView01.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelHomes((androidx.databinding.ObservableField<java.util.ArrayList<com.lorravan.daikinonehome.domain.models.Home>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelHomes(androidx.databinding.ObservableField<java.util.ArrayList<com.lorravan.daikinonehome.domain.models.Home>> ViewModelHomes, int fieldId) {
        // Only a notification with field id 0 marks the list dirty; returning true tells the
        // caller a rebind is needed.
        if (fieldId == 0) {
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
            // Flags are copied and cleared under the lock, so changes that arrive during the pass
            // set fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<java.util.ArrayList<com.lorravan.daikinonehome.domain.models.Home>> viewModelHomes = null;
        com.lorravan.daikinonehome.presentation.ui.dashboard.homes.HomeViewModel viewModel = mViewModel;
        java.util.ArrayList<com.lorravan.daikinonehome.domain.models.Home> viewModelHomesGet = null;

        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.homes
                    viewModelHomes = viewModel.getHomes();
                }
                // Called even when viewModelHomes is null, which drops any listener left on a
                // previous view model's homes field.
                updateRegistration(0, viewModelHomes);


                if (viewModelHomes != null) {
                    // read viewModel.homes.get()
                    viewModelHomesGet = viewModelHomes.get();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {
            // Mask 0x6 excludes flag 0x1. A homes change alone yields dirtyFlags 0x1: the list is
            // re-read and pushed to vHomes, but the tile is not given the view model again.
            this.mboundView01.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // A null view model or a null field reaches the adapter as a null list.
            com.lorravan.daikinonehome.presentation.ui.utils.BindingAdaptersKt.setRecyclerViewData(this.vHomes, viewModelHomesGet);
        }
        // Runs the included tile's pending bindings after this binding's own.
        executeBindingsOn(mboundView01);
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.homes
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
