/*
 * A RelativeLayout row that inflates its own layout and then configures a primary text with an
 * optional leading icon, a secondary text, their colours, and a background decoration on
 * vArrowView. It reads the same ArrowTextView attribute set as the arrow row, but it draws no
 * arrow and sets no line limits or ellipsizing. Inflation must come before any setter, because the
 * synthetic view references only resolve after it; the public setters can change each part later.
 */
package com.lorravan.daikinonehome.presentation.widgets

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import androidx.annotation.ColorInt
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import com.lorravan.daikinonehome.R
import com.lorravan.daikinonehome.presentation.ui.utils.LineDecoration
import com.lorravan.daikinonehome.presentation.ui.utils.dpToPx
import kotlinx.android.synthetic.main.view_delete_text_view.view.*

class DeleteTextView(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int
) : RelativeLayout(context, attrs, defStyleAttr) {

    private companion object {
        const val DEFAULT_DRAWABLE_PADDING = 8
    }

    // Computed at construction, before the init block, as the fallback colour when
    // primary_text_color is absent.
    private val defaultPrimaryTextColor: Int = ContextCompat.getColor(context, R.color.title_text)
    // Its initializer bypasses the setter, so vArrowView gets a background only when a value is
    // assigned, as init does when attrs exist.
    var lineDecoration: LineDecoration = LineDecoration.BOTTOM
        set(value) {
            field = value
            vArrowView.setBackgroundResource(value.resId)
        }

    // With null attrs the layout is inflated but no attribute is applied.
    constructor(context: Context) : this(context, null)

    constructor(
        context: Context,
        attrs: AttributeSet?
    ) : this(context, attrs, 0)

    init {
        init(attrs)
    }

    private fun init(attrs: AttributeSet?) {
        LayoutInflater.from(context).inflate(R.layout.view_delete_text_view, this)

        attrs?.let {
            // Reuses the ArrowTextView styleable, so XML for this view uses the same attribute
            // names; recycle in finally runs even if a setter throws.
            val array = context.obtainStyledAttributes(it, R.styleable.ArrowTextView)

            try {
                // 0 means no icon was given; setPrimaryIcon then keeps the existing drawable but
                // still sets the padding.
                val icon: Int =
                    array.getResourceId(R.styleable.ArrowTextView_primary_icon, 0)
                setPrimaryIcon(resId = icon)
                setPrimaryTextColor(
                    color =
                    array.getColor(
                        R.styleable.ArrowTextView_primary_text_color,
                        defaultPrimaryTextColor
                    )
                )
                // The secondary text defaults to white when no colour is given.
                setSecondaryTextColor(
                    color =
                    array.getColor(
                        R.styleable.ArrowTextView_secondary_text_color,
                        Color.WHITE
                    )
                )
                setPrimaryText(array.getString(R.styleable.ArrowTextView_primary_text))
                setSecondaryText(array.getString(R.styleable.ArrowTextView_secondary_text))
                // Selects the enum constant by ordinal and falls back to BOTTOM; an ordinal beyond
                // the enum's size throws ArrayIndexOutOfBoundsException.
                lineDecoration =
                    LineDecoration.values()[array.getInt(
                        R.styleable.ArrowTextView_line_background,
                        lineDecoration.ordinal
                    )]
            } finally {
                array.recycle()
            }
        }
    }

    fun setPrimaryTextColor(@ColorInt color: Int) {
        vPrimaryText.setTextColor(color)
    }

    fun setSecondaryTextColor(@ColorInt color: Int) {
        vSecondaryText.setTextColor(color)
    }

    // Places the icon at the left of the primary text at its intrinsic size; padding in px comes
    // from the 8 dp constant.
    fun setPrimaryIcon(resId: Int) {
        if (resId != 0) {
            AppCompatResources.getDrawable(context, resId).apply {
                vPrimaryText.setCompoundDrawablesWithIntrinsicBounds(this, null, null, null)
            }
        }
        vPrimaryText.compoundDrawablePadding = DEFAULT_DRAWABLE_PADDING.dpToPx()
    }

    // Both resource overloads look up the string and delegate to their String versions.
    fun setPrimaryText(textId: Int) {
        setPrimaryText(context.getString(textId))
    }

    fun setPrimaryText(text: String?) {
        vPrimaryText.text = text
    }

    fun setSecondaryText(textId: Int) {
        setSecondaryText(context.getString(textId))
    }

    fun setSecondaryText(text: String?) {
        vSecondaryText.text = text
    }
}
