/*
 * Draws a horizontal row of bars as an audio level meter, lighting more of them the louder the
 * last amplitude passed to setAmplitude. onMeasure snaps the width to an odd number of bar-width
 * slots. onSizeChanged turns every even slot into a full-height Rect. onDraw then paints the first
 * bars active and the rest idle, based on the stored decibel value. Colors come from styled
 * attributes, with resource colors as fallbacks.
 */
package com.lorleto.prirelia.content.widget.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import com.lorleto.prirelia.R
import kotlin.math.log10
import kotlin.math.min
import kotlin.math.round

class AudioDecibelView(context: Context, attrs: AttributeSet?) : View(context, attrs) {
    // Decibel value of the largest 16-bit amplitude, relative to an amplitude of 100
    private val maxAmplitudeDb = 20 * log10(32767f / 100f)

    /**
     * Flag 1 is Paint.ANTI_ALIAS_FLAG.
     */
    private val paint = Paint( 1)
    private val rects = ArrayList<Rect>()
    private var decibel = 0.0f

    private val defaultWidth = resources.getDimensionPixelOffset(R.dimen.width_audio_decibel_view)
    private val defaultHeight = resources.getDimensionPixelOffset(R.dimen.height_audio_decibel_view)
    private val barWidth = resources.getDimensionPixelOffset(R.dimen.width_bar_audio_decibel_view)

    private val activeColor: Int
    private val idleColor: Int

    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.AudioDecibelView, 0, 0)

        idleColor = a.getColor(
            R.styleable.AudioDecibelView_idle_color,
            ContextCompat.getColor(context, R.color.audio_decibel_idle)
        )
        activeColor = a.getColor(
            R.styleable.AudioDecibelView_active_color,
            ContextCompat.getColor(context, R.color.audio_decibel_active)
        )

        a.recycle()

        paint.color = idleColor
    }

    // Rounds to an odd number of bar slots, so the row starts and ends with a bar
    private fun Int.snapToBar() =
        round(this.toFloat() / barWidth).toInt().let {
            // For example, with a bar width of 4, a width of 41 gives 10.25 slots, which rounds to
            // 10 and drops to 9, so 36 pixels; that yields bars in slots 0, 2, 4, 6 and 8.
            if (it % 2 == 0) (it - 1).coerceAtLeast(0) else it
        } * barWidth

    private fun measureDimension(measureSpec: Int, defaultSize: Int, snapToBar: Boolean): Int {
        val mode = MeasureSpec.getMode(measureSpec)
        val size = MeasureSpec.getSize(measureSpec)

        // EXACTLY keeps the parent's size, AT_MOST caps the default at it, and any other mode uses
        // the default; only the width is snapped, because onMeasure passes true just for it.
        return when (mode) {
            MeasureSpec.EXACTLY -> {
                if (snapToBar) size.snapToBar() else size
            }

            MeasureSpec.AT_MOST -> {
                min(size, defaultSize).run {
                    if (snapToBar) this.snapToBar() else this
                }
            }

            else -> {
                if (snapToBar) defaultSize.snapToBar() else defaultSize
            }
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // Share of bars lit is decibel over maxAmplitudeDb (about 50.3), truncated. With 10 bars,
        // amplitude 1000 gives 20 dB and 20 * 10 / 50.3 = 3.98, so 3 bars.
        val activeRectCount = decibel.times(rects.size).div(maxAmplitudeDb).toInt()
        // A count above rects.size, from amplitudes over 32767, simply lights every bar.
        rects.forEachIndexed { index, rect ->
            paint.color = if (index < activeRectCount) activeColor else idleColor
            canvas.drawRect(rect, paint)
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        // Overrides the dimensions super.onMeasure just set.
        setMeasuredDimension(
            measureDimension(widthMeasureSpec, defaultWidth, true),
            measureDimension(heightMeasureSpec, defaultHeight, false)
        )
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)

        rects.clear()
        // Bars occupy even slots and odd slots stay as gaps, so a snapped width of 9 slots holds 5
        // bars.
        repeat(w / barWidth) {
            if (it % 2 == 0) rects.add(Rect(it * barWidth, 0, (it + 1) * barWidth, height))
        }
    }

    fun setAmplitude(amplitude: Int) {
        // Decibels relative to an amplitude of 100
        decibel = (20.0 * log10(amplitude / 100f)).toFloat()
        invalidate()
    }
}
