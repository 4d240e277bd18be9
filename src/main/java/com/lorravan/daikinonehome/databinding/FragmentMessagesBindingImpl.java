/*
 * Fills FragmentMessagesBinding by locating the layout's views once in the constructor and then
 * keeping two of them in step with MessagesViewModel.getMessages(). setViewModel, and a change to
 * the observed messages field, only set dirty bits and request a rebind. executeBindings later
 * reads the list and hands the same value to two binding adapters. Bit 0x1 marks a new list in the
 * observable, 0x2 a new view model and 0x4 a full invalidate.
 */
package com.lorravan.daikinonehome.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lorravan.daikinonehome.R;

public class FragmentMessagesBindingImpl extends FragmentMessagesBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no bound expression are found by id and stored at fixed
        // indexes of the bindings array: vAlerts at 3, vReminders at 4 and vTips at 5.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.vAlerts, 3);
        sViewsWithIds.put(R.id.vReminders, 4);
        sViewsWithIds.put(R.id.vTips, 5);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public FragmentMessagesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: 0 is the root LinearLayout, 1 the inner LinearLayout, 2 the RecyclerView, and
        // 3 to 5 the views listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentMessagesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (com.lorravan.daikinonehome.presentation.widgets.ArrowTextView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (com.lorravan.daikinonehome.presentation.widgets.ArrowTextView) bindings[4]
            , (com.lorravan.daikinonehome.presentation.widgets.ArrowTextView) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Only the root, the inner LinearLayout and the RecyclerView have their tags cleared; the
        // ArrowTextView rows, located by id, keep theirs.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.vMessages.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Only id 24 is accepted; any other id returns false so the caller knows the variable was
        // not applied.
        if (24 == variableId) {
            setViewModel((com.lorravan.daikinonehome.presentation.ui.dashboard.messages.MessagesViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.lorravan.daikinonehome.presentation.ui.dashboard.messages.MessagesViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Only marks that the view model changed; the views are updated later in
            // executeBindings.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the messages observable registered in executeBindings, and any other slot is
        // ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelMessages((androidx.databinding.ObservableField<java.util.List<com.lorravan.daikinonehome.domain.models.Message>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelMessages(androidx.databinding.ObservableField<java.util.List<com.lorravan.daikinonehome.domain.models.Message>> ViewModelMessages, int fieldId) {
        // ObservableField.set reports its change with field id 0, and only that change dirties the
        // list.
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
            // Copying and clearing the flags under the lock means a change arriving mid-pass sets
            // fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<java.util.List<com.lorravan.daikinonehome.domain.models.Message>> viewModelMessages = null;
        java.util.List<com.lorravan.daikinonehome.domain.models.Message> viewModelMessagesGet = null;
        com.lorravan.daikinonehome.presentation.ui.dashboard.messages.MessagesViewModel viewModel = mViewModel;

        // Any of the three bits re-reads the whole chain. Example: a set on the messages field
        // gives a snapshot of 0x1, and 0x1 & 0x7 is nonzero, so the list is fetched again.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.messages
                    viewModelMessages = viewModel.getMessages();
                }
            // Re-registers slot 0 on the current observable; with no view model the value is null,
            // and any earlier observation is dropped.
            updateRegistration(0, viewModelMessages);


                if (viewModelMessages != null) {
                    // read viewModel.messages.get()
                    viewModelMessagesGet = viewModelMessages.get();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Both adapters receive the same list, which is null when the view model or its
            // messages field is null.
            com.lorravan.daikinonehome.presentation.ui.utils.BindingAdaptersKt.setMessagesCount(this.mboundView1, viewModelMessagesGet);
            com.lorravan.daikinonehome.presentation.ui.utils.BindingAdaptersKt.setRecyclerViewData(this.vMessages, viewModelMessagesGet);
        }
    }
    /**
     * Starts with every bit set, but the constructor's invalidateAll overwrites it with 0x4.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
