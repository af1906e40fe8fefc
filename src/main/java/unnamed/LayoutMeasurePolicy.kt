/*
 * Measures a text field's text. If the fonts and every layout input match the previous result, it
 * reuses that paragraph under the new constraints. Otherwise it lays out a new paragraph whose
 * width shrinks to the text's intrinsic width within the constraints. A changed result is stored
 * in the shared state, passed to onResult and used to update the focused rect. Each pass also
 * stores the first line's height as a minimum height and reports the first and last baselines as
 * alignment lines.
 */
package unnamed

import androidx.compose.ui.unit.Density

class LayoutMeasurePolicy(
    val measureState: TextFieldLayoutState,
    val onResult: Function1<TextLayoutData, Unit>,
    val style: EditorValue,
    val resolver: OffsetTranslator,
    val density: Density,
    val maxLines: Int
) : LayoutMeasurer {

    override fun maxIntrinsicWidth(
        scope: IntrinsicContext,
        measurables: List<IntrinsicItem>,
        height: Int
    ): Int {
        val state = measureState
        // Intrinsics must be computed before paragraphIntrinsics is read, or illegalState is
        // raised. The height argument is ignored, and the width is rounded up to whole pixels.
        state.delegate.layoutIntrinsics((scope as androidx.compose.ui.node.o).p.z)
        val intrinsics = state.delegate.paragraphIntrinsics
            ?: illegalState("layoutIntrinsics must be called first")
        return ceilToIntPx(intrinsics.maxIntrinsicWidth())
    }

    override fun measure(
        scope: MeasureContext,
        measurables: List<MeasurableItem>,
        constraints: Long
    ): MeasureOutcome {
        val state = measureState
        // reads the previous layout without recording the read
        val snapshot = StateSnapshot.currentThreadSnapshot()
        val readObserver = snapshot?.readObserver
        val previousSnapshot = StateSnapshot.makeCurrentNonObservable(snapshot)
        val layoutProxy = try {
            state.layoutProxy
        } finally {
            // The finally block restores the earlier snapshot and read observer even if reading
            // layoutProxy throws.
            StateSnapshot.restoreNonObservable(snapshot, previousSnapshot, readObserver)
        }
        val previousResult = layoutProxy?.result
        val delegate = state.delegate
        val layoutDirection = scope.layoutDirection
        val overflow = delegate.overflow
        val softWrap = delegate.softWrap
        val delegateMaxLines = delegate.maxLines

        val textLayout = run layout@{
            if (previousResult != null) {
                val paragraph = previousResult.paragraph
                val input = previousResult.input
                // Stale fonts always force a fresh layout, even when all other inputs match.
                if (!paragraph.intrinsics.hasStaleFonts()) {
                    val inputConstraints = input.constraints
                    // Max width and height only need to match when the text wraps or overflow is
                    // 2. With softWrap false and overflow 0, only minWidth has to match, so a
                    // change of max width from 200 to 400 still reuses the paragraph.
                    if (input.text == delegate.text &&
                        input.style.hasSameLayoutAttributes(delegate.style) &&
                        input.placeholders == delegate.placeholders &&
                        input.maxLines == delegateMaxLines &&
                        input.softWrap == softWrap &&
                        input.overflow == overflow &&
                        input.density == delegate.density &&
                        input.layoutDirection == layoutDirection &&
                        input.fontResolver == delegate.fontResolver &&
                        ConstraintValues.minWidth(constraints) == ConstraintValues.minWidth(inputConstraints) &&
                        (!softWrap && overflow != 2 ||
                            ConstraintValues.maxWidth(constraints) == ConstraintValues.maxWidth(inputConstraints) &&
                            ConstraintValues.maxHeight(constraints) == ConstraintValues.maxHeight(inputConstraints))
                    ) {
                        // the previous paragraph can be reused with the new constraints
                        val reusedInput = TextLayoutInputData(
                            input.text,
                            delegate.style,
                            input.placeholders,
                            input.maxLines,
                            input.softWrap,
                            input.overflow,
                            input.density,
                            input.layoutDirection,
                            input.fontResolver,
                            constraints
                        )
                        val width = ceilToIntPx(paragraph.width)
                        val size = constrain(
                            constraints,
                            (ceilToIntPx(paragraph.height).toLong() and 0xffffffffL) or (width.toLong() shl 32)
                        )
                        return@layout TextLayoutData(reusedInput, paragraph, size)
                    }
                }
            }
            delegate.layoutIntrinsics(layoutDirection)
            val minWidth = ConstraintValues.minWidth(constraints)
            // Text that never wraps and has overflow other than 2, or constraints with unbounded
            // width, lays out with unlimited width.
            var maxWidth = if (!softWrap && overflow != 2 || !ConstraintValues.hasBoundedWidth(constraints)) {
                Int.MAX_VALUE
            } else {
                ConstraintValues.maxWidth(constraints)
            }
            // With overflow 2 and no wrapping, layout is cut to one line. The stored input still
            // records the delegate's own maxLines.
            val lineLimit = if (!softWrap && overflow == 2) 1 else delegateMaxLines
            if (minWidth != maxWidth) {
                val intrinsics = delegate.paragraphIntrinsics
                    ?: illegalState("layoutIntrinsics must be called first")
                // The width shrinks to the text's intrinsic width within the allowed range. With
                // min 0, max 300 and an intrinsic width of 120.4, the width becomes 121. When min
                // equals max, that fixed width is used as it is.
                maxWidth = ceilToIntPx(intrinsics.maxIntrinsicWidth()).coerceIn(minWidth, maxWidth)
            }
            val intrinsics = delegate.paragraphIntrinsics
                ?: illegalState("layoutIntrinsics must be called first")
            // The paragraph gets a minimum width and height of 0 and the caller's max height, so
            // the final size comes from constrain below.
            val paragraphConstraints = ConstraintValues.create(0, maxWidth, 0, ConstraintValues.maxHeight(constraints))
            val paragraph = ParagraphBlock(intrinsics, paragraphConstraints, lineLimit, delegate.overflow)
            val size = constrain(
                constraints,
                (ceilToIntPx(paragraph.width).toLong() shl 32) or (ceilToIntPx(paragraph.height).toLong() and 0xffffffffL)
            )
            val input = TextLayoutInputData(
                delegate.text,
                delegate.style,
                delegate.placeholders,
                delegate.maxLines,
                delegate.softWrap,
                delegate.overflow,
                delegate.density,
                layoutDirection,
                delegate.fontResolver,
                constraints
            )
            TextLayoutData(input, paragraph, size)
        }

        val size = textLayout.size
        val width = (size shr 32).toInt()
        val height = (size and 0xffffffffL).toInt()
        // State, callback and focus rect are updated only when the result differs from the
        // previous one. pendingLayout is cleared before onResult runs.
        if (previousResult != textLayout) {
            val coordinates = layoutProxy?.coordinates
            state.layoutProxyState.value = TextLayoutProxy(coordinates, textLayout)
            state.pendingLayout = false
            onResult.invoke(textLayout)
            notifyFocusedRect(state, style, resolver)
        }
        // Only a single-line field (maxLines 1) records the bottom of its first line as a minimum
        // height. Every other field stores 0 dp.
        val lineHeight = if (maxLines == 1) ceilToIntPx(textLayout.paragraph.lineBottom(0)) else 0
        state.minHeightState.value = DpValue(density.toDp(lineHeight))
        // Baselines are rounded to the nearest pixel and reported under the min and max alignment
        // references.
        return scope.layout(
            width,
            height,
            mapOf(
                Pair(MinMaxRefs.minFunction, Math.round(textLayout.firstBaseline)),
                Pair(MinMaxRefs.maxFunction, Math.round(textLayout.lastBaseline))
            ),
            ZeroAlignment(0)
        )
    }
}
