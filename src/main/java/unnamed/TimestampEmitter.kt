/*
 * Collector that stores the current wall-clock time in lastUpdated whenever the emitted value
 * equals the note's id; all other values are ignored.
 */
package unnamed

import androidx.compose.runtime.MutableState
import kotlin.coroutines.Continuation

class TimestampEmitter(private val note: Note2, private val lastUpdated: MutableState<Long>) : owg {
    override fun emit(o: Any?, continuation: Continuation<*>?): Any? {
        // A null or non-String value makes this cast throw.
        if (o as String == note.id) {
            val currentTimeMillis = System.currentTimeMillis()
            val l: Long = currentTimeMillis
            lastUpdated.setValue(l)
        }
        return Unit
    }
}
