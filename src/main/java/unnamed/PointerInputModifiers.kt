/*
 * Adds pointerInput overloads that wrap a PointerInputEventHandler in a
 * SuspendPointerInputElement. The one-key and two-key forms fill the matching key slots, and the
 * vararg form passes its array in the third slot with both single keys null.
 */
package unnamed

import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.PointerEvent
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.SuspendPointerInputElement

/**
 * An event with no pointer changes and a null internal event.
 */
val EmptyPointerEvent: PointerEvent = PointerEvent(emptyList(), null)

public fun Modifier.pointerInput(key1: Any?, block: PointerInputEventHandler): Modifier =
    this.then(SuspendPointerInputElement(key1, null, null, block))

public fun Modifier.pointerInput(
    key1: Any?,
    key2: Any?,
    block: PointerInputEventHandler
): Modifier = this.then(SuspendPointerInputElement(key1, key2, null, block))

public fun Modifier.pointerInput(
    vararg keys: Any?,
    block: PointerInputEventHandler
): Modifier = this.then(SuspendPointerInputElement(null, null, keys, block))
