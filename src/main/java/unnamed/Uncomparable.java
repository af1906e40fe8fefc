/*
 * Object whose equals and hashCode both throw NullPointerException on any call.
 */
package unnamed;

public final class Uncomparable {
    @Override
    public final boolean equals(Object o) {
        throw null;
    }

    @Override
    public final int hashCode() {
        throw null;
    }
}
