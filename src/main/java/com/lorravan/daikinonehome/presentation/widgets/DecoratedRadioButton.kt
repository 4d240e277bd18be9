/*
 * A radio button whose background is chosen by a LineDecoration value read from the line_decorated
 * attribute. Construction applies that attribute first, then fixes the gravity and layout
 * direction. The two-argument constructor supplies decoratedRadioButtonStyle as the default style
 * attribute, so themed defaults apply when it is inflated from XML.
 */
package com.lorravan.daikinonehome.presentation.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import androidx.appcompat.widget.AppCompatRadioButton
import com.lorravan.daikinonehome.R
import com.lorravan.daikinonehome.presentation.ui.utils.LineDecoration

class DecoratedRadioButton(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int
) : AppCompatRadioButton(context, attrs, defStyleAttr) {

    var lineDecoration: LineDecoration = LineDecoration.BOTTOM
        set(value) {
            field = value
            setBackgroundResource(value.resId)
        }

    /**
     * Inflation from XML comes through here, so decoratedRadioButtonStyle from the theme supplies
     * defaults.
     */
    constructor(
        context: Context,
        attrs: AttributeSet?
    ) : this(context, attrs, R.attr.decoratedRadioButtonStyle)

    constructor(context: Context) : this(context, null)

    init {
        init(attrs)
    }

    private fun init(attrs: AttributeSet?) {
        applyAttributes(attrs)
        setGravity(
            Gravity.LEFT
                    or Gravity.CENTER_VERTICAL
        )
        // With RTL direction the button drawable moves to the right side, while the absolute LEFT
        // gravity keeps the text left-aligned.
        layoutDirection = View.LAYOUT_DIRECTION_RTL
    }

    private fun applyAttributes(attrs: AttributeSet?) {
        attrs?.let {
            val array = context.obtainStyledAttributes(it, R.styleable.DecoratedRadioButton)
            try {
                // Maps the attribute's integer to an enum constant by ordinal and falls back to
                // BOTTOM; the setter then applies its background.
                lineDecoration = LineDecoration.values()[array.getInt(
                    R.styleable.DecoratedRadioButton_line_decorated,
                    lineDecoration.ordinal
                )]
            } finally {
                array.recycle()
            }
        }
    }
}
