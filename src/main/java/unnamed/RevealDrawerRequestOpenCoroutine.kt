package unnamed

class RevealDrawerRequestOpenCoroutine(
    private val `$state`: RevealDrawerState,
) {
    /**
     * Animates the drawer state's offset to 1.0 using ScrollDeltaFactory.tween(300, 0,
     * Easings.standard), suspending while it runs.
     */
    suspend fun `run`() {
        this.`$state`.offset.animateTo(
            1.0f,
            ScrollDeltaFactory.tween(
                300,
                0,
                Easings.standard
            )
        )
    }
}
