/*
 * A modifier element wrapping one ListSettingsStore. Equality, hashing and toString all follow
 * that configuration, so two elements with equal configurations compare equal.
 */
package unnamed

class SemanticsModifier(
    val configuration: ListSettingsStore
) : Modifier2.Element {
    override fun toString(): String {
        return "SemanticsModifier(configuration=$configuration)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SemanticsModifier) return false
        if (configuration != other.configuration) return false
        return true
    }

    override fun hashCode(): Int {
        return configuration.hashCode()
    }
}
