package unnamed

class EnabledStateSemanticsLambda(
    private val condition: () -> Boolean,
    private val inverted: Boolean
) : (fqh) -> Unit {
    override fun invoke(p1: fqh) {
        // When inverted is true, condition is never called and false is passed.
        p1.z(!inverted && condition())
    }
}
