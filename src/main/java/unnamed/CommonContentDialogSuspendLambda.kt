package unnamed

class CommonContentDialogSuspendLambda(
    private val state: DialogState
) : suspend (pgd) -> Unit {
    /**
     * The scope argument is unused; each call animates the state to false.
     */
    override suspend fun invoke(scope: pgd) {
        state.animateTo(false)
    }
}
