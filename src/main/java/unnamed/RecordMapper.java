package unnamed;

public final class RecordMapper implements SingleParamCallback {
    @Override
    public final Object invoke(Object value) {
        LiveCaptionSegment segment = (LiveCaptionSegment) value;
        return PathJoiner.join(segment.liveSessionId, "", segment.segmentId);
    }
}
