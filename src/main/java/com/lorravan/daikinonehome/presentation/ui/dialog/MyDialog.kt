/*
 * Shows a custom alert dialog from the permissions layout and ties this activity's lifetime to it.
 * onCreate builds the dialog with the activity as both its cancel and dismiss listener. It then
 * wires two buttons: one opens the dashboard and the other only closes. Each button dismisses the
 * dialog and finishes the activity, and the listeners finish it on any other cancel or dismiss, so
 * the host never stays open after its dialog is gone.
 */
package com.lorravan.daikinonehome.presentation.ui.dialog

import android.app.Activity
import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.Button
import com.lorravan.daikinonehome.R
import com.lorravan.daikinonehome.presentation.ui.dashboard.DashboardActivity

/**
 * Activity that only hosts the permissions alert dialog and finishes with it.
 */
class MyDialog : Activity(), DialogInterface.OnCancelListener,
    DialogInterface.OnDismissListener {

    override fun onCreate(bnd: Bundle?) {
        super.onCreate(bnd)
        val layoutInflater = this.layoutInflater

        // A null parent is passed because the AlertDialog supplies its own container once the view
        // is handed to setView.
        val customDialog: View = layoutInflater.inflate(R.layout.dialog_permissions, null)

        Log.d(TAG, "onCreate")
        val dia = AlertDialog.Builder(this)
            .setOnCancelListener(this)
            .setView(customDialog)
            .setOnDismissListener(this)
            .create()

        customDialog.findViewById<Button>(R.id.bJoinNow)
            .setOnClickListener(object : View.OnClickListener {
                override fun onClick(d: View) {
                    // NEW_TASK with SINGLE_TOP makes an existing dashboard at the top of its task
                    // receive the intent instead of a second copy being stacked. startActivity
                    // still works after finish has been called.
                    val i = Intent(this@MyDialog, DashboardActivity::class.java)
                    i.flags = Intent.FLAG_ACTIVITY_NEW_TASK or
                            Intent.FLAG_ACTIVITY_SINGLE_TOP
                    dia.dismiss()
                    finish()
                    startActivity(i)
                }
            })

        customDialog.findViewById<Button>(R.id.bMaybeLater)
            .setOnClickListener(object : View.OnClickListener {
                override fun onClick(d: View) {
                    dia.dismiss()
                    finish()
                }
            })
        dia.show()
        Log.d(TAG, "onCreate->show")
    }

    /**
     * Back press cancels the dialog, and a dismiss follows. The isFinishing check stops a second
     * finish call when a button or onDismiss has already started one.
     */
    override fun onCancel(dia: DialogInterface) {
        if (!isFinishing) {
            finish()
        }
    }

    /**
     * Runs after every dismiss, including the ones the buttons trigger. In that case isFinishing
     * is already true, so nothing more happens.
     */
    override fun onDismiss(dia: DialogInterface) {
        if (!isFinishing) {
            finish()
        }
    }

    companion object {
        const val TAG: String = "MyDialog"
    }

}
