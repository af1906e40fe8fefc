/*
 * Modifier element that builds a DirectionalScrollNode from nine constructor values, then pushes
 * the same values into an existing node on update. Compose compares elements with equals and
 * hashCode to decide whether update runs, so both of them cover all nine fields.
 */
package unnamed

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.ui.node.ModifierNodeElement
import androidx.compose.foundation.interaction.MutableInteractionSource

private class ConfigNode internal constructor(
	private val owner: NodeOwner?,
	private val source: dvg?,
	private val target: MutableInteractionSource?,
	private val style: Orientation,
	private val options: ConfigOptions?,
	private val model: DragSource,
	private val allowEmpty: Boolean,
	private val allowMultiple: Boolean,
	private val enabled: Boolean,
) :
	ModifierNodeElement<DirectionalScrollNode>() {
	/**
	 * Values go to node properties by position, not by name: for example, allowEmpty sets
	 * reverseScrolling and owner sets textStyle.
	 */
	override fun create() = DirectionalScrollNode().apply {
		layoutState = model
		orientation = style
		reverseScrolling = allowEmpty
		reverseDirection = allowMultiple
		density = source
		fontFamilyResolver = target
		textStyle = owner
		usesAlternateContent = enabled
		forwardContent = options
	}

	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other == null || javaClass != other.javaClass) return false
		other as ConfigNode
		// Nullable fields match when both sides are null.
		return model == other.model &&
			style == other.style &&
			allowEmpty == other.allowEmpty &&
			allowMultiple == other.allowMultiple &&
			source == other.source &&
			target == other.target &&
			owner == other.owner &&
			enabled == other.enabled &&
			options == other.options
	}

	override fun hashCode(): Int {
		// Folds the same nine fields as equals with a multiplier of 31, and a null field adds 0,
		// so equal elements hash alike.
		var result = model.hashCode()
		result = 31 * result + style.hashCode()
		result = 31 * result + allowEmpty.hashCode()
		result = 31 * result + allowMultiple.hashCode()
		result = 31 * result + (source?.hashCode() ?: 0)
		result = 31 * result + (target?.hashCode() ?: 0)
		result = 31 * result + (owner?.hashCode() ?: 0)
		result = 31 * result + enabled.hashCode()
		result = 31 * result + (options?.hashCode() ?: 0)
		return result
	}

	override fun DirectionalScrollNode.update() {
		// Sends the same nine values through updateParams under different parameter names than
		// create uses; for example, style arrives as proxyPool.
		updateParams(
			agent = owner,
			densityProvider = source,
			fontFamilyResolver = target,
			proxyPool = style,
			userAgents = options,
			userAgentProvider = model,
			proxyEnabled = enabled,
			proxyAssignment = allowEmpty,
			dynamicProxy = allowMultiple,
		)
	}
}
