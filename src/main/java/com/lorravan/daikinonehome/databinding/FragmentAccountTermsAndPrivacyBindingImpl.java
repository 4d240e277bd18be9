/*
 * Binds a terms-and-privacy layout, a root LinearLayout holding a text view, six ArrowTextViews, a
 * controls LinearLayout and two buttons, to a CreateAccountViewModel. mapBindings fills an
 * eleven-slot array from the view tree, and the private constructor passes slots 1 to 10 to the
 * parent in the parent's argument order, not slot order. State is a dirty-flag long guarded by
 * synchronizing on the binding: invalidation sets 0x2, a whole-object view-model change ORs in
 * 0x1, and executeBindings only clears it, so no view property is set from the model.
 */
package com.lorravan.daikinonehome.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lorravan.daikinonehome.R;

public class FragmentAccountTermsAndPrivacyBindingImpl extends FragmentAccountTermsAndPrivacyBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Each id maps to its slot in the bindings array; slot 0 is kept for the root, so the ten ids
    // take 1 to 10.
    sViewsWithIds.put(R.id.vTextAgree, 1);
    sViewsWithIds.put(R.id.vTermsOfService, 2);
    sViewsWithIds.put(R.id.vPrivacyStatement, 3);
    sViewsWithIds.put(R.id.vOtherNotices, 4);
    sViewsWithIds.put(R.id.vIntegratorTokenTerms, 5);
    sViewsWithIds.put(R.id.vB2bTerms, 6);
    sViewsWithIds.put(R.id.vApiTerms, 7);
    sViewsWithIds.put(R.id.vControlsLayout, 8);
    sViewsWithIds.put(R.id.vCancel, 9);
    sViewsWithIds.put(R.id.vAgree, 10);
  }

  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public FragmentAccountTermsAndPrivacyBindingImpl(
      @Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 11 is the root plus the ten ids in sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }

  private FragmentAccountTermsAndPrivacyBindingImpl(
      androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the parent constructor's field order, so the slot numbers jump: vAgree is
    // slot 10, vApiTerms 7, and vTextAgree comes last as slot 1.
    super(bindingComponent, root, 1
        , (android.widget.Button) bindings[10]
        , (com.lorravan.daikinonehome.presentation.widgets.ArrowTextView) bindings[7]
        , (com.lorravan.daikinonehome.presentation.widgets.ArrowTextView) bindings[6]
        , (android.widget.Button) bindings[9]
        , (android.widget.LinearLayout) bindings[8]
        , (com.lorravan.daikinonehome.presentation.widgets.ArrowTextView) bindings[5]
        , (com.lorravan.daikinonehome.presentation.widgets.ArrowTextView) bindings[4]
        , (com.lorravan.daikinonehome.presentation.widgets.ArrowTextView) bindings[3]
        , (com.lorravan.daikinonehome.presentation.widgets.ArrowTextView) bindings[2]
        , (android.widget.TextView) bindings[1]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Clears the root's own tag before setRootTag stores this binding on it, so the view can be
    // mapped back to the binding.
    this.mboundView0.setTag(null);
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
    // Any id other than the view model's returns false, telling the caller this binding has no
    // such variable.
    boolean variableSet = true;
    // 24: viewModel variable id
    if (24 == variableId) {
      setViewModel((com.lorravan.daikinonehome.presentation.ui.registration.thermostat.CreateAccountViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(
      @Nullable com.lorravan.daikinonehome.presentation.ui.registration.thermostat.CreateAccountViewModel ViewModel) {
    // Only stores the reference: no dirty bit is set and no rebind is requested.
    mViewModel = ViewModel;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
      // Local field 0 is the only observed slot, matching the count of 1 given to the parent; any
      // other id returns false.
      return onChangeViewModel((com.lorravan.daikinonehome.presentation.ui.registration.thermostat.CreateAccountViewModel) object, fieldId);
    }
    return false;
  }

  private boolean onChangeViewModel(
      com.lorravan.daikinonehome.presentation.ui.registration.thermostat.CreateAccountViewModel ViewModel,
      int fieldId) {
    // 0: change of all fields
    if (fieldId == 0) {
      synchronized(this) {
        // OR keeps the 0x2 bit if an invalidation is still pending, e.g. 0x2 | 0x1 = 0x3.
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
