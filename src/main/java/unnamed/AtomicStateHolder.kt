/*
 * Holds one shared value in a state flow, starting at UnsetValue, and merges updates into it with
 * a compare-and-set retry loop so that concurrent callers settle on a single outcome. Unset or
 * pending slots take the incoming state, versioned states keep the higher version, and failures
 * stay as they are.
 */
package unnamed

class AtomicStateHolder<T>() {
    val state: MutableStateFlow<Any?> = ModularIntArithmetic.ofNullable(UnsetValue)

    fun getCurrentValue(): Versioned<T> {
        return state.value as Versioned<T>
    }

    fun updateState(newState: Versioned<T>) {
        // The loop repeats until one compareAndSet succeeds, because a failed one means another
        // thread changed state between the read and the write.
        var loop = true
        while (loop) {
            val stateValue = state.value
            if (stateValue !is PendingValue && stateValue != UnsetValue) {
                when (stateValue) {
                    is ImmutableState<*> -> {
                        // Only a newer version replaces the current state
                        val nextValue = if (newState.version > stateValue.version) newState else stateValue
                        if (state.compareAndSet(stateValue, nextValue)) {
                            loop = false
                        }
                    }
                    is FailureResult -> {
                        // A failure is kept as it is
                        if (state.compareAndSet(stateValue, stateValue)) {
                            loop = false
                        }
                    }
                    else -> {
                        Assertions.fail()
                        return
                    }
                }
            } else {
                // An unset or pending slot is overwritten by the incoming state with no version
                // check.
                if (state.compareAndSet(stateValue, newState)) {
                    loop = false
                }
            }
        }
    }
}
