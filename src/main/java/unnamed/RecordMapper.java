/*
 * Builds a key for a LiveCaptionSegment by joining its liveSessionId and segmentId through
 * PathJoiner, with an empty string between them.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class RecordMapper implements Function1 {
    @Override
    public final Object invoke(Object value) {
        LiveCaptionSegment segment = (LiveCaptionSegment) value;
        return PathJoiner.join(segment.liveSessionId, "", segment.segmentId);
    }
}
