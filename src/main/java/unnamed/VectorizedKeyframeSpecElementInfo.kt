/*
 * Pairs an animation vector with its easing as one keyframe entry, giving value equality over both
 * fields.
 */
package unnamed

import androidx.compose.animation.core.AnimationVector
import androidx.compose.animation.core.Easing

class VectorizedKeyframeSpecElementInfo<V : AnimationVector> (
    val vectorValue: V,
    val easing: Easing
) {
    override fun equals(other: Any?): kotlin.Boolean {
        if (this === other) {
            return true
        }
        if (other !is VectorizedKeyframeSpecElementInfo<*>) {
            return false
        }
        if (
            vectorValue != other.vectorValue ||
            easing != other.easing
        ) {
            return false
        }
        return true
    }

    override fun hashCode(): kotlin.Int {
        // The hash is (31 * vectorHash + easingHash) * 31 + 0, so it depends only on the two
        // fields.
        var hashCode = vectorValue.hashCode()
        hashCode = 31 * hashCode + easing.hashCode()
        // This constant zero stands in for arcMode, which has no field here.
        hashCode = 31 * hashCode + 0.hashCode()
        return hashCode
    }

    override fun toString(): kotlin.String {
        // arcMode is always reported as ArcMode(value=0), matching the zero in hashCode.
        return "VectorizedKeyframeSpecElementInfo(vectorValue=$vectorValue, easing=$easing, arcMode=ArcMode(value=0))"
    }
}
