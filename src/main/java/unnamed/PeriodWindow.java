package unnamed;

import java.util.List;

import com.google.common.collect.ImmutableList;

/**
 * A time window with its entries. For example, start 1_000_000 µs with duration 500_000 µs gives
 * an end of 1_500_000 µs.
 */
public final class PeriodWindow {
    public final ImmutableList<PeriodEntry> entries;
    public final long startTimeUs;
    public final long durationUs;
    public final long endTimeUs;

    public PeriodWindow(long startTimeUs, long durationUs, List entries) {
        // Copied, so later changes to the caller's list do not show here. Null elements are
        // rejected.
        this.entries = ImmutableList.copyOf(entries);
        this.startTimeUs = startTimeUs;
        this.durationUs = durationUs;
        // -9223372036854775807L marks an unset time; the end is only known when both parts are set
        endTimeUs = startTimeUs != -9223372036854775807L && durationUs != -9223372036854775807L ? startTimeUs + durationUs : -9223372036854775807L;
    }
}
