/*
 * A RelativeLayout compound row that inflates its child views into itself and configures them from
 * the ArrowTextView attributes: an optional leading icon and single-line primary text, colours for
 * both texts, a forward arrow drawn at the right of the secondary text, and a background
 * decoration on vArrowView. The synthetic references vPrimaryText, vSecondaryText and vArrowView
 * only resolve after inflation, so init inflates before any setter runs. Every public setter can
 * also be called later to change one part of the row.
 */
package com.lorravan.daikinonehome.presentation.widgets

import android.content.Context
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import androidx.annotation.ColorInt
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import com.lorravan.daikinonehome.R
import com.lorravan.daikinonehome.presentation.ui.utils.LineDecoration
import com.lorravan.daikinonehome.presentation.ui.utils.dpToPx
import kotlinx.android.synthetic.main.view_arrow_pb_text_view.view.*

class ArrowWithProgressBarTextView(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int
) : RelativeLayout(context, attrs, defStyleAttr) {

    // Padding in dp between the primary icon and its text; converted with dpToPx each time
    // setPrimaryIcon runs.
    private companion object {
        const val DEFAULT_DRAWABLE_PADDING = 8
    }

    // Resolved during construction, before the init block below, and used when primary_text_color
    // is absent.
    private val defaultPrimaryTextColor: Int = ContextCompat.getColor(context, R.color.title_text)
    // The initializer writes the backing field without running the setter, so vArrowView gets a
    // background only when this is assigned later, as init does when attrs are present.
    var lineDecoration: LineDecoration = LineDecoration.BOTTOM
        set(value) {
            field = value
            vArrowView.setBackgroundResource(value.resId)
        }

    // Passes null attrs, so init only inflates the layout and no attribute is read.
    constructor(context: Context) : this(context, null)

    constructor(
        context: Context,
        attrs: AttributeSet?
    ) : this(context, attrs, 0)

    // Runs after the property initializers above, so defaultPrimaryTextColor is already set when
    // init needs it.
    init {
        init(attrs)
    }

    private fun init(attrs: AttributeSet?) {
        // Attaches the inflated children directly to this layout; any vPrimaryText, vSecondaryText
        // or vArrowView access before this line would find no views.
        LayoutInflater.from(context).inflate(R.layout.view_arrow_pb_text_view, this)

        attrs?.let {
            // The finally block recycles this TypedArray even if one of the setters throws.
            val array = context.obtainStyledAttributes(it, R.styleable.ArrowTextView)

            try {
                // A missing primary_icon yields 0, which setPrimaryIcon treats as no icon while
                // still applying the padding.
                setPrimaryIcon(
                    resId = array.getResourceId(R.styleable.ArrowTextView_primary_icon, 0)
                )
                setPrimaryTextLines()
                setPrimaryTextColor(
                    color = array.getColor(
                        R.styleable.ArrowTextView_primary_text_color,
                        defaultPrimaryTextColor
                    )
                )
                setSecondaryTextColor(
                    color = array.getColor(
                        R.styleable.ArrowTextView_secondary_text_color,
                        Color.WHITE
                    )
                )
                setPrimaryText(array.getString(R.styleable.ArrowTextView_primary_text))
                setSecondaryText(array.getString(R.styleable.ArrowTextView_secondary_text))
                // The arrow is shown unless arrow_state is set to false.
                showArrow(
                    isShow = array.getBoolean(R.styleable.ArrowTextView_arrow_state, true)
                )
                setSecondaryTextEllipsize()
                // The stored integer indexes LineDecoration.values(), so 0 maps to the first
                // constant; a missing attribute falls back to the current ordinal (BOTTOM), and a
                // value outside the enum range throws ArrayIndexOutOfBoundsException.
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

    // Changes clickability of vArrowView only, not of this layout.
    fun isClickableItem(isClickable: Boolean) {
        vArrowView.isClickable = isClickable
    }

    // Both branches end with a drawable at the right of the secondary text, so the text's width is
    // the same whether or not the arrow is visible.
    fun showArrow(isShow: Boolean) {
        var drawable: Drawable = resources.getDrawable(R.drawable.ic_forward, null)
        // setCompoundDrawables uses the drawable's existing bounds, so they must be set here or
        // the arrow would take no space.
        drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
        if (!isShow) {
            drawable.bounds
            // Transparent placeholder of the arrow's size keeps the text layout unchanged
            val state: Drawable =
                ColorDrawable(android.graphics.Color.TRANSPARENT).apply {
                    bounds = Rect(0, 0, drawable.minimumWidth, drawable.minimumHeight)
                }
            state.intrinsicHeight
            drawable = state
        }
        vSecondaryText.setCompoundDrawables(null, null, drawable, null)
    }

    // With resId 0 the previous left drawable stays in place; only the padding is set again.
    fun setPrimaryIcon(resId: Int) {
        if (resId != 0) {
            AppCompatResources.getDrawable(context, resId).apply {
                vPrimaryText.setCompoundDrawablesWithIntrinsicBounds(this, null, null, null)
            }
        }
        vPrimaryText.compoundDrawablePadding = DEFAULT_DRAWABLE_PADDING.dpToPx()
    }

    // Resolves the string resource and delegates to the String overload; an unknown id throws
    // Resources.NotFoundException.
    fun setPrimaryText(textId: Int) {
        setPrimaryText(context.getString(textId))
    }

    // Null clears the text.
    fun setPrimaryText(text: String?) {
        vPrimaryText.text = text
    }

    fun setSecondaryText(textId: Int) {
        setSecondaryText(context.getString(textId))
    }

    fun setSecondaryText(text: String?) {
        vSecondaryText.text = text
    }

    // Limits the secondary text to one line and cuts it with an ellipsis at the end, so a long
    // value cannot push the arrow out of view.
    fun setSecondaryTextEllipsize() {
        vSecondaryText.maxLines = 1
        vSecondaryText.ellipsize = TextUtils.TruncateAt.END
    }

    // Only caps the line count; unlike the secondary text, no ellipsis is added.
    fun setPrimaryTextLines() {
        vPrimaryText.maxLines = 1
    }
}
