/*
 * RecyclerView adapter that lists messages, optionally filtered to one MessageType. setData keeps
 * the full list in allMessages and shows either all of it or the matching subset. setType changes
 * the filter and filters that stored list again. Each row shows the date, home, thermostat and
 * text. An alert icon appears for ALERT messages, and the first row gets a fully outlined
 * background.
 */
package com.lorravan.daikinonehome.presentation.ui.dashboard.messages

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.lorravan.daikinonehome.R
import com.lorravan.daikinonehome.domain.models.Message
import com.lorravan.daikinonehome.domain.models.enums.MessageType
import com.lorravan.daikinonehome.presentation.ui.utils.BindableAdapter

import java.text.DateFormat

import kotlinx.android.synthetic.main.item_message.view.*

class MessageAdapter(val context: Context?, private var type: MessageType? = null):
    RecyclerView.Adapter<MessageAdapter.MessageHolder>(), BindableAdapter<Message> {

    private val messageDateFormat: DateFormat = android.text.format.DateFormat.getMediumDateFormat(context)
    var messages: List<Message> = emptyList()
    // Unfiltered copy of the list, so setType can widen the filter again without new data.
    private var allMessages: List<Message> = emptyList()

    override fun setData(data: List<Message>) {
        allMessages = data

        // Example: with type ALERT and data [ALERT, TIP, ALERT], two rows show while allMessages
        // keeps all three.
        messages = if(type == null) {
            data
        } else {
            data.filter { type == it.type }
        }

        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MessageHolder {
        return MessageHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_message, parent, false))
    }

    override fun getItemCount(): Int {
        return messages.size
    }

    override fun onBindViewHolder(holder: MessageHolder, position: Int) {
        holder.bind(messages[position], position)
    }

    fun setType(type: MessageType?) {
        this.type = type
        // Filters the full list last given to setData.
        setData(allMessages)
    }

    inner class MessageHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bind(message: Message, pos: Int) {
            // INVISIBLE rather than GONE keeps the icon's space in the layout.
            itemView.vAlertImage.visibility =
                if (MessageType.ALERT == message.type) View.VISIBLE else View.INVISIBLE
            itemView.vDate.text = messageDateFormat.format(message.date)
            itemView.vHome.text = message.home
            itemView.vThermostat.text = message.thermostat
            itemView.vMessage.text = message.text
            itemView.vMessageDataLayout.background = ContextCompat.getDrawable(itemView.context,
                when(pos) {
                    0 -> R.drawable.item_background_lined_all
                    else -> R.drawable.item_background_lined_bottom
                })
        }
    }
}
