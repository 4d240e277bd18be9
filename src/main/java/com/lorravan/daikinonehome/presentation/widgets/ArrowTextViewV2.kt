/*
 * A compact arrow row inflated from view_arrow_text_view_v2. It reads the ArrowTextView styleable
 * but uses only the icon, texts, colours and line decoration; size and arrow attributes are
 * ignored. When it is built from XML, both texts are capped to one line and the secondary text
 * ends in an ellipsis, so long values do not wrap. The setters look up child views by id, so they
 * rely on init having inflated the layout. The line decoration is drawn on the inner vArrowView
 * container.
 */
package com.lorravan.daikinonehome.presentation.widgets

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import com.lorravan.daikinonehome.R
import com.lorravan.daikinonehome.presentation.ui.utils.LineDecoration
import com.lorravan.daikinonehome.presentation.ui.utils.dpToPx

class ArrowTextViewV2 : RelativeLayout {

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
     * Fallback colour used when the primary colour attribute is absent; it is resolved on first
     * use.
     */
    private val defaultPrimaryTextColor by lazy {
        ContextCompat.getColor(context, R.color.title_text)
    }

    /**
     * The field initializer skips the setter, so vArrowView gets no background until an attribute
     * or a caller sets this property.
     */
    var lineDecoration = LineDecoration.BOTTOM
        set(value) {
            field = value
            findViewById<LinearLayout>(R.id.vArrowView).setBackgroundResource(lineDecoration.resId)
        }

    private fun init(attrs: AttributeSet?) {
        LayoutInflater
            .from(context)
            .inflate(R.layout.view_arrow_text_view_v2, this)

        attrs?.apply {
            context.obtainStyledAttributes(
                this,
                R.styleable.ArrowTextView
            ).apply {
                try {
                    // These indices refer to R.styleable.ArrowTextView, the same array
                    // ArrowTextView reads, so a given index names the same attribute in both
                    // views.
                    setPrimaryIcon(
                        getResourceId(
                            1,
                            0
                        )
                    )
                    setPrimaryTextLines()

                    setPrimaryTextColor(
                        getColor(
                            3,
                            defaultPrimaryTextColor
                        )
                    )

                    // The secondary text defaults to white when no colour is given.
                    setSecondaryTextColor(
                        getColor(
                            7,
                            Color.WHITE
                        )
                    )

                    setPrimaryText(getString(2))
                    setSecondaryText(getString(6))
                    // Unlike in ArrowTextView, this is applied for every XML-created instance, so
                    // the secondary text is always one ellipsized line.
                    setSecondaryTextEllipsize()

                    // The XML int is used as an enum ordinal, so the attribute's values must
                    // follow LineDecoration's order.
                    lineDecoration = LineDecoration.values()[
                            getInt(0, lineDecoration.ordinal)
                    ]
                } finally {
                    recycle()
                }
            }
        }
    }

    fun setPrimaryTextColor(color: Int) {
        findViewById<TextView>(R.id.vPrimaryText).setTextColor(color)
    }

    fun setSecondaryTextColor(color: Int) {
        findViewById<TextView>(R.id.vSecondaryText).setTextColor(color)
    }

    fun setPrimaryIcon(resId: Int) {
        // A zero id skips the icon and leaves any earlier icon in place, but the dpToPx padding is
        // still applied.
        if (resId != 0) {
            AppCompatResources.getDrawable(context, resId).also {
                findViewById<TextView>(R.id.vPrimaryText).setCompoundDrawablesWithIntrinsicBounds(
                    it, null, null, null
                )
            }
        }
        findViewById<TextView>(R.id.vPrimaryText).compoundDrawablePadding =
            DEFAULT_DRAWABLE_PADDING.dpToPx()
    }

    fun setPrimaryText(textId: Int) {
        setPrimaryText(context.getString(textId))
    }

    fun setPrimaryText(text: String?) {
        findViewById<TextView>(R.id.vPrimaryText).text = text
    }

    fun setSecondaryText(textId: Int) {
        setSecondaryText(context.getString(textId))
    }

    fun setSecondaryText(text: String?) {
        findViewById<TextView>(R.id.vSecondaryText).text = text
    }

    fun setSecondaryTextEllipsize() {
        findViewById<TextView>(R.id.vSecondaryText).apply {
            maxLines = 1
            ellipsize = TextUtils.TruncateAt.END
        }
    }

    /**
     * This only caps the line count, so overflow is cut off without an ellipsis.
     */
    fun setPrimaryTextLines() {
        findViewById<TextView>(R.id.vPrimaryText).apply {
            maxLines = 1
        }
    }

    companion object {
        private const val DEFAULT_DRAWABLE_PADDING = 8
    }
}
