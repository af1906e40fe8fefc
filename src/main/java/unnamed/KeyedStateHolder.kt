/*
 * Holds one shared StateProvider. Its default factory is a single reused NullProviderLambda, which
 * always returns null.
 */
package unnamed

object KeyedStateHolder {
    val instance = StateProvider<KeyedState>(NullProviderLambda.instance)

    internal class NullProviderLambda : Function0<KeyedState?> {
        override operator fun invoke(): KeyedState? = null

        companion object {
            internal val instance = NullProviderLambda()
        }
    }
}
