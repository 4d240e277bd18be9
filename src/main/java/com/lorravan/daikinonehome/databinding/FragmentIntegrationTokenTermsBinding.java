/*
 * Declares the terms screen's binding type. It holds final references to a button and a web view,
 * a bindable TermsModel, and static factories that inflate or attach the
 * fragment_integration_token_terms layout and return the typed binding. The short inflate and bind
 * overloads add the default binding component and delegate to their deprecated counterparts, which
 * do the work.
 */
package com.lorravan.daikinonehome.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.lorravan.daikinonehome.R;

public abstract class FragmentIntegrationTokenTermsBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.Button vOk;
    @NonNull
    public final android.webkit.WebView webview;
    @Bindable
    protected com.lorravan.daikinonehome.presentation.ui.dashboard.terms.TermsModel mViewModel;

    /**
     * Subclasses pass in views already looked up from the layout. _localFieldCount tells the
     * parent how many observable slots to reserve.
     */
    protected FragmentIntegrationTokenTermsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.Button vOk
        , android.webkit.WebView webview
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.vOk = vOk;
        this.webview = webview;
    }
    public abstract void setViewModel(@Nullable com.lorravan.daikinonehome.presentation.ui.dashboard.terms.TermsModel viewModel);
    @Nullable
    public com.lorravan.daikinonehome.presentation.ui.dashboard.terms.TermsModel getViewModel() {
        // Returns null until a subclass's setViewModel stores a model.
        return mViewModel;
    }

    @NonNull
    public static FragmentIntegrationTokenTermsBinding inflate(@NonNull android.view.LayoutInflater inflater, @NonNull android.view.ViewGroup root, boolean attachToRoot) {
        // The caller's parent and attach flag pass through unchanged; only the component is filled
        // in.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentIntegrationTokenTermsBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentIntegrationTokenTermsBinding>inflateInternal(inflater, R.layout.fragment_integration_token_terms, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentIntegrationTokenTermsBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentIntegrationTokenTermsBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and attachToRoot false, so the caller must add the returned root
        // view itself.
        return ViewDataBinding.<FragmentIntegrationTokenTermsBinding>inflateInternal(inflater, R.layout.fragment_integration_token_terms, null, false, component);
    }
    @NonNull
    public static FragmentIntegrationTokenTermsBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentIntegrationTokenTermsBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view was inflated from fragment_integration_token_terms.
        return (FragmentIntegrationTokenTermsBinding)bind(component, view, R.layout.fragment_integration_token_terms);
    }
}
