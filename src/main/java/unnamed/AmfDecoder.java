/*
 * Decodes typed values from a SampleBuffer, where each value is a one-byte type tag followed by
 * its payload. readValue dispatches on the tag and recurses for lists and maps, readMap handles
 * counted maps, and readString reads length-prefixed text. All three move the same buffer offset
 * forward, so calls must follow the order in which the data was written.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

public final class AmfDecoder
extends AbstractDecoder {
    public long[] bufferOffsets;
    public long[] bufferLengths;
    public long position;

    /**
     * The caller has already read the tag n. Tag 0 gives a Double, 1 a Boolean, 2 a String, 3 and
     * 8 a HashMap, 10 an ArrayList and 11 a Date. Any other tag returns null without consuming
     * anything, and callers drop null results.
     */
    public static Serializable readValue(int n, SampleBuffer data) {
        if (n != 0) {
            if (n != 1) {
                if (n != 2) {
                    if (n != 3) {
                        if (n != 8) {
                            if (n != 10) {
                                if (n != 11) {
                                    return null;
                                }
                                // The date is stored as a double holding milliseconds, which is
                                // truncated to a long; the two bytes after it are skipped unread.
                                Date date = new Date((long)Double.longBitsToDouble(data.readLongBits()));
                                data.skip(2);
                                return date;
                            }
                            // The element count is read first and each element then brings its own
                            // tag; nulls are left out, so the list can be shorter than the count.
                            int n2 = data.readCount();
                            ArrayList<Serializable> arrayList = new ArrayList<Serializable>(n2);
                            for (n = 0; n < n2; ++n) {
                                Serializable serializable = AmfDecoder.readValue(data.readType(), data);
                                if (serializable == null) continue;
                                arrayList.add(serializable);
                            }
                            return arrayList;
                        }
                        return AmfDecoder.readMap(data);
                    }
                    HashMap<String, Object> hashMap = new HashMap<String, Object>();
                    // Reads name and tag pairs until tag 9; the name read just before tag 9 is
                    // consumed and thrown away, so this map has no size up front.
                    while (true) {
                        String key = AmfDecoder.readString(data);
                        n = data.readType();
                        if (n == 9) break;
                        Serializable serializable = AmfDecoder.readValue(n, data);
                        if (serializable == null) continue;
                        hashMap.put(key, serializable);
                    }
                    return hashMap;
                }
                return AmfDecoder.readString(data);
            }
            // A boolean is a single byte read through readType; only the value 1 counts as true.
            boolean bl = data.readType() == 1;
            return bl;
        }
        return Double.longBitsToDouble(data.readLongBits());
    }

    /**
     * Unlike tag 3, the pair count comes first, so exactly that many key/value pairs are consumed
     * even when some values are null and dropped.
     */
    public static HashMap<String, Object> readMap(SampleBuffer data) {
        int n = data.readCount();
        HashMap<String, Object> hashMap = new HashMap<String, Object>(n);
        for (int i = 0; i < n; ++i) {
            String key = AmfDecoder.readString(data);
            Serializable serializable = AmfDecoder.readValue(data.readType(), data);
            if (serializable == null) continue;
            hashMap.put(key, serializable);
        }
        return hashMap;
    }

    public static String readString(SampleBuffer data) {
        int n = data.readLength();
        // The offset is taken before skip advances it, so the String covers the n bytes that
        // follow the length field.
        int n2 = data.offset;
        data.skip(n);
        return new String(data.buffer, n2, n);
    }

    public AmfDecoder(TrackOutput trackOutput) {
        super(trackOutput);
    }
}
