package unnamed

abstract class ResumableTask(kind: Int) {
    // Two-slot pair buffer for kind 1, otherwise the completion signal of the run.
    @JvmField
    val buffer: Any = if (kind == 1) IntArray(2) else StateHolderFactory2.create()

    // Holds the run lock, or the lateinit text read by getSource().
    @JvmField
    var source: Any? = null

    init {
        if (kind != 1) {
            // Only non-pair kinds get a lock; for kind 1 source stays null until text is set.
            this.source = SuspendMutex()
        }
    }

    abstract fun createArray(size: Int): IntArray

    abstract suspend fun runStep(): Any?

    // Runs runStep() at most once under the lock and then completes the buffer.
    suspend fun runSuspending() {
        // Unlocked fast path; the check is repeated under the lock so that concurrent callers run
        // runStep() at most once.
        val s = this.buffer as Actor
        if (s.isCompleted()) {
            return
        }
        val mutex = this.source as SuspendMutex
        mutex.lock()
        try {
            val actor = this.buffer as Actor
            if (!actor.isCompleted()) {
                runStep()
                // Completed only after runStep() returns; if it throws, the lock is still released
                // and a later call runs the step again.
                actor.complete(Unit)
            }
        } finally {
            mutex.unlock(null)
        }
    }

    abstract fun createIntArray(size: Int): IntArray

    fun getSource(): String {
        val value = this.source as String?
            ?: throw UninitializedPropertyAccessException("lateinit property text has not been initialized")
        return value
    }

    /**
     * Returns null for negative or equal indices. The same two-slot array is returned every time,
     * so the next call overwrites it. Only kind 1 holds an IntArray.
     */
    fun setPair(i: Int, i1: Int): IntArray? {
        if (i < 0 || i1 < 0 || i == i1) {
            return null
        }
        val b = this.buffer as IntArray
        b[0] = i
        b[1] = i1
        return b
    }
}
