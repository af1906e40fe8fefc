/*
 * A DiffItems.Item whose equals and hashCode throw on every call.
 */
package unnamed;

public final class DiffItemStub implements DiffItems.Item {
    @Override
    public final boolean equals(Object obj) {
        throw null;
    }

    @Override
    public final int hashCode() {
        throw null;
    }
}
