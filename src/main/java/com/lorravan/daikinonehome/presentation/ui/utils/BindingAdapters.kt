/*
 * Data binding adapters that let layout attributes such as error, data, visibility, secondaryText
 * and android:src take model objects and push them into standard and custom views. Generated
 * binding code calls each adapter when its bound expression changes. Most adapters resolve
 * strings, drawables or colors through the view's context, then write the result onto the view or
 * onto child views looked up by id.
 */
package com.lorravan.daikinonehome.presentation.ui.utils

import android.content.Context
import android.graphics.PorterDuff
import android.text.format.DateFormat
import android.view.View
import android.widget.EditText
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.RecyclerView

import com.lorravan.daikinonehome.R
import com.lorravan.daikinonehome.domain.models.AirQualityData
import com.lorravan.daikinonehome.domain.models.Message
import com.lorravan.daikinonehome.domain.models.Thermostat
import com.lorravan.daikinonehome.domain.models.Time
import com.lorravan.daikinonehome.domain.models.enums.MessageType
import com.lorravan.daikinonehome.presentation.ui.dashboard.systemmode.SystemMode
import com.lorravan.daikinonehome.presentation.ui.dashboard.zone.airquality.Aqi
import com.lorravan.daikinonehome.presentation.ui.dashboard.zone.airquality.circulation.CirculateAirMode
import com.lorravan.daikinonehome.presentation.widgets.AirQualityView
import com.lorravan.daikinonehome.presentation.widgets.AqiView
import com.lorravan.daikinonehome.presentation.widgets.ArrowTextView
import com.lorravan.daikinonehome.presentation.widgets.DetailedTextView
import com.lorravan.daikinonehome.presentation.widgets.RangeChart
import com.lorravan.daikinonehome.presentation.widgets.dropdown.DropdownView
import com.google.android.material.textfield.TextInputLayout

import java.util.Calendar

/**
 * Binding null or 0 clears the field's error indicator, since getErrorString then returns null.
 */
@BindingAdapter("error")
fun EditText.setError(strOrResId: Any?) {
    error = getErrorString(context, strOrResId)
}

/**
 * Uses the same resolution as the EditText variant, but the message is shown by the
 * TextInputLayout rather than by the inner field.
 */
@BindingAdapter("error")
fun TextInputLayout.setError(strOrResId: Any?) {
    error = getErrorString(context, strOrResId)
}

/**
 * Resolves a string resource id or a plain string; null or 0 means no error.
 */
private fun getErrorString(context: Context, strOrResId: Any?): String? {
    // The 0 test comes before the type test because 0 is the null resource id. Any other Int is
    // looked up as a string resource, and anything else is cast to String.
    return if (strOrResId != null && strOrResId != 0) {
        if (strOrResId is Int) context.getString(strOrResId) else strOrResId as String
    } else {
        null
    }
}

@BindingAdapter("data")
fun <T> RecyclerView.setRecyclerViewData(data: List<T>) {
    // The cast is unchecked. If the adapter is null or does not implement BindableAdapter, the
    // safe cast yields null and the new data is dropped without effect.
    val adapter = adapter as? BindableAdapter<T>
    adapter?.setData(data)
}

@BindingAdapter("android:visibility")
fun View.setVisibility(visible: Boolean) {
    // false maps to GONE rather than INVISIBLE, so a hidden view also gives up its layout space.
    visibility = if (visible) View.VISIBLE else View.GONE
}

@BindingAdapter("messagesCount")
fun LinearLayout.setMessagesCount(messages: List<Message>) {
    // Counts messages per type. A type with no messages hides its row, and each shown row displays
    // its count as secondary text.
    val tipsCount = messages.filter { it.type == MessageType.TIP }.size
    val remindersCount = messages.filter { it.type == MessageType.REMINDER }.size
    val alertsCount = messages.filter { it.type == MessageType.ALERT }.size
    findViewById<ArrowTextView>(R.id.vTips).setSecondaryText(tipsCount.toString())
    findViewById<ArrowTextView>(R.id.vTips).visibility = if (tipsCount == 0) View.GONE else View.VISIBLE
    findViewById<ArrowTextView>(R.id.vReminders).setSecondaryText(remindersCount.toString())
    findViewById<ArrowTextView>(R.id.vReminders).visibility = if (remindersCount == 0) View.GONE else View.VISIBLE
    // The first visible row gets ALL and any row below a visible row gets TOP. For example, tips
    // 0, reminders 2 and alerts 1 give reminders ALL and alerts TOP, while tips 3 gives both TOP.
    // The tips row's decoration is not changed here.
    findViewById<ArrowTextView>(R.id.vReminders).lineDecoration = if (tipsCount == 0) LineDecoration.ALL else LineDecoration.TOP
    findViewById<ArrowTextView>(R.id.vAlerts).setSecondaryText(alertsCount.toString())
    findViewById<ArrowTextView>(R.id.vAlerts).visibility = if (alertsCount == 0) View.GONE else View.VISIBLE
    findViewById<ArrowTextView>(R.id.vAlerts).lineDecoration = if (tipsCount == 0 && remindersCount == 0) LineDecoration.ALL else LineDecoration.TOP
}

@BindingAdapter("secondaryText")
fun DetailedTextView.setSecondaryText(time: Time) {
    // Only hour and minute are replaced on the current date before formatting with the device's
    // 12- or 24-hour setting. For example, 14:05 shows as 2:05 PM or as 14:05, depending on that
    // setting.
    val cal = Calendar.getInstance()
    cal.set(Calendar.HOUR_OF_DAY, time.hours)
    cal.set(Calendar.MINUTE, time.minutes)
    setSecondaryText(DateFormat.getTimeFormat(context).format(cal.time))
}

@BindingAdapter("secondaryText")
fun ArrowTextView.setSecondaryText(mode: CirculateAirMode) {
    // Shows the string resource tied to the selected circulation mode.
    setSecondaryText(context.getString(mode.titleId))
}

@BindingAdapter("android:src")
fun ImageButton.setImage(mode: SystemMode) {
    // mutate() gives this button its own drawable state, so tinting it does not alter other views
    // that load the same icon resource. A null drawable clears the image.
    setImageDrawable(AppCompatResources.getDrawable(context, mode.iconId)?.mutate())
}

@BindingAdapter("data")
fun AirQualityView.setData(airQuality: AirQualityData.AirQuality) {
    setTemperature(airQuality.temperature)
    setHumidity(airQuality.humidity)
    setAqi(airQuality.aqi)
    // The numeric index is mapped to an Aqi level, whose title and color are then applied. The
    // color tints the icon with SRC_ATOP and recolors the level and value texts, so all three
    // match that level.
    val aqi = Aqi.byValue(airQuality.aqi)
    setLevel(aqi.titleId)
    val color = ContextCompat.getColor(context, aqi.colorId)
    findViewById<ImageView>(R.id.vAqIcon).setColorFilter(color, PorterDuff.Mode.SRC_ATOP)
    findViewById<TextView>(R.id.vAqLevel).setTextColor(color)
    findViewById<TextView>(R.id.vAqValue).setTextColor(color)
}

@BindingAdapter("data")
fun AqiView.setData(airQuality: AirQualityData.AirQuality) {
    setAqi(airQuality.aqi)
    // Does the same level lookup and coloring as the AirQualityView adapter, plus the info text,
    // but against this view's own child ids.
    val aqi = Aqi.byValue(airQuality.aqi)
    setLevel(aqi.titleId)
    setInfo(airQuality.info)
    val color = ContextCompat.getColor(context, aqi.colorId)
    findViewById<ImageView>(R.id.vAqiIcon).setColorFilter(color, PorterDuff.Mode.SRC_ATOP)
    findViewById<TextView>(R.id.vAqiLevel).setTextColor(color)
    findViewById<TextView>(R.id.vAqiValue).setTextColor(color)
}

@BindingAdapter("android:editable")
fun RangeChart.setEditable(editable: Boolean) {
    isEditable = editable
}

@BindingAdapter("data")
fun RangeChart.setData(bars: ArrayList<RangeChart.Bar>) {
    this.bars = bars
}

@BindingAdapter(value = ["data", "selectedItem"])
fun DropdownView.setDropdownDataWithSelectedItem(
    data: List<Thermostat>,
    selectedItem: Thermostat
) {

}
