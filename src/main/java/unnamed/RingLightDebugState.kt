/*
 * Immutable state holding a risk-confirmation flag, a status starting at Idle, an optional error
 * and a history list.
 */
package unnamed

data class RingLightDebugState(
    val confirmingRisk: Boolean = false,
    val result: RingLightStatus = RingLightStatus.Idle,
    val error: String? = null,
    val history: List<String> = emptyList()
)
