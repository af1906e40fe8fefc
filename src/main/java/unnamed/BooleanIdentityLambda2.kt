/*
 * Boolean predicate that returns its argument unchanged, shared through one companion instance.
 */
package unnamed

class BooleanIdentityLambda : (Boolean) -> Boolean {
    override fun invoke(value: Boolean) = value

    companion object {
        val instance = BooleanIdentityLambda()
    }
}
