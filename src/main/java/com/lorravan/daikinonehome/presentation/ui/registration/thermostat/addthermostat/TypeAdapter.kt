/*
 * Lists thermostat kinds as radio rows, with a single selection tracked by lastSelectedPosition. A
 * tap on the row or its radio button records the tapped position, calls onClickListener, then
 * rebinds every row so only that row stays checked. The setSelected overloads and the offersList
 * setter change the index without redrawing, so their change shows only on the next bind.
 */
package com.lorravan.daikinonehome.presentation.ui.registration.thermostat.addthermostat

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.lorravan.daikinonehome.R

class TypeAdapter : RecyclerView.Adapter<TypeAdapter.ViewHolder>() {
    var onClickListener: ((View, Int, View) -> Unit)? = null

    /**
     * -1 means nothing is selected. getSelected needs an index within offersList.
     */
    private var lastSelectedPosition = -1

    var offersList: List<TypeThermostat> = ArrayList()
        set(value) {
            field = value
            if (field.isNotEmpty())
                setSelected(field[0])
        }

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        fun click(view: View) {
            lastSelectedPosition = adapterPosition
            onClickListener?.invoke(view, adapterPosition, v)
            // Rebinding all rows unchecks the previous choice, because onBindViewHolder derives
            // each radio state from lastSelectedPosition.
            notifyDataSetChanged()
        }

        /**
         * Declared above init, so it is set before init attaches the click listeners to it.
         */
        var v: LinearLayout = view as LinearLayout

        init {
            v.setOnClickListener {
                click(it)
            }
            view.findViewById<RadioButton>(R.id.radioButton).setOnClickListener {
                click(it)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_thermostat_radio, parent, false)

        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val thermostat = offersList[position]

        val v = holder.v

        // Any kind other than PLUS gets the lite text and icon.
        if (thermostat == TypeThermostat.PLUS) {
            v.findViewById<TextView>(R.id.nameField).text =
                v.resources.getText(R.string.type_thermostat_plus)
            v.findViewById<ImageView>(R.id.mode).setImageDrawable(
                v.resources.getDrawable(
                    R.drawable.item_thermostat_plus,
                    null
                )
            )
        } else {
            v.findViewById<TextView>(R.id.nameField).text =
                v.resources.getText(R.string.type_thermostat_lite)
            v.findViewById<ImageView>(R.id.mode).setImageDrawable(
                v.resources.getDrawable(
                    R.drawable.mini_setup_ready,
                    null
                )
            )
        }

        val isSelectedOffer = lastSelectedPosition == position
        holder.v.findViewById<RadioButton>(R.id.radioButton).isChecked = isSelectedOffer
    }

    override fun getItemCount() = offersList.size

    /**
     * Scans the whole list and keeps the last matching index. A type not in the list leaves the
     * selection unchanged.
     */
    fun setSelected(type: TypeThermostat) {
        var pos = 0
        offersList.forEach {
            if (type == it) {
                lastSelectedPosition = pos
            }
            pos++
        }
    }

    fun setSelected(pos: Int) {
        lastSelectedPosition = pos
    }

    /**
     * Throws IndexOutOfBoundsException while the index is still -1, for example after an empty
     * offersList was set.
     */
    fun getSelected() = offersList[lastSelectedPosition]
}
