/*
 * Feeds a RecyclerView with UnitConfig rows, each showing a unit's type and model in two text
 * views. The adapter keeps its own list, which setData refills, and each row is bound by position
 * from that list. A row hides any text view whose value is empty, so a unit with no model shows
 * only its type.
 */
package com.lorravan.daikinonehome.presentation.ui.settings.configuration

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.lorravan.daikinonehome.R
import com.lorravan.daikinonehome.domain.models.UnitConfig
import com.lorravan.daikinonehome.presentation.ui.utils.BindableAdapter

import java.util.ArrayList

class UnitConfigAdapter : RecyclerView.Adapter<UnitConfigAdapter.UnitConfigHolder>(),
    BindableAdapter<UnitConfig> {
    /**
     * Filled only by setData, which copies the caller's entries in, so later changes to the
     * caller's list do not appear until setData runs again.
     */
    private val items = ArrayList<UnitConfig>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): UnitConfigHolder =
        UnitConfigHolder(
            LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_unit_config, parent, false)
        )

    override fun onBindViewHolder(holder: UnitConfigHolder, position: Int) {
        holder.bind(items[position], position)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Replaces the whole list and redraws every row.
     */
    override fun setData(data: List<UnitConfig>) {
        items.clear()
        items.addAll(data)
        notifyDataSetChanged()
    }

    /**
     * Reads the same list the rows are bound from, so a position outside 0 until getItemCount()
     * throws IndexOutOfBoundsException.
     */
    fun getItem(position: Int): UnitConfig = items[position]


    class UnitConfigHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val type: TextView = itemView.findViewById<TextView>(R.id.vUnitType)
        private val model: TextView = itemView.findViewById<TextView>(R.id.vUnitModel)

        fun bind(unitConfig: UnitConfig, pos: Int) {
            with(type) {
                text = unitConfig.type
                // GONE rather than INVISIBLE, so an empty type also frees its space in the row
                // layout.
                visibility = if (unitConfig.type.isEmpty()) View.GONE else View.VISIBLE
            }

            with(model) {
                text = unitConfig.model
                visibility = if (unitConfig.model.isEmpty()) View.GONE else View.VISIBLE
            }
        }
    }
}
