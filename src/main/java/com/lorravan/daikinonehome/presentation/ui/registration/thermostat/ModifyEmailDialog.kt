/*
 * Shows a dialog for editing the account email, bound to the create-account view model.
 * onCreateView must run first, since onViewCreated attaches the view model to the binding it
 * creates. onViewCreated then moves the cursor to the end of the email and lets the cancel button
 * close the dialog.
 */
package com.lorravan.daikinonehome.presentation.ui.registration.thermostat

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProviders
import com.lorravan.daikinonehome.R
import com.lorravan.daikinonehome.presentation.ui.base.BaseViewModel

/**
 * Dialog for showing when modifying the email
 */
class ModifyEmailDialog : DialogFragment() {

    /**
     *
     * @property binding ViewDataBinding
     */
    lateinit var binding: ViewDataBinding
    /**
     * Declared as BaseViewModel, but it always holds the CreateAccountViewModel returned by
     * getViewModelProviders.
     */
    lateinit var viewModel: BaseViewModel

    /**
     *  @param inflater LayoutInflater
     *  @param container ViewGroup?
     *  @param savedInstanceState Bundle?
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_dialog_modify_email_address, container, false
        )
        return binding.root
    }


    /**
     *  @param view View
     *  @param savedInstanceState Bundle?
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // With an activity present, the view model is scoped to it, so the dialog shares the same
        // instance the activity gets.
        viewModel = getViewModelProviders(activity)
        // binding variable id of the view model
        binding.setVariable(24, viewModel)
        // Bindings run immediately so the email field already holds its bound text before the
        // cursor is placed below.
        binding.executePendingBindings()

        val etEmail: EditText = requireView().findViewById(R.id.vModifyEmail)
        // A selection at the text length puts the cursor after the last character, for example
        // index 5 for a five-character address.
        etEmail.setSelection(requireView().findViewById<EditText>(R.id.vModifyEmail).text.length)

        val vCancel: Button = requireView().findViewById(R.id.vCancel)
        vCancel.setOnClickListener {
            dismiss()
        }
    }

    private fun getViewModelProviders(activity: FragmentActivity?): CreateAccountViewModel {
        return if (activity != null) {
            ViewModelProviders.of(activity).get(CreateAccountViewModel::class.java)
        } else {
            // Without an activity, the view model is scoped to this fragment alone, giving a
            // separate instance.
            ViewModelProviders.of(this).get(CreateAccountViewModel::class.java)
        }
    }

    companion object {
        val TAG: String = ModifyEmailDialog::class.java.name
        /**
         * Creates a new instance of this dialog fragment
         * @return new instance of dialog fragment
         */
        fun newInstance(): ModifyEmailDialog {
            return ModifyEmailDialog().apply {
                arguments = Bundle()
            }
        }
    }
}
