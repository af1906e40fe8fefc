/*
 * Extends TrackOutputBase around a FlowLayout delegate, owning two SampleBuffers built at
 * construction plus mutable visibility, mode, count and dirty fields.
 */
package unnamed;

public final class FlowLayoutState extends TrackOutputBase {
    public final SampleBuffer primaryBuffer;
    public final SampleBuffer secondaryBuffer;
    public boolean isVisible;
    public int mode;
    public int count;
    public boolean isDirty;

    public FlowLayoutState(FlowLayout delegate) {
        super(delegate);
        primaryBuffer = new SampleBuffer(ByteUtils.EMPTY);
        secondaryBuffer = new SampleBuffer(4);
    }
}
