/*
 * Drag callback that consumes the pointer change and overwrites a shared float with the latest
 * delta.
 */
package unnamed

import androidx.compose.ui.input.pointer.PointerInputChange
import kotlin.jvm.internal.Ref

class FloatRefUpdater(private val ref: Ref.FloatRef) : Function2<PointerInputChange, Float, Unit> {
  override fun invoke(change: PointerInputChange, dragAmount: Float) {
    change.consume()
    this.ref.element = dragAmount
  }
}
