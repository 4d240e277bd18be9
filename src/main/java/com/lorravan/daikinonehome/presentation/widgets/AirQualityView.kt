/*
 * A row that shows an air-quality reading, held in a layout inflated into this frame: a space
 * label, an optional arrow, temperature, humidity, an AQI number and a level text. When the view
 * is built from XML, attributes set the label, the arrow visibility and the line decoration once.
 * After that, the public setters update single child views found by id, so they depend on init
 * having inflated the layout first.
 */
package com.lorravan.daikinonehome.presentation.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.lorravan.daikinonehome.R
import com.lorravan.daikinonehome.presentation.ui.utils.LineDecoration

class AirQualityView : FrameLayout {

    constructor(context: Context) : this(context, null)

    constructor(
        context: Context,
        attrs: AttributeSet?
    ) : this(context, attrs, 0)

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr) {
        init(attrs)
    }

    var lineDecoration = LineDecoration.BOTTOM
        set(value) {
            field = value
            setBackgroundResource(lineDecoration.resId)
        }

    private fun init(attrs: AttributeSet?) {
        LayoutInflater
            .from(context)
            .inflate(R.layout.view_air_quality, this)

        attrs?.apply {
            context.obtainStyledAttributes(
                this,
                R.styleable.AirQualityView
            ).apply {
                try {
                    // Inside apply, setText resolves to this view's method. A missing label
                    // attribute leaves the layout's own text in place.
                    getString(0)?.let {
                        setText(it)
                    }
                    // Expects a View visibility constant; an unset attribute means VISIBLE.
                    setArrowVisibility(getInt(1, VISIBLE))
                    // The XML int is used as an enum ordinal, so the attribute's values must match
                    // LineDecoration's order.
                    lineDecoration = LineDecoration
                        .values()[getInt(2, lineDecoration.ordinal)]
                } finally {
                    recycle()
                }
            }
        }
    }

    fun setArrowVisibility(visibility: Int) {
        findViewById<ImageView>(R.id.vAqArrow).visibility = visibility
    }

    fun setText(text: String) {
        findViewById<TextView>(R.id.vAqSpace).text = text
    }

    fun setTemperature(temperature: Int) {
        findViewById<TextView>(R.id.vAqTemperature).text = "$temperature"
    }

    fun setHumidity(humidity: Int) {
        findViewById<TextView>(R.id.vAqHumidity).text = "$humidity"
    }

    fun setAqi(aqi: Int) {
        // The number is formatted through the label_aqi_value string resource, so the text around
        // it comes from resources.
        findViewById<TextView>(R.id.vAqValue).text =
            context.getString(R.string.label_aqi_value, aqi)
    }

    /**
     * Takes a string resource id, not the text itself.
     */
    fun setLevel(levelId: Int) {
        findViewById<TextView>(R.id.vAqLevel).text = context.getString(levelId)
    }

    fun showTemperature(visible: Boolean) {
        // INVISIBLE rather than GONE keeps the block's space, so the neighbouring values do not
        // shift when it is hidden.
        findViewById<LinearLayout>(R.id.vAqTemperatureLayout).visibility =
            if (visible) VISIBLE else View.INVISIBLE
    }

    fun showHumidity(visible: Boolean) {
        findViewById<LinearLayout>(R.id.vAqHumidityLayout).visibility =
            if (visible) VISIBLE else View.INVISIBLE
    }
}
