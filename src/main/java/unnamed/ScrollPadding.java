/*
 * Value holder for start and end padding, with float-based equality, a matching hash and a
 * readable string form.
 */
package unnamed;

public final class ScrollPadding {
    public final float start;
    public final float end;

    public ScrollPadding(float f, float f2) {
        this.start = f;
        this.end = f2;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ScrollPadding)) {
            return false;
        }
        ScrollPadding scrollPadding = (ScrollPadding) obj;
        // Float.compare treats NaN as equal to NaN and 0.0 as different from -0.0, unlike ==.
        return Float.compare(this.start, scrollPadding.start) == 0 && Float.compare(this.end, scrollPadding.end) == 0;
    }

    @Override
    public final int hashCode() {
        return Float.hashCode(this.end) + (Float.hashCode(this.start) * 31);
    }

    @Override
    public final String toString() {
        return "CollectionScrollPadding(start=" + this.start + ", end=" + this.end + ')';
    }
}
