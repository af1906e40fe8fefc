/*
 * Value type holding four longs, compared component by component through CalendarColor.valuesEqual
 * and hashed by combining all four in order.
 */
package unnamed;

public final class LongQuad {
    public final long first;
    public final long second;
    public final long third;
    public final long fourth;

    public LongQuad(final long first, final long second, final long third, final long fourth) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Null or any object of another class is unequal; fields are compared first to fourth,
        // stopping at the first mismatch.
        if (obj != null && LongQuad.class == obj.getClass()) {
            LongQuad longQuad = (LongQuad) obj;

            return CalendarColor.valuesEqual(this.first, longQuad.first) && CalendarColor.valuesEqual(this.second, longQuad.second) && CalendarColor.valuesEqual(this.third, longQuad.third) && CalendarColor.valuesEqual(this.fourth, longQuad.fourth);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int marker = CalendarColor.classMarker;
        // The hash starts from first's hash times 31 and folds in second and third through
        // LongHashCombiner with 31. Fourth's hash is added at the end.
        int combined = LongHashCombiner.combine(LongHashCombiner.combine(Long.hashCode(this.first) * 31, 31, this.second), 31, this.third);
        return Long.hashCode(this.fourth) + combined;
    }
}
