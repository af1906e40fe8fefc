/*
 * Keeps a mutable map from preference keys to values. Byte arrays are copied on every read and
 * write, and sets are stored as unmodifiable copies. Each mutating call first checks the guard's
 * frozen flag and reports an error through CoroutineErrors once it is set. Equality and hashing
 * compare byte arrays by content.
 */
package unnamed

import java.util.Collections
import java.util.concurrent.atomic.AtomicBoolean

class MutablePreferences(
    private val values: MutableMap<Preferences.Key<*>, Any> = mutableMapOf(),
    inheritWriteGuard: Boolean = true,
) : Preferences() {
    /**
     * throwIfFrozen casts the guard's items to AtomicBoolean, so the guard must hold one.
     */
    private val mutateGuard = DocumentContentNode(inheritWriteGuard)

    /**
     * Copies each byte array so callers cannot alter stored bytes; other values are passed through
     * unchanged.
     */
    override fun asMap(): Map<Preferences.Key<*>, Any> = Collections.unmodifiableMap(values.entries.associate { (key, value) ->
        val pair = if (value is ByteArray) {
            Pair(key, value.copyOf())
        } else {
            Pair(key, value)
        }
        pair
    })

    /**
     * A missing key yields null; because the cast is unchecked, a wrong T fails only where the
     * result is used.
     */
    override fun <T> get(key: Preferences.Key<T>): T? = if (values[key] is ByteArray) {
        (values[key] as ByteArray).copyOf() as T
    } else {
        values[key] as T
    }

    fun throwIfFrozen() {
        if ((mutateGuard.items as AtomicBoolean).get()) {
            CoroutineErrors.report("Do mutate preferences once returned to DataStore.")
        }
    }

    override fun equals(other: Any?): Boolean {
        if (other is MutablePreferences) {
            if (other.values === this.values) {
                return true
            }
            // With equal sizes, finding every entry of other here with an equal value proves the
            // maps equal.
            if (other.values.size != this.values.size) {
                return false
            }
            if (other.values.isEmpty()) {
                return true
            }

            return other.values.all { (key, value) ->
                this.values[key].let {
                    // A null here means the key is absent; a byte array matches only another byte
                    // array with the same content.
                    it != null && if (value is ByteArray) {
                        if (it is ByteArray) {
                            value.contentEquals(it)
                        } else {
                            false
                        }
                    } else {
                        value == it
                    }
                }
            }
        } else {
            return false
        }
    }

    /**
     * Sums per-value hashes and ignores keys, so entry order does not matter; for example, values
     * 1 and 2 give 3.
     */
    override fun hashCode(): Int = values.entries.sumOf {
        if (it.value is ByteArray) {
            (it.value as ByteArray).contentHashCode()
        } else {
            it.value.hashCode()
        }
    }

    /**
     * Prints byte arrays element by element; for example, bytes 1 and 2 print as "1, 2".
     */
    override fun toString(): String = values.entries.joinToString(
        prefix = "{\n",
        separator = ",\n",
        postfix = "\n}",
    ) { (key, value) ->
        "  ${key.name} = ${if (value is ByteArray) value.joinToString(", ") else value.toString()}"
    }

    fun remove(key: Preferences.Key<*>) {
        throwIfFrozen()
        values.remove(key)
    }

    fun <T> set(key: Preferences.Key<T>, value: T) {
        setUnchecked(key, value)
    }

    fun setUnchecked(key: Preferences.Key<*>, value: Any?) {
        throwIfFrozen()

        // Setting null is the same as removing the key.
        if (value == null) {
            remove(key)
            return
        }

        // Copying sets and byte arrays means later changes to the caller's object do not reach the
        // stored value.
        when (value) {
            is Set<*> -> values[key] = Collections.unmodifiableSet(value.toMutableSet())
            is ByteArray -> values[key] = value.copyOf()
            else -> values[key] = value
        }
    }
}
