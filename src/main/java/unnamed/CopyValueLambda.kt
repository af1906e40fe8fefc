/*
 * Copies a SizeValue's value into a SizeTarget's size when invoked.
 */
package unnamed

object CopyValueLambda : Function2<SizeTarget, SizeValue, Unit> {
    override fun invoke(target: SizeTarget, value: SizeValue) {
        target.size = value.value
    }
}
