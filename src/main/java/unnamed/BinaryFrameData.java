/*
 * Mutable data record holding a timestamp, a length and a raw payload array.
 */
package unnamed;

public final class BinaryFrameData extends DataRecord {
    public long timestamp;
    public int length;
    public byte[] payload;
}
