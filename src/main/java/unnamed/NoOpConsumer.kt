/*
 * Consumer that ignores every value it is given.
 */
package unnamed

object NoOpConsumer : (ConsumedValue) -> Unit {
    override fun invoke(value: ConsumedValue) {
    }
}
