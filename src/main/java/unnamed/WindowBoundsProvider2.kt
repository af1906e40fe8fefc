/*
 * Computes the window size as a WindowSize holding pixel width and height packed into one Long,
 * together with a dp size. When IntSizeComparisons.areEqual(0L, 0L) is true, it finds the owning
 * Activity, InputMethodService or Application and asks the SDK-matched metrics calculator for
 * bounds. If no owner is found, it uses the configuration's screen dp size converted to pixels.
 * Otherwise it returns a zero size.
 */
package unnamed

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.ContextWrapper
import android.inputmethodservice.InputMethodService
import android.os.Build

class WindowBoundsProvider2(
    private val view: ViewOwner,
) : Function0<WindowSize> {
    override fun invoke(): WindowSize {
        val sizeUnspecified = IntSizeComparisons.areEqual(0L, 0L)
        val view = view
        if (sizeUnspecified) {
            // Walk the wrapper chain up to the owning Activity, input method service or Application.
            var context: Context? = view.rootView.context
            while (true) {
                if (context !is ContextWrapper) {
                    context = null
                    break
                }
                // Stops at the first such context; reaching a non-wrapper first ends the walk with
                // null, which sends control to the configuration fallback.
                if (context is Activity || context is InputMethodService || context is Application) {
                    break
                }
                context = context.baseContext
            }
            val rectBottomRight: Long
            if (context != null) {
                val layoutConfig = WindowMetricsProvider.current
                // SDK 34 and above, 30 to 33, and below 30 each use their own calculator.
                val extractingImpl = if (Build.VERSION.SDK_INT >= 34) {
                    Api34MetricsCalculator
                } else {
                    if (Build.VERSION.SDK_INT >= 30) {
                        Api30MetricsCalculator
                    } else {
                        BaseMetricsCalculator
                    }
                }
                val computer = extractingImpl.compute(context, layoutConfig.densityHelper)
                val calculatedBounds = computer.bounds()
                val width = calculatedBounds.width().toLong()
                val height = calculatedBounds.height().toLong()
                // Width in the high 32 bits, height in the low 32 bits.
                val density = Densities.of(context)
                    .toDpSize(IntSizeConversions.toSize(width shl 32 or (height and 0xFFFFFFFFL)))
                // For example, 1080 by 2400 packs as (1080 shl 32) or 2400; masking the height
                // keeps its sign bits out of the width half.
                rectBottomRight = width shl 32 or (height and 0xFFFFFFFFL)
                return WindowSize(rectBottomRight, density)
            }
            val configuration = view.rootView.context.resources.configuration
            val density = Densities.of(view.rootView.context)
            val width = configuration.screenWidthDp.toFloat()
            val height = configuration.screenHeightDp.toFloat()
            val sizeEnd = DpSizes.of(width, height)
            val j4 = density.toPixelSize(sizeEnd)
            // The pixel size holds float bits in each half, with width in the high half and height
            // in the low half; each is truncated to an int and repacked like the bounds path.
            val top = Float.fromBits((j4 shr 32).toInt()).toInt()
            val bottom = Float.fromBits((j4 and 0xFFFFFFFFL).toInt()).toInt().toLong()
            rectBottomRight = bottom and 0xFFFFFFFFL or (top.toLong() shl 32)
            return WindowSize(rectBottomRight, sizeEnd)
        }
        val context = view.rootView.context
        val density = Densities.of(context)
        // The zero-size branch still takes density from the root view's context to build the dp
        // size.
        return WindowSize(0L, density.toDpSize(IntSizeConversions.toSize(0L)))
    }
}
