package unnamed

/**
 * Computes the scale factor from ([width], [height]) to ([maxWidth], [maxHeight]),
 * capped by the fixed dimensions of [intrinsicSize].
 */
fun computeScale(
  width: Int,
  height: Int,
  maxWidth: Int,
  maxHeight: Int,
  constraints: ScaleMode,
  intrinsicSize: AnalyticsKeys,
): Double {
  // Integer division is avoided; a zero width or height gives an infinite scale rather than an
  // exception.
  val widthScale = maxWidth / width.toDouble()
  val heightScale = maxHeight / height.toDouble()

  var scale =
    when (constraints) {
      // FILL takes the larger ratio so both sides cover the target, and FIT takes the smaller so
      // both fit: 100x50 into 200x200 gives 4.0 and 2.0.
      ScaleMode.FILL -> maxOf(widthScale, heightScale)
      ScaleMode.FIT -> minOf(widthScale, heightScale)
      else -> {
        Assertions.unreachable()
        return 0.0
      }
    }

  val widthLimit = intrinsicSize.width
  // A fixed width caps the scale: a fixed 150 over width 100 limits it to 1.5.
  if (widthLimit is Dimension.Fixed) {
    val limitScale = widthLimit.value / width.toDouble()
    if (scale > limitScale) {
      scale = limitScale
    }
  }

  val heightLimit = intrinsicSize.height
  if (heightLimit is Dimension.Fixed) {
    val limitScale = heightLimit.value / height.toDouble()
    if (scale > limitScale) {
      return limitScale
    }
  }

  return scale
}

/**
 * Resolves the size of the container by applying [intrinsicSize] to ([maxWidth], [maxHeight])
 * and capping it by [maxSize].
 *
 * @return Packed width (high 32 bits) and height (low 32 bits) in a 64-bit integer
 */
fun computeConstrainedSize(
  maxWidth: Int,
  maxHeight: Int,
  intrinsicSize: AnalyticsKeys,
  constraints: ScaleMode,
  maxSize: AnalyticsKeys,
): Long {
  var minWidth = maxWidth
  var minHeight = maxHeight

  if (intrinsicSize != AnalyticsKeys.UNSPECIFIED) {
    minWidth = resolveDimension(intrinsicSize.width, constraints)
    minHeight = resolveDimension(intrinsicSize.height, constraints)
  }

  val maxWidthDimension = maxSize.width
  val maxHeightDimension = maxSize.height

  // The MIN_VALUE and MAX_VALUE sentinels from resolveDimension are left uncapped.
  if (maxWidthDimension is Dimension.Fixed &&
    minWidth != Int.MIN_VALUE &&
    minWidth != Int.MAX_VALUE
  ) {
    minWidth = minOf(minWidth, maxWidthDimension.value)
  }

  if (maxHeightDimension is Dimension.Fixed &&
    minHeight != Int.MIN_VALUE &&
    minHeight != Int.MAX_VALUE
  ) {
    minHeight = minOf(minHeight, maxHeightDimension.value)
  }

  // Height is masked so a negative value can't fill the high bits: width 3, height 4 packs to
  // 0x0000000300000004.
  return (minHeight.toLong() and 0xffffffffL) or (minWidth.toLong() shl 32)
}

/**
 * Resolves the constraint size of the container by applying [constraints] to [intrinsicSize].
 */
fun resolveDimension(
  intrinsicSize: Dimension,
  constraints: ScaleMode,
): Int {
  if (intrinsicSize is Dimension.Fixed) {
    return intrinsicSize.value
  }

  // A non-fixed dimension becomes a sentinel, MIN_VALUE for FILL and MAX_VALUE for FIT.
  return when (constraints) {
    ScaleMode.FILL -> Int.MIN_VALUE
    ScaleMode.FIT -> Int.MAX_VALUE
    else -> {
      Assertions.unreachable()
      0
    }
  }
}
