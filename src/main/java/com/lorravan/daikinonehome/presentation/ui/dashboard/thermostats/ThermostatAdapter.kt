/*
 * Shows a list of thermostats in a RecyclerView, one row per Thermostat, and passes taps back
 * through four optional function fields. The adapter keeps the list together with a map from
 * thermostat id to list position. setData rebuilds both, update merges by id and clearData empties
 * both, and each then redraws every row with notifyDataSetChanged. onBindViewHolder first wires or
 * clears a row's click listeners, then calls ThermostatHolder.bind, which picks what the row shows
 * from the thermostat's data status, model, temperature, mode and equipment status. Rows are
 * recycled, so bind sets visibility and enabled state again on each call instead of relying on
 * layout defaults.
 */
package com.lorravan.daikinonehome.presentation.ui.dashboard.thermostats

import android.annotation.SuppressLint
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.lorravan.daikinonehome.R
import com.lorravan.daikinonehome.domain.models.Thermostat
import com.lorravan.daikinonehome.presentation.extensions.setVisible

import org.json.JSONException

class ThermostatAdapter : RecyclerView.Adapter<ThermostatAdapter.ThermostatHolder>() {
    /**
     * Rows in display order. setData stores the passed list itself, not a copy, so clearData and
     * update also change the caller's list.
     */
    var thermostats = ArrayList<Thermostat>()
    /**
     * Maps thermostat id to its index in thermostats. update relies on it to tell new thermostats
     * from ones to replace, so the two must change together. With duplicate ids only the last
     * position is kept.
     */
    var indexes = HashMap<String, Int>()

    /**
     * Called for a tap on a row whose thermostat has data, with the row view, its thermostat and
     * its position.
     */
    var onClickListener: ((View, Thermostat, Int) -> Unit)? = null
    /**
     * Called from the hot up and down buttons with the row view, the position, and true for up or
     * false for down.
     */
    var onHotClickListener: ((View, Int, Boolean) -> Unit)? = null
    /**
     * Same arguments as the hot listener, for the cold up and down buttons.
     */
    var onColdClickListener: ((View, Int, Boolean) -> Unit)? = null
    /**
     * Called when the mode icon of a row with data is tapped. The adapter then redraws every row.
     */
    var onModeListener: ((View, Thermostat, Int) -> Unit)? = null


    /**
     * Holds one inflated item_thermostat row and draws a thermostat into it. It looks its views up
     * by id on every bind and keeps no state besides itemView.
     */
    class ThermostatHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        /**
         * Picks one of three layouts by statusOfData. Offline shows the offline text and hides
         * temperature and progress. Loaded shows temperature, setpoints and mode. Any other status
         * shows only the progress bar.
         */
        fun bind(thermostat: Thermostat, pos: Int) {
            with<View, Unit>(itemView) {
                try {
                    findViewById<TextView>(R.id.vPrimaryText).text = thermostat.name
                    // Only the exact model string ONEPLUS gets the systems icon, and any other
                    // value gets the lite icon.
                    findViewById<ImageView>(R.id.icon_thermostat).setImageResource(
                        if (thermostat.model == "ONEPLUS") R.drawable.ic_iconsystems else R.drawable.ic_iconthermostatlite
                    )

                    if (thermostat.statusOfData == Thermostat.StatusData.THERMOSTAT_OFFLINE) {
                        findViewById<TextView>(R.id.vSecondaryText).setText(R.string.offline)
                        // Offline ONEPLUS rows can't be tapped and lose their arrow. Other offline
                        // rows stay tappable and keep the arrow.
                        if (thermostat.model == "ONEPLUS") {
                            itemView.isClickable = false
                            findViewById<ImageView>(R.id.arrowView).setVisible(false)
                        } else {
                            itemView.isClickable = true
                            findViewById<ImageView>(R.id.arrowView).setVisible(true)
                        }
                        // The offline text uses the same neutral color as temperatures while the
                        // equipment is idle.
                        findViewById<TextView>(R.id.vSecondaryText).setTextColor(
                            ContextCompat.getColor(
                                context,
                                R.color.heat_cool_off_text
                            )
                        )
                        findViewById<TextView>(R.id.vSecondaryText).setVisible(true)
                        findViewById<LinearLayout>(R.id.vTemperatureField).setVisible(false)
                        findViewById<ProgressBar>(R.id.vProgressBar).setVisible(false)
                        findViewById<LinearLayout>(R.id.vTemperatureField).isEnabled = false
                    } else {
                        // Undoes the offline branch for a recycled row: it becomes clickable
                        // again, the arrow shows and the offline text is hidden.
                        itemView.isClickable = true
                        findViewById<ImageView>(R.id.arrowView).setVisible(true)
                        findViewById<TextView>(R.id.vSecondaryText).setVisible(false)
                        findViewById<LinearLayout>(R.id.vTemperatureField).isEnabled = true
                        // Any status other than LOADED or OFFLINE counts as still loading, so the
                        // progress bar shows and the temperature block stays hidden.
                        val isSuccessLoaded =
                            thermostat.statusOfData == Thermostat.StatusData.LOADED
                        findViewById<ProgressBar>(R.id.vProgressBar).setVisible(!isSuccessLoaded)
                        if (!isSuccessLoaded) {
                            findViewById<LinearLayout>(R.id.vTemperatureField).setVisible(false)
                        }
                        if (isSuccessLoaded) {
                            findViewById<LinearLayout>(R.id.vTemperatureField).setVisible(true)
                            // The label is set back to the cool text on every loaded bind, because
                            // the off mode branch below replaces it with the off text.
                            findViewById<TextView>(R.id.textC).text =
                                context.resources.getText(R.string.cool_to)
                            // A null raw value still shows the temperature. Only a raw value of
                            // exactly 255 shows the dash placeholder.
                            if (thermostat.rawTempIndoor == null || (thermostat.rawTempIndoor!!.toDouble() != 255.0)) //check if there are no temp data
                                setTemperature(
                                    thermostat.isCelsius,
                                    thermostat.temperature,
                                    findViewById(R.id.temperatureMain),
                                    findViewById(R.id.temperatureSecond)
                                )
                            else
                                setTemperatureInit(
                                    findViewById(R.id.temperatureMain),
                                    findViewById(R.id.temperatureSecond)
                                )


                            Log.d(TAG, "control:" + thermostat.control + " ")
                            // A null mode returns from bind itself, after the temperature has been
                            // set. The setpoint rows and mode icon are hidden first.
                            val mode = thermostat.mode ?: run {
                                setEnableForHot(false)
                                setEnableForCold(false)
                                findViewById<ImageView>(R.id.modeIcon).setVisible(false)
                                return
                            }


                            // Both setpoint blocks are made visible first. The setEnableForHot and
                            // setEnableForCold calls in each branch then hide the one the mode
                            // does not use, with INVISIBLE so the row keeps its layout space.
                            findViewById<LinearLayout>(R.id.coldFiled).setVisible(true)
                            findViewById<LinearLayout>(R.id.hotFiled).setVisible(true)
                            // The cold block shows cspActive and the hot block shows hspActive,
                            // each formatted by the thermostat.
                            findViewById<TextView>(R.id.vCold).text =
                                thermostat.toHumanReadableC(thermostat.cspActive)
                            findViewById<TextView>(R.id.vHot).text =
                                thermostat.toHumanReadableC(thermostat.hspActive)
                            Log.d(
                                TAG,
                                "cspActive:" + thermostat.cspActive + " hspActive:" + thermostat.hspActive +
                                        " \n| cspHome:" + thermostat.cspHome + "  hspHome:" + thermostat.hspHome +
                                        " \n| cspAway:" + thermostat.cspAway + " hspAway:" + thermostat.hspAway +
                                        " \n| cspSched:" + thermostat.cspSched + " hspSched:" + thermostat.hspSched
                            )


                            findViewById<ImageView>(R.id.modeIcon).setVisible(true)
                            // Each mode enables the setpoints it controls, colors the temperature
                            // by what the equipment is doing, and picks an icon showing whether
                            // the equipment is acting in that mode. Example: mode HEAT with
                            // equipment COOL enables only hot, colors the temperature with the
                            // cool color and shows the plain heat icon rather than the active one.
                            when (mode) {

                                Thermostat.Mode.COOL -> {

                                    setEnableForHot(false)
                                    setEnableForCold(true)
                                    setColorForTemperature(
                                        thermostat.equipmentStatus,
                                        findViewById(R.id.temperatureMain),
                                        findViewById(R.id.temperatureSecond)
                                    )
                                    // The cool icon shows only while the equipment cools or
                                    // overcools for dehumidification. Heating or any other status
                                    // shows the cool off icon.
                                    when (thermostat.equipmentStatus) {
                                        Thermostat.Equipment.HEAT -> {
                                            findViewById<ImageView>(R.id.modeIcon).setImageResource(
                                                R.drawable.ic_mode_cool_off
                                            )
                                        }
                                        Thermostat.Equipment.COOL,
                                        Thermostat.Equipment.OVERCOOL_FOR_DEHUM -> {
                                            findViewById<ImageView>(R.id.modeIcon).setImageResource(
                                                R.drawable.ic_mode_cool
                                            )
                                        }
                                        else -> {
                                            findViewById<ImageView>(R.id.modeIcon).setImageResource(
                                                R.drawable.ic_mode_cool_off
                                            )

                                        }
                                    }
                                }
                                Thermostat.Mode.HEAT -> {

                                    setEnableForHot(true)
                                    setEnableForCold(false)
                                    setColorForTemperature(
                                        thermostat.equipmentStatus,
                                        findViewById(R.id.temperatureMain),
                                        findViewById(R.id.temperatureSecond)
                                    )
                                    // Only equipment HEAT gives the active heat icon. Every other
                                    // status shows the plain heat icon.
                                    when (thermostat.equipmentStatus) {
                                        Thermostat.Equipment.HEAT -> {
                                            findViewById<ImageView>(R.id.modeIcon).setImageResource(
                                                R.drawable.ic_mode_heat_act
                                            )

                                        }
                                        Thermostat.Equipment.COOL,
                                        Thermostat.Equipment.OVERCOOL_FOR_DEHUM -> {
                                            findViewById<ImageView>(R.id.modeIcon).setImageResource(
                                                R.drawable.ic_mode_heat
                                            )
                                        }
                                        else -> {
                                            findViewById<ImageView>(R.id.modeIcon).setImageResource(
                                                R.drawable.ic_mode_heat
                                            )

                                        }
                                    }

                                }
                                Thermostat.Mode.AUTO -> {

                                    setEnableForHot(true)
                                    setEnableForCold(true)
                                    setColorForTemperature(
                                        thermostat.equipmentStatus,
                                        findViewById(R.id.temperatureMain),
                                        findViewById(R.id.temperatureSecond)
                                    )
                                    // Auto has its own icon for heating, for cooling and for
                                    // neither.
                                    when (thermostat.equipmentStatus) {
                                        Thermostat.Equipment.HEAT -> {
                                            findViewById<ImageView>(R.id.modeIcon).setImageResource(
                                                R.drawable.ic_mode_auto_heat
                                            )
                                        }
                                        Thermostat.Equipment.COOL,
                                        Thermostat.Equipment.OVERCOOL_FOR_DEHUM -> {
                                            findViewById<ImageView>(R.id.modeIcon).setImageResource(
                                                R.drawable.ic_mode_auto_cool
                                            )
                                        }
                                        else -> {
                                            findViewById<ImageView>(R.id.modeIcon).setImageResource(
                                                R.drawable.ic_mode_auto_off
                                            )

                                        }
                                    }

                                }
                                Thermostat.Mode.EMERGENCY_HEAT -> {

                                    setEnableForHot(true)
                                    setEnableForCold(false)
                                    setColorForTemperature(
                                        thermostat.equipmentStatus,
                                        findViewById(R.id.temperatureMain),
                                        findViewById(R.id.temperatureSecond)
                                    )
                                    // The emergency heat icon is the active one only while the
                                    // equipment heats.
                                    when (thermostat.equipmentStatus) {
                                        Thermostat.Equipment.HEAT -> {
                                            findViewById<ImageView>(R.id.modeIcon).setImageResource(
                                                R.drawable.ic_mode_emergency_heat
                                            )
                                        }
                                        Thermostat.Equipment.COOL,
                                        Thermostat.Equipment.OVERCOOL_FOR_DEHUM -> {
                                            findViewById<ImageView>(R.id.modeIcon).setImageResource(
                                                R.drawable.ic_mode_emergency_heat_off
                                            )
                                        }
                                        else -> {
                                            findViewById<ImageView>(R.id.modeIcon).setImageResource(
                                                R.drawable.ic_mode_emergency_heat_off
                                            )

                                        }
                                    }
                                }

                                else -> {

                                    // Any other mode is drawn as off, with both setpoints
                                    // disabled, the off icon and the off label.
                                    setEnableForHot(false)
                                    setEnableForCold(false)
                                    setColorForTemperature(
                                        thermostat.equipmentStatus,
                                        findViewById(R.id.temperatureMain),
                                        findViewById(R.id.temperatureSecond)
                                    )
                                    findViewById<ImageView>(R.id.modeIcon).setImageResource(
                                        R.drawable.ic_mode_off
                                    )
                                    findViewById<TextView>(R.id.textC).text =
                                        context.resources.getText(R.string.off)
                                    // coldFiled is shown again after setEnableForCold hid it, but
                                    // with its up button, value and down button invisible.
                                    // setEnableForCold makes those three visible again on the next
                                    // bind of this view.
                                    findViewById<LinearLayout>(R.id.coldFiled).setVisible(true)
                                    findViewById<ImageView>(R.id.vColdUp).visibility = View.INVISIBLE
                                    findViewById<TextView>(R.id.vCold).visibility = View.INVISIBLE
                                    findViewById<ImageView>(R.id.vColdDown).visibility =
                                        View.INVISIBLE


                                }

                            }
                        }
                    }

                } catch (e: JSONException) {
                    // A JSONException thrown while reading thermostat values ends bind where it
                    // was raised. The error is logged and the row keeps whatever was set up to
                    // that point.
                    Log.e(TAG, "Warning! JSON is empty", e)
                }
            }
        }

        /**
         * Placeholder for a thermostat with no indoor temperature: dashes in the main view and no
         * decimal part.
         */
        private fun setTemperatureInit(
            temperatureMain: TextView,
            temperatureSecond: TextView
        ) {
            temperatureSecond.setVisible(false)
            temperatureMain.text = "--"
        }

        /**
         * Splits the temperature into an integer part and one decimal digit, both by truncation.
         * Celsius values first go through Thermostat.roundTemperature and show the decimal.
         * Fahrenheit hides the decimal view, though its text is still written. Example: if
         * roundTemperature returns 22.5, main shows 22 and second shows .5.
         */
        private fun setTemperature(
            isCelsius: Boolean,
            temperature: Float,
            temperatureMain: TextView,
            temperatureSecond: TextView
        ) {
            var temperature = temperature
            temperatureSecond.setVisible(isCelsius)
            if (isCelsius) temperature = Thermostat.roundTemperature(temperature)
            val mainT = temperature.toInt()
            temperatureMain.text = "$mainT"
            val secondT = (temperature - mainT) * 10
            temperatureSecond.text = "." + secondT.toInt()
        }

        /**
         * Heating uses the heat color, and cooling or overcooling for dehumidification uses the
         * cool color. Anything else, null included, uses the neutral off color.
         */
        private fun setColorForTemperature(
            equipmentStatus: Thermostat.Equipment?,
            temperatureMain: TextView,
            temperatureSecond: TextView
        ) {
            when (equipmentStatus) {
                Thermostat.Equipment.HEAT -> color(
                    temperatureMain,
                    temperatureSecond,
                    R.color.heat_t
                )
                Thermostat.Equipment.COOL, Thermostat.Equipment.OVERCOOL_FOR_DEHUM -> color(
                    temperatureMain,
                    temperatureSecond,
                    R.color.cool_t
                )
                else -> color(temperatureMain, temperatureSecond, R.color.heat_cool_off_text)
            }
        }

        /**
         * Applies one color resource to both parts of the temperature.
         */
        fun color(main: TextView, second: TextView, resColor: Int) {
            color(main, resColor)
            color(second, resColor)
        }

        /**
         * Resolves the resource id to a color through the view's own context before setting it.
         */
        fun color(view: TextView, resColor: Int) {
            view.setTextColor(ContextCompat.getColor(view.context, resColor))
        }

        /**
         * Disabled hot controls are also made INVISIBLE and keep their place in the layout. The
         * individual hot buttons are not reset to visible, because no branch in bind hides them
         * one by one.
         */
        private fun setEnableForHot(enable: Boolean) {
            with(itemView) {
                findViewById<ImageView>(R.id.vHotUp).isEnabled = enable
                findViewById<TextView>(R.id.vHot).isEnabled = enable
                findViewById<ImageView>(R.id.vHotDown).isEnabled = enable

                findViewById<LinearLayout>(R.id.hotFiled).visibility =
                    if (enable) View.VISIBLE else View.INVISIBLE
            }
        }

        private fun setEnableForCold(enable: Boolean) {
            with(itemView) {
                // The three cold views are made visible on every call because the off mode branch
                // sets them INVISIBLE. Without this, a recycled row that once showed an off
                // thermostat would keep its cold controls hidden.
                findViewById<ImageView>(R.id.vColdUp).visibility = View.VISIBLE
                findViewById<TextView>(R.id.vCold).visibility = View.VISIBLE
                findViewById<ImageView>(R.id.vColdDown).visibility = View.VISIBLE
                findViewById<ImageView>(R.id.vColdUp).isEnabled = enable
                findViewById<TextView>(R.id.vCold).isEnabled = enable
                findViewById<ImageView>(R.id.vColdDown).isEnabled = enable
                findViewById<LinearLayout>(R.id.coldFiled).visibility =
                    if (enable) View.VISIBLE else View.INVISIBLE
            }
        }
    }

    interface OnTempCallback {
        fun click(id: Int, inc: Boolean)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setData(data: ArrayList<Thermostat>) {
        // Replaces the list and rebuilds indexes from scratch. Example: ids [a, b, c] give a=0,
        // b=1, c=2. With [a, b, a] the map keeps a=2 and b=1, while the list still has three rows.
        thermostats = data
        var i = 0
        indexes = HashMap()
        thermostats.forEach {
            indexes[it.id] = i++
        }
        notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun clearData() {
        // Both are emptied together, so later update calls append new thermostats from position 0.
        thermostats.clear()
        indexes.clear()
        notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun update(data: List<Thermostat>) {
        // Merges by id. An unknown id is appended and mapped to the new last position, and a known
        // id replaces the row at its stored position. Thermostats missing from data stay in the
        // list. Example: with a=0 and b=1, data [b2, c] puts b2 at position 1 and appends c at 2.
        data.forEach {
            if (!indexes.containsKey(it.id)) {
                thermostats.add(it)
                indexes[it.id] = thermostats.size - 1
                return@forEach
            }
            // The elvis return only satisfies nullability, since the key was just found in the
            // map.
            val index: Int = indexes[it.id] ?: return@forEach
            thermostats[index] = it
        }
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ThermostatHolder {
        val inflater = LayoutInflater.from(parent.context)
        // The row is inflated with parent for its layout params but not attached. RecyclerView
        // attaches it itself.
        return ThermostatHolder(inflater.inflate(R.layout.item_thermostat, parent, false))
    }

    override fun getItemCount() = thermostats.size

    override fun onBindViewHolder(holder: ThermostatHolder, position: Int) {
        // Listeners are set only when data is non-null. A row without data has the listeners
        // of its recycled view cleared.
        if (thermostats[position].data != null) {
            // The listeners capture position at bind time. This stays correct for data changes
            // made through this adapter, because each one calls notifyDataSetChanged and every row
            // is bound again.
            holder.itemView.setForButtons(position)

            holder.itemView.findViewById<ImageView>(R.id.modeIcon).setOnClickListener {
                onModeListener?.invoke(it, thermostats[position], position)
                // Redraws every row after the listener returns, so a change it made to the
                // thermostat shows at once.
                notifyDataSetChanged()
            }

            holder.itemView.setOnClickListener {
                onClickListener?.invoke(it, thermostats[position], position)
            }
        } else {
            holder.itemView.setOnClickListener(null)
            holder.itemView.findViewById<ImageView>(R.id.modeIcon).setOnClickListener(null)
            // Each button's listener is cleared, so a recycled row cannot fire the buttons of a
            // thermostat it showed before.
            listOf(R.id.vHotUp, R.id.vHotDown, R.id.vColdUp, R.id.vColdDown).forEach {
                holder.itemView.findViewById<ImageView>(it).setOnClickListener(null)
            }
        }

        // bind runs after the listeners are set. setOnClickListener marks the view clickable, so
        // only this order lets the offline ONEPLUS case turn clicks off.
        holder.bind(thermostats[position], position)
        Log.d(TAG,"view isClickable=${holder.itemView.isClickable}")
    }

    private fun onModeLongClick(view: View, position: Int): Boolean {
        onModeListener?.invoke(view, thermostats[position], position)
        notifyDataSetChanged()
        return true
    }

    // The listeners receive the item view, not the clicked button.
    private fun View.setForButtons(position: Int) {
        // Up passes true and down passes false. Hot and cold buttons go to separate listeners.
        findViewById<ImageView>(R.id.vHotUp).setOnClickListener {
            onHotClickListener?.invoke(this, position, true)
        }

        findViewById<ImageView>(R.id.vHotDown).setOnClickListener {
            onHotClickListener?.invoke(this, position, false)
        }

        findViewById<ImageView>(R.id.vColdUp).setOnClickListener {
            onColdClickListener?.invoke(this, position, true)
        }

        findViewById<ImageView>(R.id.vColdDown).setOnClickListener {
            onColdClickListener?.invoke(this, position, false)
        }
    }

    /**
     * Returns the row's thermostat. position must be below getItemCount, or the list access
     * throws.
     */
    fun getItem(position: Int) = thermostats[position]
    companion object {
        /**
         * Log tag for every message this adapter and its holder write.
         */
        const val TAG = "ThermostatAdapter"
    }
}
