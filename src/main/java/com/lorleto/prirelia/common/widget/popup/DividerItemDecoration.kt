/*
 * Draws a horizontal line between neighbouring visible rows of the list, with the stroke width and
 * colour taken from resources.
 */
package com.lorleto.prirelia.common.widget.popup

import com.lorleto.prirelia.R

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint

import androidx.recyclerview.widget.RecyclerView

class DividerItemDecoration(
    private val view: RecyclerView,
    context: Context
) : RecyclerView.ItemDecoration() {

    /**
     * The stroke width sets the line thickness, and anti-aliasing smooths its edges.
     */
    private val dividerPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        strokeWidth = view.resources.getDimension(R.dimen.drawer_popup_window_divider_width)
        color = context.getColor(R.color.neutral_100)
    }

    // Draws a line below every child except the last one
    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val startX = parent.paddingLeft
        val endX = parent.width - view.paddingRight

        for (i in 0..<parent.childCount) {
            // With 3 visible children, lines are drawn under indices 0 and 1 only.
            if (i < parent.childCount - 1) {
                val child = parent.getChildAt(i)

                val params = child.layoutParams as RecyclerView.LayoutParams
                // The line sits just below the child's bottom margin, in the parent's coordinates.
                val startY = child.bottom + params.bottomMargin
                val stopY = startY.toFloat()

                canvas.drawLine(
                    startX.toFloat(), stopY, endX.toFloat(), stopY, dividerPaint
                )
            }
        }
    }

}
