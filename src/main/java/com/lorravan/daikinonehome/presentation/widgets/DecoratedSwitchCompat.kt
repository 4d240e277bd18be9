/*
 * A SwitchCompat whose background comes from a LineDecoration chosen by the line_decorated
 * attribute, with its content centred vertically. The two-argument constructor passes
 * decoratedSwitchCompatStyle, so themed defaults apply before the attribute is read.
 */
package com.lorravan.daikinonehome.presentation.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import androidx.appcompat.widget.SwitchCompat
import com.lorravan.daikinonehome.R
import com.lorravan.daikinonehome.presentation.ui.utils.LineDecoration

class DecoratedSwitchCompat(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int
) : SwitchCompat(context, attrs, defStyleAttr) {

    var lineDecoration: LineDecoration = LineDecoration.BOTTOM
        set(value) {
            field = value
            setBackgroundResource(value.resId)
        }

    /**
     * Inflation from XML resolves defaults through the theme's decoratedSwitchCompatStyle.
     */
    constructor(
        context: Context,
        attrs: AttributeSet?
    ) : this(context, attrs, R.attr.decoratedSwitchCompatStyle)

    constructor(context: Context) : this(context, null)

    init {
        init(attrs)
    }

    private fun init(attrs: AttributeSet?) {
        applyAttributes(attrs)
        // Applied after the attributes, so this vertical centring replaces any gravity set in XML
        // or style.
        setGravity(Gravity.CENTER_VERTICAL)
    }

    private fun applyAttributes(attrs: AttributeSet?) {
        attrs?.let {
            val array = context.obtainStyledAttributes(it, R.styleable.DecoratedSwitchCompat)
            try {
                // The integer is used as an ordinal into LineDecoration.values(), and BOTTOM is
                // the fallback; assigning runs the setter, which sets the background.
                lineDecoration = LineDecoration.values()[array.getInt(
                    R.styleable.DecoratedSwitchCompat_line_decorated,
                    lineDecoration.ordinal
                )]
            } finally {
                array.recycle()
            }
        }
    }
}
