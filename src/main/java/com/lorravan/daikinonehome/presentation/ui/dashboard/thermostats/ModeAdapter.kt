/*
 * Lists mode rows as radio-style items and keeps one selected position. A tap records that
 * position, rebinds every row and reports the position and domain mode to onSelectListener.
 * setSelected presets the checked row from a domain mode before binding.
 */
package com.lorravan.daikinonehome.presentation.ui.dashboard.thermostats

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.lorravan.daikinonehome.R
import com.lorravan.daikinonehome.domain.models.Thermostat
import com.lorravan.daikinonehome.presentation.widgets.DecoratedRadioButton

class ModeAdapter : RecyclerView.Adapter<ModeAdapter.ViewHolder>() {

    companion object

    class Data(
        val res: Int,
        val name: String,
        val code: Thermostat.Mode,
        val isExtendedFileOn: Boolean = false
    )

    /**
     * ModeFragment.add appends rows by casting this list to ArrayList, so it must stay a mutable
     * ArrayList.
     */
    var offersList: List<Data> = arrayListOf()
    var onSelectListener: ((pos: Int, mode: Thermostat.Mode) -> Unit)? = null

    /**
     * -1 means no selection. Only one row is checked at a time: the one whose position equals this
     * value.
     */
    private var lastSelectedPosition = -1

    override fun getItemCount(): Int = offersList.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_mode, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // With no selection yet, the first bound item becomes the selected one
        if (lastSelectedPosition == -1) lastSelectedPosition = position
        holder.bind(offersList[position], position)
    }

    /**
     * Scans every row, so with duplicate codes the last match wins. With no match the value is
     * unchanged, and if it is still -1 the first bound row gets checked. No notify is sent, so the
     * change shows only on the next bind.
     */
    fun setSelected(mode: Thermostat.Mode) {
        var i = 0
        offersList.forEach {
            if (mode == it.code) {
                lastSelectedPosition = i
            }
            i++
        }
    }

    inner class ViewHolder(var view: View) : RecyclerView.ViewHolder(view) {

        fun bind(data: Data, position: Int) {
            itemView.apply {
                findViewById<DecoratedRadioButton>(R.id.vMonitor).text = data.name
                findViewById<ImageView>(R.id.mode).setImageResource(data.res)
                findViewById<LinearLayout>(R.id.preField).visibility =
                    if (data.code == Thermostat.Mode.EMERGENCY_HEAT) View.VISIBLE else View.GONE
                findViewById<DecoratedRadioButton>(R.id.vMonitor).isChecked = lastSelectedPosition == position
                setOnClickListener {
                    lastSelectedPosition = position
                    notifyDataSetChanged()
                    onSelectListener?.invoke(position, data.code)
                }
            }
        }
    }
}
