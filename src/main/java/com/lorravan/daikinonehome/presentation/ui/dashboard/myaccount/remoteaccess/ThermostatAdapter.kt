/*
 * Lists thermostats as rows inflated from a zone-config layout and drawn through ArrowTextView
 * when the row's root view is one. setData replaces the list and redraws every row. Each holder
 * shows the thermostat's name, enables the row only when the thermostat is online, and picks
 * either a DealerAccess label or an offline string as secondary text. Set isSetLines before any
 * holders are created, because each holder copies the value once.
 */
package com.lorravan.daikinonehome.presentation.ui.dashboard.myaccount.remoteaccess

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.lorravan.daikinonehome.R
import com.lorravan.daikinonehome.domain.models.Thermostat
import com.lorravan.daikinonehome.presentation.app.DealerAccess
import com.lorravan.daikinonehome.presentation.ui.utils.BindableAdapter
import com.lorravan.daikinonehome.presentation.ui.utils.LineDecoration
import com.lorravan.daikinonehome.presentation.widgets.ArrowTextView

class ThermostatAdapter : RecyclerView.Adapter<ThermostatAdapter.ThermostatHolder>(), BindableAdapter<Thermostat> {
    /**
     * Passed to each holder only when it is created, so changing it later leaves existing and
     * recycled holders with the old value.
     */
    var isSetLines = false

    var thermostats: List<Thermostat> = listOf()

    override fun setData(data: List<Thermostat>) {
        thermostats = data
        // Rebinds every row with no diffing, so even a one-item change redraws the whole list.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ThermostatHolder {
        return ThermostatHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.item_zone_config, parent, false
            ), isSetLines
        )
    }

    override fun getItemCount(): Int {
        return thermostats.size
    }

    override fun onBindViewHolder(holder: ThermostatHolder, position: Int) {
        holder.bind(thermostats[position], position)
    }

    class ThermostatHolder(itemView: View, var isSetLines: Boolean = false) :
        RecyclerView.ViewHolder(itemView) {

        fun bind(thermostat: Thermostat, pos: Int) {
            // When the inflated root is not an ArrowTextView, bind does nothing at all.
            val view = itemView as? ArrowTextView
            if (view != null) {
                (itemView as ArrowTextView).isEnabled = !thermostat.isOffline
                view.setPrimaryText(thermostat.name)
                // With lines on, position 0 gets ALL and every later position, such as 3, gets
                // BOTTOM only.
                if (isSetLines) {
                    view.lineDecoration =
                        if (pos == 0) LineDecoration.ALL else LineDecoration.BOTTOM
                } else {
                    view.lineDecoration = LineDecoration.BOTTOM
                }
                // Both the arrow and the secondary text follow isEnabled, so this has to run after
                // isEnabled is set from isOffline above.
                view.showArrow((itemView as ArrowTextView).isEnabled)
                if ((itemView as ArrowTextView).isEnabled) {
                    // dealerAccess is wrapped by the enum's size; with 3 entries, a value of 4
                    // selects index 1.
                    view.setSecondaryText(DealerAccess.values()[thermostat.dealerAccess %
                            DealerAccess.values().size].resId)
                } else {
                    view.setSecondaryText(view.resources.getString(R.string.offline))
                }
            }
        }
    }

    /**
     * Throws for a position outside the current list.
     */
    fun getItem(position: Int): Thermostat {
        return thermostats[position]
    }
}
