/*
 * Wraps drawColorStops as a two-argument function, passing the scope, the captured stops, true and
 * the scroll fraction.
 */
package unnamed

class ColorStopsLambda(
    private val colorStops: Array<ItemSpec>,
) : Function2<ColorStopsScope, Float, Any?> {

    override fun invoke(scope: ColorStopsScope, scrollFraction: Float): Any? =
        drawColorStops(scope, true, colorStops, scrollFraction)
}
