/*
 * Modifier element with no state that stands for clip-to-outline turned off. Every instance equals
 * every other.
 */
package unnamed;

public final class NoClipModifier implements Modifier2.Element {
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Any other NoClipModifier counts as equal, because the class has no fields to compare.
        NoClipModifier oneShape = obj instanceof NoClipModifier ? (NoClipModifier) obj : null;
        if (oneShape != null) {
            return true;
        }
        return false;
    }

    public NoClipModifier() {
    }

    public final int hashCode() {
        // A fixed hash keeps hashCode consistent with equals, since all instances are equal.
        return Boolean.hashCode(false);
    }

    public final String toString() {
        return "ClipToOutlineModifier(clip=false)";
    }
}
