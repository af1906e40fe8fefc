package unnamed

import androidx.compose.ui.semantics.AccessibilityAction

// Prefers the first action's label and action, falling back to the second's.
internal object AccessibilityActionMergePolicy : Function2<AccessibilityAction<*>?, AccessibilityAction<*>, AccessibilityAction<*>> {
    override fun invoke(
        prevValue: AccessibilityAction<*>?,
        newValue: AccessibilityAction<*>,
    ): AccessibilityAction<*> {
        // Label and action fall back separately, so the result can mix both actions.
        val label = prevValue?.label ?: newValue.label
        val action = prevValue?.action ?: newValue.action

        return AccessibilityAction(label, action)
    }
}
