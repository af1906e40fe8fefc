/*
 * Has no state; equals and hashCode throw NullPointerException whenever called.
 */
package unnamed;

public final class OpaqueHolder {
    @Override
    public int hashCode() {
        throw null;
    }

    @Override
    public boolean equals(Object other) {
        throw null;
    }
}
