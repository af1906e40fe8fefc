/*
 * Draws a horizontal row of equal-width bars that acts as a level meter. setAmplitude turns a raw
 * amplitude into decibels and invalidates the view. onDraw then lights bars from the left in
 * proportion to that level against the 16-bit maximum. onMeasure snaps the width to an odd number
 * of bar units, and onSizeChanged fills alternate units with bars, so the row starts and ends with
 * a bar.
 */
package com.lorleto.prirelia.common.widget.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import com.lorleto.prirelia.common.R
import kotlin.math.log10
import kotlin.math.min
import kotlin.math.round

class AudioDecibelView
@JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val bars = ArrayList<Rect>()

    private val inactiveColor: Int
    private val activeColor: Int

    private var decibel = 0f
    // Level of the largest 16-bit amplitude, 20·log10(32767) ≈ 90.3 dB; a level at or above it
    // lights every bar.
    private val maxDecibel = 20 * log10(Short.MAX_VALUE.toDouble()).toFloat()

    private val defaultWidth = resources.getDimensionPixelOffset(R.dimen.width_decibel_view)
    private val defaultHeight = resources.getDimensionPixelOffset(R.dimen.height_decibel_view)
    private val barUnit = resources.getDimensionPixelOffset(R.dimen.unit_decibel_view)

    init {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.audioDecibelView, 0, 0)
        inactiveColor = typedArray.getColor(
            R.styleable.audioDecibelView_ndcolor_audioDecibelView_inactive,
            context.getColor(R.color.yinmn_blue_500)
        )
        activeColor = typedArray.getColor(
            R.styleable.audioDecibelView_ndcolor_audioDecibelView_active,
            context.getColor(R.color.yinmn_blue_400)
        )
        typedArray.recycle()
        // Starts with the inactive color; onDraw resets the color for each bar anyway, so this
        // only matters before the first draw.
        paint.color = inactiveColor
    }

    // Rounds size to a whole count of units and lowers an even count by one, so the bar-gap
    // pattern ends on a bar; with a 4 px unit, 25 px gives 6.25 → 6 → 5 units = 20 px.
    private fun snapToUnit(size: Int): Int {
        val n = round(size / barUnit.toFloat()).toInt()
        return (if (n % 2 == 0) n - 1 else n) * barUnit
    }

    private fun measureDimension(measureSpec: Int, defaultSize: Int, snap: Boolean): Int {
        val specMode = View.MeasureSpec.getMode(measureSpec)
        val specSize = View.MeasureSpec.getSize(measureSpec)

        return when (specMode) {
            View.MeasureSpec.EXACTLY -> if (snap) snapToUnit(specSize) else specSize
            // Takes the smaller of the parent's limit and the default before snapping, so the
            // snapped width never exceeds the limit for sizes of at least one unit.
            View.MeasureSpec.AT_MOST -> if (snap) snapToUnit(min(specSize, defaultSize)) else min(specSize, defaultSize)
            else -> if (snap) snapToUnit(defaultSize) else defaultSize // MeasureSpec.UNSPECIFIED
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // Amplitude 10000 gives 80 dB; with 5 bars that is 80·5/90.3 ≈ 4.4, so 4 bars are lit.
        // Amplitude below 1 gives a negative level and lights none.
        val highlightCount = ((decibel * bars.size) / maxDecibel).toInt()

        bars.withIndex().forEach {
            paint.color = if (it.index < highlightCount) activeColor else inactiveColor
            canvas.drawRect(it.value, paint)
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Only the width is snapped, because bars are laid out horizontally; the height is taken
        // as the spec gives it or the default.
        setMeasuredDimension(
            measureDimension(widthMeasureSpec, defaultWidth, true),
            measureDimension(heightMeasureSpec, defaultHeight, false)
        )
    }

    override fun onSizeChanged(width: Int, height: Int, oldWidth: Int, oldHeight: Int) {
        super.onSizeChanged(width, height, oldWidth, oldHeight)

        bars.clear()

        // Each unit slot with an even index gets a bar spanning the full height, and odd slots
        // stay empty as gaps; a 20 px width with a 4 px unit gives 5 slots and bars at x = 0, 8
        // and 16.
        var x1 = 0
        (0 until width / barUnit).forEach {
            if (it % 2 == 0) {
                bars.add(Rect(x1, 0, x1 + barUnit, this.height))
            }
            x1 += barUnit
        }
    }

    fun setAmplitude(amplitude: Int) {
        // Amplitude 0 gives negative infinity, which onDraw turns into a count below every index,
        // so no bar is lit.
        decibel = 20 * log10(amplitude.toFloat())
        invalidate()
    }
}
