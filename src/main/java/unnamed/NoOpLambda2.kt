package unnamed

/**
 * Shared callback that ignores its argument.
 */
object NoOpLambda2 : (pgd) -> Unit {
    override fun invoke(scope: pgd) {}
}
