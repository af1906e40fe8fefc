/*
 * Maps throwables and status codes to an ErrorReason by walking cause chains, and commits error
 * notices only while their request and session are still current. It also computes the corners of
 * rotated boxes and the integer bounding rectangle of points, with an optional matrix applied.
 */
package unnamed

import android.graphics.Matrix
import android.graphics.Point
import android.graphics.Rect
import android.graphics.RectF
import java.io.IOException
import java.util.concurrent.CancellationException

/**
 * Walks this throwable and then each cause. It is true if any link is an ApiErrorException or
 * ApiStatusException carrying the insufficient-credits code.
 */
internal fun Throwable.isInsufficientCredits(): Boolean =
  generateSequence(this) { it.cause }.any { throwable ->
    (throwable is ApiErrorException &&
      throwable.code == StatusCode.InsufficientCredits.code) ||
      (throwable is ApiStatusException &&
        throwable.code == StatusCode.InsufficientCredits.code)
  }

internal fun Throwable.isIoError(): Boolean = generateSequence(this) { it.cause }.any { it is IOException }

internal fun Throwable.isTranscriptionFailure(): Boolean {
  return generateSequence(this) { it.cause }.any { throwable ->
    (throwable is ApiErrorException &&
      throwable.code == StatusCode.TranscriptionFailed.code) ||
      (throwable is ApiStatusException && throwable.code == StatusCode.TranscriptionFailed.code)
  }
}

// Drops the notice if the request or session is no longer current; otherwise either
// delivers the reason right away or keeps it as the pending notice.
internal fun RingAskAiPending.commitIfCurrent(
  request: AskRequest,
  sessionId: String,
  reason: ErrorReason,
  currentRequestId: () -> String,
  isStillCurrent: () -> Boolean,
  deliverNow: Boolean,
) {
  // This lambda is re-evaluated on every call, so the stored notice can later recheck whether it
  // still belongs to the live request.
  val isCurrent = { request.id == currentRequestId() && isStillCurrent() }
  val requestId = request.id
  val notice = RingAskAiNotice(requestId, sessionId, reason, isCurrent)
  val currentId = currentRequestId()
  var reasonToDeliver: ErrorReason? = reason
  // Checking and updating pending under the lock keeps concurrent commits from interleaving.
  // onError runs only after the lock is released.
  synchronized(lock) {
    // A stale notice returns without touching pending. For example, request id "a" while
    // currentRequestId() gave "b".
    if (requestId != currentId || sessionId != this.sessionId || !isCurrent()) {
      return
    }
    if (deliverNow) {
      pending = null
    } else {
      pending = notice
      reasonToDeliver = null
    }
  }
  // Null means the notice was parked as pending, so nothing is delivered now.
  val delivered = reasonToDeliver ?: return
  onError(delivered)
}

/**
 * Cancellation gives null, so it is not reported. Credit errors win over transcription failures,
 * and both I/O errors and anything unmatched map to Network.
 */
internal fun Throwable.toErrorType(): ErrorReason? {
  return when {
    this is CancellationException -> null
    isInsufficientCredits() -> ErrorReason.InsufficientCredits
    isTranscriptionFailure() -> ErrorReason.TranscriptionFailed
    isIoError() -> ErrorReason.Network
    else -> ErrorReason.Network
  }
}

/**
 * For each reason the code is checked before the cause chain. Code TranscriptionFailed with an
 * insufficient-credits cause gives InsufficientCredits, because credit checks come first. A null
 * code with an IOException cause gives Network.
 */
internal fun Int?.toErrorType(throwable: Throwable?): ErrorReason? {
  return when {
    throwable is CancellationException -> null
    this == StatusCode.InsufficientCredits.code -> ErrorReason.InsufficientCredits
    throwable?.isInsufficientCredits() == true -> ErrorReason.InsufficientCredits
    this == StatusCode.TranscriptionFailed.code -> ErrorReason.TranscriptionFailed
    throwable?.isTranscriptionFailure() == true -> ErrorReason.TranscriptionFailed
    throwable?.isIoError() == true -> ErrorReason.Network
    else -> {
      (throwable as? ApiStatusException)?.status
      ErrorReason.Network
    }
  }
}

/**
 * The extremes start at opposite limits so the first point sets them. An empty list leaves them
 * there, giving an inverted rectangle.
 */
internal fun boundingBox(points: List<Point>, matrix: Matrix?): Rect {
  var maxX = Int.MIN_VALUE
  var minX = Int.MAX_VALUE
  var minY = Int.MAX_VALUE
  var maxY = Int.MIN_VALUE
  for (point in points) {
    minX = Math.min(minX, point.x)
    maxX = Math.max(maxX, point.x)
    minY = Math.min(minY, point.y)
    maxY = Math.max(maxY, point.y)
  }
  val rectF = RectF(minX.toFloat(), minY.toFloat(), maxX.toFloat(), maxY.toFloat())
  // mapRect replaces the rectangle with the axis-aligned bounds of its transformed shape. A null
  // matrix skips this.
  matrix?.mapRect(rectF)
  val rect = Rect()
  rectF.round(rect)
  return rect
}

/**
 * Prefers the primary shape, then the secondary, then the fallback box.
 */
internal fun resolveBox(holder: ShapeHolder): RotatedBox {
  if (holder.hasPrimary()) {
    return holder.primary().box()
  }
  if (holder.hasSecondary()) {
    return holder.secondary().box()
  }
  return holder.fallbackBox()
}

// Corners of the box rotated by its angle around the top-left corner, in drawing order.
internal fun cornerPoints(box: RotatedBox): List<Point> {
  // With angle 90, sin is 1 and cos is about 0. So left 10, top 20, width 30, height 5 give
  // topRight (10,50), bottomRight (5,50) and bottomLeft (5,20). toInt truncates toward zero.
  val sin = Math.sin(Math.toRadians(box.angle().toDouble()))
  val cos = Math.cos(Math.toRadians(box.angle().toDouble()))
  val topLeft = Point(box.left(), box.top())
  val topRight = Point(
    (box.left().toDouble() + box.width().toDouble() * cos).toInt(),
    (box.width().toDouble() * sin + box.top().toDouble()).toInt()
  )
  val bottomRight = Point(
    (topRight.x.toDouble() - box.height().toDouble() * sin).toInt(),
    (box.height().toDouble() * cos + topRight.y.toDouble()).toInt()
  )
  // Shifts topLeft by the same vector as topRight to bottomRight, so the four corners stay a
  // parallelogram after truncation.
  val bottomLeft = Point(
    bottomRight.x - topRight.x + topLeft.x,
    bottomRight.y - topRight.y + topLeft.y
  )
  return arrayOf(topLeft, topRight, bottomRight, bottomLeft).asList()
}
