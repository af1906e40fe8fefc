/*
 * Wraps one untyped target whose expected type depends on which interface method is called.
 */
package unnamed

import kotlin.jvm.internal.Ref

class TargetAdapter(
    @JvmField val target: Any?
) : DoubleTransform, ResultStore {
    override fun transform(progress: Double): Double = Fonts.evaluate(target as FontSource, progress)
    override fun storeResult(sourceResult: SentryScopeApi) {
        // The target must be an ObjectRef here, or this cast throws.
        val result = target as Ref.ObjectRef<Any?>
        result.element = sourceResult.value()
    }
}
