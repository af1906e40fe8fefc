/*
 * A shared zero-argument function object whose invoke always yields 0f.
 */
package unnamed

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

object ZeroFloatLambda : Lambda<Float>(0), Function0<Float> {
    override fun invoke(): Float {
        return 0f
    }
}
