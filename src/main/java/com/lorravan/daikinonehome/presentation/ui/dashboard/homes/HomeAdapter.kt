/*
 * Shows a list of homes as rows in a RecyclerView, one ArrowTextView per home labelled with its
 * name. The owner passes each new list to setData and may set setOnClickListener; onBindViewHolder
 * passes the row's position and that listener to HomeHolder.bind, which sets the row's text, click
 * handler and line decoration.
 */
package com.lorravan.daikinonehome.presentation.ui.dashboard.homes

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.lorravan.daikinonehome.R
import com.lorravan.daikinonehome.domain.models.Home
import com.lorravan.daikinonehome.presentation.ui.utils.BindableAdapter
import com.lorravan.daikinonehome.presentation.ui.utils.LineDecoration
import com.lorravan.daikinonehome.presentation.widgets.ArrowTextView

class HomeAdapter : RecyclerView.Adapter<HomeAdapter.HomeHolder>(), BindableAdapter<Home> {

    private var homes: List<Home> = emptyList()
    var setOnClickListener: ((pos: Int, v: View) -> Unit)? = null

    /**
     * Swaps the list reference and redraws every row, with no diffing, so even an identical list
     * rebinds all holders.
     */
    override fun setData(data: List<Home>) {
        homes = data
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HomeHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_home, parent, false)
        return HomeHolder(view)
    }

    override fun getItemCount(): Int {
        return homes.size
    }

    override fun onBindViewHolder(holder: HomeHolder, position: Int) {
        holder.bind(getItem(position), position, setOnClickListener)
    }

    fun getItem(position: Int): Home {
        return homes[position]
    }

    class HomeHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        /**
         * Does nothing when the inflated item view is not an ArrowTextView. The click reports the
         * pos captured at bind time, not the holder's later adapter position.
         */
        fun bind(home: Home, pos: Int, setOnClickListener: ((pos: Int, v: View) -> Unit)? = null) {
            (itemView as? ArrowTextView)?.apply {
                // When the listener is null, no click handler is set by this call.
                setOnClickListener?.let {
                    this.setOnClickListener {
                        setOnClickListener.invoke(pos, it)
                    }
                }

                setPrimaryText(home.name)
                // Row 0 gets ALL and every later row gets only BOTTOM, so a three-home list gives
                // ALL, BOTTOM, BOTTOM.
                setLineDecoration(
                    if (pos == 0) LineDecoration.ALL else LineDecoration.BOTTOM
                )
            }
        }

    }

}
