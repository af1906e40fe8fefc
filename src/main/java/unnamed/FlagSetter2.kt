/*
 * Function object that sets the holder's flag to 1 and ignores its second argument.
 */
package unnamed

internal object FlagSetter2 : (FlagHolder, ContentScaleValue) -> Unit {
    override fun invoke(
        target: FlagHolder,
        measurable: ContentScaleValue
    ) {
        target.flag = 1
    }
}
