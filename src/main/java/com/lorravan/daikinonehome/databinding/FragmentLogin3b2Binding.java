/*
 * Declares the binding type for the fragment_login3b2 layout. It holds eleven final view
 * references and a bindable CreateAccountViewModel. The views are a MotionLayout, two EditText
 * inputs, three buttons, two text views, two linear layouts and a Space. The protected constructor
 * only stores the views a subclass supplies, and setViewModel is abstract. The static inflate and
 * bind methods create or attach the layout and return this type, with the short overloads adding
 * the default binding component.
 */
package com.lorravan.daikinonehome.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.lorravan.daikinonehome.R;

public abstract class FragmentLogin3b2Binding extends ViewDataBinding {

    @NonNull
    public final androidx.constraintlayout.motion.widget.MotionLayout frameLayout2;
    @NonNull
    public final android.widget.EditText password;
    @NonNull
    public final android.widget.TextView t1;
    @NonNull
    public final android.widget.TextView t2;
    @NonNull
    public final android.widget.Button vCreateAccount;
    @NonNull
    public final android.widget.Button vForgetPassword;
    @NonNull
    public final android.widget.Button vLogin2;
    @NonNull
    public final android.widget.EditText vLoginEmail;
    @NonNull
    public final android.widget.LinearLayout vLoginLayout;
    @NonNull
    public final android.widget.Space vLoginScreenDeadSpace;
    @NonNull
    public final android.widget.LinearLayout vPasswordLayout;
    /**
     * Null until setViewModel stores a model; getViewModel returns it as is.
     */
    @Bindable
    protected com.lorravan.daikinonehome.presentation.ui.registration.thermostat.CreateAccountViewModel mViewModel;

    /**
     * The view arguments are stored in declaration order. A subclass's casts must follow this
     * order exactly, or views land in the wrong fields or a cast throws.
     */
    protected FragmentLogin3b2Binding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.motion.widget.MotionLayout frameLayout2
        , android.widget.EditText password
        , android.widget.TextView t1
        , android.widget.TextView t2
        , android.widget.Button vCreateAccount
        , android.widget.Button vForgetPassword
        , android.widget.Button vLogin2
        , android.widget.EditText vLoginEmail
        , android.widget.LinearLayout vLoginLayout
        , android.widget.Space vLoginScreenDeadSpace
        , android.widget.LinearLayout vPasswordLayout
    ) {
        // _localFieldCount sizes the parent's table of observed objects before any view field is
        // assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.frameLayout2 = frameLayout2;
        this.password = password;
        this.t1 = t1;
        this.t2 = t2;
        this.vCreateAccount = vCreateAccount;
        this.vForgetPassword = vForgetPassword;
        this.vLogin2 = vLogin2;
        this.vLoginEmail = vLoginEmail;
        this.vLoginLayout = vLoginLayout;
        this.vLoginScreenDeadSpace = vLoginScreenDeadSpace;
        this.vPasswordLayout = vPasswordLayout;
    }
    /**
     * Abstract: the subclass decides whether storing a model also marks flags and requests a
     * rebind.
     */
    public abstract void setViewModel(@Nullable com.lorravan.daikinonehome.presentation.ui.registration.thermostat.CreateAccountViewModel viewModel);
    @Nullable
    public com.lorravan.daikinonehome.presentation.ui.registration.thermostat.CreateAccountViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentLogin3b2Binding inflate(@NonNull android.view.LayoutInflater inflater, @NonNull android.view.ViewGroup root, boolean attachToRoot) {
        // Only the binding component is added; the parent and attach flag pass through.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentLogin3b2Binding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Uses the fragment_login3b2 layout id, so the result is this binding type; the component
        // may be null.
        return ViewDataBinding.<FragmentLogin3b2Binding>inflateInternal(inflater, R.layout.fragment_login3b2, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentLogin3b2Binding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentLogin3b2Binding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and no attachment, leaving the caller to attach the root view.
        return ViewDataBinding.<FragmentLogin3b2Binding>inflateInternal(inflater, R.layout.fragment_login3b2, null, false, component);
    }
    @NonNull
    public static FragmentLogin3b2Binding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentLogin3b2Binding bind(@NonNull View view, @Nullable Object component) {
        // Wraps an existing view instead of inflating one. The cast expects the view to come from
        // fragment_login3b2.
        return (FragmentLogin3b2Binding)bind(component, view, R.layout.fragment_login3b2);
    }
}
