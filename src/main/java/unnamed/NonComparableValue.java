/*
 * equals and hashCode both throw NullPointerException, so instances cannot be compared or hashed.
 */
package unnamed;

public final class NonComparableValue {
    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        throw null;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        throw null;
    }
}
