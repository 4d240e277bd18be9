/*
 * Binds a layout whose root is a FrameLayout with an inner LinearLayout to an ObservableViewModel.
 * mapBindings fills a nine-slot array: slot 0 is the root, slot 1 is the inner LinearLayout, which
 * is not in sViewsWithIds and is kept in this class rather than the parent, and slots 2 to 8 are
 * the seven views handed to the parent. A dirty-flag long, guarded by synchronizing on the
 * binding, records pending work; executeBindings only clears it.
 */
package com.lorravan.daikinonehome.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lorravan.daikinonehome.R;

public class FragmentAddDaikinLite2BindingImpl extends FragmentAddDaikinLite2Binding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Numbering starts at 2 because slots 0 and 1 go to the root and the inner LinearLayout.
    sViewsWithIds.put(R.id.vToolbar, 2);
    sViewsWithIds.put(R.id.line1, 3);
    sViewsWithIds.put(R.id.vDurationGroup, 4);
    sViewsWithIds.put(R.id.vText, 5);
    sViewsWithIds.put(R.id.vBottomNavigation, 6);
    sViewsWithIds.put(R.id.vPrevious, 7);
    sViewsWithIds.put(R.id.vNext, 8);
  }

  // views
  @NonNull
  private final android.widget.FrameLayout mboundView0;

  @NonNull
  private final android.widget.LinearLayout mboundView1;

  public FragmentAddDaikinLite2BindingImpl(
      @Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 9 is the root, the inner LinearLayout and the seven listed ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }

  private FragmentAddDaikinLite2BindingImpl(
      androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the parent's field order, so line1 takes slot 3 and vToolbar, passed last,
    // takes slot 2; the 1 reserves local field 0 for the view model.
    super(bindingComponent, root, 1
        , (android.view.View) bindings[3]
        , (android.widget.LinearLayout) bindings[6]
        , (android.widget.ImageView) bindings[4]
        , (android.widget.Button) bindings[8]
        , (android.widget.Button) bindings[7]
        , (android.widget.TextView) bindings[5]
        , (android.view.View) bindings[2]
        );
    this.mboundView0 = (android.widget.FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.LinearLayout) bindings[1];
    // Both bound containers have their tags cleared before setRootTag stores this binding on the
    // root.
    this.mboundView1.setTag(null);
    setRootTag(root);
    // Schedules the first rebind, leaving the flags at 0x2 until it runs.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assigns rather than ORs, so a pending 0x1 bit is replaced by 0x2.
      mDirtyFlags = 0x2L;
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
    // 24: viewModel variable id
    if (24 == variableId) {
      setViewModel((com.lorravan.daikinonehome.presentation.ui.base.ObservableViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(
      @Nullable com.lorravan.daikinonehome.presentation.ui.base.ObservableViewModel ViewModel) {
    // Only stores the reference: no dirty bit is set and no rebind is requested.
    mViewModel = ViewModel;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
      // Only local field 0 is observed, matching the count of 1 given to the parent; any other id
      // returns false.
      return onChangeViewModel((com.lorravan.daikinonehome.presentation.ui.base.ObservableViewModel) object, fieldId);
    }
    return false;
  }

  private boolean onChangeViewModel(
      com.lorravan.daikinonehome.presentation.ui.base.ObservableViewModel ViewModel,
      int fieldId) {
    // 0: change of all fields
    if (fieldId == 0) {
      synchronized(this) {
        // OR keeps a pending 0x2 bit, e.g. 0x2 | 0x1 = 0x3.
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // No view is updated here; zeroing the flags is the whole effect, and it makes
      // hasPendingBindings report false.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
