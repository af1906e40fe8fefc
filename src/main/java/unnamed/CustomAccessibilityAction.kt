/*
 * Holds a label and an action; equality compares labels by value but actions by identity, so two
 * separately created, identical lambdas give unequal actions.
 */
package unnamed

class CustomAccessibilityAction(val label: String, val action: Function0<Boolean>) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CustomAccessibilityAction) return false
        return label == other.label && action === other.action
    }

    override fun hashCode(): Int {
        return action.hashCode() + label.hashCode() * 31
    }

    override fun toString(): String {
        return "CustomAccessibilityAction(label=" + label + ", action=" + action + ")"
    }
}
