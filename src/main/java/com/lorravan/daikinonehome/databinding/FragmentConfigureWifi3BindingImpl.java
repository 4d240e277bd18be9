/*
 * Concrete binding for fragment_configure_wifi3 with no expression that reads the model, so no
 * view is updated from it. The constructor locates eight views, marks the binding dirty and
 * requests a pass, and executeBindings then only clears mDirtyFlags. setViewModel stores the
 * reference. onChangeViewModel records bit 0x1 when a registered model reports a change to all
 * properties, while invalidateAll uses bit 0x2.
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

public class FragmentConfigureWifi3BindingImpl extends FragmentConfigureWifi3Binding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  /**
   * Each layout id maps to its slot in the bindings array; slots 0 and 1 are the two root
   * containers, which are found by tag.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.v_toolbar, 2);
    sViewsWithIds.put(R.id.label, 3);
    sViewsWithIds.put(R.id.v_connected_devices, 4);
    sViewsWithIds.put(R.id.v_bottom_navigation, 5);
    sViewsWithIds.put(R.id.v_previous, 6);
    sViewsWithIds.put(R.id.v_next, 7);
  }

  @NonNull
  private final FrameLayout mboundView0;

  @NonNull
  private final LinearLayout mboundView1;

  /**
   * All bits are set at the start, so hasPendingBindings reports true until the first pass clears
   * them.
   */
  private long mDirtyFlags = -1L;

  public FragmentConfigureWifi3BindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Eight slots, 0 to 7, since the largest index in sViewsWithIds is 7.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  private FragmentConfigureWifi3BindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Arguments follow the superclass parameter order, not slot order; for example vNext is slot 7
    // but the fourth view in the list.
    super(bindingComponent, root, 1
        , (android.widget.LinearLayout) bindings[3]
        , (android.widget.LinearLayout) bindings[5]
        , (com.lorravan.daikinonehome.presentation.widgets.ArrowTextView) bindings[4]
        , (android.widget.Button) bindings[7]
        , (android.widget.Button) bindings[6]
        , (android.view.View) bindings[2]
        );
    this.mboundView0 = (android.widget.FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.LinearLayout) bindings[1];
    this.mboundView1.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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
    // 24: viewModel
    if (24 == variableId) {
      // Variable id 24 is the only one recognized; any other id returns false so the caller knows
      // nothing was set.
      setViewModel((com.lorravan.daikinonehome.presentation.ui.registration.thermostat.confwifi3.ConfigureWiFi3ViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable com.lorravan.daikinonehome.presentation.ui.registration.thermostat.confwifi3.ConfigureWiFi3ViewModel ViewModel) {
    this.mViewModel = ViewModel;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeViewModel((com.lorravan.daikinonehome.presentation.ui.registration.thermostat.confwifi3.ConfigureWiFi3ViewModel) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModel(com.lorravan.daikinonehome.presentation.ui.registration.thermostat.confwifi3.ConfigureWiFi3ViewModel ViewModel, int fieldId) {
    // 0: all properties
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  @SuppressWarnings("unchecked")
  protected void executeBindings() {
    synchronized(this) {
      // There is nothing to write to the views, and clearing the flags is enough for
      // hasPendingBindings to report false afterwards.
      mDirtyFlags = 0;
    }
  }
}
