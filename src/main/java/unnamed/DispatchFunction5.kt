/*
 * Calls one of three behaviours, chosen by kind, on a single argument. Kind 0 passes value as a
 * Long to FfiRingClient.shutdown4, kind 1 logs a login result, and any other kind wraps a starting
 * Float in an AnimatedFloat. Each branch casts value blindly, so an argument of the wrong type
 * throws ClassCastException.
 */
package unnamed

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.VectorConverter
import com.prirelia.ring.internal.FfiRingClient

// One class backing several callbacks; kind selects which one runs.
class DispatchFunction5(val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(value: Any?): Any? {
        return when (kind) {
            0 -> {
                FfiRingClient.shutdown4(value as Long)
            }

            1 -> {
                val response = value as ScreenStateSource
                // Logs only whether secondaryState is non-null, then yields Unit so this branch
                // still returns a value.
                DebugLog.trackAction("Microsoft login pending auth result succeeded: hasUser=${response.secondaryState != null}", "OnPrireLia")
                Unit
            }

            else -> {
                val startValue = value as Float
                AnimatedFloat(
                    Animatable(
                        initialValue = startValue,
                        typeConverter = Float.VectorConverter,
                    ),
                )
            }
        }
    }
}
