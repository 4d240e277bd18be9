/*
 * A settings-style row with a primary text that can carry a left icon and a secondary text that
 * carries a right-hand arrow drawable, all inflated into this layout. The line decoration is
 * painted on the inner vArrowView container rather than on this view, and isClickableItem switches
 * that same container's clickability. XML attributes are applied in a fixed order: icon, one-line
 * limit, colours, size, texts, arrow, and finally the decoration. Code can later call the same
 * setters to change each part.
 */
package com.lorravan.daikinonehome.presentation.widgets

import android.content.Context
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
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

class ArrowTextView : RelativeLayout {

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
     * Renaming the generated setter avoids a JVM signature clash with setLineDecoration below,
     * which takes the same parameter type.
     */
    @set:JvmName("lineDecorationValue")
    var lineDecoration = LineDecoration.BOTTOM
        set(value) {
            field = value
            findViewById<LinearLayout>(R.id.vArrowView).setBackgroundResource(lineDecoration.resId)
        }

    fun setLineDecoration(decoration: LineDecoration) {
        lineDecoration = decoration
    }

    private fun init(attrs: AttributeSet?) {
        LayoutInflater
            .from(context)
            .inflate(R.layout.view_arrow_text_view, this)

        attrs?.apply {
            context.obtainStyledAttributes(
                this,
                R.styleable.ArrowTextView
            ).apply {
                try {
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
                    // getDimension returns pixels, but TextView.textSize expects sp, so the value
                    // is divided by scaledDensity. For example, 32px at scaledDensity 2 becomes
                    // 16sp. An absent attribute yields the -1 sentinel, which is passed through
                    // unchanged so that setPrimaryTextSize skips it.
                    setPrimaryTextSize(
                        getDimension(
                            4,
                            -1F
                        ).let { if (it != -1F) it / resources.displayMetrics.scaledDensity else it }
                    )
                    setSecondaryTextColor(
                        getColor(
                            7,
                            Color.WHITE
                        )
                    )
                    setPrimaryText(getString(2))
                    setSecondaryText(getString(6))

                    setPrimaryIcon(
                        getResourceId(
                            1,
                            0
                        )
                    )

                    // A custom arrow drawable takes priority and forces the arrow to show. Only
                    // when there is none does the boolean attribute decide, and it defaults to
                    // true.
                    getResourceId(5, 0).let {
                        if (it != 0) {
                            showArrow(true, it)
                        } else {
                            showArrow(
                                getBoolean(8, true)
                            )
                        }
                    }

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

    fun setPrimaryTextSize(size: Float) {
        // -1 means no size was given, so the layout's own size stays.
        if (size != -1F) {
            findViewById<TextView>(R.id.vPrimaryText).textSize = size
        }
    }

    fun setSecondaryTextColor(color: Int) {
        findViewById<TextView>(R.id.vSecondaryText).setTextColor(color)
    }

    fun isClickableItem(isClickable: Boolean) {
        findViewById<LinearLayout>(R.id.vArrowView).isClickable = isClickable
    }

    fun showArrow(isShow: Boolean, defRes: Int = R.drawable.ic_forward) {
        // setCompoundDrawables draws using the drawable's existing bounds, so they are set to its
        // intrinsic size first. A fresh drawable has empty bounds and would not appear.
        var drawable = resources.getDrawable(defRes, null)
        drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)

        if (!isShow) {
            // A transparent drawable of the arrow's size keeps the text aligned
            Rect(0, 0, drawable.minimumWidth, drawable.minimumHeight).also { rect ->
                drawable = ColorDrawable(Color.TRANSPARENT).also {
                    it.bounds = rect
                }
            }
        }

        findViewById<TextView>(R.id.vSecondaryText).setCompoundDrawables(
            null, null, drawable, null
        )
    }

    /**
     * A zero id skips the icon and leaves any earlier icon in place, but DEFAULT_DRAWABLE_PADDING
     * passed through dpToPx is still applied.
     */
    fun setPrimaryIcon(resId: Int) {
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

    /**
     * A null value shows empty text.
     */
    fun setPrimaryText(text: String?) {
        findViewById<TextView>(R.id.vPrimaryText).text = text
    }

    fun setSecondaryText(textId: Int) {
        setSecondaryText(context.getString(textId))
    }

    fun setSecondaryText(text: String?) {
        findViewById<TextView>(R.id.vSecondaryText).text = text
    }

    /**
     * init does not call this, so callers must opt in to a single ellipsized secondary line.
     */
    fun setSecondaryTextEllipsize() {
        findViewById<TextView>(R.id.vSecondaryText).apply {
            maxLines = 1
            ellipsize = TextUtils.TruncateAt.END
        }
    }

    /**
     * This only caps the line count and sets no ellipsize, so overflow is cut off without a
     * marker.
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
