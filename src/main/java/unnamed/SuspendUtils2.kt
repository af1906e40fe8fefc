/*
 * Holds shared helpers: a no-op provider, an animation spec that answers zero to every query, a
 * suspend runner that treats RetryAbortException as a normal end, and a way to attach anchored
 * state to a modifier.
 */
package unnamed

import androidx.compose.ui.Modifier

object SuspendUtils2 {
    val noOpProvider = NoOpProvider()

    /**
     * Durations, values, velocities and the threshold are all zero, whatever the inputs.
     */
    val zeroSpec = SpecHolder(object : VectorSpec {
        override val absoluteThreshold = 0f
        override fun durationNanos(initialValue: Float): Long = 0
        override fun getValue(initialValue: Float, targetValue: Float): Float = 0f
        override fun getValueFromNanos(
            playTimeNanos: Long, initialValue: Float
        ): Float = 0f

        override fun getVelocity(
            initialValue: Float, targetValue: Float, playTimeNanos: Long
        ): Float = 0f
    })


    /** Runs [block] for [inputs] in a child scope and returns quietly once it is aborted. */
    suspend fun runUntilAborted(inputs: Function0, block: Function2<Function0, Throwable, Any?>) {
        try {
            Dispatchers2.runInScope {
                inputs.collectInto(RestartableCollector(inputs, block))
            }
        } catch (exception: Throwable) {
            // Any other throwable is rethrown unchanged.
            if (exception !is RetryAbortException) {
                throw exception
            }
        }
    }

    /**
     * The anchored-state element is appended after whatever the modifier already contains.
     */
    fun applyModifier(modifier: Modifier, state: AnchoredState) = modifier.then(AnchoredStateModifier(state))
}
