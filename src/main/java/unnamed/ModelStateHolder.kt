/*
 * Holds Compose state for a paged load and refresh cycle. performLoad scrolls the owner's pager to
 * a page and suspends on the shared flag flow. refreshData resets the loading holder and waits in
 * the same way. setFlags writes the enabled, visible and selected states together under a lock.
 * reloadPage wraps a load in flag updates, and dismiss and awaitReady are fixed flag combinations.
 */
package unnamed

import androidx.compose.runtime.mutableStateOf


open class ModelStateHolder(val owner: ScopeContext) {
    var pendingState: ScrollFn? = null
    var pendingJob: PendingRequest? = null
    val stateFlow: MutableState3<Any?> = mutableStateOf(null)
    val updateLock: StateLock = StateLock()
    val loadingFlow: MutableState3<PairedStateHolder<Boolean>> = mutableStateOf(PairedStateHolder(false))
    val sharedFlow: JobScope = StateFlowFactory.create(false)
    val enabledState: MutableState3<Boolean?> = mutableStateOf(false)
    val visibleState: MutableState3<Boolean?> = mutableStateOf(false)
    val selectedState: MutableState3<Any?> = mutableStateOf(null)

    /**
     * Stores the scroll callback and installs a fresh loading holder created false with its
     * baseline set true, then scrolls and waits.
     */
    open suspend fun performLoad(page: Int, scroll: ScrollFn?) {
        this.pendingState = scroll
        this.loadingFlow.value = PairedStateHolder(false)
        // Reading the value back returns the holder just assigned on the line above.
        val loading = this.loadingFlow.value
        loading.setBaseline(true)
        val pager = this.owner.pager
        // Scrolls at Default priority with a PagerStateScrollToPage action aimed at the requested
        // page.
        pager.scroll(ScrollPriority.Default, PagerStateScrollToPage(pager, page, null))
        // Suspends until the shared flag flow satisfies the wait condition
        ConditionalFlow(this.sharedFlow, LoadWaitCondition(2, null)).collect(LoadFlowCollector)
    }

    /**
     * Mirrors performLoad: flags go to (true, true, false) first, then the holder is created true
     * with baseline false, and after the wait dismiss clears every flag.
     */
    suspend fun refreshData() {
        awaitReady()
        this.pendingJob = null
        val holder = PairedStateHolder(true)
        this.loadingFlow.value = holder
        val loading = this.loadingFlow.value
        loading.setBaseline(false)
        ConditionalFlow(this.sharedFlow, RefreshWaitCondition(2, null)).collect(RefreshFlowCollector)
        dismiss()
    }

    fun getCount(): Int {
        // Read from the owner's pager on each call, not cached.
        return this.owner.pager.pageCount()
    }

    suspend fun reloadPage(page: Int) {
        // During the load the flags are (enabled true, visible false, selected true); after it
        // they become (false, true, null).
        this.setFlags(true, false, true)
        this.performLoad(page, null)
        this.setFlags(false, true, null)
    }

    suspend fun dismiss() {
        this.setFlags(false, false, null)
    }

    suspend fun awaitReady() {
        this.setFlags(true, true, false)
    }

    /**
     * The refresh argument is what ends up in selectedState.
     */
    suspend fun setFlags(enabled: Boolean, visible: Boolean, refresh: Boolean?) {
        // The three states are always updated together under the lock
        this.updateLock.lock()
        try {
            this.enabledState.value = enabled
            this.visibleState.value = visible
            this.selectedState.value = refresh
        } finally {
            // Because the unlock sits in finally, it runs even if one of the writes throws.
            this.updateLock.unlock(null)
        }
    }
}
