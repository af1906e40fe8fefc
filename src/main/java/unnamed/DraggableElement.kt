/*
 * Describes a horizontal draggable modifier node: create builds a DraggableGestureNode from the
 * element's fields, and update copies them onto an existing node. equals and hashCode compare
 * every configuration field, so Compose can tell whether an existing node needs updating. Changes
 * to state, orientation or reverse direction are flagged as invalidating. Callbacks and
 * startDragImmediately are copied without raising the flag.
 */
package unnamed

import androidx.compose.foundation.gestures.DraggableState
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.node.ModifierNodeElement
import kotlinx.coroutines.CoroutineScope

internal class DraggableElement(
  val state: DraggableState,
  val enabled: Boolean,
  val interactionSource: MutableInteractionSource?,
  val startDragImmediately: Boolean,
  val onDragStarted: suspend CoroutineScope.(startedPosition: Offset) -> Unit,
  val onDragStopped: suspend CoroutineScope.(velocity: Float) -> Unit,
  val reverseDirection: Boolean,
) : ModifierNodeElement<DraggableGestureNode>() {

  // Dragging is always horizontal.
  val orientation: Orientation = Orientation.Horizontal

  /**
   * The constructor receives canDrag, enabled, interactionSource and orientation, and the
   * remaining settings are assigned afterwards through apply.
   */
  override fun create(): DraggableGestureNode =
    DraggableGestureNode(canDrag, enabled, interactionSource, orientation).apply {
      this.state = this@DraggableElement.state
      this.orientation = this@DraggableElement.orientation
      this.reverseDirection = this@DraggableElement.reverseDirection
      this.onDragStarted = this@DraggableElement.onDragStarted
      this.onDragStopped = this@DraggableElement.onDragStopped
      this.startDragImmediately = this@DraggableElement.startDragImmediately
    }

  /**
   * Combines the same eight fields that equals compares, using the usual multiply-by-31 scheme, so
   * equal elements hash equally.
   */
  override fun hashCode(): Int {
    var result = state.hashCode()
    result = 31 * result + orientation.hashCode()
    result = 31 * result + enabled.hashCode()
    result = 31 * result + interactionSource.hashCode()
    result = 31 * result + startDragImmediately.hashCode()
    result = 31 * result + onDragStarted.hashCode()
    result = 31 * result + onDragStopped.hashCode()
    result = 31 * result + reverseDirection.hashCode()
    return result
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is DraggableElement) return false
    return state == other.state &&
      orientation == other.orientation &&
      enabled == other.enabled &&
      interactionSource == other.interactionSource &&
      reverseDirection == other.reverseDirection &&
      onDragStarted == other.onDragStarted &&
      onDragStopped == other.onDragStopped &&
      startDragImmediately == other.startDragImmediately
  }

  override fun update(node: DraggableGestureNode) {
    // Forwarded to node.update at the end; for example, a new state object sets it to true, while
    // a new onDragStarted lambda alone leaves it false.
    var contentInvalidated = false
    if (node.state != state) {
      node.state = state
      contentInvalidated = true
    }
    if (node.orientation != orientation) {
      node.orientation = orientation
      contentInvalidated = true
    }
    if (node.reverseDirection != reverseDirection) {
      node.reverseDirection = reverseDirection
      contentInvalidated = true
    }
    node.onDragStarted = onDragStarted
    node.onDragStopped = onDragStopped
    node.startDragImmediately = startDragImmediately
    node.update(canDrag, enabled, interactionSource, orientation, contentInvalidated)
  }

  companion object {
    /**
     * One shared predicate instance is passed to every node, which is why equals and hashCode can
     * leave canDrag out.
     */
    @JvmField
    val canDrag = CanDragPredicate()
  }
}
