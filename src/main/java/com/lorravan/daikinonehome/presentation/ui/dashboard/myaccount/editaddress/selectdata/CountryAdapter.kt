/*
 * Shows a list of code/label pairs as single-choice checkable rows. Tapping a row stores its
 * position, passes the tap to an optional callback, then redraws every row so only that row is
 * checked. setSelected preselects by code by scanning the current offersList, so it must run after
 * the list is assigned.
 */
package com.lorravan.daikinonehome.presentation.ui.dashboard.myaccount.editaddress.selectdata

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckedTextView

import androidx.recyclerview.widget.RecyclerView

import com.lorravan.daikinonehome.R

class CountryAdapter : RecyclerView.Adapter<CountryAdapter.ViewHolder>() {

    /**
     * first is the code that setSelected matches, and second is the text shown. Assigning a new
     * list does not refresh the rows by itself.
     */
    var offersList: List<Pair<String, String>> = arrayListOf()
    private var onClickListener: ((view: View, position: Int, v: View) -> Unit)? = null
    /**
     * -1 matches no position, so every row binds unchecked until something is selected.
     */
    private var lastSelectedPosition = -1

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var v: CheckedTextView

        init {
            // The root view of item_dropdown_radio must be a CheckedTextView, or this cast throws.
            v = view as CheckedTextView
            v.setOnClickListener {
                // The position is stored before the full refresh, so the rebind unchecks the
                // previous row and checks this one.
                lastSelectedPosition = this.adapterPosition
                onClickListener?.invoke(it, this.adapterPosition, this.v)
                notifyDataSetChanged()
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemLayoutView =
                LayoutInflater.from(parent.context).inflate(R.layout.item_dropdown_radio, parent, false);
        return ViewHolder(itemLayoutView)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val pair = offersList[position]
        holder.v.text = pair.second
        // The checked state is recomputed on every bind, so a recycled holder never keeps an old
        // checkmark.
        holder.v.isChecked = lastSelectedPosition == position
    }

    override fun getItemCount(): Int {
        return offersList.size
    }

    fun getOnClickListener(): ((view: View, position: Int, v: View) -> Unit)? {
        return onClickListener
    }

    fun setOnClickListener(onClickListener: ((view: View, position: Int, v: View) -> Unit)?) {
        this.onClickListener = onClickListener
    }

    /**
     * If several entries share the code, the last one wins. If none matches, the earlier selection
     * stays. This method does not notify the adapter.
     */
    fun setSelected(code: String) {
        offersList.forEachIndexed { i, k ->
            if (code == k.first)
                lastSelectedPosition = i
        }
    }

}
