/*
 * Binds a ThermostatsViewModel to the thermostats screen. The thermostat list goes into the
 * RecyclerView through setRecyclerViewData, the inverted isLoading flag goes to a LinearLayout
 * through setVisibility, and the view model itself is passed to an included tile_progress_bar
 * binding. Bits in mDirtyFlags record what changed: 0x1 the thermostats field, 0x2 the isLoading
 * field, 0x4 a new view model, 0x8 a full invalidate. executeBindings takes and clears the mask
 * under the lock, updates only the views whose bits are set, then runs the included binding, which
 * also shares invalidation, pending checks and the lifecycle owner.
 */
package com.lorravan.daikinonehome.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lorravan.daikinonehome.R;

public class FragmentThermostatsBindingImpl extends FragmentThermostatsBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(7);
    // Index 1, a LinearLayout, contains an include of tile_progress_bar whose binding is stored at
    // index 4 of the 7-slot array.
    sIncludes.setIncludes(1, 
            new String[] {"tile_progress_bar"},
            new int[] {4},
            new int[] {R.layout.tile_progress_bar});
    // Views with ids but no expressions get indices 5 and 6 so they can be handed to the base
    // constructor as vAddThermostat and vLocationSettings.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.vAddThermostat, 5);
    sViewsWithIds.put(R.id.vLocationSettings, 6);
  }
  // views
  @NonNull
  private final android.widget.FrameLayout mboundView0;
  @NonNull
  private final android.widget.LinearLayout mboundView1;
  @NonNull
  private final com.lorravan.daikinonehome.databinding.TileProgressBarBinding mboundView11;
  @NonNull
  private final android.widget.LinearLayout mboundView2;

  public FragmentThermostatsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private FragmentThermostatsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Two observed slots: 0 for the thermostats field, 1 for isLoading; the view model itself is
    // never registered, so only these fields trigger rebinds on change.
    super(bindingComponent, root, 2
      , (com.lorravan.daikinonehome.presentation.widgets.ArrowTextView) bindings[5]
      , (com.lorravan.daikinonehome.presentation.widgets.ArrowTextView) bindings[6]
      , (androidx.recyclerview.widget.RecyclerView) bindings[3]
      );
    this.mboundView0 = (android.widget.FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.LinearLayout) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView11 = (com.lorravan.daikinonehome.databinding.TileProgressBarBinding) bindings[4];
    // Makes this binding the parent of the included one.
    setContainedBinding(this.mboundView11);
    this.mboundView2 = (android.widget.LinearLayout) bindings[2];
    this.mboundView2.setTag(null);
    this.vThermostats.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x8 passes the 0xc, 0xd and 0xe tests, so all three bindings run on the next pass.
        mDirtyFlags = 0x8L;
    }
    mboundView11.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // Work pending in the included layout counts as pending here.
    if (mboundView11.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 24: id of the viewModel variable
    if (24 == variableId) {
      setViewModel((com.lorravan.daikinonehome.presentation.ui.dashboard.thermostats.ThermostatsViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(@Nullable com.lorravan.daikinonehome.presentation.ui.dashboard.thermostats.ThermostatsViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
        mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(24);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    mboundView11.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelThermostats((androidx.databinding.ObservableField<java.util.List<com.lorravan.daikinonehome.domain.models.Thermostat>>) object, fieldId);
      case 1 :
        return onChangeViewModelIsLoading((androidx.databinding.ObservableBoolean) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelThermostats(androidx.databinding.ObservableField<java.util.List<com.lorravan.daikinonehome.domain.models.Thermostat>> ViewModelThermostats, int fieldId) {
    // 0: change of all properties
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelIsLoading(androidx.databinding.ObservableBoolean ViewModelIsLoading, int fieldId) {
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
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.lorravan.daikinonehome.presentation.ui.dashboard.thermostats.ThermostatsViewModel viewModel = mViewModel;
    java.util.List<com.lorravan.daikinonehome.domain.models.Thermostat> viewModelThermostatsGet = null;
    // Defaults to false, so a null view model or field ends up passing true after the inversion
    // below.
    boolean viewModelIsLoadingGet = false;
    androidx.databinding.ObservableBoolean viewModelIsLoading = null;
    androidx.databinding.ObservableField<java.util.List<com.lorravan.daikinonehome.domain.models.Thermostat>> viewModelThermostats = null;

    if ((dirtyFlags & 0xfL) != 0) {


        // 0xd is 0x1, 0x4 and 0x8: the list is re-read when its field changed, the view model was
        // replaced or all was invalidated, but not when only isLoading changed.
        if ((dirtyFlags & 0xdL) != 0) {

                if (viewModel != null) {
                    // read viewModel.thermostats
                    viewModelThermostats = viewModel.getThermostats();
                }
                // Re-registering slot 0 on each re-read keeps the listener on whichever field
                // object the view model now returns.
                updateRegistration(0, viewModelThermostats);


                if (viewModelThermostats != null) {
                    // read viewModel.thermostats.get()
                    viewModelThermostatsGet = viewModelThermostats.get();
                }
        }
        // 0xe is 0x2, 0x4 and 0x8, the matching test for the loading flag.
        if ((dirtyFlags & 0xeL) != 0) {

                if (viewModel != null) {
                    // read viewModel.isLoading
                    viewModelIsLoading = viewModel.isLoading();
                }
                updateRegistration(1, viewModelIsLoading);


                if (viewModelIsLoading != null) {
                    // read viewModel.isLoading.get()
                    viewModelIsLoadingGet = viewModelIsLoading.get();
                }


                // read !viewModel.isLoading.get()
                viewModelIsLoadingGet = !viewModelIsLoadingGet;
        }
    }
    // 0xc is 0x4 and 0x8, so the included binding gets the view model only when it was replaced or
    // all was invalidated, not on field changes.
    if ((dirtyFlags & 0xcL) != 0) {

        this.mboundView11.setViewModel(viewModel);
    }
    if ((dirtyFlags & 0xeL) != 0) {

        // Example: isLoading holding true passes false to setVisibility for mboundView2, and
        // holding false passes true.
        com.lorravan.daikinonehome.presentation.ui.utils.BindingAdaptersKt.setVisibility(this.mboundView2, viewModelIsLoadingGet);
    }
    if ((dirtyFlags & 0xdL) != 0) {

        com.lorravan.daikinonehome.presentation.ui.utils.BindingAdaptersKt.setRecyclerViewData(this.vThermostats, viewModelThermostatsGet);
    }
    // Runs any pending bindings of the included layout after this one's views are updated.
    executeBindingsOn(mboundView11);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
