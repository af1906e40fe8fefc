/*
 * Shared () -> Float whose invoke always returns 0f.
 */
package unnamed

internal object ZeroFloatSupplier : Function0<Float> {
    override fun invoke(): Float {
        return 0.0f
    }
}
