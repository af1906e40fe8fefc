/*
 * Boxes start and stop as FloatHolder, interpolates via animationSpec.lerp, then unwraps.
 */
package unnamed

public fun VectorConverter<Float>.lerpFloat(start: Float, stop: Float): Float {
    return (animationSpec.lerp(FloatHolder(start), FloatHolder(stop)) as FloatHolder).value
}
