/*
 * RecyclerView adapter for a flat list that mixes category headers and schedule events.
 * getItemViewType picks the row type from the item's class, and onCreateViewHolder inflates the
 * matching layout and holder. Each holder casts the item back to its own type in bind. The list
 * changes only through addItems and clear, and each is followed by a full refresh.
 */
package com.lorravan.daikinonehome.presentation.ui.settings.schedule

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.lorravan.daikinonehome.R
import com.lorravan.daikinonehome.domain.models.CategoryItem
import com.lorravan.daikinonehome.domain.models.EventItem
import com.lorravan.daikinonehome.domain.models.ITemplateItem

class ScheduleTemplateAdapter : RecyclerView.Adapter<ScheduleTemplateAdapter.BaseHolder>() {

    /**
     * Rows appear in the order the items were added, so an index here equals the adapter position.
     */
    private val templateItems = arrayListOf<ITemplateItem>()

    companion object {
        private const val TYPE_EVENT = 0
        private const val TYPE_CATEGORY = 1
    }

    abstract class BaseHolder(
            itemView: View
    ) : RecyclerView.ViewHolder(itemView) {
        abstract fun bind(item: ITemplateItem, position: Int)
    }

    class EventHolder(
            itemView: View
    ) : BaseHolder(itemView) {

        private val evenName = itemView.findViewById<TextView>(R.id.vEventName)
        private val eventTime = itemView.findViewById<TextView>(R.id.vEventTime)
        private val eventSetPoints = itemView.findViewById<TextView>(R.id.vEventSetPoints)

        override fun bind(item: ITemplateItem, position: Int) {
            val eventItem = item as EventItem
            // Destructuring goes by position through EventItem's component functions, so these
            // names must follow the order of its properties. For example, start 6:00, end 8:00,
            // cool 75 and heat 68 render as "6:00 - 8:00" and "75°, 68°".
            val (name, startTime, endTime, coolSetPoint, heatSetPoint) = eventItem
            evenName.text = name
            eventTime.text = "$startTime - $endTime"
            eventSetPoints.text = "$coolSetPoint°, $heatSetPoint°"
        }
    }

    class CategoryHolder(
            itemView: View
    ) : BaseHolder(itemView) {

        private val categoryName = itemView.findViewById<TextView>(R.id.vCategoryName)

        override fun bind(item: ITemplateItem, position: Int) {
            // After this cast, item is smart-cast to CategoryItem; any other non-event item throws
            // ClassCastException here.
            item as CategoryItem
            categoryName.setText(item.nameResId)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseHolder {
        return when (viewType) {
            TYPE_EVENT -> EventHolder(
                    LayoutInflater.from(parent.context)
                            .inflate(R.layout.item_schedule_event, parent, false))
            TYPE_CATEGORY -> CategoryHolder(
                    LayoutInflater.from(parent.context)
                            .inflate(R.layout.item_event_category, parent, false))
            else -> throw IllegalStateException("View type $viewType is unknown")
        }
    }

    override fun onBindViewHolder(holder: BaseHolder, position: Int) {
        holder.bind(templateItems[position], position)
    }

    override fun getItemViewType(position: Int): Int {
        // Every item that is not an EventItem goes to CategoryHolder, so the list must hold only
        // EventItem and CategoryItem or binding fails.
        return if (templateItems[position] is EventItem) TYPE_EVENT else TYPE_CATEGORY
    }

    override fun getItemCount(): Int {
        return templateItems.size
    }

    /**
     * Appends to the existing rows rather than replacing them; call clear first to swap the whole
     * list.
     */
    fun addItems(items: List<ITemplateItem>) {
        templateItems.addAll(items)
        notifyDataSetChanged()
    }

    fun clear() {
        templateItems.clear()
        notifyDataSetChanged()
    }

    fun getItem(position: Int): ITemplateItem {
        return templateItems[position]
    }
}
