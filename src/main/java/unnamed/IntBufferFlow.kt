/*
 * Holds an int array in a state flow, starting with a new array of the given size.
 */
package unnamed

import kotlinx.coroutines.flow.MutableStateFlow

internal class IntBufferFlow(
    size: Int,
) {
    val flow =
        MutableStateFlow<IntArray?>(
            IntArray(size),
        )

    suspend fun collect(collector: FlowSinks.Sink) = flow.collect(collector)
}
