/*
 * Every AlwaysEqual equals every other AlwaysEqual, and all instances share hash code 1.
 */
package unnamed;

public final class AlwaysEqual {
    public final boolean equals(Object obj) {
        return obj instanceof AlwaysEqual;
    }

    public final int hashCode() {
        return Integer.hashCode(1);
    }
}
