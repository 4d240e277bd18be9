/*
 * A row that shows an AQI value, its level, a space label and optional info text, all inside a
 * layout inflated into this frame. Construction from XML reads the label and the line decoration
 * once. Afterwards, callers push data through setters that each look up one child view by id.
 */
package com.lorravan.daikinonehome.presentation.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import com.lorravan.daikinonehome.R
import com.lorravan.daikinonehome.presentation.ui.utils.LineDecoration

class AqiView : FrameLayout {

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
            .inflate(R.layout.view_aqi, this)

        attrs?.apply {
            context.obtainStyledAttributes(
                this,
                R.styleable.AqiView
            ).apply {
                try {
                    // A missing label attribute clears the text to empty instead of keeping the
                    // layout's default.
                    setText(getString(0) ?: "")
                    // The XML int is used as an enum ordinal, so the attribute's values must
                    // follow LineDecoration's order.
                    lineDecoration = LineDecoration
                        .values()[getInt(1, lineDecoration.ordinal)]
                } finally {
                    recycle()
                }
            }
        }
    }

    fun setText(text: String) {
        findViewById<TextView>(R.id.vAqiSpace).text = text
    }

    fun setAqi(aqi: Int) {
        findViewById<TextView>(R.id.vAqiValue).text =
            context.getString(R.string.label_aqi_value, aqi)
    }

    fun setLevel(levelId: Int) {
        // Takes a string resource id, which is resolved through the context.
        findViewById<TextView>(R.id.vAqiLevel).text = context.getString(levelId)
    }

    fun setInfo(info: String) {
        findViewById<TextView>(R.id.vAqiInfo).text = info
        // Blank info, including whitespace only, is hidden with GONE so it takes no space. Any
        // other text shows the view again.
        findViewById<TextView>(R.id.vAqiInfo).visibility = if (info.isBlank()) GONE else VISIBLE
    }
}
