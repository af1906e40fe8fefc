package unnamed

abstract class PreferencesHolder {

    /**
     * Returns all entries keyed by [Key2].
     */
    public abstract fun asMap(): Map<Key2<*>, Any>

    public abstract operator fun <T> get(key: Key2<T>): T?

    /**
     * Copies the current entries into a new [EditablePreferences].
     */
    public fun toMutablePreferences(): EditablePreferences {
        // toMutableMap copies the entries, so the new instance does not share this holder's map.
        // Both methods differ only in the flag.
        return EditablePreferences(asMap().toMutableMap(), false)
    }

    public fun toPreferences(): EditablePreferences = EditablePreferences(asMap().toMutableMap(), true)

    /**
     * Key identified by its name.
     */
    public class Key2<T>(public val name: String) {

        // Keys compare by name alone, so keys with the same name but different value types are
        // equal.
        override fun equals(other: Any?): Boolean {
            return if (other is Key2<*>) {
                val that = other as Key2<*>
                that.name == name
            } else {

                false
            }
        }

        override fun hashCode(): Int = name.hashCode()

        override fun toString(): String = name
    }

    public class TypedKeyTag<T>
}
