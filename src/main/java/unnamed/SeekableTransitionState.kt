/*
 * Binds this state to a single observing RingScope transition and an optional parent SafeRunner.
 * addListener binds the transition, dispose drops it and clears this state from the parent, and
 * setParentTransition swaps parents.
 */
package unnamed

class SeekableTransitionState<S> : MutableStateHolder() {
    // Transition that is currently being observed. Only one transition can be observed at a time.
    @JvmField
    var transition: RingScope<S>? = null
    @JvmField
    var parentTransition: SafeRunner? = null

    companion object {
        private val Start = AnimationVector(0f)
        private val End = AnimationVector(1f)
    }

    override var value2: S
        get() = throw NullPointerException()
        set(value) = throw NullPointerException()

    override fun addListener(newTransition: RingScope<S>) {
        // Re-adding the same transition is accepted; a different one goes to StateChecks.fail.
        if (transition != null && newTransition != transition) {
            StateChecks.fail(
                "An instance of SeekableTransitionState has been used in different " +
                        "Transitions. Previous instance: $transition, new instance: $newTransition"
            )
        }
        transition = newTransition
    }

    override fun dispose() {
        transition = null
        parentTransition?.clear(this)
    }

    fun setParentTransition(newParent: SafeRunner?) {
        // Passing the current parent again does nothing. Otherwise the old parent is cleared and
        // its observer handle disposed before the new parent starts observing.
        if (parentTransition != newParent) {
            parentTransition?.clear(this)
            parentTransition?.observerHandle?.dispose()
            parentTransition = newParent
            parentTransition?.start()
            parentTransition?.observe(this, OnStateChanged.INSTANCE, null)
        }
    }
}
