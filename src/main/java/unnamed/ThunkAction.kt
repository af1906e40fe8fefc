/*
 * A no-argument action whose behaviour depends on kind: 0 closes a file stream held in a
 * reference, and any other kind combines a ring's left and right states.
 */
package unnamed

import java.io.FileOutputStream
import kotlin.jvm.internal.Ref

class ThunkAction(val target: Any?, val kind: Int) : () -> Any? {
  override fun invoke(): Any? {
    when (kind) {
      0 -> {
        val stream = (target as Ref.ObjectRef<*>).element as FileOutputStream?
        stream?.close()
        return Unit
      }
      else -> {
        val ring = (target as RingState).ringManager
        val left = ring.leftState.value
        if (left != null) {
          val right = ring.rightState.value
          if (right != null) {
            return ring.combine(left, right)
          }
        }
        // Null when either side is unset.
        return null
      }
    }
  }
}
