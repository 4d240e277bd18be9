/*
 * Binds a ZoneViewModel to three views: the root LinearLayout, a TextView showing the view model's
 * thermostat model, and an ArrowTextView whose secondary text is the current thermostat's name.
 * Changes are recorded as bits in mDirtyFlags: 0x1 when the observed currentThermostat field
 * changes, 0x2 when the view model is replaced or reports a change, and 0x4 for a full invalidate.
 * setViewModel and the change callbacks set bits and request a rebind. executeBindings later takes
 * and clears the mask under the lock, re-reads only what the set bits require and pushes the
 * results to the views.
 */
package com.lorravan.daikinonehome.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lorravan.daikinonehome.presentation.widgets.ArrowTextView;

public class FragmentThermostatConfigBindingImpl extends FragmentThermostatConfigBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = null;

  @NonNull
  private final LinearLayout mboundView0;

  @NonNull
  private final TextView mboundView1;

  @NonNull
  private final ArrowTextView mboundView2;

  /**
   * Starts with every bit set so hasPendingBindings is true even before the constructor's
   * invalidateAll narrows it to 0x4.
   */
  private long mDirtyFlags = -1L;

  public FragmentThermostatConfigBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 3 is the number of views mapped into the bindings array, indices 0 to 2; with sIncludes and
    // sViewsWithIds null no other slots exist.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private FragmentThermostatConfigBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Two observed slots: 0 for currentThermostat, 1 for the view model itself.
    super(bindingComponent, root, 2
    );
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (TextView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (ArrowTextView) bindings[2];
    this.mboundView2.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x4 passes both the 0x6 and 0x7 tests in executeBindings, so every view is refreshed.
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
    // 24: id of the viewModel variable
    if (24 == variableId) {
      setViewModel((com.lorravan.daikinonehome.presentation.ui.dashboard.zone.zonehybrid.ZoneViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(
      @Nullable com.lorravan.daikinonehome.presentation.ui.dashboard.zone.zonehybrid.ZoneViewModel viewModel) {
    // Slot 1 watches the new view model, so its whole-object change notices reach
    // onChangeViewModel.
    updateRegistration(1, viewModel);
    this.mViewModel = viewModel;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(24);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelCurrentThermostat((androidx.databinding.ObservableField<com.lorravan.daikinonehome.domain.models.Thermostat>) object, fieldId);
      case 1 :
        return onChangeViewModel((com.lorravan.daikinonehome.presentation.ui.dashboard.zone.zonehybrid.ZoneViewModel) object, fieldId);
    }
    return false;
  }

  private boolean onChangeViewModelCurrentThermostat(
      androidx.databinding.ObservableField<com.lorravan.daikinonehome.domain.models.Thermostat> ViewModelCurrentThermostat,
      int fieldId) {
    // 0: change of all properties
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeViewModel(
      com.lorravan.daikinonehome.presentation.ui.dashboard.zone.zonehybrid.ZoneViewModel Viewmodel,
      int fieldId) {
    // Only fieldId 0 marks the view model dirty; a notice for a single property id returns false
    // and causes no rebind.
    if (fieldId == 0) {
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
    // Copying and clearing under the lock means a change that arrives during this pass sets fresh
    // bits and gets a pass of its own.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.lorravan.daikinonehome.presentation.ui.dashboard.zone.zonehybrid.ZoneViewModel viewModel = mViewModel;
    java.lang.String viewModelThermostatModel = null;
    androidx.databinding.ObservableField<com.lorravan.daikinonehome.domain.models.Thermostat> viewModelCurrentThermostat = null;
    com.lorravan.daikinonehome.domain.models.Thermostat viewModelCurrentThermostatName = null;
    java.lang.String viewModelCurrentThermostatNameName = null;

    // Example: after setViewModel the mask is 0x2, which hits both 0x7 and 0x6, so model text and
    // thermostat name are re-read; after only currentThermostat changes it is 0x1, so only the
    // name is re-read.
    if ((dirtyFlags & 0x7L) != 0) {



      if ((dirtyFlags & 0x6L) != 0) {

          if (viewModel != null) {
            // read viewModel.thermostatModel
            viewModelThermostatModel = viewModel.getThermostatModel();
          }
      }

        if (viewModel != null) {
          // read viewModel.currentThermostat
          viewModelCurrentThermostat = viewModel.getCurrentThermostat();
        }
      // currentThermostat is re-read on any set bit and slot 0 is re-registered, so the listener
      // follows whichever field object the view model now returns.
      updateRegistration(0, viewModelCurrentThermostat);


        if (viewModelCurrentThermostat != null) {
          // read viewModel.currentThermostat.get()
          viewModelCurrentThermostatName = viewModelCurrentThermostat.get();
        }


        // A null view model, field or thermostat leaves the name null, and null is what reaches
        // setSecondaryText.
        if (viewModelCurrentThermostatName != null) {
          // read viewModel.currentThermostat.get().name
          viewModelCurrentThermostatNameName = viewModelCurrentThermostatName.getName();
        }
    }
    if ((dirtyFlags & 0x6L) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelThermostatModel);
    }
    if ((dirtyFlags & 0x7L) != 0) {

      this.mboundView2.setSecondaryText(viewModelCurrentThermostatNameName);
    }
  }
}
