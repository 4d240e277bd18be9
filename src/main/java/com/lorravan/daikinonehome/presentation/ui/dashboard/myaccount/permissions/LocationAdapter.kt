/*
 * Shows one row per home, where a switch marks the home as selected and a radio group picks its
 * access level, and it tracks which rows are selected. setData builds a mutable Item per home and
 * records every row as selected. Each HomeHolder writes the user's choices straight into its Item.
 * Switch changes flow back through the callback from onBindViewHolder into the selected index set.
 * The set then drives isGroupSelected and onGroupSelectedListener. getData returns the same Item
 * objects, so callers read the user's edits from it.
 */
package com.lorravan.daikinonehome.presentation.ui.dashboard.myaccount.permissions

import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lorravan.daikinonehome.R
import com.lorravan.daikinonehome.domain.models.Home
import com.lorravan.daikinonehome.presentation.extensions.setVisible
import com.lorravan.daikinonehome.presentation.ui.utils.BindableAdapter
import kotlinx.android.synthetic.main.item_permission.view.*

const val DEF_STATE_OF_ACCESS = 1

class LocationAdapter : RecyclerView.Adapter<LocationAdapter.HomeHolder>(), BindableAdapter<Home> {

    /**
     * Per-row state the holder edits in place. With the defaults, every home starts switched on
     * with the vMonitor option chosen and access 1.
     */
    class Item(val home: Home, var isGroupChecked: Boolean = true, var idView : Int = R.id.vMonitor, var access : Int = 1)

    private var homes = emptyList<Item>()

    /**
     * Row positions whose switch is on. They are indices into homes, so setData clears and
     * rebuilds them.
     */
    private val selected = HashSet<Int>()

    var onGroupSelectedListener: ((Boolean) -> Unit)? = null
        set(value) {
            field = value
            // The new listener gets the current state at once, so it does not wait for the first
            // toggle.
            field?.invoke(isGroupSelected)

        }

    /**
     * The getter ignores the backing field and reports whether any position is in selected.
     */
    var isGroupSelected: Boolean = false
        get() = selected.isNotEmpty()

    override fun setData(data: List<Home>) {
        homes = arrayListOf()
        selected.clear()
        // Every Item starts with isGroupChecked true, so each index joins selected. The flag ends
        // true for any non-empty list and false for an empty one.
        var isGroupChecked = false
        data.forEachIndexed { i, home ->
            val item = Item(home)
            updateGroupState(i, item.isGroupChecked)
            isGroupChecked = isGroupChecked or item.isGroupChecked
            (homes as ArrayList<Item>).add(item)
        }
        onGroupSelectedListener?.invoke(isGroupChecked)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        (LayoutInflater.from(parent.context).inflate(R.layout.item_permission, parent, false)).run { HomeHolder(this) }

    override fun getItemCount() = homes.size

    override fun onBindViewHolder(holder: HomeHolder, position: Int) {
        // Keeps selected in step with the row's switch and reports the recomputed group state
        // after every toggle.
        holder.bind(homes[position], position) { pos, checked ->
            updateGroupState(pos, checked)
            onGroupSelectedListener?.invoke(isGroupSelected)
        }
    }

    private fun updateGroupState(pos: Int, checked: Boolean) {
        if (checked) {
            if (!selected.contains(pos)) {
                selected.add(pos)
            }
        } else {
            selected.remove(pos)
        }
    }

    fun getItem(position: Int): Item {
        return homes[position]
    }

    fun getData(): List<Item> {
        return homes
    }

    class HomeHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        fun bind(home: Item, pos: Int, group: ((Int, Boolean) -> Unit)?) {
            val radioGroups = arrayOf(itemView.vMonitor, itemView.vRemoteControl)
            itemView.vSetAllThermostats.text = home.home.name
            // Recycled holders keep the previous binding's listener. Clearing it first stops the
            // isChecked assignment below from changing the old row's Item and position.
            itemView.vSetAllThermostats.setOnCheckedChangeListener(null)
            itemView.vSetAllThermostats.isChecked = home.isGroupChecked
            itemView.vDurationGroup.setVisible(home.isGroupChecked)
            itemView.vSetAllThermostats.setOnCheckedChangeListener { _, isChecked ->
                itemView.vDurationGroup.setVisible(isChecked)
                home.isGroupChecked = isChecked
                // Re-checking the stored idView restores the earlier option. That fires the radio
                // listener, which writes the same idView and access back.
                if(isChecked) itemView.vDurationGroup.check(home.idView)
                group?.let { it(pos, isChecked) }
            }

            // Matches the checked id against radioGroups: vMonitor gives access 1 and
            // vRemoteControl gives access 2. An id matching neither, such as -1 when the group is
            // cleared, leaves the Item unchanged.
            itemView.vDurationGroup.setOnCheckedChangeListener { radioGroup, checkedId ->
                for((i, radioButton) in radioGroups.withIndex()) {
                    if(checkedId == radioButton.id) {
                        Log.d(TAG, "i:$i ")
                        home.idView = radioButton.id
                        // Access level is the 1-based position of the chosen option
                        home.access = i + 1
                        break
                    }
                }
            }
        }
    }

    companion object {
        const val TAG: String = "LocationAdapter"
    }
}
