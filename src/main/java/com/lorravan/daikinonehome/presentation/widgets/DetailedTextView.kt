/*
 * A FrameLayout that inflates a two-text layout into itself and fills the texts and the background
 * decoration of vDetailedView from the DetailedTextView attributes. Inflation must come first,
 * because the synthetic view references resolve only afterwards, and the setters can replace
 * either text later.
 */
package com.lorravan.daikinonehome.presentation.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.lorravan.daikinonehome.R
import com.lorravan.daikinonehome.presentation.ui.utils.LineDecoration
import kotlinx.android.synthetic.main.view_detailed_text_view.view.*

class DetailedTextView(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int
) : FrameLayout(context, attrs, defStyleAttr) {

    // The initializer skips the setter, so vDetailedView gets its background only when a value is
    // assigned, as happens in init when attrs exist.
    var lineDecoration: LineDecoration = LineDecoration.BOTTOM
        set(value) {
            field = value
            vDetailedView.setBackgroundResource(value.resId)
        }

    constructor(context: Context) : this(context, null)

    constructor(
        context: Context,
        attrs: AttributeSet?
    ) : this(context, attrs, 0)

    init {
        init(attrs)
    }

    private fun init(attrs: AttributeSet?) {
        // Adds the inflated children to this frame; the view lookups below depend on it.
        LayoutInflater.from(context).inflate(R.layout.view_detailed_text_view, this)

        attrs?.let {
            // The finally block recycles the TypedArray even if a setter fails.
            val array = context.obtainStyledAttributes(it, R.styleable.DetailedTextView)
            try {
                // getString returns null for a missing attribute, which leaves the text empty.
                setPrimaryText(array.getString(R.styleable.DetailedTextView_primary_text))
                setSecondaryText(array.getString(R.styleable.DetailedTextView_secondary_text))
                // The integer is an ordinal into LineDecoration.values(), with BOTTOM as the
                // fallback, and the setter applies the chosen background.
                lineDecoration =
                    LineDecoration.values()[array.getInt(
                        R.styleable.DetailedTextView_line_background,
                        lineDecoration.ordinal
                    )]
            } finally {
                array.recycle()
            }
        }
    }

    // Resolves the string resource and delegates to the String overload; the secondary overload
    // works the same way.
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
