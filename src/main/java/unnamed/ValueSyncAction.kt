/*
 * On each animation frame, passes the running value through source.clamp. If that changes the
 * value, the clamped value is written to the source state and the property, the animation is
 * cancelled and the change is flagged.
 */
package unnamed

import kotlin.jvm.internal.Ref

internal class ValueSyncAction(
	private val source: Animatable,
	private val property: SettingProperty,
	private val onChanged: ((Animatable) -> Unit)?,
	private val changed: Ref.BooleanRef
) : (AnimationScope) -> Unit {
	override fun invoke(scope: AnimationScope) {
		val state = source.state
		updateState(scope, state)
		val valueState = scope.valueState
		val value = source.clamp(valueState.value)
		// The value is unchanged, so only notify and keep animating.
		if (value == valueState.value) {
			onChanged?.invoke(source)
			return
		}
		state.valueState.value = value
		property.valueState.value = value
		onChanged?.invoke(source)
		scope.cancel()
		changed.element = true
	}
}
