package com.lorleto.prirelia.content.widget.view

import unnamed.ShakeInterpolator
import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatEditText
import com.lorleto.prirelia.R

// EditText used for input of verify code
class VerifyCodeEditText(
    context: Context,
    attrs: AttributeSet?
) : AppCompatEditText(context, attrs, 0) {

    /**
     * onCodeFilled fires when the text reaches codeLength; every other change, including clearing,
     * fires onInputChanged.
     */
    interface OnVerifyCodeInputListener {
        /**
         * This method is invoked when the input is changing
         * @param editable content of the [VerifyCodeEditText]
         */
        fun onInputChanged(editable: Editable)
        /**
         * This method is invoked when the input is complete
         * @param editable content of the [VerifyCodeEditText]
         */
        fun onCodeFilled(editable: Editable)
    }

    private var inputListener: OnVerifyCodeInputListener? = null
    private val fillPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val strokePaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val textBounds = Rect()
    // True while the entered code is shown as wrong
    private var isError: Boolean = false
    private var savedTextColor: Int = Color.WHITE

    // Number of boxes per field
    private val codeLength: Int
    // Width of box in pixels
    private val boxWidth: Int
    // Height of box in pixels
    private val boxHeight: Int
    // Corner radius of box in pixels
    private val boxRadius: Int
    // Color of the box outline in the normal state
    private val normalColor: Int
    // Color to paint the box while the code is wrong
    private val errorColor: Int
    // Size of the space between the boxes in pixels
    private val boxSpacing: Int

    // Setter of OnVerifyCodeInputListener
    fun setOnVerifyCodeInputListener(listener: OnVerifyCodeInputListener) {
        inputListener = listener
    }

    init {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.VerifyCodeEditText, 0, 0)

        codeLength = typedArray.getInt(R.styleable.VerifyCodeEditText_vcet_code_length, 4)

        boxWidth = typedArray.getDimensionPixelOffset(
            R.styleable.VerifyCodeEditText_vcet_box_width,
            resources.getDimensionPixelOffset(R.dimen.default_box_width)
        )

        boxHeight = typedArray.getDimensionPixelOffset(
            R.styleable.VerifyCodeEditText_vcet_box_height,
            resources.getDimensionPixelOffset(R.dimen.default_box_height)
        )

        boxRadius = typedArray.getDimensionPixelOffset(
            R.styleable.VerifyCodeEditText_vcet_box_radius,
            resources.getDimensionPixelOffset(R.dimen.default_box_radius)
        )

        val fillColor = typedArray.getColor(
            R.styleable.VerifyCodeEditText_vcet_fill_color,
            Color.WHITE
        )

        normalColor = typedArray.getColor(
            R.styleable.VerifyCodeEditText_vcet_normal_color,
            Color.BLACK
        )

        errorColor = typedArray.getColor(
            R.styleable.VerifyCodeEditText_vcet_error_color,
            Color.RED
        )

        boxSpacing = typedArray.getDimensionPixelOffset(
            R.styleable.VerifyCodeEditText_vcet_box_spacing,
            resources.getDimensionPixelOffset(R.dimen.default_box_spacing)
        )

        // Recycled only after every attribute has been read; the array must not be used after
        // this.
        typedArray.recycle()

        // Set the input type of the VerifyCodeEditText to be a number
        inputType = InputType.TYPE_CLASS_NUMBER
        // Set the length limit of input
        filters = arrayOf(InputFilter.LengthFilter(codeLength))
        // Hide the underline of the EditText
        setBackgroundColor(Color.TRANSPARENT)
        // Forbid long click
        isLongClickable = false
        // Show no cursor
        isCursorVisible = false
        // Make it focusable to receive key event
        isFocusable = true
        isFocusableInTouchMode = true
        isEnabled = true

        fillPaint.color = fillColor

        strokePaint.apply {
            color = normalColor
            style = Paint.Style.STROKE
            strokeWidth = resources.getDimension(R.dimen.default_stroke_width)
        }
    }

    /**
     * With false, only clears the text. With true, vibrates, shakes, then clears and keeps the
     * error outlines.
     */
    fun shakeAndClear(isError: Boolean) {
        // Set before the animation so draws during the shake already show error outlines.
        this.isError = isError
        if (!isError) {
            // Clear EditText
            editableText.clear()
            return
        }
        // Vibrate the EditText
        performHapticFeedback(17)
        // Play the shaking animation
        animate().xBy(-50f)
            .setInterpolator(ShakeInterpolator())
            .setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    editableText.clear()
                    // Clearing runs onTextChanged, which resets isError to false, so it is set
                    // again here to keep the outlines after the shake.
                    this@VerifyCodeEditText.isError = true
                }
            })
            .setDuration(300)
            .start()
    }

    /**
     * Draws the outline of a box.
     * @param canvas the [Canvas] used for drawing the outline
     * @param x the left position of the box, in pixels
     * @param y the top position of the box, in pixels
     */
    private fun drawCursor(canvas: Canvas, x: Float, y: Float) {
        // Insets the outline by the full stroke width at top and left and two thirds of it at
        // bottom and right. With a 3 px stroke the right edge is x + boxWidth - 2.
        val thickness = strokePaint.strokeWidth
        canvas.drawRoundRect(
            /* left = */ x + thickness,
            /* top = */ y + thickness,
            /* right = */ x + boxWidth - (thickness * 2 / 3),
            /* bottom = */ y + boxHeight - (thickness * 2 / 3),
            /* rx = */ boxRadius.toFloat(),
            /* ry = */ boxRadius.toFloat(),
            /* paint = */ strokePaint
        )
    }

    override fun onDraw(canvas: Canvas) {

        var index: Int

        // Lets the base EditText draw with transparent text, so its own single line of digits is
        // hidden. The colour is restored for the digits drawn in the boxes.
        savedTextColor = currentTextColor
        setTextColor(Color.TRANSPARENT)
        super.onDraw(canvas)
        setTextColor(savedTextColor)

        // Left edge of the first box
        val boxX = (width - ((codeLength * boxWidth) + boxSpacing * (codeLength - 1))) shr 1
        // Top edge of the boxes
        val boxY = (height - boxHeight) shr 1

        // Draw the background of boxes
        index = 0
        while (index < codeLength) {
            val left = boxX + index * (boxWidth + boxSpacing)
            val top = boxY

            canvas.drawRoundRect(
                /* left = */ left.toFloat(),
                /* top = */ top.toFloat(),
                /* right = */ (left + boxWidth).toFloat(),
                /* bottom = */ (boxY + boxHeight).toFloat(),
                /* rx = */ boxRadius.toFloat(),
                /* ry = */ boxRadius.toFloat(),
                /* paint = */ fillPaint
            )

            // In the error state every box gets an outline in errorColor. No cursor outline is
            // drawn then.
            if (isError) {
                strokePaint.color = errorColor
                drawCursor(
                    canvas = canvas,
                    x = left.toFloat(),
                    y = top.toFloat()
                )
            }

            ++index
        }

        // Draw the number characters
        paint.color = savedTextColor
        val end = editableText.length
        index = 0
        // Restores the outline colour, which the error pass may have switched to errorColor.
        strokePaint.color = normalColor
        while (index < editableText.length) {
            // A character that trims to empty leaves its box blank. Later characters keep their
            // own box index.
            val number = editableText[index].toString().trim()

            if (number.isNotEmpty()) {
                val left = boxX + index * (boxWidth + boxSpacing)
                val top = boxY

                paint.getTextBounds(
                    /* text = */ number,
                    /* start = */ 0,
                    /* end = */ number.length,
                    /* bounds = */ textBounds
                )

                canvas.drawText(
                    /* text = */ number,
                    /* x = */ (left + (boxWidth shr 1) - textBounds.centerX()).toFloat(),
                    /* y = */ (top + (boxHeight + textBounds.height()).shr(1)).toFloat(),
                    /* paint = */ paint
                )

                // If the current character is just last typed one, draw a cursor.
                if (index == end - 1 && !isError) {
                    drawCursor(
                        canvas = canvas,
                        x = left.toFloat(),
                        y = boxY.toFloat()
                    )
                }

            }
            ++index
        }
    }

    /**
     * Measures the boxes: an exact size is enlarged to fit them, any other size is capped at what they need.
     * @param widthMeasureSpec width measure spec
     * @param heightMeasureSpec height measure spec
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {

        val widthMode = View.MeasureSpec.getMode(widthMeasureSpec)
        val widthSize = View.MeasureSpec.getSize(widthMeasureSpec)
        val heightMode = View.MeasureSpec.getMode(heightMeasureSpec)
        val heightSize = View.MeasureSpec.getSize(heightMeasureSpec)

        // Same span as the row centred in onDraw. Padding is not added.
        val width = boxWidth * codeLength + boxSpacing * (codeLength - 1)
        val height = boxHeight

        // An exact size is never smaller than the boxes. An at-most size is capped at the boxes'
        // span, and an unspecified size takes the span.
        val measuredWidth = if (widthMode == View.MeasureSpec.EXACTLY)
            widthSize.coerceAtLeast(width)
        else if (widthMode == View.MeasureSpec.AT_MOST)
            widthSize.coerceAtMost(width)
        else
            width

        val measuredHeight = if (heightMode == View.MeasureSpec.EXACTLY)
            heightSize.coerceAtLeast(height)
        else if (heightMode == View.MeasureSpec.AT_MOST)
            heightSize.coerceAtMost(height)
        else
            height

        setMeasuredDimension(measuredWidth, measuredHeight)
    }

    override fun onTextChanged(text: CharSequence?, start: Int, lengthBefore: Int, lengthAfter: Int) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter)

        // Any edit, including a clear, leaves the error state.
        isError = false

        if (editableText.length == codeLength)
            inputListener?.onCodeFilled(editableText)
        else
            inputListener?.onInputChanged(editableText)
    }
}
