package com.lorravan.daikinonehome.presentation.widgets

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.DashPathEffect
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.PointF
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Shader
import android.graphics.Typeface
import android.os.Parcel
import android.os.Parcelable
import android.text.TextPaint
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.HapticFeedbackConstants
import android.view.MotionEvent
import android.view.View
import android.widget.OverScroller
import androidx.annotation.ColorInt
import androidx.core.content.res.ResourcesCompat
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat
import com.lorravan.daikinonehome.R
import com.lorravan.daikinonehome.presentation.ui.utils.dpToPx
import com.lorravan.daikinonehome.presentation.ui.utils.spToPx
import com.lorravan.daikinonehome.presentation.util.FloatSparseArray
import kotlin.math.absoluteValue
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt

/**
 * Custom view used for charts drawing in the app.<br></br>
 * It also support easy customization through xml layout files.<br></br>
 * The most of properties in this view are invalidated automatically,
 * but the properties related to label tests requires the view to be invalidated manually (using #invalidate() method).
 */
class RangeChart : View {

    //======================================================================================================================================
    // region Bars
    //======================================================================================================================================
    /**
     * Defines possible types of bar.
     */
    enum class BarType {
        DATA,
        GAP
    }

    /**
     * Bar element of the chart, also known as column element.
     */
    data class Bar(
        /**
         * One dimensional [Float] value that's used for abscissa of the bar.
         */
        @JvmField var x: Float = 0F,
        @JvmField var minY: Float = 0F,
        @JvmField var maxY: Float = 0F,
        /**
         * Label text drawn inside the bar, truncated to fit the bar width.
         */
        @JvmField var label: String = "",
        /**
         * Type of the bar (see [BarType]).
         */
        @JvmField var type: BarType = BarType.DATA
    ) : Parcelable {

        /**
         * Fields are read in the same order writeToParcel writes them.
         */
        constructor(parcel: Parcel) : this(
            parcel.readFloat(),
            parcel.readFloat(),
            parcel.readFloat(),
            parcel.readString() ?: "",
            BarType.values()[parcel.readInt()]
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeFloat(x)
            parcel.writeFloat(minY)
            parcel.writeFloat(maxY)
            parcel.writeString(label)
            // The type is stored by ordinal, so reordering BarType changes how existing parcels
            // read back.
            parcel.writeInt(type.ordinal)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<Bar> {
            override fun createFromParcel(parcel: Parcel): Bar {
                return Bar(parcel)
            }

            override fun newArray(size: Int): Array<Bar?> {
                return arrayOfNulls(size)
            }
        }
    }

    // endregion

    // region Chart components
    private val chartBars = ArrayList<Bar>()
    private val chartPoints = ArrayList<PointF>()
    /**
     * Maximum of possible ordinate value.
     */
    var axisYMax = 100F
        set(axisYMax) {
            field = axisYMax
            // Axis setters overwrite the matching viewport edge. currentViewport.top holds the
            // lower y value and bottom holds the upper one.
            currentViewport.bottom = axisYMax
            postInvalidate()
        }
    /**
     * Value for Y axis big step, for drawing thicker linesBuffer.
     */
    var bigYStep = 10F
        set(bigYStep) {
            field = bigYStep
            postInvalidate()
        }
    /**
     * Value for Y axis small step, for drawing thin linesBuffer.
     */
    var smallYStep = 1F
        set(smallYStep) {
            field = smallYStep
            postInvalidate()
        }
    // Keep x 4, because we need to draw two points (4 coordinates) per line.
    private var smallYLinesBuffer = FloatArray(0)
    private var bigYLinesBuffer = FloatArray(0)
    /**
     * Minimum of possible ordinate value.
     */
    var axisYMin = 0F
        set(axisYMin) {
            field = axisYMin
            currentViewport.top = axisYMin
            postInvalidate()
        }
    /**
     * Maximum of possible abscissa value.
     */
    var axisXMax = 168F
        set(axisXMax) {
            field = axisXMax
            currentViewport.right = axisXMax
            postInvalidate()
        }
    /**
     * Minimum of possible abscissa value.
     */
    var axisXMin = 0F
        set(axisXMin) {
            field = axisXMin
            currentViewport.left = axisXMin
            postInvalidate()
        }
    /**
     * Value for X axis big step, for drawing thicker linesBuffer and corresponding labels.
     */
    var bigXStep = 24F
        set(bigXStep) {
            field = bigXStep
            postInvalidate()
        }
    /**
     * Value for X axis small step, for drawing thin linesBuffer.
     */
    var smallXStep = 1F
        set(smallXStep) {
            field = smallXStep
            postInvalidate()
        }
    // Keep x 4, because we need to draw two points (4 coordinates) per line.
    private var smallXLinesBuffer = FloatArray(0)
    private var bigXLinesBuffer = FloatArray(0)
    /**
     * Axis label text color of horizontal and vertical axes.
     */
    @ColorInt
    var labelTextColor = Color.WHITE
        set(labelTextColor) {
            field = labelTextColor
            labelTextPaint.color = labelTextColor
            postInvalidate()
        }
    /**
     * Axis label text size (in pixels) of horizontal and vertical axes.
     */
    var labelTextSize = spToPx(18F)
        set(labelTextSize) {
            field = labelTextSize
            labelTextPaint.textSize = labelTextSize
            val fontMetrics = labelTextPaint.fontMetrics
            // ascent is negative, so the height is the sum of both parts. Example: an ascent of
            // -14 and a descent of 4 give 18 px.
            labelTextHeight = (fontMetrics.descent - fontMetrics.ascent)
            labelTextOffset = fontMetrics.bottom
            postInvalidate()
        }
    private var labelTextHeight = 0f
    private var labelTextOffset = 0f
    /**
     * Point label text color.
     */
    @ColorInt
    var pointTextColor = Color.WHITE
        set(@ColorInt pointTextColor) {
            field = pointTextColor
            // pointTextColor and pointColor both set pointPaint.color, so whichever is assigned
            // last applies. In applyStyle, that is pointColor.
            pointPaint.color = pointTextColor
            postInvalidate()
        }
    /**
     * Point label text size.
     */
    var pointTextSize = spToPx(27F)
        set(pointTextSize) {
            field = pointTextSize
            pointPaint.textSize = pointTextSize
            val fontMetrics = pointPaint.fontMetrics
            pointTextHeight = (fontMetrics.descent - fontMetrics.ascent)
            pointTextAscent = fontMetrics.ascent
            postInvalidate()
        }
    private var pointTextHeight = 0f
    private var pointTextAscent = 0f
    // endregion

    // region Chart label adapters
    /**
     * Adapter function responsible for labels of the top axis.
     */
    @set:JvmName("topLabelAdapterValue")
    var topLabelAdapter: ((Float) -> String)? = null
    private val topLabelsCache = FloatSparseArray<String>()
    /**
     * Adapter function responsible for labels of the bottom axis.
     */
    @set:JvmName("bottomLabelAdapterValue")
    var bottomLabelAdapter: ((Float) -> String)? = null
    private val bottomLabelsCache = FloatSparseArray<String>()
    /**
     * Adapter function responsible for labels of the points.
     */
    @set:JvmName("pointLabelAdapterValue")
    var pointLabelAdapter: ((Float) -> String)? = null
    private val pointLabelsCache = FloatSparseArray<String>()

    fun setTopLabelAdapter(adapter: ((Float) -> String)?) {
        topLabelAdapter = adapter
    }

    fun setBottomLabelAdapter(adapter: ((Float) -> String)?) {
        bottomLabelAdapter = adapter
    }

    fun setPointLabelAdapter(adapter: ((Float) -> String)?) {
        pointLabelAdapter = adapter
    }
    // endregion

    // region Chart bounds
    /**
     * Used internally for translation purposes of viewport value to surface dimensions and vice versa.
     * Also used for referencing currently visible chart area for both x and y axes.
     */
    private val currentViewport = RectF()
    /**
     * Used internally as result of translation from viewport values to surface bounds of the chart including both axes.
     * Also used for bounds margin of the view.
     */
    private val chartBounds = RectF()
    /**
     * Used internally as result of translation from viewport values to surface bounds of the y axis chart.
     */
    private val axisYBounds = RectF()
    /**
     * Used internally as result of translation from viewport values to surface bounds of the labels (both top and bottom label axis).
     */
    private val labelBounds = RectF()
    /**
     * Used internally for calculating of the scroll relation.
     */
    private val scrollSurfaceSize = PointF()
    // endregion

    // region Behavior
    /**
     * Specifies alignment step on horizontal axis regularly.
     * Applies only to [.isEditable].
     */
    var dragXSize = 0.25F
    /**
     * Specifies alignment step on vertical axis regularly.
     * Applies only to [.isEditable].
     */
    var dragYSize = 1F
    /**
     * Scroll size for arrows at the side of chart graph,
     * which will be executed on click if [.isEditable] is false.
     */
    var scrollXSize = 24F
    /**
     * Whether bars can be moved and resized by touch.
     */
    var isEditable = false
    /**
     * Touch event index on bars.
     */
    private var touchLineIndex = -1
    /**
     * -1 means no line or bar is active.
     */
    private var touchBarIndex = -1
    /**
     * Viewport-based point of touch event.
     */
    private val viewportTouch = PointF()
    /**
     * Radius of touch boundary for performing desired action.
     */
    private val touchRadius = dpToPx(24F)
    /**
     * [OverScroller] for animated scrolling support.
     */
    internal val scroller: OverScroller = OverScroller(context)
    // endregion

    // region Y axis styling
    @ColorInt
    var smallYStepLineColor = Color.GRAY
        set(@ColorInt smallYStepLineColor) {
            field = smallYStepLineColor
            smallYStepLinePaint.color = smallYStepLineColor
            postInvalidate()
        }
    var smallYStepLineWidth = dpToPx(1F)
        set(smallYStepLineWidth) {
            field = smallYStepLineWidth
            smallYStepLinePaint.strokeWidth = smallYStepLineWidth
            postInvalidate()
        }
    @ColorInt
    var bigYStepLineColor = Color.WHITE
        set(@ColorInt bigYStepLineColor) {
            field = bigYStepLineColor
            bigYStepLinePaint.color = bigYStepLineColor
            postInvalidate()
        }
    var bigYStepLineWidth = dpToPx(2F)
        set(bigYStepLineWidth) {
            field = bigYStepLineWidth
            bigYStepLinePaint.strokeWidth = bigYStepLineWidth
            postInvalidate()
        }
    // endregion

    // region X axis styling
    @ColorInt
    var smallXStepLineColor = Color.GRAY
        set(@ColorInt smallXStepLineColor) {
            field = smallXStepLineColor
            smallXStepLinePaint.color = smallXStepLineColor
            postInvalidate()
        }
    var smallXStepLineWidth = 1F
        set(smallXStepLineWidth) {
            field = smallXStepLineWidth
            smallXStepLinePaint.strokeWidth = smallXStepLineWidth
            postInvalidate()
        }
    @ColorInt
    var bigXStepLineColor = Color.GRAY
        set(@ColorInt bigXStepLineColor) {
            field = bigXStepLineColor
            bigXStepLinePaint.color = bigXStepLineColor
            postInvalidate()
        }
    var bigXStepLineWidth = dpToPx(2F)
        set(bigXStepLineWidth) {
            field = bigXStepLineWidth
            bigXStepLinePaint.strokeWidth = bigXStepLineWidth
            postInvalidate()
        }
    // endregion

    // region Chart styling
    var chartLineWidth = dpToPx(2F)
        set(chartLineWidth) {
            field = chartLineWidth
            chartTopLinePaint.strokeWidth = chartLineWidth
            chartBottomLinePaint.strokeWidth = chartLineWidth
            gapEdgeLinePaint.strokeWidth = chartLineWidth
            postInvalidate()
        }
    @ColorInt
    var chartTopLineColor = Color.BLUE
        set(@ColorInt chartTopLineColor) {
            field = chartTopLineColor
            chartTopLinePaint.color = chartTopLineColor
            postInvalidate()
        }
    @ColorInt
    var chartBottomLineColor = Color.RED
        set(@ColorInt chartBottomLineColor) {
            field = chartBottomLineColor
            chartBottomLinePaint.color = chartBottomLineColor
            postInvalidate()
        }
    @ColorInt
    var gapEdgeLineColor = Color.GRAY
        set(gapEdgeLineColor) {
            field = gapEdgeLineColor
            gapEdgeLinePaint.color = gapEdgeLineColor
            postInvalidate()
        }
    var startLineWidth = dpToPx(2F)
        set(startLineWidth) {
            field = startLineWidth
            startLinePaint.strokeWidth = startLineWidth
            postInvalidate()
        }
    @ColorInt
    var startLineColor = Color.WHITE
        set(@ColorInt startLineColor) {
            field = startLineColor
            startLinePaint.color = startLineColor
            postInvalidate()
        }
    @ColorInt
    var chartFillColor = Color.rgb(72, 72, 72)
        set(@ColorInt chartFillColor) {
            field = chartFillColor
            chartFillPaint.color = chartFillColor
            postInvalidate()
        }
    @ColorInt
    var gapFillColor = Color.argb(136, 0, 0, 0)
        set(@ColorInt gapFillColor) {
            field = gapFillColor
            gapFillPaint.color = gapFillColor
            postInvalidate()
        }
    var typeface: Typeface
        get() = labelTextPaint.typeface
        set(typeface) {
            labelTextPaint.typeface = typeface
            pointPaint.typeface = typeface
        }
    // endregion

    // region Points styling
    var pointWidth = dpToPx(4F)
        set(pointWidth) {
            field = pointWidth
            pointPaint.strokeWidth = pointWidth
            postInvalidate()
        }
    @ColorInt
    var pointColor = Color.WHITE
        set(@ColorInt pointColor) {
            field = pointColor
            pointPaint.color = pointColor
            postInvalidate()
        }
    // endregion

    // region Scroll arrows styling
    internal val arrowBackBounds = Rect()
    internal val arrowForwardBounds = Rect()
    private val arrowBack = VectorDrawableCompat.create(resources, R.drawable.ic_arrow_back_grey, null)
    private val arrowForward = VectorDrawableCompat.create(resources, R.drawable.ic_arrow_forward_grey, null)
    // endregion

    // region Designer-styled paints
    private val blackPaint = Paint().apply { color = Color.BLACK }
    private val pointPaint = Paint().apply { isAntiAlias = true; textAlign = Paint.Align.CENTER }
    private val labelTextPaint = TextPaint().apply { isAntiAlias = true; textAlign = Paint.Align.LEFT }
    private val smallYStepLinePaint = Paint()
    private val bigYStepLinePaint = Paint()
    private val smallXStepLinePaint = Paint()
    private val bigXStepLinePaint = Paint()
    private val grayScalePaint = Paint().apply {
        val grayScaleColorMatrix = ColorMatrix()
        grayScaleColorMatrix.setSaturation(0F)
        colorFilter = ColorMatrixColorFilter(grayScaleColorMatrix)
    }
    private val chartTopLinePaint = Paint()
    private val chartBottomLinePaint = Paint()
    /**
     * The dash is 10 px on and 10 px off.
     */
    private val gapEdgeLinePaint = Paint().apply {
        // Dash line for gap.
        pathEffect = DashPathEffect(floatArrayOf(10F, 10F), 0F)
    }
    private val startLinePaint = Paint()
    private val chartFillPaint = Paint().apply { style = Paint.Style.FILL }
    private val gapFillPaint = Paint().apply { style = Paint.Style.FILL }
    // endregion

    // region Gradient paints for blur effect
    private val leftEdgeBlurPaint = Paint()
    private val rightEdgeBlurPaint = Paint()
    private val blurEffectSize = dpToPx(10F)
    // endregion

    // region Gesture detector
    private val gestureDetector: GestureDetector
    // endregion

    // region Constructor
    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    /**
     * Kotlin runs property initializers before this body, so paints and currentViewport exist when
     * applyStyle calls the setters.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        // Gesture detector initialization.
        gestureDetector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
            override fun onDown(e: MotionEvent): Boolean {
                // Aborts animation if any.
                scroller.abortAnimation()
                // Triggers computation if necessary.
                postInvalidateOnAnimation()
                // Returning true here makes the view keep receiving the rest of the gesture.
                return true
            }

            override fun onSingleTapUp(e: MotionEvent): Boolean {
                val eventX = e.x.toInt()
                val eventY = e.y.toInt()
                if (arrowBackBounds.contains(eventX, eventY)) {
                    if (isEditable) {
                        // Scroll to the closest bar starting before the viewport.
                        val contextualBar = chartBars.lastOrNull { it.x < currentViewport.left - 0.1f }
                                ?: chartBars.last()
                        smoothScrollTo(contextualBar.x, 0F)
                    } else {
                        smoothScrollBy(-scrollXSize, 0F)
                    }
                    return true
                }
                if (arrowForwardBounds.contains(eventX, eventY)) {
                    if (isEditable) {
                        // Scroll to the closest bar starting after the viewport.
                        val contextualBar = chartBars.asSequence().find { it.x > currentViewport.left + 0.1f }
                                ?: chartBars.first()
                        smoothScrollTo(contextualBar.x, 0F)
                    } else {
                        smoothScrollBy(scrollXSize, 0F)
                    }
                    return true
                }
                return false
            }

            // distanceX is the previous minus the current position, so dragging left gives a
            // positive value and moves the viewport toward larger x.
            override fun onScroll(e1: MotionEvent, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
                // React to scroll event by changing the viewport orientation.
                val viewportOffsetX = getViewportOffsetX(distanceX)
                val viewportOffsetY = getViewportOffsetY(distanceY)
                // Scroll completely relative to the current viewport.
                scrollBy(viewportOffsetX, viewportOffsetY)
                // Event was fully intercepted.
                return true
            }

            override fun onLongPress(e: MotionEvent) {
                isInLongPress = true
                longPress(e)
            }

            override fun onFling(e1: MotionEvent, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
                if (!isInLongPress) {
                    // X velocity is negated because content moves against the finger. Y is not,
                    // because surface y is measured in the same screen direction as the finger.
                    fling(-velocityX.toInt(), velocityY.toInt())
                    return true
                }
                return false
            }

            override fun onDoubleTapEvent(e: MotionEvent): Boolean {
                return e.actionMasked == MotionEvent.ACTION_UP && this@RangeChart.doubleTap(e)
            }
        })

        // Custom attributes handling should occur at the very end of the constructor.
        applyStyle(attrs, defStyleAttr)
    }

    private fun applyStyle(attrs: AttributeSet?, defStyleAttr: Int) {
        val styledAttributes = context.obtainStyledAttributes(attrs, R.styleable.RangeChart, defStyleAttr, 0)
        isEnabled = styledAttributes.getBoolean(R.styleable.RangeChart_rcIsEnabled, isEnabled)
        isEditable = styledAttributes.getBoolean(R.styleable.RangeChart_rcIsEditable, isEditable)
        styledAttributes.getResourceId(R.styleable.RangeChart_rcLabelTypeface, -1).takeIf { it != -1 }?.let {
            val font = ResourcesCompat.getFont(context, it)
            if (font != null) {
                typeface = font
            }
        }
        axisYMax = styledAttributes.getFloat(R.styleable.RangeChart_rcAxisYMax, axisYMax)
        axisYMin = styledAttributes.getFloat(R.styleable.RangeChart_rcAxisYMin, axisYMin)
        axisXMax = styledAttributes.getFloat(R.styleable.RangeChart_rcAxisXMax, axisXMax)
        axisXMin = styledAttributes.getFloat(R.styleable.RangeChart_rcAxisXMin, axisXMin)
        bigYStep = styledAttributes.getFloat(R.styleable.RangeChart_rcBigYStep, bigYStep)
        smallYStep = styledAttributes.getFloat(R.styleable.RangeChart_rcSmallYStep, smallYStep)
        bigXStep = styledAttributes.getFloat(R.styleable.RangeChart_rcBigXStep, bigXStep)
        smallXStep = styledAttributes.getFloat(R.styleable.RangeChart_rcSmallXStep, smallXStep)
        labelTextColor = styledAttributes.getColor(R.styleable.RangeChart_rcLabelTextColor, labelTextColor)
        labelTextSize = styledAttributes.getDimension(R.styleable.RangeChart_rcLabelTextSize, labelTextSize)
        pointTextColor = styledAttributes.getColor(R.styleable.RangeChart_rcPointTextColor, pointTextColor)
        pointTextSize = styledAttributes.getDimension(R.styleable.RangeChart_rcPointTextSize, pointTextSize)
        smallYStepLineColor = styledAttributes.getColor(R.styleable.RangeChart_rcSmallYStepLineColor, smallYStepLineColor)
        smallYStepLineWidth = styledAttributes.getDimension(R.styleable.RangeChart_rcSmallYStepLineWidth, smallYStepLineWidth)
        bigYStepLineColor = styledAttributes.getColor(R.styleable.RangeChart_rcBigYStepLineColor, bigYStepLineColor)
        bigYStepLineWidth = styledAttributes.getDimension(R.styleable.RangeChart_rcBigYStepLineWidth, bigYStepLineWidth)
        smallXStepLineColor = styledAttributes.getColor(R.styleable.RangeChart_rcSmallXStepLineColor, smallXStepLineColor)
        smallXStepLineWidth = styledAttributes.getDimension(R.styleable.RangeChart_rcSmallXStepLineWidth, smallXStepLineWidth)
        bigXStepLineColor = styledAttributes.getColor(R.styleable.RangeChart_rcBigXStepLineColor, bigXStepLineColor)
        bigXStepLineWidth = styledAttributes.getDimension(R.styleable.RangeChart_rcBigXStepLineWidth, bigXStepLineWidth)
        chartLineWidth = styledAttributes.getDimension(R.styleable.RangeChart_rcChartLineWidth, chartLineWidth)
        chartTopLineColor = styledAttributes.getColor(R.styleable.RangeChart_rcChartTopLineColor, chartTopLineColor)
        chartBottomLineColor = styledAttributes.getColor(R.styleable.RangeChart_rcChartBottomLineColor, chartBottomLineColor)
        gapEdgeLineColor = styledAttributes.getColor(R.styleable.RangeChart_rcGapEdgeLineColor, gapEdgeLineColor)
        startLineWidth = styledAttributes.getDimension(R.styleable.RangeChart_rcStartLineWidth, startLineWidth)
        startLineColor = styledAttributes.getColor(R.styleable.RangeChart_rcStartLineColor, startLineColor)
        chartFillColor = styledAttributes.getColor(R.styleable.RangeChart_rcChartFillColor, chartFillColor)
        gapFillColor = styledAttributes.getColor(R.styleable.RangeChart_rcGapFillColor, gapFillColor)
        pointWidth = styledAttributes.getDimension(R.styleable.RangeChart_rcPointWidth, pointWidth)
        pointColor = styledAttributes.getColor(R.styleable.RangeChart_rcPointColor, pointColor)
        dragXSize = styledAttributes.getFloat(R.styleable.RangeChart_rcDragXSize, dragXSize)
        dragYSize = styledAttributes.getFloat(R.styleable.RangeChart_rcDragYSize, dragYSize)
        scrollXSize = styledAttributes.getFloat(R.styleable.RangeChart_rcScrollXSize, scrollXSize)
        // The viewport is read after all axis setters, because each of them resets a viewport
        // edge. The defaults are the edges those setters just wrote.
        setViewport(styledAttributes.getFloat(R.styleable.RangeChart_rcViewportLeft, currentViewport.left),
                styledAttributes.getFloat(R.styleable.RangeChart_rcViewportTop, currentViewport.top),
                styledAttributes.getFloat(R.styleable.RangeChart_rcViewportRight, currentViewport.right),
                styledAttributes.getFloat(R.styleable.RangeChart_rcViewportBottom, currentViewport.bottom)
        )
        styledAttributes.recycle()
    }
    // endregion

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        if (!enabled) {
            // Apply gray scale colors if disabled.
            setLayerType(LAYER_TYPE_HARDWARE, grayScalePaint)
        } else {
            // Use a software layer without the gray scale paint.
            setLayerType(LAYER_TYPE_SOFTWARE, null)
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        // Compute viewport-related coordinates.
        arrowBackBounds.set(paddingLeft, paddingTop,
                paddingLeft + (arrowBack?.intrinsicWidth ?: 0),
                paddingTop + (arrowBack?.intrinsicHeight ?: 0))
        arrowForwardBounds.set(w - paddingRight - (arrowForward?.intrinsicWidth ?: 0),
                paddingTop,
                w - paddingRight,
                paddingTop + (arrowForward?.intrinsicHeight ?: 0))
        // The y grid area spans the full width across both arrows, starting under them.
        axisYBounds.set(arrowBackBounds.left.toFloat(),
                arrowBackBounds.bottom.toFloat(),
                arrowForwardBounds.right.toFloat(),
                h - paddingBottom.toFloat())
        // The label area starts at the top padding, so it includes the band above chartBounds
        // where top labels are drawn.
        labelBounds.set(arrowBackBounds.right.toFloat(),
                paddingTop.toFloat(),
                arrowForwardBounds.left.toFloat(),
                h - paddingBottom.toFloat())
        // The chart sits between the two arrows horizontally and below them vertically. It leaves
        // a strip of labelTextHeight at the bottom for the bottom labels. labelTextHeight is read
        // only here, so a later text size change takes effect at the next size change.
        chartBounds.set(arrowBackBounds.right.toFloat(),
                arrowBackBounds.bottom.toFloat(),
                arrowForwardBounds.left.toFloat(),
                h - paddingBottom - labelTextHeight)

        // Initialize paints shader.
        leftEdgeBlurPaint.shader = LinearGradient(
                chartBounds.left, chartBounds.top,
                chartBounds.left + blurEffectSize, chartBounds.top, Color.BLACK, Color.TRANSPARENT, Shader.TileMode.CLAMP)
        // The gradients are tied to chartBounds, so they are rebuilt only when the size changes.
        rightEdgeBlurPaint.shader = LinearGradient(
                chartBounds.right - blurEffectSize, chartBounds.top,
                chartBounds.right, chartBounds.top, Color.TRANSPARENT, Color.BLACK, Shader.TileMode.CLAMP)
    }

    /**
     * Every layer is drawn twice: once in place, and once shifted right by scrollSurfaceSize.x,
     * the pixel width of the whole x range at the current zoom. This keeps the chart continuous
     * when the viewport runs past axisXMax. Example: with chartBounds 300 px wide, a range of 168
     * and a viewport 24 wide, the copy sits 300 * 168 / 24 = 2100 px to the right.
     */
    override fun onDraw(canvas: Canvas) {
        // Pre-compute scroll related metrics.
        computeScrollSurfaceSize()

        // Draw horizontal label axis.
        var restoreCount = canvas.save()
        canvas.clipRect(labelBounds)
        drawXAxis(canvas, 0F)
        drawXAxis(canvas, scrollSurfaceSize.x)
        canvas.restoreToCount(restoreCount)

        // Draw horizontal chart axis.
        if (chartBars.isNotEmpty()) {
            restoreCount = canvas.save()
            canvas.clipRect(chartBounds)
            drawChartTopLine(canvas, 0F)
            drawChartTopLine(canvas, scrollSurfaceSize.x)
            drawChartBottomLine(canvas, 0F)
            drawChartBottomLine(canvas, scrollSurfaceSize.x)
            drawChartBars(canvas, 0F)
            drawChartBars(canvas, scrollSurfaceSize.x)
            drawBlurEffect(canvas)
            canvas.restoreToCount(restoreCount)
        }

        // Draw chart points.
        if (chartPoints.isNotEmpty()) {
            restoreCount = canvas.save()
            canvas.clipRect(chartBounds)
            drawChartPoints(canvas, 0F)
            drawChartPoints(canvas, scrollSurfaceSize.x)
            canvas.restoreToCount(restoreCount)
        }

        // Draw start lines of the chart.
        if (chartBars.isNotEmpty()) {
            restoreCount = canvas.save()
            canvas.clipRect(labelBounds)
            drawStartLines(canvas, 0F)
            drawStartLines(canvas, scrollSurfaceSize.x)
            canvas.restoreToCount(restoreCount)
        }

        // Draw vertical y chart axis.
        restoreCount = canvas.save()
        canvas.clipRect(axisYBounds)
        drawYAxis(canvas, arrowForwardBounds.left.toFloat(), arrowForwardBounds.right.toFloat())
        canvas.restoreToCount(restoreCount)

        // Draw arrows icons.
        drawArrowIcons(canvas)
    }

    private fun drawChartPoints(canvas: Canvas, dx: Float = 0F) {
        chartPoints.forEach { p ->
            val x = getDrawX(p.x, dx)
            val y = getDrawY(p.y)
            val pointLabel = getPointLabel(p.y)
            val pointOffset = pointPaint.measureText(pointLabel) / 2F
            // pointPaint draws the circle, the label and the line. The circle radius is twice the
            // stroke width.
            canvas.drawCircle(x, y, 2F * pointWidth, pointPaint)
            // This black box behind the label hides the grid at the top of the chart. It is as
            // wide as the label and as tall as pointTextHeight.
            canvas.drawRect(x - pointOffset, chartBounds.top, x + pointOffset, chartBounds.top + pointTextHeight, blackPaint)
            // ascent is negative, so the baseline lands one ascent below chartBounds.top and the
            // text top aligns with the box.
            canvas.drawText(pointLabel, x, chartBounds.top - pointTextAscent, pointPaint)
            canvas.drawLine(x, chartBounds.top + pointTextHeight, x, chartBounds.bottom, pointPaint)
        }
    }

    /**
     * Returns label over point. If there's no label for some ordinate value, defaults to just number conversion.
     *
     * @param y The ordinate value.
     *
     * @return The label for that point.
     */
    private fun getPointLabel(y: Float): String {
        // Labels are cached per exact float value, and entries are never removed here. A
        // pointLabelAdapter set after a value was drawn does not change that value's label.
        return pointLabelsCache.get(y) ?: (pointLabelAdapter?.invoke(y) ?: y.toString()).also {
            pointLabelsCache.put(y, it)
        }
    }

    private fun drawArrowIcons(canvas: Canvas) {
        arrowBack?.bounds = arrowBackBounds
        arrowBack?.draw(canvas)
        arrowForward?.bounds = arrowForwardBounds
        arrowForward?.draw(canvas)
    }

    /**
     * Applies a gradient shader onto a chart area for applying blur effect to it.
     *
     * @param canvas The canvas on which the graph will be drawn.
     */
    private fun drawBlurEffect(canvas: Canvas) {
        // These are 10 dp black-to-transparent bands on each side, which fade content as it
        // scrolls under the arrows.
        canvas.drawRect(chartBounds.left, chartBounds.top, chartBounds.left + blurEffectSize, chartBounds.bottom, leftEdgeBlurPaint)
        canvas.drawRect(chartBounds.right - blurEffectSize, chartBounds.top, chartBounds.right, chartBounds.bottom, rightEdgeBlurPaint)
    }

    /**
     * Returns [gapEdgeLinePaint] or [chartTopLinePaint] based on [Bar.type] value.
     *
     * @param bar Bar object that defines the type.
     * @return Paint object that's used for drawing the bar line.
     */
    private fun getTopPaint(bar: Bar): Paint {
        return if (bar.type === BarType.DATA) {
            chartTopLinePaint
        } else {
            gapEdgeLinePaint
        }
    }

    /**
     * Draws the line along with bar, using [Bar.maxY] value.
     * The last bar is also drawn wrapped around both the left and the right edges of the chart.
     *
     * @param canvas The canvas on which the graph will be drawn.
     */
    private fun drawChartTopLine(canvas: Canvas, dx: Float = 0F) {
        val range = axisXMax - axisXMin

        // Handles out-of-bounds values to the left.
        val lastBar = chartBars.last()
        // The last bar wraps around the range. On the left it covers lastBar.x - range up to the
        // first bar, and on the right it covers lastBar.x up to first.x + range. Example: with a
        // range of 168, a first bar at 6 and a last bar at 22, it covers -146..6 and 22..174. Each
        // bar runs from its own x to the next bar's x, so the list must be sorted by x.
        canvas.drawLine(getDrawX(lastBar.x - range, dx), getDrawY(lastBar.maxY), getDrawX(chartBars[0].x, dx),
                getDrawY(lastBar.maxY), getTopPaint(lastBar))

        // Actual iteration over bars.
        for (i in 0 until chartBars.lastIndex) {
            val currentBar = chartBars[i]
            canvas.drawLine(getDrawX(currentBar.x, dx), getDrawY(currentBar.maxY), getDrawX(chartBars[i + 1].x, dx),
                    getDrawY(currentBar.maxY), getTopPaint(currentBar))
        }

        // Handles out-of-bounds values to the right.
        canvas.drawLine(getDrawX(lastBar.x, dx), getDrawY(lastBar.maxY), getDrawX(chartBars[0].x + range, dx),
                getDrawY(lastBar.maxY), getTopPaint(lastBar))
    }

    /**
     * Returns [gapEdgeLinePaint] or [chartBottomLinePaint] based on [Bar.type] value.
     *
     * @param bar Bar object that defines the type.
     * @return Paint object that's used for drawing the bar line.
     */
    private fun getBottomPaint(bar: Bar): Paint {
        return if (bar.type === BarType.DATA) {
            chartBottomLinePaint
        } else {
            gapEdgeLinePaint
        }
    }

    /**
     * Draws the line along with bar, using [Bar.minY] value.
     * The last bar is also drawn wrapped around both the left and the right edges of the chart.
     *
     * @param canvas The canvas on which the graph will be drawn.
     */
    private fun drawChartBottomLine(canvas: Canvas, dx: Float = 0F) {
        val range = axisXMax - axisXMin

        // Handles out-of-bounds values to the left.
        val lastBar = chartBars.last()
        // Same wrap-around as drawChartTopLine, using minY instead of maxY.
        canvas.drawLine(getDrawX(lastBar.x - range, dx), getDrawY(lastBar.minY), getDrawX(chartBars[0].x, dx),
                getDrawY(lastBar.minY), getBottomPaint(lastBar))

        // Actual iteration over bars.
        for (i in 0 until chartBars.lastIndex) {
            val currentBar = chartBars[i]
            canvas.drawLine(getDrawX(currentBar.x, dx), getDrawY(currentBar.minY), getDrawX(chartBars[i + 1].x, dx),
                    getDrawY(currentBar.minY), getBottomPaint(currentBar))
        }

        // Handles out-of-bounds values to the right.
        canvas.drawLine(getDrawX(lastBar.x, dx), getDrawY(lastBar.minY), getDrawX(chartBars[0].x + range, dx),
                getDrawY(lastBar.minY), getBottomPaint(lastBar))
    }

    /**
     * Returns [gapFillPaint] or [chartFillPaint] based on [Bar.type] value.
     *
     * @param bar Bar object that defines the type.
     * @return Paint object that's used for drawing the bar line.
     */
    private fun getFillPaint(bar: Bar): Paint {
        return if (bar.type === BarType.DATA) {
            chartFillPaint
        } else {
            gapFillPaint
        }
    }

    /**
     * Draws the real chart using [.chartFillColor] color for data and [.gapFillColor] for gap.
     *
     * @param canvas The canvas on which the graph will be drawn.
     */
    private fun drawChartBars(canvas: Canvas, dx: Float = 0F) {
        val chartLineOffset = chartLineWidth / 2F
        val range = axisXMax - axisXMin

        // Handles out-of-bounds values to the left.
        var lastBar = chartBars.last()
        var left2 = getDrawX(lastBar.x - range, dx)
        // The fill is pulled in by half the line width on both sides, so it ends where the top and
        // bottom strokes begin. Screen y grows downward, so +offset moves the top down and -offset
        // moves the bottom up.
        var top2 = getDrawY(lastBar.maxY, chartLineOffset)
        var right2 = getDrawX(chartBars[0].x, dx)
        var bottom2 = getDrawY(lastBar.minY, -chartLineOffset)
        canvas.drawRect(left2, top2, right2, bottom2, getFillPaint(lastBar))
        // Label is truncated to the part that fits into the bar width.
        var labelOffset = labelTextOffset;
        // This is the share of the label that fits in the bar, capped at 1. Characters are cut in
        // proportion, not measured one by one. Example: a bar 40 px wide, a 10-character label
        // measuring 76 px and an offset of 4 give 40 / 80 = 0.5, so 5 characters are drawn. The
        // baseline is the bar's vertical middle plus labelTextOffset.
        var xParts: Float = minOf(1f, ((right2 - left2)/(labelTextPaint.measureText(lastBar.label) + labelTextOffset)).absoluteValue);
        canvas.drawText(lastBar.label, 0, (lastBar.label.length * xParts).toInt(), left2 + labelOffset, (top2 + bottom2) / 2F + labelOffset, labelTextPaint)

        // Actual iteration over bars.
        for (i in 0 until chartBars.lastIndex) {
            val currentBar = chartBars[i]
            var left1 = getDrawX(currentBar.x, dx)
            var top1 = getDrawY(currentBar.maxY, chartLineOffset)
            var right1 = getDrawX(chartBars[i + 1].x, dx)
            var bottom1 = getDrawY(currentBar.minY, -chartLineOffset)
            canvas.drawRect(left1, top1, right1, bottom1, getFillPaint(currentBar))
            labelOffset = labelTextOffset;
            xParts = minOf(1f, ((right1 - left1)/(labelTextPaint.measureText(currentBar.label) + labelTextOffset)).absoluteValue);
            canvas.drawText(currentBar.label, 0, (currentBar.label.length * xParts).toInt(), left1 + labelOffset, (top1 + bottom1) / 2F + labelOffset, labelTextPaint)
        }

        // Handles out-of-bounds values to the right.
        lastBar = chartBars.last()
        left2 = getDrawX(lastBar.x, dx)
        top2 = getDrawY(lastBar.maxY, chartLineOffset)
        right2 = getDrawX(chartBars[0].x + range, dx)
        bottom2 = getDrawY(lastBar.minY, -chartLineOffset)
        canvas.drawRect(left2, top2, right2, bottom2, getFillPaint(lastBar))
        labelOffset = labelTextOffset;
        xParts = minOf(1f, ((right2 - left2)/(labelTextPaint.measureText(lastBar.label) + labelTextOffset)).absoluteValue);
        canvas.drawText(lastBar.label, 0, (lastBar.label.length * xParts).toInt(), left2 + labelOffset, (top2 + bottom2) / 2F + labelOffset, labelTextPaint)
    }

    /**
     * Draws start lines of the bars and their bottom labels.
     *
     * @param canvas The canvas on which the graph will be drawn.
     */
    private fun drawStartLines(canvas: Canvas, dx: Float = 0F) {
        val range = axisXMax - axisXMin

        // Handles out-of-bounds values to the left.
        val lastBar = chartBars.last()
        val left1 = getDrawX(lastBar.x - range, dx)
        val right1 = getDrawX(chartBars[0].x, dx)
        // Start lines run from the bar's maxY down to the bottom of the label area, through the
        // bottom label strip.
        canvas.drawLine(left1, getDrawY(lastBar.maxY), left1, labelBounds.bottom, startLinePaint)
        var label = getBottomLabel(lastBar.x - range)
        var xParts = minOf(1f, ((right1 - left1)/(labelTextPaint.measureText(label) + labelTextOffset)).absoluteValue);
        // The bottom label is cut to the bar width in the same way as the in-bar labels, with its
        // baseline on labelBounds.bottom.
        canvas.drawText(label, 0, (label.length * xParts).toInt(), left1 + labelTextOffset, labelBounds.bottom, labelTextPaint)

        // Actual iteration over bars.
        for (i in 0 until chartBars.lastIndex) {
            val currentBar = chartBars[i]
            val left = getDrawX(currentBar.x, dx)
            val right = getDrawX(chartBars[i + 1].x, dx)
            canvas.drawLine(left, getDrawY(currentBar.maxY), left, labelBounds.bottom, startLinePaint)
            label = getBottomLabel(currentBar.x)
            xParts = minOf(1f, ((right - left)/(labelTextPaint.measureText(label) + labelTextOffset)).absoluteValue);
            canvas.drawText(label, 0, (label.length * xParts).toInt(), left + labelTextOffset, labelBounds.bottom, labelTextPaint)
        }

        // Handles out-of-bounds values to the right.
        val left = getDrawX(lastBar.x, dx)
        val right = getDrawX(chartBars[0].x + range, dx)
        canvas.drawLine(left, getDrawY(lastBar.maxY), left, labelBounds.bottom, startLinePaint)
        label = getBottomLabel(lastBar.x)
        xParts = minOf(1f, ((right - left)/(labelTextPaint.measureText(label) + labelTextOffset)).absoluteValue);
        canvas.drawText(label, 0, (label.length * xParts).toInt(), left + labelTextOffset, labelBounds.bottom, labelTextPaint)
    }

    /**
     * Returns label under bar. If there's no label for some abscissa value, defaults to just number conversion.
     *
     * @param x The abscissa value.
     *
     * @return The label for that bar.
     */
    private fun getBottomLabel(x: Float): String {
        // Same caching as getPointLabel. The wrapped copy on the left asks for lastBar.x - range,
        // so it gets its own entry.
        return bottomLabelsCache.get(x) ?: (bottomLabelAdapter?.invoke(x) ?: x.toString()).also {
            bottomLabelsCache.put(x, it)
        }
    }

    /**
     * Draws Y axis lines.
     *
     * @param canvas The canvas on which the graph will be drawn.
     */
    private fun drawYAxis(canvas: Canvas, left: Float, right: Float) {
        val range = axisYMax - axisYMin
        // array of 4 points (x1, y1, x2, y2) = 4 indexes per line
        val lines = Math.round((range / smallYStep + 1) * 4)
        // Buffers only ever grow, and the whole array is handed to drawLines.
        if (smallYLinesBuffer.size < lines) {
            smallYLinesBuffer = FloatArray(lines)
        }
        val large_lines = Math.round((range / bigYStep + 1) * 4)
        if (bigYLinesBuffer.size < large_lines) {
            bigYLinesBuffer = FloatArray(large_lines)
        }

        // Actual iteration over linesBuffer.
        var i = 0
        var step = smallYStep
        var value = axisYMin
        // Unlike the x axis, the top value is included here, so the grid line at axisYMax is
        // drawn.
        while (value <= axisYMax) {
            // Get offset based on window.
            val y = getDrawY(value)

            // Set the line range of Y axis.
            smallYLinesBuffer[i + 0] = left
            smallYLinesBuffer[i + 1] = y
            smallYLinesBuffer[i + 2] = right
            smallYLinesBuffer[i + 3] = y

            // Increment indices.
            i += 4
            value += step
        }
        canvas.drawLines(smallYLinesBuffer, smallYStepLinePaint)
        i = 0
        step = bigYStep
        value = axisYMin
        while (value <= axisYMax) {
            // Get offset based on window.
            val y = getDrawY(value)

            // Set the line range of Y axis.
            bigYLinesBuffer[i + 0] = left
            bigYLinesBuffer[i + 1] = y
            bigYLinesBuffer[i + 2] = right
            bigYLinesBuffer[i + 3] = y

            // Increment indices.
            i += 4
            value += step
        }
        canvas.drawLines(bigYLinesBuffer, bigYStepLinePaint)
    }

    /**
     * Draws X axis lines.
     *
     * @param canvas The canvas on which the graph will be drawn.
     */
    private fun drawXAxis(canvas: Canvas, dx: Float = 0F) {
        val range = axisXMax - axisXMin
        // array of 4 points (x1, y1, x2, y2) = 4 indexes per line
        val lines = Math.round((range / smallXStep + 1) * 4)
        if (smallXLinesBuffer.size < lines) {
            smallXLinesBuffer = FloatArray(lines)
        }
        val largeLines = Math.round((range / bigXStep + 1) * 4)
        if (bigXLinesBuffer.size < largeLines) {
            bigXLinesBuffer = FloatArray(largeLines)
        }

        // Actual iteration over smallXLinesBuffer.
        var i = 0
        var step = smallXStep
        var value = axisXMin
        // axisXMax itself is left out because the shifted copy draws the same line at axisXMin.
        // Including it would draw that line twice.
        while (value < axisXMax) {
            // Get offset based on windows.
            val localX = getDrawX(value, dx)

            // Set the line range of X axis.
            smallXLinesBuffer[i + 0] = localX
            smallXLinesBuffer[i + 1] = chartBounds.top
            smallXLinesBuffer[i + 2] = localX
            smallXLinesBuffer[i + 3] = chartBounds.bottom

            // Increment indices.
            i += 4
            value += step
        }
        canvas.drawLines(smallXLinesBuffer, smallXStepLinePaint)

        // Draw big x linesBuffer in a separate for loop for overlapping reasons.
        i = 0
        step = bigXStep
        value = axisXMin
        while (value < axisXMax) {
            // Get offset based on windows.
            val localX = getDrawX(value, dx)

            // Set the line range of X axis.
            bigXLinesBuffer[i + 0] = localX
            // Big lines start at labelBounds.top, so they extend into the top label band. Small
            // lines stay inside chartBounds.
            bigXLinesBuffer[i + 1] = labelBounds.top
            bigXLinesBuffer[i + 2] = localX
            bigXLinesBuffer[i + 3] = chartBounds.bottom

            // Increment indices.
            i += 4
            value += step
        }
        canvas.drawLines(bigXLinesBuffer, bigXStepLinePaint)

        // Draw big x labels in a separate for loop for overlapping reasons and complementarity.
        value = axisXMin
        while (value < axisXMax) {
            // Get offset based on windows.
            val localX = getDrawX(value, labelTextOffset + dx)
            // The label is shifted right by labelTextOffset and sits labelTextOffset above the
            // chart.
            canvas.drawText(getTopLabel(value), localX, chartBounds.top - labelTextOffset, labelTextPaint)
            value += bigXStep
        }
    }

    /**
     * Returns label over axis. If there's no label for some abscissa value, defaults to just number conversion.
     *
     * @param x The abscissa value.
     *
     * @return The label for that axis.
     */
    private fun getTopLabel(x: Float): String {
        // Same caching as getPointLabel, keyed by the grid x value.
        return topLabelsCache.get(x) ?: (topLabelAdapter?.invoke(x) ?: x.toString()).also {
            topLabelsCache.put(x, it)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Dismiss the scrolling animation if any.
        scroller.abortAnimation()
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (isEnabled) {
            // The detector sees every event first. After a long press, GestureDetector leaves MOVE
            // and UP unhandled, so they fall through to the long-press branches below.
            if (gestureDetector.onTouchEvent(event)) {
                return true
            }
            when (event.action) {
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> if (isInLongPress) {
                    isInLongPress = false
                    return onUpAfterLongPress(event)
                }
                MotionEvent.ACTION_MOVE -> if (isInLongPress) {
                    return onMoveAfterLongPress(event)
                }
            }
            return super.onTouchEvent(event)
        }
        return false
    }

    /**
     * Checks whether long press event is in progress or not.
     */
    internal var isInLongPress = false

    /**
     * Prepares methods for potentially updating one of chart's bar.
     *
     * @param e The long press event that should be transformed into bar processing logic.
     */
    internal fun longPress(e: MotionEvent) {
        if (isEditable) {
            val viewportTouchX = getViewportX2(e.x)
            val viewportTouchY = getViewportY2(e.y)
            viewportTouch[viewportTouchX] = viewportTouchY
            // A start line takes priority over the bar body. At most one of touchLineIndex and
            // touchBarIndex is set by a long press.
            touchLineIndex = findTouchLineIndex()
            if (touchLineIndex != -1) {
                performHapticFeedback(HapticFeedbackConstants.LONG_PRESS)
            } else {
                touchBarIndex = findTouchBarIndex()
                if (touchBarIndex != -1) {
                    performHapticFeedback(HapticFeedbackConstants.LONG_PRESS)
                }
            }
        }
    }

    /**
     * Checks whether the click occurred somewhere near bar element and returns it's index as a result.
     *
     * @return Index of the bar element.
     */
    private fun findTouchLineIndex(): Int {
        val touchRadiusX = getViewportOffsetX(touchRadius)
        for (i in chartBars.indices) {
            val bar = chartBars[i]
            // A start line is hit within touchRadius, converted to viewport units, on either side
            // of bar.x, and anywhere from axisYMin up to the bar's maxY. Example: with 300 px per
            // 24 units, a 72 px radius is 5.76 units.
            if (bar.x - touchRadiusX <= viewportTouch.x && viewportTouch.x <= bar.x + touchRadiusX && axisYMin <= viewportTouch.y && viewportTouch.y <= bar.maxY) {
                return i
            }
        }
        return -1
    }

    /**
     * Checks whether the click occurred somewhere inside bar element and returns it's index as a result.
     *
     * @return Index of the bar element.
     */
    private fun findTouchBarIndex(): Int {
        // The last bar also owns the wrap region, meaning x at or after its start, or x before the
        // first bar. This is tested first, and only when there are bars.
        if (chartBars.isNotEmpty() && (chartBars.last().x <= viewportTouch.x || viewportTouch.x < chartBars[0].x) && chartBars.last().minY <= viewportTouch.y && viewportTouch.y <= chartBars.last().maxY) {
            return chartBars.lastIndex
        }
        for (i in 0 until chartBars.lastIndex) {
            val bar = chartBars[i]
            val nextBar = chartBars[i + 1]
            if (bar.x <= viewportTouch.x && viewportTouch.x < nextBar.x && bar.minY <= viewportTouch.y && viewportTouch.y <= bar.maxY) {
                return i
            }
        }
        return -1
    }

    /**
     * Tries to move the active line sideways or the active bar vertically.
     *
     * @param moveEvent The regular move event that should be transformed into bar processing logic.
     * @return Whether or not the bar was moved.
     */
    private fun onMoveAfterLongPress(moveEvent: MotionEvent): Boolean {
        if (isEditable) {
            if (touchLineIndex != -1) {
                val eventViewportX = getViewportX2(moveEvent.x)
                val eventViewportY = getViewportY2(moveEvent.y)
                // The difference between where touch event occurred.
                val viewportOffsetX = eventViewportX - viewportTouch.x
                val bar = chartBars[touchLineIndex]
                // The line may cross its neighbours while dragged, and it wraps at the axis ends.
                // Order is restored only on release, so touchLineIndex stays valid for the whole
                // drag.
                bar.x = constraintX(bar.x + viewportOffsetX)
                // Update last viewport touch point.
                viewportTouch[eventViewportX] = eventViewportY
                // Re-draw the bars.
                invalidate()
                return true
            }
            if (touchBarIndex != -1) {
                val eventViewportX = getViewportX2(moveEvent.x)
                val eventViewportY = getViewportY2(moveEvent.y)
                // The difference between where touch event occurred.
                val viewportOffsetY = eventViewportY - viewportTouch.y
                val bar = chartBars[touchBarIndex]
                val min = bar.minY + viewportOffsetY
                val max = bar.maxY + viewportOffsetY
                // The move is all or nothing. It is rejected if either edge would leave the y axis
                // range. The touch point is still updated, so the rejected offset is not carried
                // into the next move.
                if (min >= axisYMin && max <= axisYMax) {
                    // Update current bar Y positions.
                    bar.minY = min
                    bar.maxY = max
                }
                // Update last viewport touch point.
                viewportTouch[eventViewportX] = eventViewportY
                // Re-draw the bars.
                invalidate()
                return true
            }
        }
        return false
    }

    /**
     * Aligns the position of the moved line or bar, by using [.dragXSize] or [.dragYSize] as a key aligning parameter.
     *
     * @param event The last move-related event notifying that both line and bar moving actions ar over.
     * @return Whether or not the bar was aligned.
     */
    private fun onUpAfterLongPress(event: MotionEvent): Boolean {
        if (isEditable) {
            if (touchLineIndex != -1) {
                val bar = chartBars[touchLineIndex]
                // Use drag step, so that the end position of the currently active line corresponds to expected position.
                bar.x = (bar.x / dragXSize).roundToInt() * dragXSize
                // The index passed to the listener is the bar's position before the sort below, so
                // it can differ from its position afterwards.
                onBarChangeListener?.invoke(this, touchLineIndex, bar.x, bar.minY, bar.maxY)
                // Basically place the line into it's desired position in the points ArrayList.
                chartBars.sortWith(BAR_COMPARATOR)
                // Dismiss current line index.
                touchLineIndex = -1
                // Re-draw the chart.
                invalidate()
                return true
            }
            if (touchBarIndex != -1) {
                val bar = chartBars[touchBarIndex]
                // Use drag step, so that the end positions of the currently active bar corresponds to expected positions.
                bar.minY = (bar.minY / dragYSize).roundToInt() * dragYSize
                bar.maxY = (bar.maxY / dragYSize).roundToInt() * dragYSize
                onBarChangeListener?.invoke(this, touchBarIndex, bar.x, bar.minY, bar.maxY)
                // Basically place the line into it's desired position in the points ArrayList.
                chartBars.sortWith(BAR_COMPARATOR)
                // Dismiss current bar index.
                touchBarIndex = -1
                // Re-draw the chart.
                invalidate()
                return true
            }
        }
        return false
    }
    // endregion

    // region Scrolling/flinging/zooming

    /**
     * Reacts on double tap on [RangeChart], by selecting desired [Bar] from chart series.
     */
    internal fun doubleTap(event: MotionEvent): Boolean {
        // findTouchBarIndex returns -1 when there are no bars.
        viewportTouch[getViewportX2(event.x)] = getViewportY2(event.y)
        val barIndex = findTouchBarIndex()
        if (barIndex != -1) {
            onDoubleTapListener?.invoke(this, barIndex)
            return true
        }
        return false
    }

    public override fun computeScroll() {
        super.computeScroll()
        if (scroller.computeScrollOffset()) {
            // The scroller works in surface pixels. They are converted back to viewport values,
            // and scrollTo wraps x and clamps y.
            scrollTo(getViewportX(scroller.currX), getViewportY(scroller.currY))
        }
    }

    /**
     * Initiates a fling (animated scrolling). The [.scroller] uses actual surface coordinates for that.
     */
    internal fun fling(velocityX: Int, velocityY: Int) {
        // Fling limits depend on scrollSurfaceSize, so it is refreshed here rather than relying on
        // the last draw.
        computeScrollSurfaceSize()
        val startX = getSurfaceX(currentViewport.left).toInt()
        // The fling starts from the viewport's upper y edge, which is currentViewport.bottom.
        val startY = getSurfaceY(currentViewport.bottom).toInt()
        scroller.forceFinished(true)
        // The horizontal limits span three surface widths, so a fling can travel past either end.
        // computeScroll then wraps the result through scrollTo. Overscroll is half the chart size
        // in each direction.
        scroller.fling(
                startX, startY, velocityX, velocityY, -scrollSurfaceSize.x.toInt(), scrollSurfaceSize.x.toInt() * 2,
                -scrollSurfaceSize.y.toInt(), scrollSurfaceSize.y.toInt() * 2, (chartBounds.width() / 2).toInt(),
                (chartBounds.height() / 2).toInt()
        )
        postInvalidateOnAnimation()
    }

    /**
     * Scrolls immediately to the specified viewport coordinates.
     *
     * @param left New viewport left coordinate.
     * @param bottom New viewport bottom coordinate.
     */
    fun scrollTo(left: Float, bottom: Float) {
        val currentWidth = currentViewport.width()
        val currentHeight = currentViewport.height()
        val x2 = constraintX(left)
        // Width and height are kept. x is wrapped, while y is clamped so [bottom - height, bottom]
        // stays inside [axisYMin, axisYMax]. Example: with axes 0..100, height 20 and bottom 110,
        // bottom becomes 100. With bottom 5, bottom becomes 20.
        val y2 = Math.max(axisYMin + currentHeight, Math.min(bottom, axisYMax))
        currentViewport[x2, y2 - currentHeight, x2 + currentWidth] = y2
        onViewportListener?.invoke(this, viewport)
        postInvalidateOnAnimation()
    }

    /**
     * Scrolls immediately by the specified difference to current viewport coordinates.
     *
     * @param dx Difference of the x coordinate.
     * @param dy Difference of the y coordinate.
     */
    fun scrollBy(dx: Float, dy: Float) {
        // Positive dy lowers the bottom edge, matching the sign of GestureDetector's distanceY.
        scrollTo(currentViewport.left + dx, currentViewport.bottom - dy)
    }

    /**
     * Smoothly scrolls to the specified viewport coordinates.
     *
     * @param left New viewport left coordinate.
     * @param bottom New viewport bottom coordinate.
     */
    fun smoothScrollTo(left: Float, bottom: Float) {
        val startX = getSurfaceX(currentViewport.left)
        val startY = getSurfaceY(currentViewport.bottom)
        val targetX = getSurfaceX(left)
        val targetY = getSurfaceY(bottom)
        scroller.abortAnimation()
        // Duration is DEFAULT_SCROLL_DURATION. The x delta is target minus start.
        scroller.startScroll(startX.toInt(), startY.toInt(), (targetX - startX).toInt(), (targetY - startY).toInt(), DEFAULT_SCROLL_DURATION)
        postInvalidateOnAnimation()
    }

    /**
     * Smoothly scrolls by the specified difference to current viewport coordinates.
     *
     * @param dx Difference of the x coordinate.
     * @param dy Difference of the y coordinate.
     */
    fun smoothScrollBy(dx: Float, dy: Float) {
        smoothScrollTo(currentViewport.left + dx, currentViewport.bottom - dy)
    }

    /**
     * Updates chart viewport width and height by absolute changes relative to the current ones.
     *
     * @param dx The change for viewport width.
     * @param dy The change for viewport height.
     */
    fun scaleBy(dx: Float, dy: Float) {
        // Positive values shrink the viewport on both sides, which zooms in.
        currentViewport.inset(dx, dy)
        // The listener receives the viewport before constrainViewport adjusts it. setViewport
        // works the same way.
        onViewportListener?.invoke(this, viewport)
        constrainViewport()
        postInvalidateOnAnimation()
    }

    /**
     * Updates chart viewport width and height to the specified values.
     *
     * @param width The new width.
     * @param height The new height.
     */
    fun scaleTo(width: Float, height: Float) {
        // Half the difference is inset from each side. Example: going from width 24 to 48 gives dx
        // = -12.
        scaleBy((currentViewport.width() - width) / 2, (currentViewport.height() - height) / 2)
    }

    /**
     * Ensures that current viewport is within the bounds set by [.axisXMin], [.axisXMax], [.axisYMin] and [.axisYMax].
     */
    private fun constrainViewport() {
        val minWidth = minOf(currentViewport.width(), axisXMax - axisXMin)
        currentViewport.let {
            it.left = constraintX(it.left)
            it.top = max(axisYMin, it.top)
            it.bottom = max(it.top, min(axisYMax, it.bottom))
            // Width is capped at the full range, and the right edge keeps that width from the
            // wrapped left edge. Example: on a range of 168, left -10 and right 14 become left 158
            // and right 182. The right edge may exceed axisXMax, and the shifted copy fills that
            // area.
            it.right = constraintX(it.right - minWidth) + minWidth
        }
    }

    /**
     * Wraps the x value into the range between [.axisXMin] and [.axisXMax].
     */
    private fun constraintX(x: Float): Float {
        // This wraps x into the axis range by whole range widths. Example: on 0..168, -10 becomes
        // 158 and 170 becomes 2. axisXMax itself is kept as is. The loops end only when axisXMax
        // is greater than axisXMin.
        val width = axisXMax - axisXMin
        var x2 = x
        while (x2 < axisXMin) x2 += width
        while (x2 > axisXMax) x2 -= width
        return x2
    }

    /**
     * Sets the current viewport.
     */
    fun setViewport(left: Float, top: Float, right: Float, bottom: Float) {
        currentViewport[left, top, right] = bottom
        onViewportListener?.invoke(this, viewport)
        constrainViewport()
        postInvalidateOnAnimation()
    }
    // endregion

    // region Translation from viewport to surface coordinates (used by the chart)

    /**
     * Translates provided **viewport x value** to it's **chart area value**.
     *
     * @param x The viewport x.
     * @return Chart area Coordinate.
     */
    private fun getDrawX(x: Float, dx: Float = 0F): Float {
        // Example: with chartBounds.left 40, a width of 300 and a viewport of 24..48, x = 30 maps
        // to 40 + 300 * 6 / 24 = 115, plus dx.
        return chartBounds.left + chartBounds.width() * (x - currentViewport.left) / currentViewport.width() + dx
    }

    /**
     * Translates **viewport y value** to it's **chart area value**.
     *
     * @param y The viewport y.
     * @return The screen coordinate.
     */
    private fun getDrawY(y: Float, dy: Float = 0F): Float {
        // Screen y is flipped, and currentViewport.top holds the smaller value. Example: with a
        // viewport of 0..100 and a chart 200 px high, y = 25 maps to chartBounds.bottom - 50 + dy.
        return chartBounds.bottom - chartBounds.height() * (y - currentViewport.top) / currentViewport.height() + dy
    }

    /**
     * Translates provided **chart area x value** to it's **viewport value**.
     *
     * @param x The x screen coordinate.
     * @return Viewport coordinate.
     */
    private fun getViewportX2(x: Float): Float {
        // Unlike getDrawX's inverse on its own, the result is wrapped into the axis range, so
        // touches on the shifted copy map to the same bar.
        return constraintX(currentViewport.left + (x - chartBounds.left) * currentViewport.width() / chartBounds.width())
    }

    /**
     * Translates provided **chart area y value** to it's **viewport value**.
     *
     * @param y The y screen coordinate.
     * @return Viewport coordinate.
     */
    private fun getViewportY2(y: Float): Float {
        return currentViewport.top + (chartBounds.bottom - y) * currentViewport.height() / chartBounds.height()
    }

    /**
     * Computes the scroll surface size, in pixels, as the size of the whole axes range
     * relative to the currently visible viewport.
     */
    private fun computeScrollSurfaceSize() {
        // This is the pixel size the whole axis range would take at the current zoom. Example:
        // chartBounds 300 × 200, an x range of 168 over a viewport 24 wide, and a y range of 100
        // over a viewport 100 high give 2100 × 200.
        scrollSurfaceSize[chartBounds.width() * (axisXMax - axisXMin) / currentViewport.width()] =
                chartBounds.height() * (axisYMax - axisYMin) / currentViewport.height()
    }

    /**
     * Translates provided **chart area x value** to it's **viewport value**. Without constraining the value to the [.axisXMin] and [.axisXMax] values.
     *
     * @param surfaceX The x value of area to convert.
     * @return Viewport coordinate.
     */
    private fun getViewportX(surfaceX: Int): Float {
        // This is the inverse of getSurfaceX without wrapping, so fling positions beyond the range
        // map outside axisXMin..axisXMax.
        return axisXMin + surfaceX * currentViewport.width() / chartBounds.width()
    }

    /**
     * Translates provided **chart area y value** to it's **viewport value**. Without constraining the value to the [.axisYMin] and [.axisYMax] values.
     *
     * @param surfaceY The y value of area to convert.
     * @return Viewport coordinate.
     */
    private fun getViewportY(surfaceY: Int): Float {
        return axisYMax + surfaceY * currentViewport.height() / chartBounds.height()
    }

    /**
     * Translates provided **viewport x value** to it's **chart area value**. Without constraining the value to the [.axisXMin] and [.axisXMax] values.
     *
     * @param viewportX The x value of area to convert.
     * @return Viewport coordinate.
     */
    private fun getSurfaceX(viewportX: Float): Float {
        return chartBounds.width() * (viewportX - axisXMin) / currentViewport.width()
    }

    /**
     * Translates provided **viewport y value** to it's **chart area value**. Without constraining the value to the [.axisYMin] and [.axisYMax] values.
     *
     * @param viewportY The y value of area to convert.
     * @return Viewport coordinate.
     */
    private fun getSurfaceY(viewportY: Float): Float {
        // Surface y is measured from axisYMax, so values inside the axis range give zero or
        // negative results. getViewportY is the exact inverse.
        return chartBounds.height() * (viewportY - axisYMax) / currentViewport.height()
    }

    /**
     * Translates provided **screen x value** to an **offset viewport value**.
     *
     * @param dx The x value survived during a move event.
     * @return dx Viewport offset value.
     */
    internal fun getViewportOffsetX(dx: Float): Float {
        return dx * currentViewport.width() / chartBounds.width()
    }

    /**
     * Translates provided **screen y value** to an **offset viewport value**.
     *
     * @param dy The y value survived during a move event.
     * @return dy Viewport offset value.
     */
    internal fun getViewportOffsetY(dy: Float): Float {
        return dy * currentViewport.height() / chartBounds.height()
    }

    // endregion

    // region Helper methods
    /**
     * Gets a copy of current viewport.
     *
     * @return The viewport rect copy.
     */
    /**
     * Sets the current viewport.
     *
     * @viewport Rect containing viewport coordinates.
     */
    var viewport: RectF
        get() = RectF(currentViewport)
        set(viewport) {
            setViewport(viewport.left, viewport.top, viewport.right, viewport.bottom)
        }
    /**
     * Returns copy of all [Bar] items as a new [ArrayList].
     *
     * @return Copy of the internal [.chartBars].
     */
    /**
     * Sets a new ArrayList of [Bar] items in the chart.
     * Provides declarative solution for assigning new values into complex data type.
     *
     * @bars New ArrayList of [Bar] items. Values are copied, the original ArrayList remains intact.
     */
    var bars: ArrayList<Bar>
        get() = ArrayList(chartBars)
        set(bars) {
            // Drawing and hit tests rely on chartBars staying sorted by x. The list is copied, but
            // the Bar objects are shared with the caller, and the bars getter also hands out these
            // same objects.
            chartBars.clear()
            chartBars.addAll(bars)
            chartBars.sortWith(BAR_COMPARATOR)
            postInvalidate()
        }


    /**
     * Returns copy of all [PointF] items as a new [ArrayList].
     *
     * @return Copy of the internal [.chartPoints].
     */
    /**
     * Sets a new ArrayList of [PointF] items in the chart.
     * Provides declarative solution for assigning new values into complex data type.
     *
     * @bars New `ArrayList<PointF>` items. Values are copied, the original ArrayList remains intact.
     */
    var points: ArrayList<PointF>
        get() = ArrayList(chartPoints)
        set(points) {
            // Points are drawn in list order and are not sorted.
            chartPoints.clear()
            chartPoints.addAll(points)
            postInvalidate()
        }
    // endregion

    // region Chart models operations
    fun addBar(bar: Bar) {
        // Adding keeps the sorted-by-x order that drawing relies on.
        chartBars.add(bar)
        // Basically place the line into it's desired position in the lines ArrayList.
        chartBars.sortWith(BAR_COMPARATOR)
        postInvalidate()
    }

    fun removeBar(bar: Bar) {
        // Bar is a data class, so this removes the first bar equal in value, not necessarily the
        // same instance.
        chartBars.remove(bar)
        postInvalidate()
    }

    fun addBars(vararg bars: Bar) {
        chartBars.addAll(bars)
        // Basically place the line into it's desired position in the lines ArrayList.
        chartBars.sortWith(BAR_COMPARATOR)
        postInvalidate()
    }

    fun addBars(bars: Iterable<Bar>) {
        chartBars.addAll(bars)
        // Basically place the line into it's desired position in the lines ArrayList.
        chartBars.sortWith(BAR_COMPARATOR)
        postInvalidate()
    }

    fun removeBars(vararg bars: Bar) {
        chartBars.removeAll(bars)
        postInvalidate()
    }

    fun removeBars(predicate: (Bar) -> Boolean) {
        chartBars.removeAll(predicate)
        postInvalidate()
    }

    fun addPoint(point: PointF) {
        chartPoints.add(point)
        postInvalidate()
    }

    fun removePoint(point: PointF) {
        chartPoints.remove(point)
        postInvalidate()
    }

    fun addPoints(vararg points: PointF) {
        chartPoints.addAll(points)
        postInvalidate()
    }

    fun addPoints(points: Iterable<PointF>) {
        chartPoints.addAll(points)
        postInvalidate()
    }

    fun removePoints(vararg points: PointF) {
        chartPoints.removeAll(points)
        postInvalidate()
    }

    fun removePoints(predicate: (PointF) -> Boolean) {
        chartPoints.removeAll(predicate)
        postInvalidate()
    }
    // endregion

    // region Listeners
    /**
     * Listener function indicating chart bar was changed.
     * Triggered when:
     * - chart bar was moved sideways (left or right)
     * - chart bar was moved vertically
     */
    var onBarChangeListener: ((rangeChart: RangeChart, index: Int, x: Float, min: Float, max: Float) -> Unit)? = null
    /**
     * Listener function indicating [RangeChart] was double tapped.
     * Triggered when:
     * - chart bar was selected as a result of double tap event (receives same triggering index value)
     */
    var onDoubleTapListener: ((rangeChart: RangeChart, index: Int) -> Unit)? = null
    /**
     * Listener function indicating [RangeChart] viewport was changed.
     * Triggered when:
     * - viewport coordinates were updated
     */
    var onViewportListener: ((rangeChart: RangeChart, viewport: RectF) -> Unit)? = null
    // endregion

    companion object {
        /**
         * Time in milliseconds for default scroll duration when using [.smoothScrollTo] or [.smoothScrollBy].
         */
        private const val DEFAULT_SCROLL_DURATION = 1000
        /**
         * Compares bars by their `x` value for the purpose of storing them in ascending order.
         */
        private val BAR_COMPARATOR = Comparator<Bar> { bar1: Bar, bar2: Bar -> bar1.x.compareTo(bar2.x) }
    }
}
