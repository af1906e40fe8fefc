package unnamed

class LoadingState {
    val isRunning = uru.h(false)
    val signal = whu.b(0, 7, null)

    /**
     * Marks loading as running and suspends until a value is received from [signal].
     *
     * @return the received value.
     */
    suspend fun waitForSignal(): Boolean {
        isRunning.value = true
        // Suspends until signal delivers; that value must be a Boolean for the cast.
        val result = uwg.l(signal) as Boolean
        isRunning.value = false
        return result
    }
}
