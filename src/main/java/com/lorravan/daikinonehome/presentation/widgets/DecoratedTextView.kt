/*
 * An open AppCompatTextView whose background is set from a LineDecoration read from
 * line_decorated, with its text centred vertically. Subclasses inherit this setup, and the
 * two-argument constructor applies decoratedTextViewStyle from the theme.
 */
package com.lorravan.daikinonehome.presentation.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView
import com.lorravan.daikinonehome.R
import com.lorravan.daikinonehome.presentation.ui.utils.LineDecoration

open class DecoratedTextView(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int
) : AppCompatTextView(context, attrs, defStyleAttr) {

    var lineDecoration: LineDecoration = LineDecoration.BOTTOM
        set(value) {
            field = value
            setBackgroundResource(value.resId)
        }

    /**
     * XML inflation lands here, taking defaults from the theme's decoratedTextViewStyle.
     */
    constructor(
        context: Context,
        attrs: AttributeSet?
    ) : this(context, attrs, R.attr.decoratedTextViewStyle)

    constructor(context: Context) : this(context, null)

    init {
        init(attrs)
    }

    private fun init(attrs: AttributeSet?) {
        applyAttributes(attrs)
        // Overrides any gravity given in XML, since it runs after the attributes are applied.
        setGravity(Gravity.CENTER_VERTICAL)
    }

    private fun applyAttributes(attrs: AttributeSet?) {
        attrs?.let {
            val array = context.obtainStyledAttributes(it, R.styleable.DecoratedTextView)
            try {
                // The ordinal read from XML selects the enum constant, with BOTTOM when absent,
                // and the setter applies its background resource.
                lineDecoration = LineDecoration.values()[array.getInt(
                    R.styleable.DecoratedTextView_line_decorated,
                    lineDecoration.ordinal
                )]
            } finally {
                array.recycle()
            }
        }
    }
}
