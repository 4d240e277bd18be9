/*
 * Concrete binding for fragment_configure_wifi2 that keeps the Next button's enabled state in step
 * with the model's pinCodeValid property. The constructor locates nineteen views, registers itself
 * as the root's binding and marks everything dirty. setViewModel and property callbacks from the
 * model set bits in mDirtyFlags and request a rebind, and executeBindings later consumes those
 * bits under the same lock and writes vNext. Bit 0x1 means a new or wholly changed model, 0x2
 * means pinCodeValid changed, and 0x4 means a full invalidation.
 */
package com.lorravan.daikinonehome.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lorravan.daikinonehome.R;

public class FragmentConfigureWifi2BindingImpl extends FragmentConfigureWifi2Binding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  /**
   * Maps layout view ids to slots in the bindings array; slots 0 to 2 are absent because those
   * views are found by their binding tags instead of by id.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.v_toolbar, 3);
    sViewsWithIds.put(R.id.line1, 4);
    sViewsWithIds.put(R.id.header1, 5);
    sViewsWithIds.put(R.id.txt1, 6);
    sViewsWithIds.put(R.id.txt2, 7);
    sViewsWithIds.put(R.id.txt2_2, 8);
    sViewsWithIds.put(R.id.header2, 9);
    sViewsWithIds.put(R.id.v_duration_group, 10);
    sViewsWithIds.put(R.id.txt4, 11);
    sViewsWithIds.put(R.id.txt4_1, 12);
    sViewsWithIds.put(R.id.txt5, 13);
    sViewsWithIds.put(R.id.txt5_1, 14);
    sViewsWithIds.put(R.id.txt6, 15);
    sViewsWithIds.put(R.id.txt6_1, 16);
    sViewsWithIds.put(R.id.v_bottom_navigation, 17);
    sViewsWithIds.put(R.id.v_previous, 18);
  }

  @NonNull
  private final FrameLayout mboundView0;

  @NonNull
  private final LinearLayout mboundView1;

  /**
   * Starts with every bit set, so the first executeBindings treats all bindings as stale.
   */
  private long mDirtyFlags = -1L;

  public FragmentConfigureWifi2BindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 19 is the array size, giving slots 0 to 18 to match the highest index in sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
  }

  private FragmentConfigureWifi2BindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 1
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[9]
        , (android.view.View) bindings[4]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[11]
        , (android.widget.TextView) bindings[12]
        , (android.widget.TextView) bindings[13]
        , (android.widget.TextView) bindings[14]
        , (android.widget.TextView) bindings[15]
        , (android.widget.TextView) bindings[16]
        , (android.widget.LinearLayout) bindings[17]
        , (android.widget.LinearLayout) bindings[10]
        , (android.widget.Button) bindings[2]
        , (android.widget.Button) bindings[18]
        , (android.view.View) bindings[3]
        );
    this.mboundView0 = (android.widget.FrameLayout) bindings[0];
    // Clearing the binding tags returns the tag slot of these views to normal use once they have
    // been located.
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.LinearLayout) bindings[1];
    this.mboundView1.setTag(null);
    this.vNext.setTag(null);
    setRootTag(root);
    // Schedules the first pass so vNext reflects the model even before any property changes.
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
    // 24: viewModel
    if (24 == variableId) {
      setViewModel((com.lorravan.daikinonehome.presentation.ui.registration.thermostat.addthermostat.AddThermostatModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable com.lorravan.daikinonehome.presentation.ui.registration.thermostat.addthermostat.AddThermostatModel ViewModel) {
    // Watches the model as local field 0, so its property changes come back through onFieldChange;
    // passing null drops the old listener.
    updateRegistration(0, ViewModel);
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // 24 is the same viewModel id that setVariable accepts, so observers of this binding learn
    // that the variable was replaced.
    notifyPropertyChanged(24);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeViewModel((com.lorravan.daikinonehome.presentation.ui.registration.thermostat.addthermostat.AddThermostatModel) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModel(com.lorravan.daikinonehome.presentation.ui.registration.thermostat.addthermostat.AddThermostatModel ViewModel, int fieldId) {
    // 0: all properties, 18: pinCodeValid
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    else if (fieldId == 18) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  @SuppressWarnings("unchecked")
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // Copying and resetting under the lock means a change that arrives during this pass sets
      // fresh bits and triggers another pass instead of being lost.
      mDirtyFlags = 0;
    }
    boolean viewModelPinCodeValid = false;
    com.lorravan.daikinonehome.presentation.ui.registration.thermostat.addthermostat.AddThermostatModel viewModel = mViewModel;

    if ((dirtyFlags & 0x7L) != 0) {

        if (viewModel != null) {
          // read viewModel.pinCodeValid
          viewModelPinCodeValid = viewModel.getPinCodeValid();
        }
    }
    if ((dirtyFlags & 0x7L) != 0) {

      // With a null model pinCodeValid stays false, so Next is disabled until a model reporting a
      // valid PIN is set.
      this.vNext.setEnabled(viewModelPinCodeValid);
    }
  }
}
