/*
 * Shows a confirmation dialog built from a custom layout with a title, a message and two buttons.
 * newInstance puts only the title and message resource ids into the arguments bundle. onCreate
 * copies them back into fields, and onViewCreated binds them to the views. Callbacks and button
 * labels are kept only in instance fields, so callers set them after newInstance and before the
 * view is created. Either button runs its callback, if one is set, and then dismisses the dialog.
 */
package com.lorravan.daikinonehome.presentation.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.lorravan.daikinonehome.R

class ConfirmDialogFragment: DialogFragment() {
    /**
     * The key literals in newInstance must match these strings, because the companion cannot reach
     * these instance properties.
     */
    private val ARG_TITLE_ID = "titleId"
    private val ARG_MESSAGE_ID = "messageId"

    private var titleId: Int = 0
    private var messageId: Int = 0
    /**
     * The JvmName renames the generated setter so it does not share a JVM signature with the
     * explicit setOkCallback below; the other three properties need the same rename for the same
     * reason.
     */
    @set:JvmName("okCallbackValue")
    var okCallback: (() -> Unit)? = null
    @set:JvmName("cancelCallbackValue")
    var cancelCallback: (() -> Unit)? = null

    @set:JvmName("cancelLabelIdValue")
    var cancelLabelId: Int = android.R.string.cancel
    @set:JvmName("okLabelIdValue")
    var okLabelId: Int = android.R.string.ok

    fun setOkCallback(callback: (() -> Unit)?) {
        okCallback = callback
    }

    fun setCancelCallback(callback: (() -> Unit)?) {
        cancelCallback = callback
    }

    fun setCancelLabelId(labelId: Int) {
        cancelLabelId = labelId
    }

    fun setOkLabelId(labelId: Int) {
        okLabelId = labelId
    }

    companion object {
        fun newInstance(
            titleId: Int,
            messageId: Int
        ): ConfirmDialogFragment = ConfirmDialogFragment()
            .also { it.arguments = Bundle().apply {
                putInt("titleId", titleId)
                putInt("messageId", messageId)
            } }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Without arguments both ids stay 0, and getString in onViewCreated has no resource to
        // resolve, so instances are expected to come from newInstance.
        arguments?.let {
            titleId = it.getInt(ARG_TITLE_ID)
            messageId = it.getInt(ARG_MESSAGE_ID)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_dialog_confirm, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        view.findViewById<TextView>(R.id.vTitle).text = getString(titleId)
        view.findViewById<TextView>(R.id.vMessage).text = getString(messageId)
        view.findViewById<Button>(R.id.vOk).text = getString(okLabelId)
        view.findViewById<Button>(R.id.vOk).setOnClickListener {
            okCallback?.invoke()
            dismiss()
        }
        view.findViewById<Button>(R.id.vCancel).text = getString(cancelLabelId)
        view.findViewById<Button>(R.id.vCancel).setOnClickListener {
            cancelCallback?.invoke()
            dismiss()
        }
    }
}
