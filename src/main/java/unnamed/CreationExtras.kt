/*
 * Holds extras in an insertion-ordered map; equality and hashing depend only on that map's
 * entries, whatever the subclass.
 */
package unnamed

abstract class CreationExtras {
    @JvmField
    val extras = LinkedHashMap<Any?, Any?>()

    final override fun equals(other: Any?): Boolean =
        other is CreationExtras && extras == other.extras

    final override fun hashCode(): Int = extras.hashCode()

    final override fun toString(): String = "CreationExtras(extras=$extras)"

    /** Shared instance that holds no extras. */
    object Empty : CreationExtras()
}
