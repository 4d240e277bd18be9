/*
 * Draws a vertical scale, within the padded area, that maps values linearly from maxValue at the
 * top to minValue at the bottom. On that scale it draws a line for currentValue, a top line for
 * rangeMaxValue and a bottom line for rangeMinValue, with a translucent fill between them, and an
 * arrow from the current line toward the range when the value lies outside it. Every public setter
 * calls postInvalidate, and onDraw rebuilds all geometry through calculateAllMetrics before
 * painting. XML attributes are read once in init through applyStyle, which must create the paints
 * before any setter that writes to them runs.
 */
package com.lorravan.daikinonehome.presentation.widgets

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import com.lorravan.daikinonehome.R
import com.lorravan.daikinonehome.presentation.ui.utils.dpToPx

class ModeView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    companion object {
        const val UNDEFINED = -1f
        const val DEBUG = false
    }

    /**
     * Out-of-range values are ignored silently, not clamped: with the defaults minValue -1 and
     * maxValue 100, assigning 150 keeps the old value. Changing maxValue or minValue later does
     * not re-check the stored value.
     */
    var currentValue: Float = UNDEFINED
        set(value) {
            if (value <= maxValue && minValue <= value) {
                field = value
                postInvalidate()
            }
        }
    /**
     * Only values from 0 to 1 are stored; anything else leaves the previous fraction unchanged.
     */
    var currentValueLineSize: Float = 0.2f
        set(value) {
            if (value in 0.0..1.0) {
                field = value
                postInvalidate()
            }
        }
    private var currentValueLine = RectF()
    var maxValue: Float = 100f
        set(value) {
            field = value
            postInvalidate()
        }
    /**
     * Defaults to the UNDEFINED marker, so the scale starts at -1 unless a minimum is set.
     */
    var minValue: Float = UNDEFINED
        set(value) {
            field = value
            postInvalidate()
        }
    var smallStep: Float = 1f
        set(value) {
            field = value
            postInvalidate()
        }
    /*
    Обозначает какую долю (в диапазоне от 0 до 1) от ширины view занимает на нем шкала
     */
    var scaleBarSize: Float = 0.1f
        set(value) {
            if (value in 0.0..1.0) {
                field = value
                // Uses the same formula as the left edge in calculateAllMetrics. Before the first
                // measure pass measuredWidth is 0, so this yields 0 until onMeasure recomputes it.
                rangeBarTopLeft = (measuredWidth - paddingLeft - paddingRight) * (1 - value) / 2
                rangeBarBottomLeft = rangeBarTopLeft
                postInvalidate()
            }
        }
    private var scaleBarBounds = RectF()
    /**
     * UNDEFINED (-1) means no top limit, so a real limit of exactly -1 is treated as unset. The
     * same applies to rangeMinValue.
     */
    var rangeMaxValue: Float = UNDEFINED
        set(value) {
            field = value
            postInvalidate()
        }
    var rangeMinValue: Float = UNDEFINED
        set(value) {
            field = value
            postInvalidate()
        }
    private var rangeBar = RectF()
    /**
     * Start x of the range lines. It is kept in sync by onMeasure and by the scaleBarSize setter.
     */
    private var rangeBarTopLeft = 0f
    private var rangeBarBottomLeft = 0f

    /**
     * Setters that touch a Paint need the lateinit paints to exist already, which applyStyle
     * ensures before it assigns them.
     */
    var smallStepLineColor = Color.GRAY
        set(value) {
            field = value
            smallStepLinePaint.color = value
            postInvalidate()
        }
    var smallStepLineWidth: Float = dpToPx(1f)
        set(value) {
            field = value
            smallStepLinePaint.strokeWidth = value
            postInvalidate()
        }
    var currentLineColor = Color.GRAY
        set(value) {
            field = value
            postInvalidate()
        }
    var topLineColor = Color.BLUE
        set(value) {
            field = value
            postInvalidate()
        }
    var bottomLineColor = Color.RED
        set(value) {
            field = value
            postInvalidate()
        }
    var valueLineWidth: Float = dpToPx(3f)
        set(value) {
            field = value
            valueLinePaint.strokeWidth = value
            postInvalidate()
        }
    var arrowLineWidth: Float = dpToPx(3f)
        set(value) {
            field = value
            arrowLinePaint.strokeWidth = value
            postInvalidate()
        }
    var arrowHeadSize = dpToPx(15f)
        set(value) {
            field = value
            postInvalidate()
        }
    /**
     * White at alpha 68 of 255, so the range fill lets the background show through.
     */
    var rangeFillColor = Color.argb(68, 255, 255, 255)
        set(value) {
            field = value
            rangeFillPaint.color = value
            postInvalidate()
        }
    /**
     * Colours and stroke widths reach these paints only through the property setters, which
     * applyStyle invokes with either the XML value or the current default.
     */
    private lateinit var smallStepLinePaint: Paint
    private lateinit var valueLinePaint: Paint
    private lateinit var arrowLinePaint: Paint
    private lateinit var rangeFillPaint: Paint
    private var smallStepNumber = 0
    private var smallStepHeight = 0f

    init {
        applyStyle(attrs, defStyleAttr)
    }

    /**
     * The paints are created first because the later setter calls write into them; accessing a
     * lateinit paint earlier would throw. maxValue and minValue are read before currentValue so
     * its range check uses the XML limits.
     */
    private fun applyStyle(attrs: AttributeSet?, defStyleAttr: Int) {
        valueLinePaint = Paint()
        arrowLinePaint = Paint()
        smallStepLinePaint = Paint()
        rangeFillPaint = Paint().apply {
            style = Paint.Style.FILL
        }
        val a = context.obtainStyledAttributes(
            attrs, R.styleable.ModeView, defStyleAttr, 0
        )
        // With base and pbase both 1, a "50%" or "50%p" attribute becomes 0.5.
        currentValueLineSize =
            a.getFraction(
                R.styleable.ModeView_currentValueLineSize,
                1,
                1,
                currentValueLineSize
            )
        maxValue = a.getFloat(R.styleable.ModeView_maxValue, maxValue)
        minValue = a.getFloat(R.styleable.ModeView_minValue, minValue)
        // This is read after maxValue and minValue, so it is checked against the limits from XML.
        currentValue = a.getFloat(R.styleable.ModeView_currentValue, currentValue)
        smallStep = a.getFloat(R.styleable.ModeView_smallStep, smallStep)
        scaleBarSize = a.getFraction(R.styleable.ModeView_scaleBarSize, 1, 1, scaleBarSize)
        rangeMaxValue = a.getFloat(R.styleable.ModeView_rangeMaxValue, rangeMaxValue)
        rangeMinValue = a.getFloat(R.styleable.ModeView_rangeMinValue, rangeMinValue)

        smallStepLineColor = a.getColor(R.styleable.ModeView_smallStepLineColor, smallStepLineColor)
        smallStepLineWidth = a.getDimension(R.styleable.ModeView_smallStepLineWidth, smallStepLineWidth)

        currentLineColor = a.getColor(R.styleable.ModeView_currentLineColor, currentLineColor)

        topLineColor = a.getColor(R.styleable.ModeView_topLineColor, topLineColor)
        bottomLineColor = a.getColor(R.styleable.ModeView_bottomLineColor, bottomLineColor)
        valueLineWidth = a.getDimension(R.styleable.ModeView_valueLineWidth, valueLineWidth)

        arrowLineWidth = a.getDimension(R.styleable.ModeView_arrowLineWidth, arrowLineWidth)
        arrowHeadSize = a.getDimension(R.styleable.ModeView_arrowHeadSize, arrowHeadSize)
        rangeFillColor = a.getColor(R.styleable.ModeView_rangeFillColor, rangeFillColor)
        // Recycling must come after the last read from the typed array.
        a.recycle()
    }

    /**
     * Re-derives the range-line start from the measured width, because the scaleBarSize setter may
     * have run while the width was still 0.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        rangeBarTopLeft = (measuredWidth - paddingLeft - paddingRight) * (1 - scaleBarSize) / 2
        rangeBarBottomLeft = rangeBarTopLeft
    }

    /**
     * The geometry is computed in content coordinates, so the canvas is shifted by the padding and
     * restored afterwards. The range lines and fill are painted after the current-value line.
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val availableWidth = width - paddingLeft - paddingRight
        val availableHeight = height - paddingTop - paddingBottom
        calculateAllMetrics(availableWidth, availableHeight)

        canvas.save()
        canvas.translate(paddingLeft.toFloat(), paddingTop.toFloat())

        drawCurrentValue(canvas)
        drawRangeBar(canvas)
        drawArrow(canvas)
        canvas.restore()
    }

    /**
     * Every value maps to y = (maxValue - v) / (maxValue - minValue) * height. For example, with
     * max 30, min 10 and height 200: rangeMax 25 gives top 50, rangeMin 15 gives bottom 150, and
     * current 28 gives y 20. An unset limit (-1) still produces a coordinate here; drawRangeBar
     * skips drawing it.
     */
    private fun calculateAllMetrics(width: Int, height: Int) {
        val left = width * (1 - scaleBarSize) / 2
        val right = width * (1 + scaleBarSize) / 2
        val topm = maxValue - rangeMaxValue
        val top = topm / (maxValue - minValue) * height
        val bottomm = maxValue - rangeMinValue
        val bottom = bottomm / (maxValue - minValue) * height

        val circleYm = maxValue - currentValue
        val circleY = circleYm / (maxValue - minValue) * height

        scaleBarBounds.set(left, 0f, right, height.toFloat())

        // The step count is truncated. A range of 20 with a step of 1 gives 20 steps, each 10 px
        // high on a 200 px bar.
        smallStepNumber = ((maxValue - minValue) / smallStep).toInt()
        smallStepHeight = scaleBarBounds.height() / smallStepNumber

        rangeBar.set(left, top, right, bottom)
        currentValueLine.set(left, circleY, right, circleY)
    }

    private fun drawScaleBar(canvas: Canvas) {
        val stepLeft = scaleBarBounds.left
        val stepRight = scaleBarBounds.right

        for (i in 0..smallStepNumber) {
            val stepY = scaleBarBounds.top + (i * smallStepHeight)
            canvas.drawLine(stepLeft, stepY, stepRight, stepY, smallStepLinePaint)
        }
    }

    /**
     * valueLinePaint is shared with drawRangeBar, so its colour is set before every draw.
     */
    private fun drawCurrentValue(canvas: Canvas) {
        valueLinePaint.color = currentLineColor
        canvas.drawLine(
            currentValueLine.left,
            currentValueLine.top,
            currentValueLine.right,
            currentValueLine.bottom,
            valueLinePaint
        )
    }

    /**
     * Each limit line is drawn only when that limit is set. The fill needs both limits.
     */
    private fun drawRangeBar(canvas: Canvas) {
        val left = rangeBar.left
        val right = rangeBar.right
        val top = rangeBar.top
        val bottom = rangeBar.bottom
        if (rangeMaxValue != UNDEFINED) {
            valueLinePaint.color = topLineColor
            canvas.drawLine(rangeBarTopLeft, top, right, top, valueLinePaint)
        }

        if (rangeMinValue != UNDEFINED) {
            valueLinePaint.color = bottomLineColor
            canvas.drawLine(rangeBarBottomLeft, bottom, right, bottom, valueLinePaint)
        }

        if (rangeMaxValue != UNDEFINED && rangeMinValue != UNDEFINED) {
            // The fill is inset by half the line width at each end. Strokes are centred on their
            // y, so the fill stops where each line begins.
            canvas.drawRect(
                left, top + valueLineWidth / 2, right, bottom - valueLineWidth / 2, rangeFillPaint
            )
        }
    }

    /**
     * Draws nothing when the value is unset or already inside the range. Otherwise the arrow is
     * coloured like the range line it points to.
     */
    private fun drawArrow(canvas: Canvas) {
        if (currentValue == UNDEFINED) return
        // An unset rangeMin still compares as -1 here, so with only rangeMax set, any value up to
        // rangeMax counts as inside. An unset rangeMax sets no upper limit.
        if (rangeMinValue <= currentValue &&
            (currentValue <= rangeMaxValue || rangeMaxValue == UNDEFINED)) return
        if (rangeMinValue == UNDEFINED && rangeMaxValue == UNDEFINED) return

        // This is true when the value is above a set rangeMax, so the arrow points down to the top
        // line. In every other drawn case it points up to the bottom line.
        val drawArrowToBottom =
            currentValue > rangeMaxValue && rangeMaxValue != UNDEFINED
        if (drawArrowToBottom) {
            arrowLinePaint.color = topLineColor
        } else {
            arrowLinePaint.color = bottomLineColor
        }
        // Centred on the scale bar in the padded coordinates of the shifted canvas.
        val left = scaleBarBounds.centerX()
        var top = if (drawArrowToBottom) currentValueLine.top else rangeBar.bottom
        var bottom = if (drawArrowToBottom) rangeBar.top else currentValueLine.bottom

        // Both ends are shifted by twice the arrow line width, up for a downward arrow and down
        // for an upward one. With current y 20, range top 50 and a width of 3 px, the line runs
        // from 14 to 44, leaving the tip 6 px short of the range line.
        val arrowSize = arrowLineWidth * 2 * (if (drawArrowToBottom) -1 else 1)
        top += arrowSize
        bottom += arrowSize
        canvas.drawLine(left, top, left, bottom, arrowLinePaint)
        val arrowHeadTip = when (drawArrowToBottom) {
            true -> Pair(left, bottom)
            false -> Pair(left, top)
        }
        drawArrowHead(canvas, arrowHeadTip.first, arrowHeadTip.second, drawArrowToBottom)
    }

    /**
     * Draws two strokes from points arrowHeadSize to each side of the tip, and arrowHeadSize
     * behind it, ending half a line width past the tip's centre so the strokes cross there. With a
     * tip at (100, 44), size 15, width 3 and a downward head, the strokes run from (85, 29) to
     * (101.5, 44) and from (115, 29) to (98.5, 44).
     */
    private fun drawArrowHead(canvas: Canvas, topX: Float, topY: Float, bottomArrowHead: Boolean) {
        val arrowLineBottomY = if (bottomArrowHead) topY - arrowHeadSize else topY + arrowHeadSize
        canvas.drawLine(
            topX - arrowHeadSize,
            arrowLineBottomY,
            topX + arrowLineWidth / 2,
            topY,
            arrowLinePaint
        )
        canvas.drawLine(
            topX + arrowHeadSize,
            arrowLineBottomY,
            topX - arrowLineWidth / 2,
            topY,
            arrowLinePaint
        )
    }
}
