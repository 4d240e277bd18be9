/*
 * Draws a vertical scale with tick lines, a marker for a current value, and a draggable band whose
 * top and bottom edges mark a maximum and a minimum, with numeric labels beside each. Public
 * properties hold the values and styling, and most setters store the value and request a redraw.
 * onDraw then recomputes every pixel position from those values through calculateAllMetrics before
 * painting the scale, the current value and the band. On touch, the view picks the top edge,
 * bottom edge or band body on down, moves the band rectangle in pixels on move and converts it
 * back into rangeMinValue and rangeMaxValue, then calls rangeChangeListener on up if either value
 * changed. Property objects in the companion drive short slide and fade animations while an edge
 * is held.
 */
package com.lorravan.daikinonehome.presentation.widgets

import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.Paint
import android.graphics.PointF
import android.graphics.RectF
import android.graphics.Typeface
import android.text.TextPaint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import androidx.core.content.res.ResourcesCompat
import com.lorravan.daikinonehome.R
import com.lorravan.daikinonehome.presentation.ui.utils.dpToPx
import com.lorravan.daikinonehome.presentation.ui.utils.spToPx
import kotlin.math.abs
import kotlin.math.roundToInt

/**
 * Value-to-pixel mapping runs top-down: maxValue sits at the top of the content area and minValue
 * at the bottom, so larger values have smaller y. All drawing and touch coordinates are relative
 * to the padded content area.
 */
class RangeSeekBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /**
     * Which part of the band a gesture grabbed: the top edge (maximum), the bottom edge (minimum)
     * or the body between them, which moves both edges together.
     */
    private enum class TouchHandle {
        MIN_THUMB, MAX_THUMB, RANGE_BAR
    }

    /**
     * Called with this view, the new minimum and the new maximum, only at the end of a drag that
     * changed either edge.
     */
    var rangeChangeListener: ((RangeSeekBar, Float, Float) -> Unit)? = null

    /**
     * Values outside minValue..maxValue are ignored and leave the previous value in place, so
     * minValue and maxValue must be set first.
     */
    var currentValue: Float = 0f
        set(value) {
            if (value <= maxValue && minValue <= value) {
                field = value
                postInvalidate()
            }
        }

    /**
     * Length of the current-value marker as a fraction of content width. The marker extends
     * leftwards from the scale bar's right edge. Values outside 0..1 are ignored.
     */
    var currentValueLineSize: Float = 0.2f
        set(value) {
            if (value in 0.0f..1.0f) {
                field = value
                postInvalidate()
            }
        }

    /**
     * Zero-height rectangle, so top equals bottom, holding the current-value marker's endpoints as
     * computed on each draw.
     */
    private val currentValueLine = RectF()

    var maxValue: Float = 100f
        set(value) {
            field = value
            postInvalidate()
        }

    var minValue: Float = 0f
        set(value) {
            field = value
            postInvalidate()
        }

    var bigStep: Float = 10f
        set(value) {
            field = value
            postInvalidate()
        }

    var smallStep: Float = 1f
        set(value) {
            field = value
            postInvalidate()
        }


    /**
     * Width of the tick scale as a fraction of content width, centred horizontally. Values outside
     * 0..1 are ignored.
     */
    var scaleBarSize: Float = 0.1f
        set(value) {
            if (value in 0.0f..1.0f) {
                field = value
                postInvalidate()
            }
        }

    private val scaleBarBounds = RectF()

    /**
     * A value outside minValue..maxValue stores maxValue instead, and that branch does not request
     * a redraw.
     */
    var rangeMaxValue: Float = 75f
        set(value) {
            if (value <= maxValue && minValue <= value) {
                field = value
                postInvalidate()
            } else {
                field = maxValue
            }
        }

    /**
     * A value outside minValue..maxValue stores minValue instead, and that branch does not request
     * a redraw.
     */
    var rangeMinValue: Float = 25f
        set(value) {
            if (value <= maxValue && minValue <= value) {
                field = value
                postInvalidate()
            } else {
                field = minValue
            }
        }

    /**
     * Smallest allowed gap between the two edges, in value units. It is converted to pixels as
     * rangeBarMinHeight on each draw.
     */
    var rangeMinSize: Float = 2f
        set(value) {
            field = value
            postInvalidate()
        }

    /**
     * Pixel rectangle of the band. It is rebuilt from rangeMinValue and rangeMaxValue on every
     * draw, and edited directly while dragging.
     */
    private val rangeBar = RectF()
    /**
     * Area the band may occupy: from the scale bar's left edge to the full content width, over the
     * full content height.
     */
    private val rangeBarBounds = RectF()
    /**
     * Left x of the top edge's line. It starts at the scale bar's left edge and is animated to 0
     * while the top edge is held.
     */
    private var rangeBarTopLeft = 0f
    /**
     * Left x of the bottom edge's line, animated the same way while the bottom edge is held.
     */
    private var rangeBarBottomLeft = 0f
    private var rangeBarMinHeight = 0f

    /**
     * Tick counts and spacing, derived per draw. With min 0, max 100, smallStep 1 and a 500 px
     * height, there are 100 intervals of 5 px each.
     */
    private var smallStepNumber = 0
    private var smallStepHeight = 0f
    private var bigStepNumber = 0
    private var bigStepHeight = 0f

    /**
     * Vertical distance from an edge within which a touch grabs that edge.
     */
    private val touchRadius = 24f.dpToPx()
    /**
     * Distance from the finger to the grabbed edge (or band centre) at touch down. It is added to
     * every move so the edge keeps its position relative to the finger instead of jumping under
     * it.
     */
    private val touchOffset = PointF()
    private var touchHandle: TouchHandle? = null
    /**
     * Values captured at touch down so that touch up can tell whether the drag changed anything.
     */
    private var oldRangeMinValue = 0f
    private var oldRangeMaxValue = 0f

    var smallStepLineColor: Int = Color.GRAY
        set(value) {
            field = value
            smallStepLinePaint.color = value
            postInvalidate()
        }

    var smallStepLineWidth: Float = 1f.dpToPx()
        set(value) {
            field = value
            smallStepLinePaint.strokeWidth = value
            postInvalidate()
        }

    var bigStepLineColor: Int = Color.WHITE
        set(value) {
            field = value
            bigStepLinePaint.color = value
            postInvalidate()
        }

    var bigStepLineWidth: Float = 2f.dpToPx()
        set(value) {
            field = value
            bigStepLinePaint.strokeWidth = value
            postInvalidate()
        }

    var currentLineColor: Int = Color.GRAY
        set(value) {
            field = value
            postInvalidate()
        }

    var topLineColor: Int = Color.BLUE
        set(value) {
            field = value
            postInvalidate()
        }

    var bottomLineColor: Int = Color.RED
        set(value) {
            field = value
            postInvalidate()
        }

    var valueLineWidth: Float = 3f.dpToPx()
        set(value) {
            field = value
            valueLinePaint.strokeWidth = value
            postInvalidate()
        }

    /**
     * Default is white at roughly a quarter opacity, so the ticks under the band stay visible.
     */
    var rangeFillColor: Int = Color.argb(68, 255, 255, 255)
        set(value) {
            field = value
            rangeFillPaint.color = value
            postInvalidate()
        }

    /**
     * Baselines and x anchors for the labels, recomputed on each draw. The x anchors are also
     * animated by the companion properties.
     */
    private var currentValueY = 0f
    private var topValueX = 0f
    private var topValueY = 0f
    private var bottomValueX = 0f
    private var bottomValueY = 0f
    private var currentTextY = 0f
    private var topTextY = 0f
    private var bottomTextY = 0f

    /**
     * Full line heights (descent minus ascent). The top and bottom extra-text heights are 0 while
     * their text is empty, which lets the layout code add them unconditionally.
     */
    private var valueTextHeight = 0f
    private var topTextHeight = 0f
    private var bottomTextHeight = 0f

    private val valueLinePaint = Paint()
    private val smallStepLinePaint = Paint()
    private val bigStepLinePaint = Paint()
    private val rangeFillPaint = Paint().apply {
        style = Paint.Style.FILL
    }
    /**
     * A paint with zero saturation. setEnabled uses it as a layer paint so that a disabled view
     * renders in grayscale.
     */
    private val grayScalePaint: Paint = Paint().apply {
        val colorMatrix = ColorMatrix()
        colorMatrix.setSaturation(0f)
        colorFilter = ColorMatrixColorFilter(colorMatrix)
    }

    /**
     * Also caches the new line height in valueTextHeight, which the label layout code uses to
     * decide where each label fits.
     */
    var valueTextSize: Float = 50f.spToPx()
        set(value) {
            field = value
            valueTextPaint.textSize = value
            valueTextHeight = valueTextPaint.fontMetrics.run { descent - ascent }
            postInvalidate()
        }

    /**
     * Recomputes the top and bottom text heights from the new size, keeping them at 0 for empty
     * strings.
     */
    var extraTextSize: Float = 25f.spToPx()
        set(value) {
            field = value
            extraTextPaint.run {
                textSize = value
                val textHeight = fontMetrics.run { descent - ascent }
                topTextHeight = if (topText.isEmpty()) 0f else textHeight
                bottomTextHeight = if (bottomText.isEmpty()) 0f else textHeight
            }
            postInvalidate()
        }

    /**
     * Setting this applies one typeface to both the value text and the extra text.
     */
    var typeface: Typeface
        get() = valueTextPaint.typeface
        set(value) {
            valueTextPaint.typeface = value
            extraTextPaint.typeface = value
        }

    var currentTextColor: Int = Color.GRAY
        set(value) {
            field = value
            postInvalidate()
        }

    var topTextColor: Int = Color.BLUE
        set(value) {
            field = value
            postInvalidate()
        }

    var bottomTextColor: Int = Color.RED
        set(value) {
            field = value
            postInvalidate()
        }

    /**
     * Suffix appended to every rounded number drawn on the view.
     */
    var units: String = ""
        set(value) {
            field = value
            postInvalidate()
        }

    var currentText: String = ""
        set(value) {
            field = value
            postInvalidate()
        }

    /**
     * Also updates topTextHeight, so an empty string takes no room in the label layout.
     */
    var topText: String = ""
        set(value) {
            field = value
            topTextHeight = if (value.isEmpty()) 0f
            else extraTextPaint.fontMetrics.run { descent - ascent }
            postInvalidate()
        }

    /**
     * Also updates bottomTextHeight, so an empty string takes no room in the label layout.
     */
    var bottomText: String = ""
        set(value) {
            field = value
            bottomTextHeight = if (value.isEmpty()) 0f
            else extraTextPaint.fontMetrics.run { descent - ascent }
            postInvalidate()
        }

    /**
     * The current value's text fades from full to this lower alpha while an edge is held, and back
     * on release. Range labels always draw at full alpha.
     */
    private val defaultTextColorAlpha = 255
    private val animatedTextColorAlpha = 68
    private var textColorAlpha = defaultTextColorAlpha
    private val valueTextPaint = TextPaint().apply {
        isAntiAlias = true
    }
    private val extraTextPaint = TextPaint().apply {
        isAntiAlias = true
    }

    /**
     * Runs after every property initializer above, so the paints exist before any setter touches
     * them.
     */
    init {
        applyStyle(attrs, defStyleAttr)
    }

    /**
     * Assigns every property through its setter, passing the current value as the default. This
     * pushes colors and widths into their paints and fills the cached text heights even when no
     * attribute is set.
     */
    private fun applyStyle(attrs: AttributeSet?, defaultStyle: Int) {
        val typedArray = context.obtainStyledAttributes(
            attrs, R.styleable.RangeSeekBar, defaultStyle, 0)

        // Assigning isEnabled calls the overridden setEnabled, so a disabled style already gets
        // the grayscale layer.
        typedArray.run {
            isEnabled = getBoolean(R.styleable.RangeSeekBar_android_enabled, isEnabled)
            // With a base of 1, getFraction returns the fraction as a plain ratio, so 20% yields
            // 0.2.
            currentValueLineSize = getFraction(R.styleable.RangeSeekBar_currentValueLineSize, 1, 1,
                currentValueLineSize
            )
            maxValue = getFloat(R.styleable.RangeSeekBar_max, maxValue)
            minValue = getFloat(R.styleable.RangeSeekBar_min, minValue)
            // Read after max and min, so its setter checks against the styled bounds.
            currentValue = getFloat(R.styleable.RangeSeekBar_currentValue, currentValue)
            bigStep = getFloat(R.styleable.RangeSeekBar_bigStep, bigStep)
            smallStep = getFloat(R.styleable.RangeSeekBar_smallStep, smallStep)
            scaleBarSize = getFraction(R.styleable.RangeSeekBar_scaleBarSize, 1, 1,
                scaleBarSize
            )
            // Like currentValue, both range edges are read after max and min, so their setters
            // check against the styled bounds.
            rangeMaxValue = getFloat(R.styleable.RangeSeekBar_rangeMax, rangeMaxValue)
            rangeMinValue = getFloat(19, rangeMinValue)
            rangeMinSize = getFloat(R.styleable.RangeSeekBar_rangeMinSize, rangeMinSize)
            smallStepLineColor = getColor(R.styleable.RangeSeekBar_smallStepLineColor,
                smallStepLineColor)
            smallStepLineWidth = getDimension(R.styleable.RangeSeekBar_smallStepLineWidth,
                smallStepLineWidth)
            bigStepLineColor = getColor(R.styleable.RangeSeekBar_bigStepLineColor, bigStepLineColor)
            bigStepLineWidth = getDimension(R.styleable.RangeSeekBar_bigStepLineWidth,
                bigStepLineWidth)
            currentLineColor = getColor(R.styleable.RangeSeekBar_currentLineColor, currentLineColor)
            topLineColor = getColor(R.styleable.RangeSeekBar_topLineColor, topLineColor)
            bottomLineColor = getColor(R.styleable.RangeSeekBar_bottomLineColor, bottomLineColor)
            valueLineWidth = getDimension(R.styleable.RangeSeekBar_valueLineWidth, valueLineWidth)
            rangeFillColor = getColor(R.styleable.RangeSeekBar_rangeFillColor, rangeFillColor)
            valueTextSize = getDimension(R.styleable.RangeSeekBar_valueTextSize, valueTextSize)
            extraTextSize = getDimension(R.styleable.RangeSeekBar_extraTextSize, extraTextSize)
            currentTextColor = getColor(R.styleable.RangeSeekBar_currentTextColor, currentTextColor)
            // The default is the already-styled top line color, so the label matches its line
            // unless a text color is given.
            topTextColor = getColor(R.styleable.RangeSeekBar_topTextColor, topLineColor)
            bottomTextColor = getColor(R.styleable.RangeSeekBar_bottomTextColor, bottomLineColor)
            getString(27)?.let {
                units = it
            }
            // Set after extraTextSize, so these setters measure heights with the styled text size.
            getString(R.styleable.RangeSeekBar_topText)?.let {
                topText = it
            }
            getString(R.styleable.RangeSeekBar_bottomText)?.let {
                bottomText = it
            }
            getString(R.styleable.RangeSeekBar_currentText)?.let {
                currentText = it
            }
            // -1 means no font resource was given, and the paints keep their default typeface.
            val fontResId = getResourceId(R.styleable.RangeSeekBar_android_fontFamily, -1)
            if (fontResId != -1) {
                ResourcesCompat.getFont(context, fontResId)?.let { typeface = it }
            }
        }

        // Releases the TypedArray once all attributes have been read.
        typedArray.recycle()
    }

    /**
     * A hardware layer with the grayscale paint desaturates everything the view draws. Re-enabling
     * removes the layer.
     */
    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        if (!enabled) setLayerType(View.LAYER_TYPE_HARDWARE, grayScalePaint)
        else setLayerType(View.LAYER_TYPE_NONE, null)
    }

    /**
     * Seeds the left ends of the edge lines at the scale bar's left edge and the label x anchors
     * at the content's right edge. These are the resting positions the animations start from and
     * return to.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        val width = measuredWidth - paddingLeft - paddingRight
        rangeBarTopLeft = width * (1 - scaleBarSize) / 2
        rangeBarBottomLeft = rangeBarTopLeft
        topValueX = width.toFloat()
        bottomValueX = topValueX
    }

    /**
     * Metrics are recomputed on every frame, so changes made through setters or drags show up on
     * the next draw without any other bookkeeping.
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        val contentWidth = width - paddingLeft - paddingRight
        val contentHeight = height - paddingTop - paddingBottom

        calculateAllMetrics(contentWidth, contentHeight)

        canvas.run {
            save()
            // Shifts into content coordinates, the same space onTouchEvent uses after subtracting
            // padding.
            translate(paddingLeft.toFloat(), paddingTop.toFloat())
            drawScaleBar(canvas)
            drawCurrentValue(canvas)
            drawRangeBar(canvas)
            restore()
        }
    }

    /**
     * Maps a value v to y = height × (max − v) / (max − min). With height 500, max 100, min 0 and
     * rangeMaxValue 75, the top edge lands at 125 px.
     */
    private fun calculateAllMetrics(contentWidth: Int, contentHeight: Int) {
        val barWidth = contentWidth.toFloat()
        val barHeight = contentHeight.toFloat()
        val scaleBarLeft = barWidth * (1 - scaleBarSize) / 2
        val scaleBarRight = barWidth * (1 + scaleBarSize) / 2
        val rangeBarTop = barHeight * (maxValue - rangeMaxValue) / (maxValue - minValue)
        val rangeBarBottom = barHeight * (maxValue - rangeMinValue) / (maxValue - minValue)
        val valueLine =  barHeight * (maxValue - currentValue) / (maxValue - minValue)
        val valueLineLeft = barWidth * (1 + scaleBarSize) / 2 -
                barWidth * currentValueLineSize
        val valueLineRight = barWidth * (1 + scaleBarSize) / 2

        scaleBarBounds.set(scaleBarLeft, 0f, scaleBarRight, barHeight)
        // The integer cast drops a partial last interval, so a span of 100 with smallStep 3 gives
        // 33 ticks of height/33.
        smallStepNumber = ((maxValue - minValue) / smallStep).toInt()
        smallStepHeight = scaleBarBounds.height() / smallStepNumber
        bigStepNumber = ((maxValue - minValue) / bigStep).toInt()
        bigStepHeight = scaleBarBounds.height() / bigStepNumber

        // The band runs from the scale bar's left edge to the full content width, so labels drawn
        // right-aligned at that width sit inside it.
        rangeBar.set(scaleBarLeft, rangeBarTop, barWidth, rangeBarBottom)
        rangeBarBounds.set(scaleBarLeft, 0f, barWidth, barHeight)
        // Converts the minimum gap from value units to pixels. For example, 500 × 2 / 100 gives 10
        // px.
        rangeBarMinHeight = rangeBarBounds.height() * rangeMinSize / (maxValue - minValue)

        currentValueLine.set(valueLineLeft, valueLine, valueLineRight, valueLine)

        calculateCurrentTextMetrics(barHeight, valueLine)
        calculateTopTextMetrics(0f, barHeight, rangeBarTop, rangeBarBottom)
        calculateBottomTextMetrics(0f, barHeight, rangeBarTop, rangeBarBottom)
    }

    /**
     * When the marker is within one value-text height of the bottom, the number sits above the
     * line and the extra text above that. Otherwise the number hangs below the line and the extra
     * text sits above it. Ascent is negative, so subtracting it moves a baseline down.
     */
    private fun calculateCurrentTextMetrics(barHeight: Float, valueLine: Float) {
        val fontMetrics = valueTextPaint.fontMetrics
        if (barHeight - valueLine < valueTextHeight) {
            currentValueY = valueLine
            currentTextY = valueLine + fontMetrics.ascent
        } else {
            currentValueY = valueLine - fontMetrics.ascent
            currentTextY = valueLine
        }
    }

    /**
     * Chooses where the minimum's number and its extra text go. The first case applies when the
     * top label has no room above the band and the band is too short: the bottom labels are
     * stacked below the top labels. The second case applies when there is no room below the band:
     * the labels sit just inside it, above the bottom edge. Otherwise they hang below the bottom
     * edge.
     */
    private fun calculateBottomTextMetrics(barTop: Float, barBottom: Float, rangeTop: Float,
                                           rangeBottom: Float) {
        val fontMetrics = valueTextPaint.fontMetrics
        if (rangeTop - barTop < valueTextHeight + topTextHeight
            && rangeBottom - rangeTop < topTextHeight + valueTextHeight)
        {
            // Twice the ascent places this baseline one value line below the top number, which
            // itself hangs below rangeTop.
            bottomValueY = rangeTop - 2 * fontMetrics.ascent + topTextHeight
            bottomTextY = bottomValueY + bottomTextHeight
        }
        else if (barBottom - rangeBottom < valueTextHeight + bottomTextHeight) {
            bottomTextY = rangeBottom - fontMetrics.bottom
            bottomValueY = bottomTextY - bottomTextHeight
        } else {
            bottomValueY = rangeBottom - fontMetrics.ascent
            bottomTextY = rangeBottom - fontMetrics.ascent + bottomTextHeight
        }
    }

    /**
     * Mirrors the bottom layout for the maximum. The first case, no room below and a short band,
     * stacks the top labels above the bottom labels. The second case, no room above, puts them
     * just inside the band below its top edge. Otherwise they sit above the top edge.
     */
    private fun calculateTopTextMetrics(barTop: Float, barBottom: Float, rangeTop: Float,
                                        rangeBottom: Float) {
        val fontMetrics = valueTextPaint.fontMetrics
        if (barBottom - rangeBottom < valueTextHeight + bottomTextHeight
            && rangeBottom - rangeTop < valueTextHeight + bottomTextHeight)
        {
            topValueY = rangeBottom - valueTextHeight - bottomTextHeight
            topTextY = topValueY - valueTextHeight
        }
        else if (rangeTop - barTop < valueTextHeight + topTextHeight) {
            topValueY = rangeTop - fontMetrics.ascent + topTextHeight
            topTextY = rangeTop + topTextHeight
        } else {
            topValueY = rangeTop - fontMetrics.bottom
            topTextY = rangeTop - valueTextHeight
        }
    }

    /**
     * Both loops run 0..n, so each draws n + 1 lines including both ends. The big-step lines are
     * drawn second so they overwrite any small-step lines at the same y.
     */
    private fun drawScaleBar(canvas: Canvas) {
        val scaleBarLeft = scaleBarBounds.left
        val scaleBarRight = scaleBarBounds.right

        for (i in 0..smallStepNumber) {
            val top = scaleBarBounds.top + i * smallStepHeight
            canvas.drawLine(scaleBarLeft, top, scaleBarRight, top, smallStepLinePaint)
        }

        for (i in 0..bigStepNumber) {
            val top = scaleBarBounds.top + i * bigStepHeight
            canvas.drawLine(scaleBarLeft, top, scaleBarRight, top, bigStepLinePaint)
        }
    }

    /**
     * This is the only text that uses the animated textColorAlpha, so only the current value dims
     * while an edge is dragged.
     */
    private fun drawCurrentValue(canvas: Canvas) {
        valueLinePaint.color = currentLineColor
        canvas.drawLine(currentValueLine.left, currentValueLine.top, currentValueLine.right,
            currentValueLine.bottom, valueLinePaint)

        valueTextPaint.run {
            color = currentTextColor
            textAlign = Paint.Align.LEFT
            alpha = textColorAlpha
            // The number is rounded for display only. The stored value keeps its fraction.
            canvas.drawText("${currentValue.roundToInt()}$units", 0f, currentValueY, this)
        }

        extraTextPaint.run {
            color = currentTextColor
            textAlign = Paint.Align.LEFT
            alpha = textColorAlpha
            canvas.drawText(currentText, 0f, currentTextY, this)
        }
    }

    /**
     * The edge lines start at their animated left x rather than at the band's left, so a held
     * edge's line extends across the whole width.
     */
    private fun drawRangeBar(canvas: Canvas) {
        val rangeLeft = rangeBar.left
        val rangeRight = rangeBar.right
        val rangeTop = rangeBar.top
        val rangeBottom = rangeBar.bottom

        valueLinePaint.color = topLineColor
        canvas.drawLine(rangeBarTopLeft, rangeTop, rangeRight, rangeTop, valueLinePaint)
        valueLinePaint.color = bottomLineColor
        canvas.drawLine(rangeBarBottomLeft, rangeBottom, rangeRight, rangeBottom, valueLinePaint)

        // The fill is inset by half the line width at top and bottom so it does not paint over the
        // stroked edge lines.
        canvas.drawRect(rangeLeft, rangeTop + valueLineWidth / 2, rangeRight,
            rangeBottom - valueLineWidth / 2, rangeFillPaint)

        // Right alignment makes topValueX the text's right end. The animation moves that end to
        // the text's own width, which puts the label flush at x = 0.
        valueTextPaint.run {
            color = topTextColor
            textAlign = Paint.Align.RIGHT
            alpha = defaultTextColorAlpha
            canvas.drawText("${rangeMaxValue.roundToInt()}$units", topValueX, topValueY, this)
        }
        if (topText.isNotEmpty()) extraTextPaint.run {
            color = topTextColor
            textAlign = Paint.Align.RIGHT
            alpha = defaultTextColorAlpha
            canvas.drawText(topText, topValueX, topTextY, this)
        }

        valueTextPaint.run {
            color = bottomTextColor
            textAlign = Paint.Align.RIGHT
            alpha = defaultTextColorAlpha
            canvas.drawText("${rangeMinValue.roundToInt()}$units", bottomValueX, bottomValueY, this)
        }
        if (bottomText.isNotEmpty()) extraTextPaint.run {
            color = bottomTextColor
            textAlign = Paint.Align.RIGHT
            alpha = defaultTextColorAlpha
            canvas.drawText(bottomText, bottomValueX, bottomTextY, this)
        }
    }

    /**
     * Converts to content coordinates to match onDraw. A down that misses the band, and any move
     * with no grabbed handle, fall through to View's default handling. A disabled view consumes
     * nothing.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        val eventX = event.x - paddingLeft
        val eventY = event.y - paddingTop
        if (isEnabled) {
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    if (!onActionDown(eventX, eventY)) return super.onTouchEvent(event)
                }
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    parent.requestDisallowInterceptTouchEvent(false)
                    onActionUp()
                }
                MotionEvent.ACTION_MOVE -> {
                    if (onActionMove(eventY)) {
                        // Keeps a scrolling parent from taking the gesture while an edge or the
                        // band is being dragged.
                        parent.requestDisallowInterceptTouchEvent(true)
                    } else {
                        return super.onTouchEvent(event)
                    }
                }
            }
            return true
        }
        return false
    }

    /**
     * Width of the number currently shown for the held edge, used as the label's animated right
     * end. The band body has no label animation and yields 0.
     */
    private fun measureText(touchHandle: TouchHandle?): Float {
        return when (touchHandle) {
            TouchHandle.MAX_THUMB -> valueTextPaint.measureText(
                "${rangeMaxValue.roundToInt()}$units")
            TouchHandle.MIN_THUMB -> valueTextPaint.measureText(
                "${rangeMinValue.roundToInt()}$units")
            else -> 0f
        }
    }

    /**
     * Stores the handle even when it is null, so a later move or up on a missed touch does
     * nothing. Old values are captured before any move changes them.
     */
    private fun onActionDown(eventX: Float, eventY: Float): Boolean {
        val handle = getTouchHandle(eventX, eventY)
        touchHandle = handle
        if (handle == null) return false

        startMoveLeftAnimation(this, handle, rangeBar.left, 0f, rangeBar.right,
                measureText(touchHandle), defaultTextColorAlpha, animatedTextColorAlpha)
        oldRangeMaxValue = rangeMaxValue
        oldRangeMinValue = rangeMinValue

        calculateTouchOffset(eventY)
        return true
    }

    /**
     * After the pixel rectangle moves, both values are derived back from it with v = max − (max −
     * min) × y / height. With max 100, min 0, height 500 and top 100, rangeMaxValue becomes 80.
     */
    private fun onActionMove(eventY: Float): Boolean {
        val touchY = eventY + touchOffset.y
        when (touchHandle) {
            TouchHandle.MAX_THUMB -> moveMaxThumb(touchY)
            TouchHandle.MIN_THUMB -> moveMinThumb(touchY)
            TouchHandle.RANGE_BAR -> moveRangeBar(touchY)
            null -> return false
        }
        rangeMaxValue = maxValue - (maxValue - minValue) * rangeBar.top / rangeBarBounds.height()
        rangeMinValue = maxValue - (maxValue - minValue) * rangeBar.bottom / rangeBarBounds.height()
        return true
    }

    /**
     * Slides the label and line back and restores alpha. The listener fires only when either value
     * differs from the value at touch down. The handle is cleared so that stray moves are ignored.
     */
    private fun onActionUp() {
        touchHandle?.let {
            startMoveRightAnimation(this, it, 0f, rangeBar.left, measureText(touchHandle),
                rangeBar.right, animatedTextColorAlpha, defaultTextColorAlpha)

            if (oldRangeMinValue != rangeMinValue || oldRangeMaxValue != rangeMaxValue) {
                rangeChangeListener?.invoke(this, rangeMinValue, rangeMaxValue)
            }
            touchHandle = null
        }
    }

    /**
     * The offset aims the band's centre at the finger. A move past the bounds is damped by 1.05,
     * and half of it is taken out of touchOffset, so further drags past the edge move the band
     * less.
     */
    private fun moveRangeBar(touchY: Float) {
        var offset = touchY - rangeBar.centerY()
        if (rangeBar.top + offset < rangeBarBounds.top
            || rangeBar.bottom + offset > rangeBarBounds.bottom)
        {
            offset /= 1.05f
            touchOffset.y -= offset / 2
        }
        // Kotlin's remainder keeps the sign, so the offset is truncated toward zero to a whole
        // number of small steps. For example, 13 px with 5 px steps moves 10 px, and −13 px moves
        // −10 px.
        offset -= offset % smallStepHeight
        rangeBar.offset(0f, offset)
        // Shifts the band back inside its bounds without changing its height.
        snapEdgesToBounds(rangeBar, rangeBarBounds)
    }

    /**
     * Snaps the finger's y down to a tick. Above the bounds, the edge pins to the top. Past the
     * bottom edge, the band collapses to its minimum height. Within the minimum gap, the whole
     * band is pushed down with this edge and then shifted back inside the bounds. Otherwise only
     * the top moves.
     */
    private fun moveMaxThumb(touchY: Float) {
        val maxValueTop = touchY - touchY % smallStepHeight
        if (maxValueTop < rangeBarBounds.top) {
            rangeBar.top = rangeBarBounds.top
        } else if (maxValueTop > rangeBar.bottom) {
            rangeBar.top = rangeBar.bottom - rangeBarMinHeight
        } else if (maxValueTop > rangeBar.bottom - rangeBarMinHeight) {
            rangeBar.offset(0f, maxValueTop - rangeBar.top)
            snapEdgesToBounds(rangeBar, rangeBarBounds)
        } else {
            rangeBar.top = maxValueTop
        }
    }

    /**
     * Mirror of moveMaxThumb for the bottom edge. Below the bounds, the edge pins to the bottom.
     * Above the top edge, the band collapses to its minimum height. Within the minimum gap, the
     * whole band is pushed up. Otherwise only the bottom moves.
     */
    private fun moveMinThumb(touchY: Float) {
        val minValueBottom = touchY - touchY % smallStepHeight
        if (minValueBottom > rangeBarBounds.bottom) {
            rangeBar.bottom = rangeBarBounds.bottom
        } else if (minValueBottom < rangeBar.top) {
            rangeBar.bottom = rangeBar.top + rangeBarMinHeight
        } else if (minValueBottom < rangeBar.top + rangeBarMinHeight) {
            rangeBar.offset(0f, minValueBottom - rangeBar.bottom)
            snapEdgesToBounds(rangeBar, rangeBarBounds)
        } else {
            rangeBar.bottom = minValueBottom
        }
    }

    /**
     * The top edge is tested first, so on a band thinner than twice touchRadius, a touch near both
     * edges grabs the maximum. The body counts only strictly between the edges.
     */
    private fun getTouchHandle(eventX: Float, eventY: Float): TouchHandle? {
        return when {
            isInHorizontalEdge(eventX, eventY, rangeBar.left, rangeBar.right,
                rangeBar.top, touchRadius) -> TouchHandle.MAX_THUMB
            isInHorizontalEdge(eventX, eventY, rangeBar.left, rangeBar.right,
                rangeBar.bottom, touchRadius) -> TouchHandle.MIN_THUMB
            isInCenterArea(eventX, eventY, rangeBar.left, rangeBar.top,
                rangeBar.right, rangeBar.bottom) -> TouchHandle.RANGE_BAR
            else -> null
        }
    }

    /**
     * Records the edge-to-finger distance. For example, grabbing 6 px below the top edge gives −6,
     * and later moves add it back.
     */
    private fun calculateTouchOffset(touchY: Float) {
        val offset = when (touchHandle) {
            TouchHandle.MAX_THUMB -> rangeBar.top - touchY
            TouchHandle.MIN_THUMB -> rangeBar.bottom - touchY
            TouchHandle.RANGE_BAR -> rangeBar.centerY() - touchY
            null -> 0f
        }
        touchOffset.set(0f, offset)
    }

    // COMPANION OBJECT WITH CONSTANTS AND UTILS

    companion object {

        private const val ANIM_DURATION = 200L
        private val ACCELERATE_INTERPOLATOR = AccelerateInterpolator()
        private val DECELERATE_INTERPOLATOR = DecelerateInterpolator()

        /**
         * Property adapters let ObjectAnimator write these private fields. Each write invalidates
         * the view so every animation frame redraws.
         */
        private val RANGE_TOP_LEFT =
            object : android.util.Property<RangeSeekBar, Float>(Float::class.java,
                "rangeTopLeft") {
                override fun set(`object`: RangeSeekBar, value: Float) {
                    `object`.rangeBarTopLeft = value
                    `object`.invalidate()
                }
                override fun get(`object`: RangeSeekBar): Float {
                    return `object`.rangeBarTopLeft
                }
            }

        private val RANGE_BOTTOM_LEFT =
            object : android.util.Property<RangeSeekBar, Float>(Float::class.java,
                "rangeBottomLeft") {
                override fun set(`object`: RangeSeekBar, value: Float) {
                    `object`.rangeBarBottomLeft = value
                    `object`.invalidate()
                }
                override fun get(`object`: RangeSeekBar): Float {
                    return `object`.rangeBarBottomLeft
                }
            }

        private val TOP_VALUE_X =
            object : android.util.Property<RangeSeekBar, Float>(Float::class.java, "topValueX") {
                override fun set(`object`: RangeSeekBar, value: Float) {
                    `object`.topValueX = value
                    `object`.invalidate()
                }
                override fun get(`object`: RangeSeekBar): Float {
                    return `object`.topValueX
                }
            }

        private val BOTTOM_TEXT_X =
            object : android.util.Property<RangeSeekBar, Float>(Float::class.java, "bottomValueX") {
                override fun set(`object`: RangeSeekBar, value: Float) {
                    `object`.bottomValueX = value
                    `object`.invalidate()
                }
                override fun get(`object`: RangeSeekBar): Float {
                    return `object`.bottomValueX
                }
            }

        private val TEXT_COLOR_ALPHA =
            object : android.util.Property<RangeSeekBar, Int>(Int::class.java, "textColorAlpha") {
                override fun set(`object`: RangeSeekBar, value: Int) {
                    `object`.textColorAlpha = value
                    `object`.invalidate()
                }
                override fun get(`object`: RangeSeekBar): Int {
                    return `object`.textColorAlpha
                }
            }

        /**
         * x must fall strictly inside the band horizontally. y counts when it is within dist of
         * the edge, inclusive.
         */
        private fun isInHorizontalEdge(x: Float, y: Float, left: Float, right: Float, top: Float,
                                       dist: Float): Boolean {
            return x > left && x < right && abs(y - top) <= dist
        }

        /**
         * Moves the rectangle, never resizes it, until each side lies within bounds. Vertical
         * checks run top then bottom.
         */
        private fun snapEdgesToBounds(rectF: RectF, bounds: RectF) {
            if (rectF.left < bounds.left) {
                rectF.offset(bounds.left - rectF.left, 0f)
            }
            if (rectF.top < bounds.top) {
                rectF.offset(0f, bounds.top - rectF.top)
            }
            if (rectF.right > bounds.right) {
                rectF.offset(bounds.right - rectF.right, 0f)
            }
            if (rectF.bottom > bounds.bottom) {
                rectF.offset(0f, bounds.bottom - rectF.bottom)
            }
        }

        /**
         * On touch down, the held edge's line slides its left end toward 0, its label slides from
         * the band's right end to its own width, and the current value fades. Only the two edge
         * handles animate. setAutoCancel cancels a still-running animator on the same target with
         * the same properties, such as an unfinished release animation.
         */
        private fun startMoveLeftAnimation(
            rangeSeekBar: RangeSeekBar,
            touchHandle: TouchHandle, currentRangeLeft: Float,
            animateRangeLeft: Float,
            currentTextX: Float,
            animatedTextX: Float,
            currentTextColorAlpha: Int,
            animatedTextColorAlpha: Int
        ) {
            if (touchHandle == TouchHandle.MAX_THUMB) {
                ObjectAnimator.ofPropertyValuesHolder(
                    rangeSeekBar,
                    PropertyValuesHolder.ofFloat(RANGE_TOP_LEFT,
                        currentRangeLeft,
                        animateRangeLeft),
                    PropertyValuesHolder.ofFloat(TOP_VALUE_X,
                        currentTextX,
                        animatedTextX),
                    PropertyValuesHolder.ofInt(TEXT_COLOR_ALPHA,
                        currentTextColorAlpha,
                        animatedTextColorAlpha)
                ).apply {
                    setAutoCancel(true)
                    duration = ANIM_DURATION
                    interpolator = ACCELERATE_INTERPOLATOR
                    start()
                }
            }
            if (touchHandle == TouchHandle.MIN_THUMB) {
                ObjectAnimator.ofPropertyValuesHolder(
                    rangeSeekBar,
                    PropertyValuesHolder.ofFloat(RANGE_BOTTOM_LEFT,
                        currentRangeLeft,
                        animateRangeLeft),
                    PropertyValuesHolder.ofFloat(BOTTOM_TEXT_X,
                        currentTextX,
                        animatedTextX),
                    PropertyValuesHolder.ofInt(TEXT_COLOR_ALPHA,
                        currentTextColorAlpha,
                        animatedTextColorAlpha)
                ).apply {
                    setAutoCancel(true)
                    duration = ANIM_DURATION
                    interpolator = ACCELERATE_INTERPOLATOR
                    start()
                }
            }
        }

        /**
         * Release animation with the same properties in reverse order of values. It decelerates
         * where the press animation accelerates, so a quick tap blends the two through
         * auto-cancel.
         */
        private fun startMoveRightAnimation(
            rangeSeekBar: RangeSeekBar,
            touchHandle: TouchHandle,
            currentRangeLeft: Float,
            animateRangeLeft: Float,
            currentTextX: Float,
            animatedTextX: Float,
            currentTextColorAlpha: Int,
            animatedTextColorAlpha: Int
        ) {
            if (touchHandle == TouchHandle.MAX_THUMB) {
                ObjectAnimator.ofPropertyValuesHolder(
                    rangeSeekBar,
                    PropertyValuesHolder.ofFloat(RANGE_TOP_LEFT,
                        currentRangeLeft,
                        animateRangeLeft),
                    PropertyValuesHolder.ofFloat(TOP_VALUE_X,
                        currentTextX,
                        animatedTextX),
                    PropertyValuesHolder.ofInt(TEXT_COLOR_ALPHA,
                        currentTextColorAlpha,
                        animatedTextColorAlpha)
                ).apply {
                    setAutoCancel(true)
                    duration = ANIM_DURATION
                    interpolator = DECELERATE_INTERPOLATOR
                    start()
                }
            }
            if (touchHandle == TouchHandle.MIN_THUMB) {
                ObjectAnimator.ofPropertyValuesHolder(
                    rangeSeekBar,
                    PropertyValuesHolder.ofFloat(RANGE_BOTTOM_LEFT,
                        currentRangeLeft,
                        animateRangeLeft),
                    PropertyValuesHolder.ofFloat(BOTTOM_TEXT_X,
                        currentTextX,
                        animatedTextX),
                    PropertyValuesHolder.ofInt(TEXT_COLOR_ALPHA,
                        currentTextColorAlpha,
                        animatedTextColorAlpha)
                ).apply {
                    setAutoCancel(true)
                    duration = ANIM_DURATION
                    interpolator = DECELERATE_INTERPOLATOR
                    start()
                }
            }
        }

        /**
         * Strict on all four sides, so points on an edge line never count as the band body.
         */
        private fun isInCenterArea(eventX: Float, eventY: Float, left: Float, top: Float,
                                   right: Float, bottom: Float): Boolean {
            return eventX > left && eventX < right && eventY > top && eventY < bottom
        }
    }
}
