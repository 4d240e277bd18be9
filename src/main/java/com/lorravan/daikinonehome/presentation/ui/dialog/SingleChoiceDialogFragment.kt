/*
 * Shows a platform AlertDialog with a single-choice list built from an array resource, starting at
 * a given index. Each tap stores its index in selected, and Ok passes the last stored index to the
 * callback. For example, opening at 2, tapping 0 and then pressing Ok delivers 0.
 */
package com.lorravan.daikinonehome.presentation.ui.dialog

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment

class SingleChoiceDialogFragment: DialogFragment() {
    private val ARG_TITLE_ID: String = "titleId"
    private val ARG_ITEMS_ID: String = "itemsId"
    private val ARG_SELECTED: String = "selected"

    private var titleId: Int = 0
    private var itemsId: Int = 0
    private var selected: Int = 0
    /**
     * The setter is renamed to avoid a JVM signature clash with setOkCallback. cancelCallback has
     * no explicit setter, so it needs no rename.
     */
    @set:JvmName("okCallbackValue")
    var okCallback: ((selected: Int) -> Unit)? = null

    fun setOkCallback(callback: ((selected: Int) -> Unit)?) {
        okCallback = callback
    }
    var cancelCallback: (() -> Unit)? = null

    companion object {
        fun newInstance(
            titleId: Int,
            itemsId: Int,
            selected: Int
        ): SingleChoiceDialogFragment = SingleChoiceDialogFragment()
            .also { it.arguments = Bundle().apply {
                putInt("titleId", titleId)
                putInt("itemsId", itemsId)
                putInt("selected", selected)
            } }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        arguments?.let {
            titleId = it.getInt(ARG_TITLE_ID)
            itemsId = it.getInt(ARG_ITEMS_ID)
            selected = it.getInt(ARG_SELECTED)
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = AlertDialog.Builder(requireActivity())

        builder.setTitle(titleId)
                .setSingleChoiceItems(itemsId, selected) { _, which -> selected = which }
                .setPositiveButton(android.R.string.ok) { _, _ -> okCallback?.invoke(selected) }
                .setNegativeButton(android.R.string.cancel) { _, _ -> cancelCallback?.invoke() }

        return builder.create()
    }
}
