/*
 * Shows an information dialog with a title, a message and one Ok button, fed either by string
 * resource ids or by plain strings. Both factories write the same keys, holding ints or strings,
 * together with a mode flag. onCreate reads the flag to choose the matching getter, and
 * onViewCreated branches on it again to pick getString or the raw text. Ok runs the optional
 * callback and then dismisses the dialog.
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

class InfoDialogFragment: DialogFragment() {
    private val ARG_TITLE_ID = "titleId"
    private val ARG_MESSAGE_ID = "messageId"
    private val SELECTOR = "selector"

    private var titleId: Int = 0
    private var messageId: Int = 0
    private var selector: Int = 0
    private var mTitle: String? = ""
    private var mMessage: String? = ""
    /**
     * The setter is renamed so it does not clash on the JVM with setOkCallback below.
     */
    @set:JvmName("okCallbackValue")
    var okCallback: (() -> Unit)? = null

    fun setOkCallback(callback: (() -> Unit)?) {
        okCallback = callback
    }


    companion object {
        // Shared across instances: 0 = resource ids, 1 = plain strings
        private var selector: Int = 0

        val TAG = InfoDialogFragment::class.java.name

        fun newInstance(
                titleId: Int,
                messageId: Int
        ): InfoDialogFragment = InfoDialogFragment()
            .also { it.arguments = Bundle().apply {
                putInt("titleId", titleId)
                putInt("messageId", messageId)
                // The mode is also stored in the bundle, so onCreate can copy it back into the
                // instance field that onViewCreated reads.
                selector = 0

                putInt("selector", selector)
            } }

        fun newInstanceString(
            title: String,
            message: String
        ): InfoDialogFragment = InfoDialogFragment()
            .also { it.arguments = Bundle().apply {
                // The strings reuse the id keys; only the selector value tells onCreate to read
                // them with getString instead of getInt.
                putString("titleId", title)
                putString("messageId", message)
                selector = 1

                putInt("selector", selector)
            } }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        arguments?.let {
            // This assigns the instance field, which shadows the companion field inside member
            // functions. A bundle without the key yields 0, which is the resource-id mode.
            selector = it.getInt(SELECTOR)

            when(selector){
                0->{
                    titleId = it.getInt(ARG_TITLE_ID)
                    messageId = it.getInt(ARG_MESSAGE_ID)
                }
                1->{
                    mTitle = it.getString(ARG_TITLE_ID)
                    mMessage = it.getString(ARG_MESSAGE_ID)

                    // The dialog is dismissed only when both strings are missing; if just one is
                    // present it still shows, and the other view stays empty.
                    if((mTitle == null) && (mMessage == null)){
                        dismiss()
                    }
                }
            }

            // This runs only when arguments exist, and it stops back presses and outside taps from
            // closing the dialog, so Ok is the way out.
            setCancelable(false)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.fragment_dialog_info, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        when(selector){
            0->{
                view.findViewById<TextView>(R.id.vTitle).text = getString(titleId)
                view.findViewById<TextView>(R.id.vMessage).text = getString(messageId)
            }
            1->{
                view.findViewById<TextView>(R.id.vTitle).text = mTitle
                view.findViewById<TextView>(R.id.vMessage).text = mMessage
            }
        }

        view.findViewById<Button>(R.id.vOk).setOnClickListener {
            okCallback?.invoke()
            dismiss()
        }
    }
}
