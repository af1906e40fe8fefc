/*
 * Provides a numeric code entry field that hides the normal text and draws its own row of rounded
 * cells. The constructor reads the cell count, sizes and colours from styled attributes and limits
 * input to that many digits. onMeasure sizes the view to the cell row, and onDraw paints the
 * cells, centres one digit in each, and outlines either the last entered digit or, while error is
 * set, every cell in errorColor. onTextChanged clears error on each edit and reports complete or
 * incomplete input to the listener. clearWithShake sets error, gives haptic feedback, shakes the
 * view and empties it.
 */
package com.lorleto.prirelia.common.widget.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.content.res.TypedArray
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.os.Build
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.util.AttributeSet
import android.view.HapticFeedbackConstants
import androidx.appcompat.widget.AppCompatEditText
import animation.ShakeInterpolator
import com.lorleto.prirelia.R
import kotlin.math.min
import android.view.View

class VerifyCodeEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : AppCompatEditText(context, attrs, defStyleAttr) {

    interface VerifyCodeInputListener {
        fun onInputComplete(editable: Editable)

        fun onInputIncomplete(editable: Editable)
    }

    /**
     * Stays null until setOnVerifyCodeInputListener is called; until then, input changes are not
     * reported.
     */
    private var listener: VerifyCodeInputListener? = null

    private val codeLength: Int
    private val cellWidth: Int
    private val cellHeight: Int
    private val cellRadius: Int
    private val normalColor: Int
    private val errorColor: Int
    private val cellSpacing: Int
    private val fillPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val strokePaint = Paint(Paint.ANTI_ALIAS_FLAG)

    private val textBounds = Rect()

    /**
     * When true, onDraw outlines every cell in errorColor instead of outlining the last digit.
     * Every text change resets it.
     */
    private var error = false

    /**
     * Holds the real text colour while the base class draws in transparent during onDraw.
     */
    private var savedTextColor: Int = Color.WHITE

    init {
        // Values come from the XML attributes, then the default style; the literal defaults below
        // apply only when neither sets them.
        val typedArray: TypedArray = context.obtainStyledAttributes(attrs, R.styleable.VerifyCodeEditText, defStyleAttr, R.style.Widget_NoteAlbum_VerifyCode)
        codeLength = typedArray.getInt(R.styleable.VerifyCodeEditText_cellCount, 4)
        cellWidth = typedArray.getDimensionPixelOffset(R.styleable.VerifyCodeEditText_cellWidth, resources.getDimensionPixelOffset(R.dimen.verify_code_cell_width))
        cellHeight = typedArray.getDimensionPixelOffset(R.styleable.VerifyCodeEditText_cellHeight, resources.getDimensionPixelOffset(R.dimen.verify_code_cell_height))
        cellRadius = typedArray.getDimensionPixelOffset(R.styleable.VerifyCodeEditText_cellRadius, resources.getDimensionPixelOffset(R.dimen.verify_code_cell_radius))
        val fillColor = typedArray.getColor(R.styleable.VerifyCodeEditText_fillColor, Color.WHITE)
        normalColor = typedArray.getColor(R.styleable.VerifyCodeEditText_normalColor, Color.BLACK)
        errorColor = typedArray.getColor(R.styleable.VerifyCodeEditText_errorColor, Color.RED)
        cellSpacing = typedArray.getDimensionPixelOffset(R.styleable.VerifyCodeEditText_cellSpacing, resources.getDimensionPixelOffset(R.dimen.verify_code_cell_spacing))
        typedArray.recycle()

        inputType = InputType.TYPE_CLASS_NUMBER
        // Length is capped at codeLength, so reaching that length in onTextChanged means the code
        // is complete.
        filters = arrayOf(InputFilter.LengthFilter(codeLength))

        setBackgroundColor(Color.TRANSPARENT)
        isLongClickable = false
        // The caret is hidden because the base text is drawn invisibly; the outlined cell shows
        // the input position instead.
        isCursorVisible = false
        isFocusable = true
        isFocusableInTouchMode = true
        isEnabled = true

        fillPaint.color = fillColor
        strokePaint.color = normalColor
        strokePaint.style = Paint.Style.STROKE
        strokePaint.strokeWidth = resources.getDimension(R.dimen.verify_code_cell_stroke_width)
    }

    fun clearWithShake(
        needToClear: Boolean,
    ) {
        // Set at once, so that redraws during the shake already show the red outlines.
        error = needToClear

        if (needToClear) {
            // HapticFeedbackConstants.REJECT exists only from API 30, so older devices fall back
            // to a keyboard tap.
            if (Build.VERSION.SDK_INT >= 30) {
                performHapticFeedback(HapticFeedbackConstants.REJECT)
            } else {
                performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP)
            }
            // Moves the view 50px left over 300 ms, with ShakeInterpolator shaping the motion.
            animate().xBy(-50f)
                .setInterpolator(ShakeInterpolator())
                .setListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        super.onAnimationEnd(animation)
                        // Clearing fires onTextChanged, which resets error to false, so error is
                        // set again afterwards to keep the red outlines showing.
                        editableText.clear()
                        error = true
                    }
                })
                .setDuration(300)
                .start()
        } else {
            // Clearing here also goes through onTextChanged, so error ends up false and a set
            // listener receives onInputIncomplete.
            editableText.clear()
        }
    }

    private fun drawCellOutline(
        canvas: Canvas,
        x: Float,
        y: Float,
    ) {
        // Insets the outline by the stroke width on the top and left, and by two thirds of it on
        // the right and bottom, to keep it inside the cell; a 3px stroke gives insets of 3 and 2.
        canvas.drawRoundRect(
            x + strokePaint.strokeWidth,
            y + strokePaint.strokeWidth,
            x + cellWidth - strokePaint.strokeWidth * 2 / 3,
            y + cellHeight - strokePaint.strokeWidth * 2 / 3,
            cellRadius.toFloat(), cellRadius.toFloat(), strokePaint
        )
    }

    override fun onDraw(canvas: Canvas) {
        // Let the base class draw with a transparent text color; digits are drawn per cell below.
        savedTextColor = currentTextColor
        setTextColor(Color.TRANSPARENT)
        super.onDraw(canvas)
        setTextColor(savedTextColor)

        // Centres the row horizontally, and shr 1 halves the value. For a width of 400 with four
        // 60px cells and 20px spacing: (400 - 240 - 60) shr 1 = 50.
        val startX = (width - codeLength * cellWidth - (codeLength - 1) * cellSpacing) shr 1
        val startY = (height - cellHeight) shr 1

        var x: Float
        var y: Float
        for (i in 0 until codeLength) {
            x = (startX + (cellWidth + cellSpacing) * i).toFloat()
            y = startY.toFloat()

            canvas.drawRoundRect(
                x, y, x + cellWidth, y + cellHeight,
                cellRadius.toFloat(), cellRadius.toFloat(), fillPaint
            )

            // In error, every cell is outlined in errorColor, whether or not it holds a digit.
            if (error) {
                strokePaint.color = errorColor
                drawCellOutline(canvas, x, y)
            }
        }

        // The base pass ran with a transparent colour, so the text paint is set back to the real
        // colour before the digits are drawn.
        paint.color = savedTextColor
        val editable = editableText
        val length = editable.length
        // Resets the stroke after an error pass, so the last-digit outline uses normalColor.
        strokePaint.color = normalColor

        var text: String
        for (i in 0 until length) {
            // Characters that trim to empty are skipped and leave their cell blank.
            text = editable[i].toString().trim()
            if (text.isNotEmpty()) {
                paint.getTextBounds(text, 0, text.length, textBounds)
                x = (startX + (cellWidth + cellSpacing) * i).toFloat()
                y = startY.toFloat()

                // Subtracting the glyph bounds' centreX centres the digit horizontally. The
                // baseline sits at (cellHeight + textHeight) shr 1, because shr binds looser than
                // +: an 80px cell with 30px text puts it 55px below the cell top.
                canvas.drawText(
                    text, x + (cellWidth shr 1) - textBounds.centerX(), y + (cellHeight + textBounds.height() shr 1), paint
                )

                // Only the most recently entered digit is outlined, and only when there is no
                // error.
                if (i == length - 1 && !error) {
                    drawCellOutline(canvas, x, y)
                }
            }
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val specModeWidth = View.MeasureSpec.getMode(widthMeasureSpec)
        var specSizeWidth = View.MeasureSpec.getSize(widthMeasureSpec)
        val specModeHeight = View.MeasureSpec.getMode(heightMeasureSpec)
        var specSizeHeight = View.MeasureSpec.getSize(heightMeasureSpec)

        // For four 60px cells with 20px spacing, the desired width is 240 + 60 = 300.
        val desiredWidth = cellWidth * codeLength + (codeLength - 1) * cellSpacing

        specSizeWidth = when (specModeWidth) {
            // An exact size smaller than the cell row is enlarged to fit it. An AT_MOST size takes
            // the smaller of the limit and the desired size.
            View.MeasureSpec.EXACTLY ->
                if (specSizeWidth < desiredWidth) desiredWidth
                else specSizeWidth

            View.MeasureSpec.UNSPECIFIED -> desiredWidth
            else -> min(specSizeWidth, desiredWidth)
        }

        specSizeHeight = when (specModeHeight) {
            // Height follows the same rules as width, with cellHeight as the desired size.
            View.MeasureSpec.EXACTLY ->
                if (specSizeHeight < cellHeight) cellHeight
                else specSizeHeight

            View.MeasureSpec.UNSPECIFIED -> cellHeight
            else -> min(specSizeHeight, cellHeight)
        }

        setMeasuredDimension(specSizeWidth, specSizeHeight)
    }

    override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
        super.onTextChanged(text, start, before, count)
        // Any edit, including the clear in clearWithShake, drops the error state.
        error = false
        // Runs on every change, so deleting from a full code reports incomplete again.
        if (editableText.length != codeLength) {
            listener?.onInputIncomplete(editableText)
        } else {
            listener?.onInputComplete(editableText)
        }
    }

    fun setOnVerifyCodeInputListener(listener: VerifyCodeInputListener) {
        this.listener = listener
    }
}
