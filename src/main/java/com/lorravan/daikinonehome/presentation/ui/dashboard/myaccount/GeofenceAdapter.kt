/*
 * Shows the user's geofences as a list of ArrowTextView rows. setData swaps in a whole new list
 * and redraws every row. Each row shows the name parsed from the geofence's name JSON. It also
 * marks the entry whose phone id matches this device's config phone id.
 */
package com.lorravan.daikinonehome.presentation.ui.dashboard.myaccount

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lorravan.daikinonehome.R
import com.lorravan.daikinonehome.domain.Domain
import com.lorravan.daikinonehome.domain.models.room.Geofences
import com.lorravan.daikinonehome.presentation.ui.utils.BindableAdapter
import com.lorravan.daikinonehome.presentation.ui.utils.LineDecoration
import com.lorravan.daikinonehome.presentation.widgets.ArrowTextView

class GeofenceAdapter : RecyclerView.Adapter<GeofenceAdapter.GeofenceHolder>(), BindableAdapter<Geofences> {

    private var fences: List<Geofences> = emptyList()

    override fun setData(data: List<Geofences>) {
        fences = data
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GeofenceHolder {
        return GeofenceHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_geofence, parent, false))
    }

    override fun getItemCount(): Int = fences.size

    override fun onBindViewHolder(holder: GeofenceHolder, position: Int) {
        // The position is passed so the holder can style the first row differently.
        holder.bind(fences[position], position)
    }

    fun getItem(position: Int) = fences[position]

    class GeofenceHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bind(fence: Geofences, pos: Int) {
            (itemView as? ArrowTextView)?.apply {
                setPrimaryText(Domain.config.getGeofenceNameFromName(fence.name))
                // The secondary text is set in both branches, so a recycled row never keeps an
                // earlier row's label.
                if (Domain.config.getGeofencePhoneIdFromName(fence.name) == Domain.config.phoneId)
                    setSecondaryText("This Phone")
                else
                    setSecondaryText("")
                // For example, with three rows, row 0 gets ALL and rows 1 and 2 get BOTTOM.
                setLineDecoration(if (pos == 0) LineDecoration.ALL else LineDecoration.BOTTOM)
            }
        }
    }
}
