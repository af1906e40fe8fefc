/*
 * A single shared function that ignores its argument and returns Unit.
 */
package unnamed

class NoOpConsumer2 private constructor() : Function1<Any?, Unit> {

    override fun invoke(p1: Any?) {}

    companion object {
        @JvmField
        val NO_OP: NoOpConsumer2 = NoOpConsumer2()
    }
}
