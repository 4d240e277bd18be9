/*
 * Binds Thermostat objects to zone rows, each an ArrowTextView whose primary text is a zone number
 * and whose secondary text is the thermostat name. setData replaces the adapter's own copy of the
 * list and redraws all rows, and each row is bound by position from that copy.
 */
package com.lorravan.daikinonehome.presentation.ui.settings.configuration

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.lorravan.daikinonehome.R
import com.lorravan.daikinonehome.domain.models.Thermostat
import com.lorravan.daikinonehome.presentation.ui.utils.BindableAdapter
import com.lorravan.daikinonehome.presentation.widgets.ArrowTextView

import java.util.ArrayList

class ZonesConfigAdapter : RecyclerView.Adapter<ZonesConfigAdapter.ZoneConfigHolder>(),
    BindableAdapter<Thermostat> {
    private val items = ArrayList<Thermostat>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ZoneConfigHolder =
        ZoneConfigHolder(
            LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_zone_config, parent, false)
        )

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: ZoneConfigHolder, position: Int) {
        holder.bind(items[position], position)
    }

    fun getItem(pos: Int) = items[pos]

    /**
     * Replaces the whole list and redraws every row.
     */
    override fun setData(data: List<Thermostat>) {
        items.clear()
        items.addAll(data)
        notifyDataSetChanged()
    }

    class ZoneConfigHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bind(thermostat: Thermostat, position: Int) {
            val context = itemView.context
            (itemView as? ArrowTextView)?.let {
                // Zone numbers come from the list position, not from the thermostat: position 0
                // shows as zone 1, so reordering the list renumbers the zones.
                it.setPrimaryText(context.getString(R.string.label_zone, position + 1))
                it.setSecondaryText(thermostat.name)
            }
        }
    }
}
