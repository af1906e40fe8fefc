/*
 * Draws a path as a track plus a progress stroke, both using the trimmed render path. The source
 * path is rewritten from pathNodes only when needsRebuild is set; when only dirty is set, the
 * render path is recomputed from the existing source. updateRenderPath reuses the source when no
 * trim applies. Otherwise it measures the source and passes the trimmed distance range to the
 * measure with a target path, using two ranges when the trim wraps past the end. Stroke options
 * are cached and rebuilt only when strokeDirty is set or none exist yet.
 */
package unnamed

class ProgressPathNode : DrawableNode() {
    val sourcePath: AnimationTarget = PathFactory.create()
    /**
     * Aliases sourcePath while untrimmed; updateRenderPath swaps in a separate path once a trim is
     * active.
     */
    var renderPath: AnimationTarget = sourcePath
    /**
     * Created on first trimmed update with no synchronization, so the node must be used from a
     * single thread.
     */
    val pathMeasure: Lazy<PathMeasureHolder> = lazy(LazyThreadSafetyMode.NONE, PathMeasureFactory)

    var pathNodes: List<PathNode> = emptyList()

    var trimStart: Float = 0f
    var trimEnd: Float = 1f
    var trimOffset: Float = 0f

    var progressBrush: PaintBrush? = null
    var progressAlpha: Float = 1f
    var strokeWidth: Float = 0f
    var strokeCap: Int = 0
    var strokeJoin: Int = 0
    var strokeMiter: Float = 4f
    var strokeStyle: StrokeOptions? = null
    var strokeDirty: Boolean = true

    var trackBrush: PaintBrush? = null
    var trackAlpha: Float = 1f
    var needsRebuild: Boolean = true
    var dirty: Boolean = false
    /**
     * Scratch path for the two halves of a wrapping trim, created on first need and then reused.
     */
    var measuredPath: AnimationTarget? = null

    override fun draw(drawScope: PathDrawScope) {
        if (needsRebuild) {
            PathNodeWriter.writeTo(pathNodes, sourcePath)
            updateRenderPath()
        } else if (dirty) {
            updateRenderPath()
        }

        // Both flags clear after every draw, so path work runs at most once per change.
        needsRebuild = false
        dirty = false

        // The track is drawn first, beneath the progress stroke, without stroke options.
        trackBrush?.let { brush ->
            drawScope.drawPath(renderPath, brush, trackAlpha)
        }

        progressBrush?.let { brush ->
            var stroke = strokeStyle
            if (strokeDirty || stroke == null) {
                stroke = StrokeOptions(
                    strokeWidth,
                    strokeMiter,
                    strokeCap,
                    strokeJoin,
                )

                strokeStyle = stroke
                strokeDirty = false
            }

            drawScope.drawPath(
                renderPath, brush, progressAlpha, stroke,
            )
        }
    }

    fun updateRenderPath() {
        val p0 = sourcePath

        // Full range: the source is drawn directly and nothing is copied.
        if (trimStart == 0f && trimEnd == 1f) {
            renderPath = p0
            return
        }

        if (renderPath == p0) {
            renderPath = PathFactory.create()
        } else {
            // Clear the previous segment but keep its fill type.
            val fillType = renderPath.getFillType()
            renderPath.rewind()
            renderPath.setFillType(fillType)
        }

        val measure = pathMeasure.value
        measure.applyTo(p0)

        val length = measure.getLength()
        val offset = trimOffset

        // With trimStart 0.8, trimEnd 1, offset 0.1 and length 100, start is 90 and end is 10,
        // which is the wrapping case. A trimEnd of 1 with offset 0 becomes 0 here, which the
        // wrapping branch also handles.
        val startDistance = (trimStart + offset) % 1f * length
        val endDistance = (trimEnd + offset) % 1f * length

        if (startDistance > endDistance) {
            // The trimmed range wraps past the end of the path, so it is built from two segments.
            val intermediate = measuredPath ?: PathFactory.create().also { measuredPath = it }
            // Reset before each half so that the second range is not added on top of the first.
            intermediate.reset()
            measure.hitTest(
                startDistance,
                length,
                intermediate,
            )

            Animator2.appendPath(renderPath, intermediate)

            intermediate.reset()
            measure.hitTest(
                0f,
                endDistance,
                intermediate,
            )

            Animator2.appendPath(renderPath, intermediate)
        } else {
            // The target is renderPath itself, which was emptied or freshly created above.
            measure.hitTest(
                startDistance,
                endDistance,
                renderPath,
            )
        }
    }

    override fun toString(): String = sourcePath.toString()
}
