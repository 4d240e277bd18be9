/*
 * Feeds a RecyclerView with a fixed list of dropdown entries of four kinds: each item class maps
 * to a view-type code, which picks the layout to inflate and the typed holder that binds it. The
 * item objects are shared mutable state. setSelectedItem rewrites their selected flags and redraws
 * every row, and selectedItemPosition reads those flags back. Builder collects items in call order
 * and passes its list to the adapter constructor.
 */
package com.lorravan.daikinonehome.presentation.widgets.dropdown

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckedTextView
import androidx.annotation.DrawableRes
import androidx.annotation.NonNull
import androidx.appcompat.widget.SwitchCompat
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.lorravan.daikinonehome.R
import com.lorravan.daikinonehome.presentation.widgets.DecoratedTextView
import com.lorravan.daikinonehome.presentation.widgets.dropdown.models.BaseItem
import com.lorravan.daikinonehome.presentation.widgets.dropdown.models.EmptyItem
import com.lorravan.daikinonehome.presentation.widgets.dropdown.models.LabelItem
import com.lorravan.daikinonehome.presentation.widgets.dropdown.models.RadioItem
import com.lorravan.daikinonehome.presentation.widgets.dropdown.models.ToggleItem

class DropdownAdapter(private val items: List<BaseItem>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * View-type codes returned by getItemViewType and matched in onCreateViewHolder; the values
     * only need to differ from one another.
     */
    companion object {
        const val TYPE_EMPTY = 5
        const val TYPE_TOGGLE = 10
        const val TYPE_LABEL = 15
        const val TYPE_RADIO = 0
    }

    // True when every item is of the same selectable kind (radio, label or toggle)
    private val isUniformValue: Boolean =
        items.all { it is RadioItem } || items.all { it is LabelItem } || items.all { it is ToggleItem }

    /**
     * Computed once at construction; for an empty list every all() check is true, so isUniform is
     * true.
     */
    val isUniform: Boolean
        get() = isUniformValue

    @NonNull
    override fun onCreateViewHolder(@NonNull parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater: LayoutInflater = LayoutInflater.from(parent.context)
        // Only the four type constants are handled; getItemViewType returns nothing else, so the
        // throwing branch is reached only if the two methods fall out of step.
        return when (viewType) {
            TYPE_RADIO -> RadioViewHolder(
                inflater.inflate(
                    R.layout.item_dropdown_radio,
                    parent,
                    false
                )
            )
            TYPE_LABEL -> LabelViewHolder(
                inflater.inflate(
                    R.layout.item_dropdown_label,
                    parent,
                    false
                )
            )
            TYPE_EMPTY -> EmptyViewHolder(
                inflater.inflate(
                    R.layout.item_dropdown_empty,
                    parent,
                    false
                )
            )
            TYPE_TOGGLE -> ToggleViewHolder(
                inflater.inflate(
                    R.layout.item_dropdown_toggle,
                    parent,
                    false
                )
            )
            else -> throw IllegalStateException("View type $viewType is unknown")
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    fun getItem(position: Int): BaseItem {
        return items[position]
    }

    /**
     * Classes are tested in order, so any BaseItem that is not a radio, empty or toggle item,
     * LabelItem included, is shown with the label layout.
     */
    override fun getItemViewType(position: Int): Int {
        val item: BaseItem = items[position]
        return when (item) {
            is RadioItem -> TYPE_RADIO
            is EmptyItem -> TYPE_EMPTY
            is ToggleItem -> TYPE_TOGGLE
            else -> TYPE_LABEL
        }
    }

    override fun onBindViewHolder(@NonNull holder: RecyclerView.ViewHolder, position: Int) {
        val item: BaseItem = items[position]
        when (holder) {
            is RadioViewHolder -> {
                if (item is RadioItem) {
                    holder.bind(item)
                }
            }
            is ToggleViewHolder -> {
                if (item is ToggleItem) {
                    holder.bind(item)
                }
            }
            is EmptyViewHolder -> {
                if (item is EmptyItem) {
                    holder.bind(item)
                }
            }
            else -> {
                // A non-label item reaching the label holder is left unbound, and the row keeps
                // whatever it showed before.
                if (item is LabelItem && holder is LabelViewHolder) {
                    holder.bind(item)
                }
            }
        }
    }

    /**
     * Index of the first item whose flag is set, or -1 if none is. With [Toggle(selected),
     * Radio(selected)] it returns 0, the toggle, not the radio.
     */
    val selectedItemPosition: Int
        get() = items.indexOfFirst { element: BaseItem -> element.selected }

    /**
     * Radio and label selection is exclusive within its own kind only. With radios A, B, C and
     * position 1, B is set and A and C are cleared, while labels keep their flags. Any other kind
     * simply flips its own flag. Items are matched with ==, so the item classes' equals decides
     * which one stays selected.
     */
    fun setSelectedItem(position: Int) {
        val item: BaseItem = getItem(position)
        when (item) {
            is RadioItem -> items.filter { it is RadioItem }.forEach {
                it.selected = (it == item)
            }
            is LabelItem -> items.filter { it is LabelItem }.forEach {
                it.selected = (it == item)
            }
            else -> item.selected = !item.selected
        }
        // The whole list is redrawn because one call can change several rows.
        notifyDataSetChanged()
    }

    abstract class BaseViewHolder<in T>(itemView: View) : RecyclerView.ViewHolder(itemView) {
        abstract fun bind(item: T)
    }

    class RadioViewHolder(itemView: View) : BaseViewHolder<RadioItem>(itemView) {
        /**
         * Selected text is drawn opaque white; the default colour is read from resources once per
         * holder.
         */
        private val COLOR_SELECTED = 0xFFFFFFFF.toInt()
        private val COLOR_DEFAULT: Int = ContextCompat.getColor(itemView.context, R.color.title_text)

        override fun bind(item: RadioItem) {
            (itemView as? CheckedTextView)?.apply {
                text = item.text
                setTextColor(if (item.selected) COLOR_SELECTED else COLOR_DEFAULT)
                isChecked = item.selected
            }
        }
    }

    class EmptyViewHolder(itemView: View) : BaseViewHolder<EmptyItem>(itemView) {
        override fun bind(item: EmptyItem) {
            // Nothing to do
        }
    }

    class ToggleViewHolder(itemView: View) : BaseViewHolder<ToggleItem>(itemView) {
        override fun bind(item: ToggleItem) {
            (itemView as? SwitchCompat)?.apply {
                text = item.text
                isChecked = item.selected
            }
        }
    }

    class LabelViewHolder(itemView: View) : BaseViewHolder<LabelItem>(itemView) {
        override fun bind(item: LabelItem) {
            (itemView as? DecoratedTextView)?.apply {
                text = item.text
                // The icon goes on the end side only; an iconId of 0 shows no icon.
                setCompoundDrawablesWithIntrinsicBounds(0, 0, item.iconId, 0)
            }
        }
    }

    class Builder {
        private val items: MutableList<BaseItem> = mutableListOf()

        fun addRadioItem(id: Int, text: String, selected: Boolean = false) = apply {
            items.add(RadioItem(id, text, selected))
        }

        fun addEmptyItem() = apply {
            items.add(EmptyItem())
        }

        fun addLabelItem(id: Int, text: String, @DrawableRes iconId: Int) = apply {
            items.add(LabelItem(id, text, iconId))
        }

        fun addToggleItem(id: Int, text: String, selected: Boolean = false) = apply {
            items.add(ToggleItem(id, text, selected))
        }

        /**
         * The builder's own list is passed, so items added to the builder later also appear in
         * this adapter, with no notify and no change to isUniform.
         */
        fun build(): DropdownAdapter = DropdownAdapter(items)
    }
}
