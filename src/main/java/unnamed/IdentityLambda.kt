package unnamed

/**
 * Returns its argument unchanged, null included.
 */
object IdentityLambda : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        return value
    }
}
