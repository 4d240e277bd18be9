/*
 * Shows a non-cancelable info dialog with a title, body text, a confirm button and an optional
 * second button, all set by the caller before it is shown. onViewCreated applies the texts, shows
 * or hides the second button and its separator, and wires the clicks so that each button runs its
 * callback, if any, and then dismisses. The texts survive recreation through onSaveInstanceState
 * and onCreate, but the callbacks and dismissFun do not. onDismiss passes each dismissal to
 * dismissFun.
 */
package com.lorravan.daikinonehome.presentation.ui.dashboard.myaccount.permissions

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView

import androidx.fragment.app.DialogFragment

import com.lorravan.daikinonehome.R
import com.lorravan.daikinonehome.presentation.extensions.setVisible

class InfoDialogFragment : DialogFragment() {

    var titleFr = ""
    var textFr = ""
    internal var okCallback: (() -> Unit)? = null
    var cancelCallback: (() -> Unit)? = null
    var textForOk: String? = null
    var textForCancel: String? = null
    var dismissFun: (() -> Unit)? = null

    companion object {
        /**
         * Use this factory method to create a new instance of
         * this fragment.
         *
         * @return A new instance of fragment InfoDialogFragment.
         */
        @JvmStatic
        fun newInstance() = InfoDialogFragment()

        private const val KEY_TITLE = "info_dialog_title"
        private const val KEY_TEXT = "info_dialog_text"
        private const val KEY_OK = "info_dialog_ok"
        private const val KEY_CANCEL = "info_dialog_cancel"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // savedInstanceState is null on first creation, so values set by the caller are kept. A
        // missing key also keeps the current value.
        savedInstanceState?.let {
            titleFr = it.getString(KEY_TITLE) ?: titleFr
            textFr = it.getString(KEY_TEXT) ?: textFr
            textForOk = it.getString(KEY_OK) ?: textForOk
            textForCancel = it.getString(KEY_CANCEL) ?: textForCancel
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.dialog_permissions, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<TextView>(R.id.title).text = titleFr
        requireView().findViewById<TextView>(R.id.text).text = textFr

        // The back button and taps outside cannot close the dialog, so it closes through its
        // buttons or an explicit dismiss call.
        isCancelable = false

        requireView().findViewById<Button>(R.id.bJoinNow).setOnClickListener {
            okCallback?.let {
                it()
            }
            dismiss()
        }

        textForOk?.also {
            requireView().findViewById<Button>(R.id.bJoinNow).setText(it)
        }

        // Uses also on the nullable value so visibility is set in both cases. For example, a null
        // textForCancel hides bMaybeLater and sepLine, and "Later" shows both.
        textForCancel.also {
            requireView().findViewById<View>(R.id.bMaybeLater).setVisible(it != null)
            requireView().findViewById<View>(R.id.sepLine).setVisible(it != null)
        }
        textForCancel?.also {
            requireView().findViewById<Button>(R.id.bMaybeLater).setText(it)
            requireView().findViewById<Button>(R.id.bMaybeLater).setOnClickListener { dismiss() }
        }
        // Set after the plain dismiss listener and replaces it, so the button runs the callback
        // and then dismisses. A callback without text attaches to a hidden button.
        cancelCallback?.also { cancelCb ->
            requireView().findViewById<Button>(R.id.bMaybeLater).setOnClickListener {
                cancelCb()
                dismiss()
            }
        }
    }

    fun setNameButtonOk(text: String) {
        textForOk = text
    }

    /**
     * Sets the text and the callback together so the second button is shown and runs callback. It
     * takes effect only if called before the view is created.
     */
    fun setCancel(text: String, callback: () -> Unit) {
        textForCancel = text
        cancelCallback = callback
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString(KEY_TITLE, titleFr)
        outState.putString(KEY_TEXT, textFr)
        outState.putString(KEY_OK, textForOk)
        outState.putString(KEY_CANCEL, textForCancel)
    }

    /**
     * Fires on every dismissal, including those that follow okCallback or cancelCallback.
     */
    fun setOnDismissListener(func: () -> Unit) {
        dismissFun = func
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        dismissFun?.invoke()
    }
}
