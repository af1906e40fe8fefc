/*
 * Wraps a ComposeHost as a KeyMarker, and equality and hash follow the wrapped key.
 */
package unnamed

class KeyWrapper(val key: ComposeHost) : KeyMarker {
    override fun equals(other: Any?): Boolean {
        return other is KeyWrapper && key == other.key
    }

    override fun hashCode(): Int {
        return key.hashCode() * 31
    }
}
