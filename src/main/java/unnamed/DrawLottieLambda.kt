/*
 * Draw callback that renders a composition drawable into a Compose draw scope. It fits and aligns
 * the bounds' size into the scope size and stores the result in matrix. It then updates the
 * drawable's settings and composition, picks a progress and draws the composition layer through
 * the platform canvas. The drawable, matrix and frame animator are shared across calls and changed
 * in place. When async updates are enabled, drawing is held under progressLock, and a progress
 * update may be queued on UPDATE_EXECUTOR afterwards.
 */
package unnamed

import android.content.Context
import android.graphics.Matrix
import android.graphics.Rect
import android.widget.ImageView
import kotlin.jvm.internal.Lambda

class DrawLottieLambda(
    val bounds: Rect,
    val animator: ContentPadding,
    val alignment: ContentAlignment,
    val matrix: Matrix,
    val drawable: CompositionDrawable,
    val composition: LayoutInfo,
    val context: Context,
    val progressProvider: Function0<Float>,
    val stateHolder: ObservableState<DynamicPropertySet>
) : Lambda<Unit>(1), SingleArgCallback<DrawingScope, Unit> {

    override fun invoke(scope: DrawingScope): Unit {
        val composeCanvas = scope.drawContext.canvas
        val drawW = bounds.width().toFloat()
        val drawH = bounds.height().toFloat()
        // Packed size: width bits in the high half, height bits in the low half.
        val contentSize = (drawH.toRawBits().toLong() and 0xffffffffL) or (drawW.toRawBits().toLong() shl 32)
        // Scope size rounded to whole pixels and packed as an integer pair, width first.
        val drawSize = IntSizeBits.pack(
            Rounding.roundToInt(SizeBits.width(scope.size)),
            Rounding.roundToInt(SizeBits.height(scope.size))
        )
        val size = scope.size
        // scale holds the x factor's float bits in the high half and the y factor's in the low
        // half; for example, bounds of 100x50 with both factors 2 give scaledSize 200x100.
        val scale = animator.scaleFactor(contentSize, size)
        val contentScale = SizeBits.width(contentSize)
        val scaleDefault = ScaleFactorConstants.defaultValue
        val scaleXBits = (scale shr 32).toInt()
        val scaledWidth = (Float.fromBits(scaleXBits) * contentScale).toInt()
        val contentScaleY = SizeBits.height(contentSize)
        val scaleYBits = (scale and 0xffffffffL).toInt()
        val scaledSize = IntSizeBits.pack(scaledWidth, (Float.fromBits(scaleYBits) * contentScaleY).toInt())
        val layoutDirection = scope.layoutDirection
        // offset is a packed integer pair, x high and y low, that places the scaled content inside
        // drawSize.
        val offset = alignment.align(scaledSize, drawSize, layoutDirection)
        // Resetting first stops transforms from building up over frames; with preTranslate then
        // preScale, points are scaled first and then shifted, so offset is in scope pixels.
        matrix.reset()
        matrix.preTranslate((offset shr 32).toInt().toFloat(), (offset and 0xffffffffL).toInt().toFloat())
        matrix.preScale(Float.fromBits(scaleXBits), Float.fromBits(scaleYBits))

        val frameAnimator = drawable.frameAnimator
        val flags = drawable.featureFlags
        // The merge-paths flag is removed, and the layer is rebuilt only when the flag had been
        // set and a composition already exists.
        val removed = flags.enabledFlags.remove(RenderFeatureFlag.MergePathsApi19)
        if (drawable.composition != null && removed) {
            drawable.buildCompositionLayer()
        }
        drawable.renderMode = RenderStrategy.AUTOMATIC
        drawable.computeRenderMode()
        val automatic = AsyncUpdateMode.AUTOMATIC
        drawable.asyncUpdates = automatic

        // Only swap the composition when a different one is supplied.
        val pendingTasks = drawable.pendingTasks
        val current = drawable.composition
        val next = composition
        var asyncEnabled = true
        // A different composition resets the drawable: a running animation is cancelled, the
        // layer, assets and frame limits are cleared, and then the new composition is installed
        // and its layer built.
        if (current !== next) {
            drawable.dirty = true
            if (frameAnimator.running) {
                frameAnimator.cancel()
                if (!drawable.isVisible) {
                    drawable.visibleAction = CompositionDrawable.VisibleAction.NONE
                }
            }
            drawable.composition = null
            drawable.compositionLayer = null
            drawable.imageAssets = null
            // -3.4028235E38f is -Float.MAX_VALUE, used as the last drawn progress value.
            drawable.lastDrawnProgress = -3.4028235E38f
            frameAnimator.composition = null
            // With the limits reset to these wide bounds, the max/min clamp below takes
            // next.startFrame and next.endFrame.
            frameAnimator.minFrame = -2.1474836E9f
            frameAnimator.maxFrame = 2.1474836E9f
            drawable.invalidateSelf()
            drawable.composition = next
            drawable.buildCompositionLayer()
            val keepFrames = frameAnimator.composition == null
            frameAnimator.composition = next
            if (keepFrames) {
                frameAnimator.setMinAndMaxFrames(
                    Math.max(frameAnimator.minFrame, next.startFrame),
                    Math.min(frameAnimator.maxFrame, next.endFrame)
                )
            } else {
                frameAnimator.setMinAndMaxFrames(next.startFrame.toInt().toFloat(), next.endFrame.toInt().toFloat())
            }
            // The earlier frame is kept while frame and frameRaw are zeroed, then applied again
            // under the new composition, and the drawable's progress follows animatedFraction.
            val frame = frameAnimator.frame
            frameAnimator.frame = 0.0f
            frameAnimator.frameRaw = 0.0f
            frameAnimator.updateFrame(frame.toInt().toFloat())
            frameAnimator.notifyUpdate()
            drawable.setProgress(frameAnimator.animatedFraction)
            // Pending tasks run from a copy, so a task that touches pendingTasks does not disturb
            // the loop; the original list is cleared afterwards.
            val iterator = ArrayList(pendingTasks).iterator()
            while (iterator.hasNext()) {
                val task = iterator.next()
                task?.run()
                iterator.remove()
            }
            pendingTasks.clear()
            drawable.computeRenderMode()
            val callback = drawable.callback
            // An ImageView host is given null and then the drawable again, which makes it take the
            // drawable anew.
            if (callback is ImageView) {
                callback.setImageDrawable(null)
                callback.setImageDrawable(drawable)
            }
        }

        val properties = stateHolder
        if (properties.value != null) {
            if (properties.value != null) {
                throw NullPointerException()
            }
            properties.value = null
        }

        drawable.maintainOriginalImageBounds = true
        // Clipping is switched on once; the layer flag and the invalidate happen only on that
        // change.
        if (!drawable.clipToCompositionBounds) {
            drawable.clipToCompositionBounds = true
            val layer = drawable.compositionLayer
            if (layer != null) {
                layer.clipToCompositionBounds = true
            }
            drawable.invalidateSelf()
        }

        val marker = drawable.reducedMotionMarker()
        // When animations are off for the context and a reduced-motion marker exists, progress is
        // fixed at the marker's start; otherwise progressProvider supplies it on each draw.
        if (!drawable.animationsEnabled(context) && marker != null) {
            drawable.setProgress(marker.startProgress)
        } else {
            drawable.setProgress(progressProvider.invoke())
        }

        // Bounds span the rect's full size from the origin; placement in the scope comes only from
        // matrix.
        drawable.setBounds(0, 0, bounds.width(), bounds.height())

        // Render the composition onto the platform canvas behind the draw scope.
        val lottieCanvas = CanvasAccessor.toCanvas(composeCanvas)
        val progressUpdateTask = drawable.progressUpdateTask
        val executor = CompositionDrawable.UPDATE_EXECUTOR
        val lock = drawable.progressLock
        val layer = drawable.compositionLayer
        val currentComposition = drawable.composition
        // Drawing happens only when both a layer and a composition exist; otherwise this draw does
        // nothing.
        if (layer != null && currentComposition != null) {
            val mode = drawable.asyncUpdates
            // asyncEnabled stays true only for ENABLED; a null mode counts as AUTOMATIC.
            if ((mode ?: automatic) != AsyncUpdateMode.ENABLED) {
                asyncEnabled = false
            }
            try {
                if (asyncEnabled) {
                    lock.acquire()
                    if (drawable.shouldSetProgressBeforeDrawing()) {
                        drawable.setProgress(frameAnimator.currentValue())
                    }
                }
                val alpha = drawable.drawAlpha
                // Software rendering applies matrix to the canvas around a bitmap draw, while the
                // other path passes matrix to the layer.
                if (drawable.useSoftwareRendering) {
                    lottieCanvas.save()
                    lottieCanvas.concat(matrix)
                    drawable.renderAndDrawAsBitmap(lottieCanvas, layer)
                    lottieCanvas.restore()
                } else {
                    layer.draw(lottieCanvas, matrix, alpha, null)
                }
                drawable.dirty = false
            } catch (e: InterruptedException) {
                // An interrupted draw is skipped; the lock is still released below.
            } finally {
                // Releasing in finally keeps the lock balanced even when drawing is interrupted;
                // if the layer's progress differs from the animator, an update task is queued.
                if (asyncEnabled) {
                    lock.release()
                    if (layer.progress != frameAnimator.currentValue()) {
                        executor.execute(progressUpdateTask)
                    }
                }
            }
        }
        return Unit.INSTANCE
    }
}
