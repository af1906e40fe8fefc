/*
 * Map key pairing an object with an index, where the object is compared by reference and not by
 * equals, so two distinct but equal containers give different keys.
 */
package unnamed;

public final class IndexedIdentity {
    public final Object value;
    public final int index;

    public IndexedIdentity(int i, ExtensionContainer container) {
        this.value = container;
        this.index = i;
    }

    public final boolean equals(Object obj) {
        if (!(obj instanceof IndexedIdentity)) {
            return false;
        }
        IndexedIdentity indexedIdentity = (IndexedIdentity) obj;
        return this.value == indexedIdentity.value && this.index == indexedIdentity.index;
    }

    public final int hashCode() {
        // Identity hash scaled by 65535 plus the index, e.g. identity hash 2 and index 3 give
        // 131073; large products wrap in int arithmetic.
        return (System.identityHashCode(this.value) * 65535) + this.index;
    }
}
