package unnamed

/**
 * Single shared instance of a `() -> Any?` that always returns null.
 */
class NullFunction : () -> Any? {
    override fun invoke(): Any? = null

    companion object {
        /**
         * One shared object is enough because the class holds no state.
         */
        val NONE = NullFunction()
    }
}
