/*
 * Animation spec holding a start, a duration and an optional value. convert passes these to
 * VectorizedAnimationSpecAdapter, with the value turned into a vector by the converter or left
 * null. Equality and hash cover all three fields, so equal specs hash alike.
 */
package unnamed

import androidx.compose.animation.core.AnimationSpec

class ValueTween<T>(
    val start: Float = 1f,
    val duration: Float = 1500f,
    val value: T? = null
) : AnimationSpec<T> {
    override fun <V : AnimationVector> convert(converter: TwoWayConverter<T, V>): VectorizedAnimationSpec<V> {
        return VectorizedAnimationSpecAdapter(start, duration, value?.let(converter.convertToVector))
    }

    override fun equals(other: Any?): Boolean =
        other is ValueTween<*> &&
            other.start == start &&
            other.duration == duration &&
            other.value == value

    override fun hashCode(): Int =
        ((value?.hashCode() ?: 0) * 31 + start.hashCode()) * 31 + duration.hashCode()
}
