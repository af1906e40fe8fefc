/*
 * Registers the given TextHelper as the value for ColorPalette.key in a ProvidedValues set.
 */
package unnamed

private class ProvideLocalLambda(
    private val helper: TextHelper
) : Function1<ProvidedValues, Unit> {
    override fun invoke(values: ProvidedValues) {
        values.set(ColorPalette.key, helper)
    }
}
