package unnamed

class LottieAnimatableState : ValueHolder7 {
    private val mutex = StateHolderFactory2.create()
    override val value: LayoutInfo?
        get() = valueState.value
    private val valueState = StateFactory.mutableState<LayoutInfo?>(null)
    private val exceptionState = StateFactory.mutableState<Throwable?>(null)
    /**
     * isIdle and isCompleted are always opposites; hasValue and hasFailure can both be true if
     * both states are set.
     */
    val isCompleted by StateFactory.derived { valueState.value != null || exceptionState.value != null }
    val hasValue by StateFactory.derived { valueState.value != null }
    val isIdle by StateFactory.derived { valueState.value == null && exceptionState.value == null }
    val hasFailure by StateFactory.derived { exceptionState.value != null }
}
