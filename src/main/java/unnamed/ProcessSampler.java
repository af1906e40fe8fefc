/*
 * Turns successive runtime resource snapshots into deltas for each interval. sample checks the
 * enabled flag before and after reading a snapshot, and it clears the stored previous sample and
 * window start whenever sampling is off or a read fails. computeDeltas then compares the new
 * snapshot with the previous one. The first usable sample after a reset only records the window
 * start and returns an empty map. Later calls return the window length, the gap since the last
 * sample and each resource delta that both snapshots support.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.CancellationException;
import kotlin.Pair;
import kotlin.jvm.functions.Function0;
import kotlin.collections.MapsKt;

/**
 * Samples process resource usage and returns the changes since the previous
 * sample as record fields.
 */
public final class ProcessSampler {

    public final Function0<Boolean> enabledSupplier;

    public final Function0<RuntimeResourceSnapshot> sampleSource;

    public RuntimeResourceSnapshot previousSample;

    /**
     * Elapsed time at which the current window began. It is cleared together with previousSample,
     * so the next sample opens a new window.
     */
    public Long windowStartMs;

    public ProcessSampler(Object marker) {
        this.enabledSupplier = new SamplingEnabledCheck();
        this.sampleSource = RuntimeResourceSnapshotReader.INSTANCE;
    }

    /**
     * Reads a sample if enabled and returns delta fields to add to the next record.
     */
    public final Map<String, Object> sample() {
        try {
            if (!enabledSupplier.invoke().booleanValue()) {
                previousSample = null;
                windowStartMs = null;
                return MapsKt.emptyMap();
            }

            final RuntimeResourceSnapshot snapshot = sampleSource.invoke();
            // Enabled is checked again after the read, so a snapshot taken while sampling was
            // being switched off is discarded and the state is reset.
            if (!enabledSupplier.invoke().booleanValue()) {
                previousSample = null;
                windowStartMs = null;
                return MapsKt.emptyMap();
            }

            return computeDeltas(snapshot);
        } catch (final CancellationException exception) {
            throw exception;
        } catch (Exception exception) {
            previousSample = null;
            windowStartMs = null;
            return MapsKt.emptyMap();
        }
    }

    public final Map<String, Object> computeDeltas(final RuntimeResourceSnapshot snapshot) {
        final long elapsedMs = snapshot.elapsedMs;
        // A negative elapsed time counts as invalid and resets both fields.
        if (elapsedMs < 0) {
            previousSample = null;
            windowStartMs = null;
            return MapsKt.emptyMap();
        }

        final RuntimeResourceSnapshot prev = previousSample;
        // The new snapshot becomes the previous one before any later early return, so even the
        // first sample of a window serves as the base for the next call.
        previousSample = snapshot;

        final Long sampleGapMs = DeltaCalculator.delta(
                prev != null ? prev.elapsedMs : null,
                elapsedMs
        );

        // No previous sample or no usable gap: start a fresh window and emit nothing this time.
        if (prev == null || sampleGapMs == null || sampleGapMs == 0L) {
            windowStartMs = elapsedMs;
            return MapsKt.emptyMap();
        }

        final Long startToken = windowStartMs;
        // If windowStartMs is null, the previous sample's time is used instead. For example, a
        // window start of 1000 and a current elapsedMs of 6000 give window_elapsed_ms 5000.
        final long startMs = startToken != null ? startToken : prev.elapsedMs;
        final Pair<String, Long> windowElapsedMs = new Pair<>("window_elapsed_ms", elapsedMs - startMs);
        final Pair<String, Long> sampleGapMs1 = new Pair<>("sample_gap_ms", sampleGapMs);
        // LinkedHashMap keeps insertion order, so the two window fields come first and the
        // optional deltas follow in the order they are added.
        final LinkedHashMap<String, Object> out = new LinkedHashMap<>(MapsKt.mapCapacity(2));
        MapsKt.putAll(
                out,
                new Pair[]{windowElapsedMs, sampleGapMs1}
        );

        final Number awakeGapMs = DeltaCalculator.delta(prev.uptimeMs, snapshot.uptimeMs);
        // An awake gap larger than the sample gap is dropped rather than emitted.
        if (awakeGapMs != null && awakeGapMs.longValue() <= sampleGapMs) {
            out.put("awake_gap_ms", awakeGapMs.longValue());
        }

        // CPU readings of zero or below are passed to delta as null, the same as an absent
        // reading.
        final Number cpuDeltaMs = DeltaCalculator.delta(
                prev.cpuMs == null || prev.cpuMs <= 0 ? null : prev.cpuMs,
                snapshot.cpuMs == null || snapshot.cpuMs <= 0 ? null : snapshot.cpuMs
        );
        if (cpuDeltaMs != null) {
            out.put("process_cpu_delta_ms", cpuDeltaMs.longValue());
        }

        // This and each counter below are added only when delta yields a value for the pair.
        final Number gcCountDelta = DeltaCalculator.delta(prev.gcCount, snapshot.gcCount);
        if (gcCountDelta != null) {
            out.put("gc_count_delta", gcCountDelta.longValue());
        }

        final Number gcTimeDelta = DeltaCalculator.delta(prev.gcTimeMs, snapshot.gcTimeMs);
        if (gcTimeDelta != null) {
            out.put("gc_time_delta_ms", gcTimeDelta.longValue());
        }

        final Number blockingGcCountDelta = DeltaCalculator.delta(
                prev.blockingGcCount,
                snapshot.blockingGcCount
        );
        if (blockingGcCountDelta != null) {
            out.put("blocking_gc_count_delta", blockingGcCountDelta.longValue());
        }

        final Number blockingGcTimeDelta = DeltaCalculator.delta(
                prev.blockingGcTimeMs,
                snapshot.blockingGcTimeMs
        );
        if (blockingGcTimeDelta != null) {
            out.put("blocking_gc_time_delta_ms", blockingGcTimeDelta.longValue());
        }

        final Number allocatedBytesDelta = DeltaCalculator.delta(
                prev.allocatedBytes,
                snapshot.allocatedBytes
        );
        if (allocatedBytesDelta != null) {
            out.put("allocated_bytes_delta", allocatedBytesDelta.longValue());
        }

        // Last: このサンプルを採取したリードの所要ミリ秒（次レコードへ更新デルタと並べる）。同一リード内 prev/cur 差ではない。
        final Number sampleReadMs = snapshot.readMs;
        if (sampleReadMs != null) {
            final long readMs = sampleReadMs.longValue();
            // The read time is kept only within 0 to sampleGapMs. For example, with a gap of 2000,
            // readings of 150 and 2000 are kept, while 2500 and -1 are dropped.
            if (readMs >= 0L && readMs <= sampleGapMs.longValue()) {
                out.put("sample_read_ms", readMs);
            }
        }

        return out;
    }
}
