/*
 * Delays another TimedValueFactory by offset. The reported duration grows by offset, and during
 * the first offset of play time the starting value is returned unchanged. After that, the delegate
 * sees the play time minus offset. Equality and hashing depend on both the delegate and the
 * offset.
 */
package unnamed

internal class TimeOffsetAnimationSpec<V : VectorValue>(private val delegate: TimedValueFactory<V>, private val offset: Long) : TimedValueFactory<V>
{
    override val isDone: Boolean
        get() = this.delegate.isDone

    override fun computeTimestamp(initialValue: V, targetValue: V, initialVelocity: V): Long
    {
        // For example, a delegate duration of 300 with an offset of 100 gives 400.
        return this.delegate.computeTimestamp(initialValue, targetValue, initialVelocity) + this.offset
    }

    override fun createAtTime(playTimeNanos: Long, initialVelocity: V, targetValue: V, initialAmplitude: V): V
    {
        // At play time 150 with offset 100, the delegate is asked for time 50.
        return if (playTimeNanos < this.offset)
        {
            // Before the offset, this returns the last argument rather than the first one.
            initialAmplitude
        }
        else
        {
            this.delegate.createAtTime(playTimeNanos - this.offset, initialVelocity, targetValue, initialAmplitude)
        }
    }

    override fun createFromTimestamp(playTimeNanos: Long, initialValue: V, targetValue: V, initialVelocity: V): V
    {
        return if (playTimeNanos < this.offset)
        {
            initialValue
        }
        else
        {
            this.delegate.createFromTimestamp(playTimeNanos - this.offset, initialValue, targetValue, initialVelocity)
        }
    }

    override fun equals(other: Any?): Boolean
    {
        if (other !is TimeOffsetAnimationSpec<*>)
        {
            return false
        }
        else
        {
            return other.offset == this.offset && other.delegate == this.delegate
        }
    }

    override fun hashCode(): Int
    {
        // This combines the delegate hash and the offset hash with the usual multiplier of 31.
        return this.delegate.hashCode() * 31 + this.offset.hashCode()
    }
}
