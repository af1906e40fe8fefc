/*
 * Shared singleton function that returns its argument unchanged.
 */
package unnamed

class IdentityFunction private constructor() : Function1<Any?, Any?> {
    override fun invoke(value: Any?): Any? = value

    companion object {
        val IDENTITY = IdentityFunction()
    }
}
