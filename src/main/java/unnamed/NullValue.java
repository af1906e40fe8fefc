/*
 * A singleton status value for a known null. It reports type NULL, is enabled, and has zero
 * priority and zero duration. asText gives null, while getLabel and toString give known-null.
 */
package unnamed;

public final class NullValue extends StatusSnapshot {
    public static final NullValue INSTANCE = new NullValue();

    @Override
    public final String asText() {
        return "null";
    }

    @Override
    public final int compareSameClass(ComparableEntity otherRule) {
        // Returns 0 for any other instance of the same class, so all NullValue instances sort as
        // equal, which agrees with equals.
        return 0;
    }

    @Override
    public final String getLabel() {
        return "known-null";
    }

    @Override
    public final boolean equals(Object obj) {
        return obj instanceof NullValue;
    }

    @Override
    public final boolean isEnabled() {
        return true;
    }

    @Override
    public final int getPriority() {
        return 0;
    }

    @Override
    public final ValueType getType() {
        return ValueType.NULL;
    }

    @Override
    public final long getDuration() {
        return 0L;
    }

    @Override
    public final int hashCode() {
        // A constant hash keeps hashCode consistent with equals, which accepts any NullValue.
        return 1147565434;
    }

    @Override
    public final String toString() {
        return "known-null";
    }
}
