/*
 * Shared Function0 instance that creates a fresh InitialState on every invoke.
 */
package unnamed

class InitialStateConstructorRef : Function0<InitialState> {
    override fun invoke(): InitialState = InitialState()

    companion object {
        @JvmField val instance = InitialStateConstructorRef()
    }
}
