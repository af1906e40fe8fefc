package unnamed

import kotlin.jvm.internal.Lambda

// Returns the result of releasing the holder's lazily created releasable.
class PoolValueLambda(val holder: ReleasableHolder<Any?>) : Lambda<Any?>(0), () -> Any? {
    override fun invoke(): Any? {
        // The first access creates the releasable; the cast throws if it isn't Releasable.
        val releasable = holder.releasableLazy.value as Releasable
        return releasable.release()
    }
}
