/*
 * Encodes a ResultHolder through a ValueWriter as three fields. Each field is described by a clg
 * that carries a name and an unmodifiable ProtoField annotation map with tag 1, 2 or 3. The static
 * block builds the shared INSTANCE and the three descriptors once, at class load, and encode
 * relies on them being set.
 */
package unnamed;

import java.io.IOException;
import java.util.HashMap;

public final class InferenceStatsEncoder implements clo {
    public static final InferenceStatsEncoder INSTANCE;
    public static final clg logEventKey;
    public static final clg eventCount;
    public static final clg inferenceDurationStats;

    @Override
    public final void encode(final Object o, final Object o2) throws IOException {
        final ResultHolder resultHolder = (ResultHolder)o;
        final ValueWriter valueWriter = (ValueWriter)o2;
        // Writes follow tag order: source under tag 1, index under tag 2 and options under tag 3.
        // The casts fail unless the arguments are a ResultHolder and a ValueWriter.
        valueWriter.writeObject(logEventKey, resultHolder.source);
        valueWriter.writeObject(eventCount, resultHolder.index);
        valueWriter.writeObject(inferenceDurationStats, resultHolder.options);
    }

    static {
        INSTANCE = new InferenceStatsEncoder();
        HashMap logEventKeyMap = AnnotationMaps.of(ProtoField.class, new ProtoFieldImpl(1));
        logEventKey = new clg("logEventKey", MapCopies.unmodifiable(logEventKeyMap));
        HashMap eventCountMap = AnnotationMaps.of(ProtoField.class, new ProtoFieldImpl(2));
        eventCount = new clg("eventCount", MapCopies.unmodifiable(eventCountMap));
        HashMap inferenceDurationStatsMap = AnnotationMaps.of(ProtoField.class, new ProtoFieldImpl(3));
        inferenceDurationStats = new clg("inferenceDurationStats", MapCopies.unmodifiable(inferenceDurationStatsMap));
    }
}
