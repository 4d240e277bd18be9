/*
 * A custom Android view that draws a horizontal scale of tick marks with a shaded range band over
 * it. The user drags the band's two thumb lines, or the band itself, to pick a minimum and a
 * maximum value, and each is labelled with its rounded value plus a units string. Public
 * properties store configuration and request a redraw, and applyStyle fills them from XML
 * attributes at construction. Every onDraw rebuilds all pixel geometry from the current values
 * through calculateAllMetrics, then paints. A touch gesture runs down, move, up: ACTION_DOWN picks
 * a handle, ACTION_MOVE moves rangeBar in pixels and converts it back to rangeMinValue and
 * rangeMaxValue, and ACTION_UP notifies rangeChangeListener if either value changed.
 */
package com.lorravan.daikinonehome.presentation.widgets

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PointF
import android.graphics.RectF
import android.graphics.Typeface
import android.text.TextPaint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.core.content.res.ResourcesCompat
import com.lorravan.daikinonehome.R
import com.lorravan.daikinonehome.presentation.ui.utils.dpToPx
import com.lorravan.daikinonehome.presentation.ui.utils.spToPx
import kotlin.math.abs
import kotlin.math.roundToInt

class HorizontalRangeSeekBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    View(context, attrs, defStyleAttr) {
    /**
     * The value domain that is mapped across the full content width; the setter only stores the
     * value, and geometry is recomputed on the next draw.
     */
    var maxValue: Float = 100f
        set(maxVal) {
            field = maxVal
            postInvalidate()
        }
    var minValue: Float = 0f
        set(minVal) {
            field = minVal
            postInvalidate()
        }
    var bigStep: Float = 10f
        set(bigStep) {
            field = bigStep
            postInvalidate()
        }
    var smallStep: Float = 1f
        set(smallStep) {
            field = smallStep
            postInvalidate()
        }
    /**
     * Fraction of content height that the tick marks span, centred vertically; values outside 0..1
     * are silently ignored. For example, 0.1 on a 200px-tall area draws ticks from y=90 to y=110.
     */
    var scaleBarSize: Float = 0.1f
        set(scaleBarSize) {
            if (scaleBarSize in 0.0f..1.0f) {
                field = scaleBarSize
                postInvalidate()
            }
        }
    /**
     * Same rule as scaleBarSize, for the band's height: 0.14 on 200px gives y=86 to y=114.
     */
    var rangeBarSize: Float = 0.14f
        set(rangeBarSize) {
            if (rangeBarSize in 0.0f..1.0f) {
                field = rangeBarSize
                postInvalidate()
            }
        }
    /**
     * Accepted only inside [minValue, maxValue]; anything else is dropped without notice, and no
     * ordering against rangeMinValue is checked here.
     */
    var rangeMaxValue = 75f
        set(value) {
            if (value <= maxValue && minValue <= value) {
                field = value
                postInvalidate()
            }
        }
    var rangeMinValue = 25f
        set(value) {
            if (value <= maxValue && minValue <= value) {
                field = value
                postInvalidate()
            }
        }
    /**
     * Smallest span, in value units, that thumb drags preserve; calculateAllMetrics converts it to
     * pixels as rangeBarMinWidth.
     */
    var rangeMinSize = 2f
        set(value) {
            field = value
            postInvalidate()
        }
    var smallStepLineColor: Int = Color.GRAY
        set(color) {
            field = color
            smallStepLinePaint.color = color
            postInvalidate()
        }
    var smallStepLineWidth: Float = dpToPx(1f)
        set(width) {
            field = width
            smallStepLinePaint.strokeWidth = field
            postInvalidate()
        }
    var bigStepLineColor: Int = Color.WHITE
        set(color) {
            field = color
            bigStepLinePaint.color = field
            postInvalidate()
        }
    var bigStepLineWidth: Float = dpToPx(2f)
        set(width) {
            field = width
            bigStepLinePaint.strokeWidth = field
            postInvalidate()
        }
    /**
     * The line colours are applied to the shared valueLinePaint just before each thumb line is
     * drawn, so these setters only invalidate.
     */
    var rightLineColor: Int = Color.BLUE
        set(color) {
            field = color
            postInvalidate()
        }
    var leftLineColor: Int = Color.RED
        set(color) {
            field = color
            postInvalidate()
        }
    var valueLineWidth: Float = dpToPx(3f)
        set(width) {
            field = width
            valueLinePaint.strokeWidth = field
            postInvalidate()
        }
    var rangeFillColor: Int = Color.argb(68, 255, 255, 255)
        set(fillColor) {
            field = fillColor
            rangeFillPaint.color = field
            postInvalidate()
        }
    /**
     * Real height is -ascent - descent, which is the distance from the baseline up to the text top
     * without the descender. The width is measured from the current rangeMinValue's toString form,
     * for example "25.0". Both feed the label placement.
     */
    var valueTextSize: Float = spToPx(50f)
        set(textSize) {
            field = textSize
            valueTextPaint.textSize = field

            val mFontMetrics = valueTextPaint.fontMetrics
            valueTextRealHeight = 0 - mFontMetrics.ascent - mFontMetrics.descent
            valueTextWidth = valueTextPaint.measureText(rangeMinValue.toString())
            postInvalidate()
        }
    var unitsTextSize: Float = spToPx(30f)
        set(textSize) {
            field = textSize
            unitsTextPaint.textSize = field

            val mFontMetrics = unitsTextPaint.fontMetrics
            unitsTextRealHeight = 0 - mFontMetrics.ascent - mFontMetrics.descent
            unitsTextWidth = unitsTextPaint.measureText(units)
            postInvalidate()
        }
    /**
     * Reassigning both sizes to themselves runs their setters again, so the text heights and
     * widths are re-measured with the new font.
     */
    var typeface: Typeface
        get() = valueTextPaint.typeface
        set(typeface) {
            valueTextPaint.typeface = typeface
            unitsTextPaint.typeface = typeface
            valueTextSize = valueTextSize
            unitsTextSize = unitsTextSize
        }
    var rightTextColor: Int = Color.BLUE
        set(color) {
            field = color
            postInvalidate()
        }
    var leftTextColor: Int = Color.RED
        set(color) {
            field = color
            postInvalidate()
        }
    var units: String = "%"
        set(value) {
            field = value
            unitsTextWidth = unitsTextPaint.measureText(field)
            postInvalidate()
        }

    /**
     * Which part the current gesture is dragging; it is null between gestures.
     */
    private var touchHandle: TouchHandle? = null
    private val scaleBarBounds = RectF()
    /**
     * Pixel rectangle of the selected range in content coordinates; it is rebuilt from the values
     * on every draw and mutated directly during drags.
     */
    private val rangeBar = RectF()
    /**
     * Full-width strip at the band's height that limits where thumb and band drags may go.
     */
    private val rangeBarBounds = RectF()
    private var smallStepNumber = 0
    private var bigStepNumber = 0
    private var rangeBarMinWidth = 0f
    private var smallStepWidth = 0f
    private var bigStepWidth = 0f
    private var valueTextWidth = 0f
    private var valueTextRealHeight = 0f
    private var unitsTextWidth = 0f
    private var unitsTextRealHeight = 0f
    private var bigStepLeftPosition = 0f
    /**
     * How far the thumb lines overshoot the band, and half the gap between the band and the
     * labels.
     */
    private var rangeLineIndent = 0f
    private val valueLinePaint = Paint()
    private val smallStepLinePaint = Paint()
    private val bigStepLinePaint = Paint()
    private val rangeFillPaint: Paint = Paint().apply {
        style = Paint.Style.FILL
    }
    private val valueTextPaint = TextPaint().apply {
        isAntiAlias = true
    }
    private val unitsTextPaint = TextPaint().apply {
        isAntiAlias = true
    }

    /**
     * Label baselines and x positions, computed in calculateAllMetrics and consumed by
     * drawRangeBar.
     */
    private var rightValueX: Float = 0.toFloat()
    private var rightValueY: Float = 0.toFloat()
    private var rightUnitsY: Float = 0.toFloat()
    private var leftValueX: Float = 0.toFloat()
    private var leftValueY: Float = 0.toFloat()
    private var leftUnitsY: Float = 0.toFloat()
    /**
     * Horizontal slop around each thumb line used for hit testing.
     */
    private val touchRadius = dpToPx(24.0f)
    /**
     * Distance from the finger to the grabbed handle's reference x. It is added to every move so
     * the handle keeps its position relative to the finger instead of jumping under it.
     */
    private val touchOffset = PointF()
    /**
     * Values captured at ACTION_DOWN and compared at ACTION_UP to decide whether to notify.
     */
    private var oldRangeMinValue = 0f
    private var oldRangeMaxValue = 0f
    /**
     * Renaming the generated JVM setter avoids a signature clash with setRangeChangeListener
     * below, which takes the same parameter type.
     */
    @set:JvmName("rangeChangeListenerValue")
    var rangeChangeListener: ((
        rangeBar: HorizontalRangeSeekBar,
        min: Float,
        max: Float
    )->Unit)? = null

    fun setRangeChangeListener(listener: ((rangeBar: HorizontalRangeSeekBar, min: Float, max: Float) -> Unit)?) {
        rangeChangeListener = listener
    }

    init {
        rangeLineIndent = dpToPx(8f)
        applyStyle(attrs, defStyleAttr)
    }

    /**
     * Each attribute falls back to the property's current value, and assignments go through the
     * setters so paints and text metrics update. The order matters: minValue and maxValue are set
     * before the range values, because their setters check against the domain. unitsTextSize is
     * set before units so the units width is measured at the final size, and the typeface comes
     * last so both texts are re-measured with it.
     */
    private fun applyStyle(attrs: AttributeSet?, defStyleAttr: Int) {
        val array = context
            .obtainStyledAttributes(attrs, R.styleable.HorizontalRangeSeekBar, defStyleAttr, 0)

        maxValue = array.getFloat(R.styleable.HorizontalRangeSeekBar_range_max_value, maxValue)
        minValue = array.getFloat(R.styleable.HorizontalRangeSeekBar_range_min_value, minValue)
        bigStep = array.getFloat(R.styleable.HorizontalRangeSeekBar_big_step, bigStep)
        smallStep = array.getFloat(R.styleable.HorizontalRangeSeekBar_small_step, smallStep)
        // With base and pbase of 1, the fraction comes back unscaled, so "10%" yields 0.1.
        scaleBarSize = array.getFraction(
            R.styleable.HorizontalRangeSeekBar_scale_bar_size,
            1,
            1,
            scaleBarSize
        )
        rangeBarSize =
            array.getFraction(R.styleable.HorizontalRangeSeekBar_range_bar_size, 1, 1, rangeBarSize)
        rangeMaxValue =
            array.getFloat(R.styleable.HorizontalRangeSeekBar_range_max_set_value, rangeMaxValue)
        rangeMinValue =
            array.getFloat(R.styleable.HorizontalRangeSeekBar_range_min_set_value, rangeMinValue)
        rangeMinSize = array.getFloat(R.styleable.HorizontalRangeSeekBar_range_min_size, rangeMinSize)
        smallStepLineColor = array.getColor(
            R.styleable.HorizontalRangeSeekBar_small_step_line_color,
            smallStepLineColor
        )
        smallStepLineWidth =
            array.getDimension(R.styleable.HorizontalRangeSeekBar_small_step_line_width,
                smallStepLineWidth)
        bigStepLineColor =
            array.getColor(R.styleable.HorizontalRangeSeekBar_big_step_line_color, bigStepLineColor)
        bigStepLineWidth =
            array.getDimension(R.styleable.HorizontalRangeSeekBar_big_step_line_width, bigStepLineWidth)
        rightLineColor =
            array.getColor(R.styleable.HorizontalRangeSeekBar_right_line_color, rightLineColor)
        leftLineColor =
            array.getColor(R.styleable.HorizontalRangeSeekBar_left_line_color, leftLineColor)
        valueLineWidth =
            array.getDimension(R.styleable.HorizontalRangeSeekBar_value_line_width, valueLineWidth)
        rangeFillColor =
            array.getColor(R.styleable.HorizontalRangeSeekBar_range_fill_color, rangeFillColor)
        valueTextSize =
            array.getDimension(R.styleable.HorizontalRangeSeekBar_value_text_size, valueTextSize)
        unitsTextSize =
            array.getDimension(R.styleable.HorizontalRangeSeekBar_units_text_size, unitsTextSize)
        // The fallback is the matching line colour rather than the text colour's own default.
        rightTextColor =
            array.getColor(R.styleable.HorizontalRangeSeekBar_right_text_color, rightLineColor)
        leftTextColor =
            array.getColor(R.styleable.HorizontalRangeSeekBar_left_text_color, leftLineColor)
        array.getString(R.styleable.HorizontalRangeSeekBar_units)?.let {
            units = it
        }
        // -1 marks an absent font attribute.
        val typefaceResourceId =
            array.getResourceId(R.styleable.HorizontalRangeSeekBar_font_family, -1)
        if (typefaceResourceId != -1) {
            ResourcesCompat.getFont(context, typefaceResourceId)?.let {
                typeface = it
            }
        }

        // The TypedArray is returned to the system; no attribute may be read after this.
        array.recycle()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // These shadow View.width and height with the padded content size. All geometry is in
        // content coordinates and the canvas is translated by the padding.
        val width = width - paddingLeft - paddingRight
        val height = height - paddingTop - paddingBottom
        // Recomputing on every frame is what makes property changes and drags appear without a
        // separate layout step.
        calculateAllMetrics(width, height)

        canvas.save()
        canvas.translate(paddingLeft.toFloat(), paddingTop.toFloat())
        drawScaleBar(canvas)
        drawRangeBar(canvas)
        canvas.restore()
    }

    private fun calculateAllMetrics(width: Int, height: Int) {
        val mWidth = width.toFloat()
        val mHeight = height.toFloat()

        val scaleBarTop = (1 - scaleBarSize) * mHeight / 2
        val scaleBarBottom = (1 + scaleBarSize) * mHeight / 2
        val rangeBarTop = (1 - rangeBarSize) * mHeight / 2
        val rangeBarBottom = (1 + rangeBarSize) * mHeight / 2
        // Maps a value to x. With min 0, max 100 and width 400, rangeMaxValue 75 gives (1 -
        // 25/100) * 400 = 300, and rangeMinValue 25 gives 100.
        val rangeBarRight = (1 - (this.maxValue - this.rangeMaxValue) / (this.maxValue - this.minValue)) * mWidth
        val rangeBarLeft = (1 - (this.maxValue - this.rangeMinValue) / (this.maxValue - this.minValue)) * mWidth

        scaleBarBounds.set(0f, scaleBarTop, mWidth, scaleBarBottom)
        // This is the number of minor intervals, truncated: range 100 with smallStep 1 gives 100
        // intervals of 4px each on a 400px bar.
        smallStepNumber = ((this.maxValue - this.minValue) / this.smallStep).toInt()
        smallStepWidth = scaleBarBounds.width() / smallStepNumber

        // Major ticks fall on integer multiples of bigStep: the first at or above min, the last at
        // or below max. For min 5, max 97 and step 10, that is 10 and 90, giving 8 intervals.
        val firstBigStep = getNearestRightBigStep(this.minValue.toInt())
        val lastBigStep = getNearestLeftBigStep(this.maxValue.toInt())
        bigStepNumber = ((lastBigStep - firstBigStep) / this.bigStep).toInt()
        bigStepLeftPosition = scaleBarBounds.left
        // Shifts the first major tick right by the minor steps between min and it; min 5 to 10
        // with smallStep 1 is 5 * smallStepWidth.
        if (firstBigStep != this.minValue.toInt()) {
            bigStepLeftPosition += smallStepWidth * ((firstBigStep - this.minValue) / this.smallStep)
        }
        var bigStepRightPosition = scaleBarBounds.right
        if (lastBigStep != this.maxValue.toInt()) {
            bigStepRightPosition -= smallStepWidth * ((this.maxValue - lastBigStep) / this.smallStep)
        }
        // Spreads the major ticks evenly between the first and last positions.
        bigStepWidth = (bigStepRightPosition - bigStepLeftPosition) / bigStepNumber

        rangeBar.set(rangeBarLeft, rangeBarTop, rangeBarRight, rangeBarBottom)
        rangeBarBounds.set(0f, rangeBarTop, mWidth, rangeBarBottom)
        // The minimum span in pixels: 400 * 2 / 100 = 8px for rangeMinSize 2 over a 0..100 domain.
        rangeBarMinWidth = this.rangeBarBounds.width() * this.rangeMinSize / (this.maxValue - this.minValue)
        calculateRightBottomTextMetrics(mWidth, rangeBarRight)
        calculateLeftTopTextMetrics(0f, rangeBarLeft)
    }

    /**
     * Counts up until the value is divisible by bigStep as an integer: 5 with step 10 gives 10,
     * and a multiple is returned unchanged.
     */
    private fun getNearestRightBigStep(value: Int): Int {
        var curStep = value
        while (curStep % this.bigStep.toInt() != 0) {
            curStep++
        }
        return curStep
    }

    /**
     * Counts down the same way: 97 with step 10 gives 90.
     */
    private fun getNearestLeftBigStep(value: Int): Int {
        var curStep = value
        while (curStep % this.bigStep.toInt() != 0) {
            curStep--
        }
        return curStep
    }

    /**
     * Both texts are top-aligned. The value's top is leftValueY - valueTextRealHeight, and placing
     * the units baseline at that top plus unitsTextRealHeight puts the units' top on the same
     * line.
     */
    private fun calculateLeftTopTextMetrics(boundLeft: Float, rangeLeft: Float) {
        leftValueY = rangeBar.top - rangeLineIndent * 2
        leftUnitsY = leftValueY - valueTextRealHeight + unitsTextRealHeight
        val leftTextPadding = rangeLeft - boundLeft
        // If the thumb is less than half a label width from the left edge, the label is pinned to
        // the edge; otherwise it starts a third of a label width left of the thumb. With a width
        // of 120, a thumb at 50 pins to 0, and a thumb at 100 starts the label at 60.
        if (leftTextPadding < valueTextWidth / 2) {
            leftValueX = boundLeft
        } else {
            leftValueX = rangeBar.left - valueTextWidth / 3
        }
    }

    /**
     * The labels sit below the band, with their tops 2 indents under it. Near the right edge,
     * value plus units is placed to end at the edge; otherwise the label starts a third of a label
     * width left of the right thumb.
     */
    private fun calculateRightBottomTextMetrics(boundRight: Float, rangeRight: Float) {
        rightValueY = rangeBar.bottom + rangeLineIndent * 2 + valueTextRealHeight
        rightUnitsY = rangeBar.bottom + rangeLineIndent * 2 + unitsTextRealHeight
        val rightTextPadding = boundRight - rangeRight
        if (rightTextPadding < valueTextWidth / 2) {
            rightValueX = boundRight - valueTextWidth - unitsTextWidth
        } else {
            rightValueX = rangeBar.right - valueTextWidth / 3
        }
    }

    /**
     * Minor ticks are drawn first, so major ticks overdraw them where they coincide. The inclusive
     * loops draw n+1 lines for n intervals.
     */
    private fun drawScaleBar(canvas: Canvas) {
        val lineTop = scaleBarBounds.top
        val lineBottom = scaleBarBounds.bottom

        for (i in 0..this.smallStepNumber) {
            val x = scaleBarBounds.left + i * this.smallStepWidth
            canvas.drawLine(x, lineTop, x, lineBottom, smallStepLinePaint)
        }
        for (i in 0..this.bigStepNumber) {
            val x = this.bigStepLeftPosition + i * this.bigStepWidth
            canvas.drawLine(x, lineTop, x, lineBottom, bigStepLinePaint)
        }
    }

    /**
     * Each thumb line overshoots the band by rangeLineIndent on its label's side, the right thumb
     * downward and the left thumb upward. On the other side it stops bigStepLineWidth inside the
     * band.
     */
    private fun drawRangeBar(canvas: Canvas) {
        val leftValueBar = rangeBar.left
        val rightValueBar = rangeBar.right
        val rangeTop = rangeBar.top
        val rangeBottom = rangeBar.bottom

        valueLinePaint.color = this.rightLineColor
        canvas.drawLine(rightValueBar, rangeTop + bigStepLineWidth, rightValueBar, rangeBottom + rangeLineIndent, valueLinePaint)
        valueLinePaint.color = this.leftLineColor
        canvas.drawLine(leftValueBar, rangeTop - rangeLineIndent, leftValueBar, rangeBottom - bigStepLineWidth, valueLinePaint)

        // The fill is inset vertically by half the thumb line width.
        canvas.drawRect(
            leftValueBar,
            rangeTop + valueLineWidth / 2,
            rightValueBar,
            rangeBottom - valueLineWidth / 2,
            rangeFillPaint
        )

        // Right text: "<value><units>", drawn below the range bar
        valueTextPaint.color = this.rightTextColor
        // Labels show the value rounded to an integer. The digits are re-measured every frame so
        // the units text follows the actual string width.
        val rightValueString = this.rangeMaxValue.roundToInt().toString()
        val rightValueTextWidth = valueTextPaint.measureText(rightValueString)
        canvas.drawText(rightValueString, rightValueX, rightValueY, valueTextPaint)
        unitsTextPaint.color = this.rightTextColor
        canvas.drawText(this.units, rightValueX + rightValueTextWidth, rightUnitsY, unitsTextPaint)

        // Left text: "<value><units>", drawn above the range bar
        valueTextPaint.color = this.leftTextColor
        val leftValueString = this.rangeMinValue.roundToInt().toString()
        val leftValueTextWidth = valueTextPaint.measureText(leftValueString)
        canvas.drawText(leftValueString, leftValueX, leftValueY, valueTextPaint)
        unitsTextPaint.color = this.leftTextColor
        canvas.drawText(this.units, leftValueX + leftValueTextWidth, leftUnitsY, unitsTextPaint)
    }

    /**
     * Touch points are shifted into the same content space that onDraw uses.
     */
    override fun onTouchEvent(e: MotionEvent): Boolean {
        val touchX = e.x - paddingLeft
        val touchY = e.y - paddingTop

        when (e.action) {
            MotionEvent.ACTION_DOWN -> {
                // A press that misses every handle falls back to View's default handling, so no
                // drag starts.
                if (!onActionDown(touchX, touchY)) {
                    return super.onTouchEvent(e)
                }
            }
            MotionEvent.ACTION_MOVE -> {
                if (onActionMove(touchX)) {
                    // This stops scrolling parents from intercepting the drag; it is released on
                    // up or cancel.
                    parent.requestDisallowInterceptTouchEvent(true)
                } else {
                    return super.onTouchEvent(e)
                }
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                parent.requestDisallowInterceptTouchEvent(false)
                onActionUp()
            }
        }

        return true
    }

    private fun onActionDown(touchX: Float, touchY: Float): Boolean {
        touchHandle = getTouchHandle(touchX, touchY)
        if (touchHandle == null) {
            return false
        }
        oldRangeMaxValue = rangeMaxValue
        oldRangeMinValue = rangeMinValue
        calculateTouchOffset(touchX)
        return true
    }

    /**
     * After moving rangeBar in pixels, the edges are converted back to values, so x 300 of 400
     * gives 0 + 100 * 300 / 400 = 75. The values must be written here because onDraw rebuilds
     * rangeBar from them.
     */
    private fun onActionMove(touchX: Float): Boolean {
        val moveX = touchX + touchOffset.x
        when (touchHandle) {
            TouchHandle.MAX_THUMB -> moveMaxThumb(moveX)
            TouchHandle.MIN_THUMB -> moveMinThumb(moveX)
            TouchHandle.RANGE_BAR -> moveRangeBar(moveX)
            else -> return false
        }
        rangeMaxValue = minValue + (maxValue - minValue) * rangeBar.right / rangeBarBounds.width()
        rangeMinValue = minValue + (maxValue - minValue) * rangeBar.left / rangeBarBounds.width()
        return true
    }

    /**
     * The listener fires at most once per gesture, including on cancel, and only if either value
     * differs from its value at press time.
     */
    private fun onActionUp() {
        if (touchHandle != null) {
            if (oldRangeMinValue != rangeMinValue || oldRangeMaxValue != rangeMaxValue) {
                rangeChangeListener?.invoke(
                    this,
                    rangeMinValue,
                    rangeMaxValue
                )
            }
            touchHandle = null
        }
    }

    /**
     * Moves the band by the gap between the target centre and its current centre. When that would
     * cross a bound, the step shrinks by 1.05 and half of it is taken off touchOffset, so the
     * finger gains less ground near the edges.
     */
    private fun moveRangeBar(dragPosX: Float) {
        val dragDeltaX = dragPosX - rangeBar.centerX()
        var curDeltaX = dragDeltaX
        // Damp the drag when it would push the bar past its bounds
        if (rangeBar.right + dragDeltaX > rangeBarBounds.right ||
            rangeBar.left + dragDeltaX < rangeBarBounds.left
        ) {
            curDeltaX /= 1.05f
            touchOffset.x -= curDeltaX / 2
        }
        // Truncates toward zero to whole minor steps, because Kotlin's % keeps the dividend's
        // sign: with 4px steps, 10 becomes 8 and -10 becomes -8.
        val modDeltaX = curDeltaX - curDeltaX % smallStepWidth
        rangeBar.offset(modDeltaX, 0f)
        snapEdgesToBounds(rangeBar, rangeBarBounds)
    }

    /**
     * The drag x is truncated to a minor-step multiple, so 303 becomes 300 with 4px steps. It is
     * clamped at the right bound. Past the left thumb, the band resets to its minimum width.
     * Within the minimum width of the left thumb, the whole band shifts so the max thumb pushes
     * the min thumb along.
     */
    private fun moveMaxThumb(dragPosX: Float) {
        val roundDragPosX = dragPosX - dragPosX % smallStepWidth
        if (roundDragPosX > rangeBarBounds.right) {
            rangeBar.right = rangeBarBounds.right
        } else if (roundDragPosX < rangeBar.left) {
            rangeBar.right = rangeBar.left + rangeBarMinWidth
        } else if (roundDragPosX < rangeBar.left + rangeBarMinWidth) {
            rangeBar.offset(roundDragPosX - rangeBar.right, 0f)
            snapEdgesToBounds(rangeBar, rangeBarBounds)
        } else {
            rangeBar.right = roundDragPosX
        }
    }

    /**
     * Mirror image of moveMaxThumb for the left edge.
     */
    private fun moveMinThumb(dragPosX: Float) {
        val roundDragPosX = dragPosX - dragPosX % smallStepWidth
        if (roundDragPosX < rangeBarBounds.left) {
            rangeBar.left = rangeBarBounds.left
        } else if (roundDragPosX > rangeBar.right) {
            rangeBar.left = rangeBar.right - rangeBarMinWidth
        } else if (roundDragPosX > rangeBar.right - rangeBarMinWidth) {
            rangeBar.offset(roundDragPosX - rangeBar.left, 0f)
            snapEdgesToBounds(rangeBar, rangeBarBounds)
        } else {
            rangeBar.left = roundDragPosX
        }
    }

    /**
     * The left thumb is tested first, so when both thumbs lie within touchRadius of the touch,
     * MIN_THUMB wins. The band body only counts strictly inside the rectangle.
     */
    private fun getTouchHandle(touchX: Float, touchY: Float): TouchHandle? {
        return when {
            isInVerticalEdge(touchX, touchY, rangeBar.left, rangeBar.top, rangeBar.bottom, touchRadius) -> {
                TouchHandle.MIN_THUMB
            }

            isInVerticalEdge(touchX, touchY, rangeBar.right, rangeBar.top, rangeBar.bottom, touchRadius) -> {
                TouchHandle.MAX_THUMB
            }

            isInCenterArea(touchX, touchY, rangeBar.left, rangeBar.top, rangeBar.right, rangeBar.bottom) -> {
                TouchHandle.RANGE_BAR
            }

            else -> null
        }
    }

    /**
     * Records how far the touch is from the grabbed handle's reference x, used by onActionMove.
     */
    private fun calculateTouchOffset(touchX: Float) {
        val offsetX = when (touchHandle) {
            TouchHandle.MAX_THUMB -> rangeBar.right - touchX
            TouchHandle.MIN_THUMB -> rangeBar.left - touchX
            TouchHandle.RANGE_BAR -> rangeBar.centerX() - touchX
            else -> 0f
        }
        touchOffset.set(offsetX, 0f)
    }

    private enum class TouchHandle {
        MIN_THUMB, MAX_THUMB, RANGE_BAR
    }

    companion object {
        /**
         * True when the touch is within targetRadius of the line horizontally and strictly between
         * its vertical ends.
         */
        private fun isInVerticalEdge(
            touchX: Float,
            touchY: Float,
            handleX: Float,
            handleYStart: Float,
            handleYEnd: Float,
            targetRadius: Float
        ) = abs(touchX - handleX) <= targetRadius && touchY > handleYStart && touchY < handleYEnd

        private fun isInCenterArea(
            touchX: Float,
            touchY: Float,
            left: Float,
            top: Float,
            right: Float,
            bottom: Float
        ) = touchX > left && touchX < right && touchY > top && touchY < bottom

        /**
         * Shifts the rectangle without resizing it. If it is wider than the bounds, the right-edge
         * check runs after the left one and wins.
         */
        private fun snapEdgesToBounds(edges: RectF, bounds: RectF) {
            if (edges.left < bounds.left) edges.offset(bounds.left - edges.left, 0f)
            if (edges.top < bounds.top) edges.offset(0f, bounds.top - edges.top)
            if (edges.right > bounds.right) edges.offset(bounds.right - edges.right, 0f)
            if (edges.bottom > bounds.bottom) edges.offset(0f, bounds.bottom - edges.bottom)
        }
    }

}
