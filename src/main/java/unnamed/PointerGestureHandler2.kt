package unnamed

import android.view.KeyEvent
import kotlin.math.abs
import androidx.compose.ui.geometry.Offset
import androidx.compose.foundation.interaction.InteractionSource

/**
 * A clickable node that tracks pointer and [Criterion] gestures and handles key events.
 */
open class PointerGestureHandler2 :
  AbstractClickableNode {

  /**
   * This constructor always throws, so usable instances come only from the full constructor below.
   */
  constructor() : super() {
    throw NullPointerException()
  }

  constructor(
    interactionSource: InteractionSource?,
    indication: IndicationFactory?,
    enabled: Boolean,
    onLongClickLabel: Boolean,
    onLongClick: String?,
    onClickLabel: ClickRole?,
    role: ClickHandler?,
  ) : super(interactionSource, indication, enabled, onLongClickLabel, onLongClick, onClickLabel, role)

  @JvmField
  var trackedPointer: PointerInputChange? = null

  @JvmField
  var trackedItem: Criterion? = null

  final override fun onKeyPreview(event: KeyEvent): Boolean = false

  final override fun onKeyHandled(event: KeyEvent) {
    onClick.invoke()
  }

  /**
   * Clears only the tracker for the given gesture kind and cancels only that kind's press, so
   * pointer and item gestures never reset each other.
   */
  fun resetTracking(isItemGesture: Boolean) {
    if (isItemGesture) {
      trackedItem = null
    } else {
      trackedPointer = null
    }
    cancelPress(isItemGesture)
  }

  final override fun onPointerEvent(pointerEvent: PointerEventData, pass: MainDispatcher, bounds: Long) {
    super.onPointerEvent(pointerEvent, pass, bounds)

    when (pass) {
      MainDispatcher.Main -> {
        if (trackedPointer != null) {
          val changes = pointerEvent.changes

          // Every pointer went up: the gesture completes as a click.
          if (changes.all { change -> PointerChanges.changedToUp(change) }) {

            // Consume the first change to indicate the event has been handled.
            changes[0].consume()
            // When disabled, the up is still consumed and tracking still ends, but no release or
            // click happens.
            if (enabled) {
              // Not null here because of the check above; the release is reported at the original
              // down position, not where the pointer went up.
              releasePress(trackedPointer!!.position, false)
              onClick.invoke()
            }

            trackedPointer = null
            return
          }

          // Otherwise the gesture is canceled once a change is consumed or leaves the touch bounds.
          val padding = touchPadding(bounds)
          val isCanceled = changes.any { change ->
            change.isConsumed() ||
              PointerChanges.isOutOfBounds(
                change,
                bounds,
                padding
              )
          }

          if (isCanceled) {
            resetTracking(isItemGesture = false)
          }
        } else if (PointerEventAwaiter.isChangedToDown(pointerEvent, true, false)) {
          // Only the first change is tracked and consumed, even when several pointers go down
          // together.
          val change = pointerEvent.changes[0]
          change.consume()
          trackedPointer = change
          if (enabled) {
            pressPointer(change)
          }
        }
      }
      // Final runs after Main, so this sees consumption by handlers that ran later in the Main
      // pass.
      MainDispatcher.Final -> {
        if (trackedPointer != null) {
          // Another pointer consumed the event, so the gesture is canceled.
          if (pointerEvent.changes.any { change ->
              change.isConsumed() && change != trackedPointer
            }) {
            resetTracking(isItemGesture = false)
          }
        }
      }
      else -> {
        // Do nothing.
      }
    }
  }

  /**
   * Only the pointer gesture is reset here; item tracking is reset by onGestureEndCancel.
   */
  final override fun onCancelGesture() {
    super.onCancelGesture()
    resetTracking(isItemGesture = false)
  }

  final override fun onItemsPointerEvent(
    pointerEvent: PointerInputChanges,
    pass: MainDispatcher,
  ) {
    val changes = pointerEvent.changes
    super.onItemsPointerEvent(pointerEvent, pass)

    when (pass) {
      MainDispatcher.Main -> {
        if (trackedItem == null) {
          // A down on any change starts tracking, but the tracked item is always changes[0].
          if (changes.any { change -> CriterionChanges.changedToDown(change) }) {
            // Consume the first change to indicate the event has been handled.
            changes[0].consumed = true

            trackedItem = changes[0]
            if (enabled) {
              pressItem(trackedItem!!)
            }
          }
        } else {
          // Every item went up: the gesture completes as a click.
          if (changes.all { change ->
              !change.consumed && change.previousPressed && !change.pressed
            }) {
            // Consume the first change to indicate the event has been handled.
            changes[0].consumed = true
            if (enabled) {
              // As with pointers, the press is released at the stored down position of the tracked
              // item.
              releasePress(trackedItem!!.position, true)
              onClick.invoke()
            }

            trackedItem = null
          } else {
            // Touch slop is read from the current view configuration on each event, so it follows
            // configuration changes.
            val touchSlop =
              (CompositionLocalAccess.currentValueOf(this, LocalDensity.viewConfiguration) as ViewConfig).touchSlop()
            // Cancels when any change is consumed or lies farther than touch slop from the tracked
            // item's down position.
            if (changes.any { change ->
                val hasMovedTooMuch =
                  abs(
                    Offset.distance(
                      Offset.subtract(
                        change.position,
                        trackedItem!!.position
                      )
                    )
                  ) > touchSlop

                change.consumed || hasMovedTooMuch
              }) {
              resetTracking(isItemGesture = true)
            }
          }
        }
      }
      MainDispatcher.Final -> {
        if (trackedItem != null) {
          // Another change consumed the event, so the gesture is canceled.
          if (changes.any { change -> change.consumed && change != trackedItem }) {
            resetTracking(isItemGesture = true)
          }
        }
      }
      else -> {
        // Do nothing.
      }
    }
  }

  final override fun onGestureEndCancel() {
    resetTracking(isItemGesture = true)
  }
}
