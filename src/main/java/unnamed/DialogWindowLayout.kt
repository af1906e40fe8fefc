/*
 * Hosts one Compose child inside a dialog window, then measures it and centers it within the
 * view's padding. For a WRAP_CONTENT window, measuring may give the child more height than
 * offered, and a child that overflows switches the window to MATCH_PARENT. The insets listener and
 * the insets animation callback registered in init both subtract the gap between the child and the
 * view's edges, so content only sees insets that reach past that gap. Setting ignoreWindowInsets
 * bypasses this and changes how the height budget is found.
 */
package unnamed

import android.content.Context
import android.os.Build
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.AbstractComposeView
import androidx.compose.ui.window.DialogWindowProvider
import androidx.core.graphics.Insets
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsAnimationCompat
import androidx.core.view.WindowInsetsCompat

internal class DialogWindowLayout(
    context: Context,
    override val window: Window
) : AbstractComposeView(context), OnApplyWindowInsetsListener, DialogWindowProvider {

    /**
     * Kept in Compose state so that assigning a new lambda recomposes Content(); it starts as an
     * empty composable.
     */
    var content: @Composable () -> Unit by mutableStateOf({})

    /**
     * Being false, attaching this view to a window does not by itself create the composition.
     */
    public override var shouldCreateCompositionOnAttachedToWindow: Boolean = false

    @Composable
    override fun Content() {
        content()
    }

    /**
     * When true, measuring neither widens the height budget nor switches the window layout to
     * MATCH_PARENT.
     */
    var usePlatformDefaultWidth: Boolean = false

    /**
     * When true, insets and animation bounds pass through unchanged and measuring does not force a
     * full-screen window.
     */
    var ignoreWindowInsets: Boolean = false

    // Removes the space already left around the child from the dispatched insets.
    override fun onApplyWindowInsets(target: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        return if (ignoreWindowInsets) {
            insets
        } else {
            // Each gap is clamped at zero, so a child pushed past an edge adds no inset there.
            // Example: width 400, child.left 16 and child.right 384 give left 16 and right 16.
            val child = getChildAt(0)
            val left = maxOf(0, child.left)
            val top = maxOf(0, child.top)
            val right = maxOf(0, width - child.right)
            val bottom = maxOf(0, height - child.bottom)
            if (left != 0 || top != 0 || right != 0 || bottom != 0) {
                insets.inset(left, top, right, bottom)
            } else {
                insets
            }
        }
    }

    override fun internalOnMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val child = getChildAt(0)
        if (child == null) {
            super.internalOnMeasure(widthMeasureSpec, heightMeasureSpec)
            return
        }

        val width = View.MeasureSpec.getSize(widthMeasureSpec)
        val height = View.MeasureSpec.getSize(heightMeasureSpec)
        val heightMode = View.MeasureSpec.getMode(heightMeasureSpec)

        // Example: WRAP_CONTENT window, AT_MOST height 1000 and zero padding. The budget becomes
        // 1001, so a child wanting 1200 measures 1001, which exceeds 1000 and triggers the
        // full-screen switch below.
        val computedHeight = if (
            heightMode == View.MeasureSpec.AT_MOST &&
            !usePlatformDefaultWidth &&
            window.attributes.height == ViewGroup.LayoutParams.WRAP_CONTENT
        ) {
            if (ignoreWindowInsets) {
                // Below API 32 the helper objects supply the window height; from 32 the offered
                // spec size is used as is.
                val screenHeight = when {
                    Build.VERSION.SDK_INT < 30 -> WindowHeightBeforeApi30.availableHeight(window)
                    Build.VERSION.SDK_INT < 32 -> WindowHeightApi30.availableHeight(window)
                    else -> height
                }
                screenHeight
            } else {
                height + 1
            }
        } else {
            height
        }

        val paddingHorizontal = paddingLeft + paddingRight
        val paddingVertical = paddingTop + paddingBottom

        val contentWidth = maxOf(0, width - paddingHorizontal)
        val contentHeight = maxOf(0, computedHeight - paddingVertical)

        // The child gets the padded-in size as an upper bound unless the parent left that
        // dimension unspecified.
        val widthSpec = if (View.MeasureSpec.getMode(widthMeasureSpec) != View.MeasureSpec.UNSPECIFIED) {
            View.MeasureSpec.makeMeasureSpec(contentWidth, View.MeasureSpec.AT_MOST)
        } else {
            widthMeasureSpec
        }
        val heightSpec = if (heightMode != View.MeasureSpec.UNSPECIFIED) {
            View.MeasureSpec.makeMeasureSpec(contentHeight, View.MeasureSpec.AT_MOST)
        } else {
            heightMeasureSpec
        }

        child.measure(widthSpec, heightSpec)

        // Under AT_MOST the child plus padding is reported but capped at the offered size, so the
        // extra pixel from the budget never shows in this view's own size.
        val measuredWidth = when (View.MeasureSpec.getMode(widthMeasureSpec)) {
            View.MeasureSpec.AT_MOST -> minOf(width, child.measuredWidth + paddingHorizontal)
            View.MeasureSpec.EXACTLY -> width
            else -> child.measuredWidth + paddingHorizontal
        }

        val measuredHeight = when (heightMode) {
            View.MeasureSpec.AT_MOST -> minOf(height, child.measuredHeight + paddingVertical)
            View.MeasureSpec.EXACTLY -> height
            else -> child.measuredHeight + paddingVertical
        }

        setMeasuredDimension(measuredWidth, measuredHeight)

        // A child taller than a WRAP_CONTENT window makes the window fill the screen.
        if (!ignoreWindowInsets) {
            val windowHeight = window.attributes.height
            if (
                child.measuredHeight + paddingVertical > height &&
                windowHeight == ViewGroup.LayoutParams.WRAP_CONTENT
            ) {
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                // The system-bar flag is set in every overflow case; the window is resized to
                // MATCH_PARENT only when the platform default width is off.
                if (!usePlatformDefaultWidth) {
                    window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                }
            }
        }
    }

    override fun internalOnLayoutWithChildren(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        val child = getChildAt(0) ?: return
        val paddingHorizontal = paddingLeft + paddingRight
        val paddingVertical = paddingTop + paddingBottom

        val childWidth = child.measuredWidth
        val childHeight = child.measuredHeight
        val availableWidth = right - left - paddingHorizontal
        val availableHeight = bottom - top - paddingVertical

        // Centers the child in the padded area. Example: padding 8, available width 400 and child
        // 300 give offset 8 + 50 = 58; a child larger than the area gets a negative offset.
        val horizontalOffset = paddingLeft + (availableWidth - childWidth) / 2
        val verticalOffset = paddingTop + (availableHeight - childHeight) / 2

        child.layout(
            horizontalOffset,
            verticalOffset,
            horizontalOffset + childWidth,
            verticalOffset + childHeight
        )
    }

    init {
        ViewCompat.setOnApplyWindowInsetsListener(this, this)
        // CONTINUE_ON_SUBTREE keeps dispatching the animation to descendants after this callback
        // runs.
        ViewCompat.setWindowInsetsAnimationCallback(this, object : WindowInsetsAnimationCompat.Callback(
            WindowInsetsAnimationCompat.Callback.DISPATCH_MODE_CONTINUE_ON_SUBTREE
        ) {
            // Shrinks the animation bounds by the same edge gaps that onApplyWindowInsets
            // subtracts, so animated and applied insets agree.
            override fun onStart(
                animation: WindowInsetsAnimationCompat,
                bounds: WindowInsetsAnimationCompat.BoundsCompat
            ): WindowInsetsAnimationCompat.BoundsCompat {
                return if (ignoreWindowInsets) {
                    bounds
                } else {
                    val child = getChildAt(0)
                    val left = maxOf(0, child.left)
                    val top = maxOf(0, child.top)
                    val right = maxOf(0, width - child.right)
                    val bottom = maxOf(0, height - child.bottom)
                    if (left != 0 || top != 0 || right != 0 || bottom != 0) {
                        val insets = Insets.of(left, top, right, bottom)
                        bounds.inset(insets)
                    } else {
                        bounds
                    }
                }
            }

            // Applies the same subtraction on every animation frame, so content inside follows the
            // keyboard or bars only beyond the gaps.
            override fun onProgress(
                insets: WindowInsetsCompat,
                runningAnimations: MutableList<WindowInsetsAnimationCompat>
            ): WindowInsetsCompat {
                return if (ignoreWindowInsets) {
                    insets
                } else {
                    val child = getChildAt(0)
                    val left = maxOf(0, child.left)
                    val top = maxOf(0, child.top)
                    val right = maxOf(0, width - child.right)
                    val bottom = maxOf(0, height - child.bottom)
                    if (left != 0 || top != 0 || right != 0 || bottom != 0) {
                        insets.inset(left, top, right, bottom)
                    } else {
                        insets
                    }
                }
            }
        })
    }
}
