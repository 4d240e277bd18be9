/*
 * Binds each Thermostat to a row inflated from item_zone_config, showing its name and, when
 * offline, the offline label. The adapter's list drives both what is shown and the order: drag
 * moves swap its entries, and getThermostats returns the list in its new order.
 */
package com.lorravan.daikinonehome.presentation.ui.dashboard.connecteddevices

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.lorravan.daikinonehome.R
import com.lorravan.daikinonehome.domain.models.Thermostat
import com.lorravan.daikinonehome.presentation.widgets.ArrowTextView
import java.util.Collections

/**
 * Lists a home's thermostats as ArrowTextView rows. Rows are reordered by dragging once the
 * adapter is attached to its RecyclerView.
 */
class ConnectedDevicesAdapter : RecyclerView.Adapter<ConnectedDevicesAdapter.DeviceHolder>() {

    private var thermostats: ArrayList<Thermostat> = arrayListOf()

    /**
     * Dragging is allowed only up and down. The 0 swipe flags turn swiping off, which is why
     * onSwiped does nothing.
     */
    private val itemTouchHelper = ItemTouchHelper(object : ItemTouchHelper.SimpleCallback(ItemTouchHelper.UP or ItemTouchHelper.DOWN, 0) {
        override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean {
            // Each call swaps just the two positions given and tells the adapter the row moved, so
            // the list stays in the order shown on screen.
            Collections.swap(thermostats, viewHolder.adapterPosition, target.adapterPosition)
            notifyItemMoved(viewHolder.adapterPosition, target.adapterPosition)
            return true
        }

        override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        }
    })

    fun attachToRecyclerView(recyclerView: RecyclerView) {
        itemTouchHelper.attachToRecyclerView(recyclerView)
    }

    /**
     * Keeps the caller's list itself rather than a copy, so later drags reorder the caller's list
     * too.
     */
    fun setData(data: ArrayList<Thermostat>) {
        thermostats = data
        notifyDataSetChanged()
    }

    fun getThermostats(): ArrayList<Thermostat> = thermostats

    fun getItem(position: Int): Thermostat = thermostats[position]

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DeviceHolder {
        return DeviceHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_zone_config, parent, false))
    }

    override fun getItemCount(): Int = thermostats.size

    override fun onBindViewHolder(holder: DeviceHolder, position: Int) {
        holder.bind(thermostats[position])
    }

    class DeviceHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        fun bind(thermostat: Thermostat) {
            (itemView as? ArrowTextView)?.apply {
                setPrimaryText(thermostat.name)
                // null clears the secondary text for thermostats that are online.
                setSecondaryText(if (thermostat.isOffline) resources.getString(R.string.offline) else null)
            }
        }
    }
}
