package unnamed;

/**
 * Mutable pair of nullable Long bounds; both are null until assigned.
 */
public final class LongRange {
    public Long start;

    public Long end;
}
