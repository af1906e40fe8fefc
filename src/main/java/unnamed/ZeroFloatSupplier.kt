/*
 * Function with no input that always returns 0.0f.
 */
package unnamed

class ZeroFloatSupplier : Function0<Float> {

    override fun invoke(): Float = 0.0f
}
