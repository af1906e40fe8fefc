/*
 * Computes constraints whose minimum height fits a given number of text lines. It measures
 * one-line and two-line sample paragraphs once and caches the single-line height and the extra
 * height per added line. Factory.obtain reuses an instance when the layout context and font
 * resolver are the same objects, the resolved style equals the stored style and the density
 * matches. It checks the caller's cached object first, then the shared last instance, and
 * otherwise builds a new one and records it in last.
 */
package unnamed

class MinLinesConstraint(
    val layoutContext: LayoutContext,
    val inputStyle: TextStyleSpec,
    val densityValues: FixedDensity,
    val fontFamilyResolver: FontLoading.Resolver,
) {

    /**
     * Resolved once at construction. Factory already passes a resolved style as inputStyle.
     */
    val resolvedStyle = TextStyles.resolve(inputStyle, layoutContext)

    /**
     * NaN means not yet measured. This field and oneLineHeight are filled together on the first
     * constrain call and reused afterwards.
     */
    var lineSpacing = Float.NaN

    var oneLineHeight = Float.NaN

    /**
     * Returns [maxHeight] constraints whose minimum height fits [lineHeightEm] lines.
     */
    fun constrain(
        lineHeightEm: Int,
        maxHeight: Long,
    ): Long {
        var linePx = oneLineHeight
        var betweenLinesPx = lineSpacing
        // Measures again if either cached value is NaN.
        if (linePx.isNaN() || betweenLinesPx.isNaN()) {
            linePx = ParagraphLayouts.measure(
                SampleText.oneLine,
                resolvedStyle,
                ConstraintBuilder.build(),
                densityValues,
                fontFamilyResolver,
                1,
            ).height
            val secondRelativeTop = ParagraphLayouts.measure(
                SampleText.twoLines,
                resolvedStyle,
                ConstraintBuilder.build(),
                densityValues,
                fontFamilyResolver,
                2,
            ).height
            // Two-line height minus one-line height is the extra height per added line, for
            // example 38 - 20 = 18 px.
            betweenLinesPx = secondRelativeTop - linePx
            oneLineHeight = linePx
            lineSpacing = betweenLinesPx
        }

        // With 1, the incoming minimum height is kept. Otherwise, with linePx 20, betweenLinesPx
        // 18 and lineHeightEm 3, the result is 18 * 2 + 20 = 56, which is rounded and clamped to
        // the range 0 to the incoming maximum height.
        val minHeight = when (lineHeightEm) {
            1 -> ConstraintReader.minHeight(maxHeight)
            else -> Math.round(betweenLinesPx * (lineHeightEm - 1) + linePx)
                .coerceAtLeast(0)
                .coerceAtMost(ConstraintReader.maxHeight(maxHeight))
        }
        // Width bounds and maximum height are copied from the value passed as maxHeight, so only
        // the minimum height changes.
        return ConstraintBuilder.build(
            ConstraintReader.minWidth(maxHeight),
            ConstraintReader.maxWidth(maxHeight),
            minHeight,
            ConstraintReader.maxHeight(maxHeight),
        )
    }

    companion object {
        /**
         * Shared by every obtain call and holds the most recently created instance.
         */
        @JvmField
        var last: MinLinesConstraint? = null
    }

    class Factory {

        companion object {

            /**
             * Returns a [MinLinesConstraint] for the given parameters, reusing [cacheObject]
             * or the last one created when they match.
             */
            @JvmStatic
            fun obtain(
                cacheObject: MinLinesConstraint?,
                layoutContext: LayoutContext,
                inputStyle: TextStyleSpec,
                densitySource: DensitySource,
                fontFamilyResolver: FontLoading.Resolver,
            ): MinLinesConstraint {
                // first check last cache
                cacheObject?.let {
                    // Layout context and resolver must be the same objects. The style is compared
                    // by equality after resolving it again.
                    if (
                        layoutContext === it.layoutContext &&
                        TextStyles.resolve(inputStyle, layoutContext) == it.inputStyle &&
                        densitySource.density == it.densityValues.density &&
                        fontFamilyResolver === it.fontFamilyResolver
                    ) {
                        return it
                    }
                }

                // then check the shared instance
                last?.let {
                    // Same test against the shared instance, used when the caller's object is null
                    // or does not match.
                    if (
                        layoutContext === it.layoutContext &&
                        TextStyles.resolve(inputStyle, layoutContext) == it.inputStyle &&
                        densitySource.density == it.densityValues.density &&
                        fontFamilyResolver === it.fontFamilyResolver
                    ) {
                        return it
                    }
                }

                // calculate new object
                val resolved = TextStyles.resolve(inputStyle, layoutContext)
                // Density and font scale are copied into a FixedDensity, so later changes in
                // densitySource do not reach this instance.
                val densityValue = densitySource.density
                val fontScaleValue = densitySource.fontScale
                val newData = MinLinesConstraint(
                    layoutContext = layoutContext,
                    inputStyle = resolved,
                    densityValues = FixedDensity(densityValue, fontScaleValue),
                    fontFamilyResolver = fontFamilyResolver,
                )
                // Replaces the shared instance, so only one instance is remembered at a time.
                last = newData
                return newData
            }
        }
    }
}
