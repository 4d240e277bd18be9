/*
 * Shows Wi-Fi scan results in a RecyclerView, one row per ResponseScan, with its ap name, a lock
 * icon when secure and a signal icon level derived from rssi. setData replaces the list with a
 * copy sorted by rssi and redraws every row. Positions passed to the click callback and to getItem
 * both index that sorted list.
 */
package com.lorravan.daikinonehome.presentation.ui.registration.thermostat.confwifi3

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.lorravan.daikinonehome.R
import com.lorravan.daikinonehome.domain.network.clients.lite.model.ResponseScan
import com.lorravan.daikinonehome.presentation.extensions.setVisible
import com.lorravan.daikinonehome.presentation.ui.utils.BindableAdapter
import com.lorravan.daikinonehome.presentation.ui.utils.WiFiLevel

class HomeAdapter: RecyclerView.Adapter<HomeAdapter.HomeHolder>(), BindableAdapter<ResponseScan> {
    /**
     * Holds the last data sorted by descending rssi, and is empty until setData is called.
     */
    private  var homes: List<ResponseScan> = emptyList()


    var setOnClickListener: ((position: Int, v: View) -> Unit?)? = null


    // Strongest signal first
    override fun setData(data: List<ResponseScan>) {
        // For example, rssi values -70, -40 and -55 become -40, -55 and -70.
        homes = data.sortedByDescending {
            it.rssi
        }

        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HomeHolder {
        return HomeHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.view_arrow_wifi_view, parent, false)
        )
    }

    override fun getItemCount(): Int {
        return homes.size
    }

    override fun onBindViewHolder(holder: HomeHolder, position: Int) {
        holder.bind(homes[position], position, setOnClickListener)
    }

    fun getItem(pos: Int): ResponseScan {
        return homes[pos]
    }

    class HomeHolder(itemView: View): RecyclerView.ViewHolder(itemView) {

        fun bind(home: ResponseScan, pos: Int, setOnClickListener: ((position: Int, v: View) -> Unit?)? = null) {
            // The listener is attached only when one is set, and pos is captured at bind time.
            setOnClickListener?.let { setOnClick ->
                itemView.setOnClickListener {
                    setOnClick(pos, it)
                }
            }

            itemView.findViewById<TextView>(R.id.vPrimaryText).text = home.ap
            itemView.findViewById<ImageView>(R.id.modeLock).setVisible(home.secure)
            // The icon's drawable level comes from WiFiLevel.levelToBar applied to rssi.
            itemView.findViewById<ImageView>(R.id.modeIcon).setImageLevel(WiFiLevel.levelToBar(home.rssi))
        }
    }
}
