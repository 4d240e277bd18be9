/*
 * A checkable row that inflates a radio-button layout into itself and forwards every Checkable
 * call to that inner RadioButton, so a parent can treat the whole row as one checkable item. The
 * line decoration comes from an XML attribute at construction or from the lineDecoration property
 * later. Inflation must happen before any checked-state call, because each of those calls looks
 * the button up by id.
 */
package com.lorravan.daikinonehome.presentation.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.Checkable
import android.widget.LinearLayout
import android.widget.RadioButton
import com.lorravan.daikinonehome.R
import com.lorravan.daikinonehome.presentation.ui.utils.LineDecoration

class AddThermostatItem : LinearLayout, Checkable {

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

    /**
     * The initializer writes the field directly, so no background is set until the setter runs,
     * either from the XML attribute or from later code.
     */
    var lineDecoration = LineDecoration.BOTTOM
        set(value) {
            field = value
            setBackgroundResource(lineDecoration.resId)
        }

    override fun setChecked(checked: Boolean) {
        findViewById<RadioButton>(R.id.radioButton).isChecked = checked
    }

    override fun isChecked(): Boolean {
        return findViewById<RadioButton>(R.id.radioButton).isChecked
    }

    /**
     * This only checks and never unchecks: calling toggle on a checked item leaves it checked, as
     * a radio choice behaves.
     */
    override fun toggle() {
        if (!isChecked) {
            findViewById<RadioButton>(R.id.radioButton).toggle()
        }
    }

    private fun init(attrs: AttributeSet?) {
        LayoutInflater
            .from(context)
            .inflate(R.layout.item_thermostat_radio, this)

        applyAttributes(attrs)
    }

    private fun applyAttributes(attrs: AttributeSet?) {
        attrs?.let {
            context.obtainStyledAttributes(
                it,
                R.styleable.AddThermostatItem
            ).apply {
                try {
                    // The XML int is used as an index into values(), so the attribute's values
                    // must follow LineDecoration's order and an out-of-range value would throw.
                    // With no attribute, the current BOTTOM ordinal is kept.
                    lineDecoration = LineDecoration.values()[getInt(0, lineDecoration.ordinal)]
                } finally {
                    recycle()
                }
            }
        }
    }
}
