/*
 * Shows any array of items as rows inflated from item_setting, labelling each row with the item's
 * toString. getItem lets click handlers map a row position back to its item. A row whose view is
 * not an ArrowTextView is left unbound.
 */
package com.lorravan.daikinonehome.presentation.ui.settings

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.lorravan.daikinonehome.R
import com.lorravan.daikinonehome.presentation.ui.utils.LineDecoration
import com.lorravan.daikinonehome.presentation.widgets.ArrowTextView

class SettingsAdapter<T : Any>(val settings: Array<T>) : RecyclerView.Adapter<SettingsAdapter<T>.SettingsHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SettingsHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_setting, parent, false)
        return SettingsHolder(view)
    }

    override fun getItemCount(): Int = settings.size

    override fun onBindViewHolder(holder: SettingsHolder, position: Int) {
        holder.bind(settings[position], position)
    }

    /**
     * Indexes the array directly, so a position outside 0 until settings.size throws.
     */
    fun getItem(position: Int) = settings[position]

    inner class SettingsHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        fun bind(setting: T, pos: Int) {
            (itemView as? ArrowTextView)?.apply {
                setPrimaryText(setting.toString())
                // Position 0 gets LineDecoration.ALL and every later row only BOTTOM, so which
                // decoration a row gets depends on its place in the list, not on the item.
                setLineDecoration(if (pos == 0) LineDecoration.ALL else LineDecoration.BOTTOM)
            }
        }
    }
}
