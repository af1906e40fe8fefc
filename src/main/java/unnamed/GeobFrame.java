/*
 * Value object for an ID3 GEOB frame holding a MIME type, filename, description and binary
 * payload, with equality and hashing over all four.
 */
package unnamed;

import java.util.Arrays;
import java.util.Objects;

public final class GeobFrame extends Id3Frame {
    public final String mimeType;
    public final String filename;
    public final String description;
    public final byte[] data;

    public GeobFrame(String mimeType, String filename, String description, byte[] data) {
        super("GEOB");
        this.mimeType = mimeType;
        this.filename = filename;
        this.description = description;
        this.data = data;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Exact class comparison instead of instanceof keeps equals symmetric, so it never matches
        // another Id3Frame type.
        if (obj == null || GeobFrame.class != obj.getClass()) {
            return false;
        }
        GeobFrame geobFrame = (GeobFrame) obj;
        // mimeType is compared null-safely, but filename and description are dereferenced
        // directly, so a null filename or description on this side throws. data is compared by
        // content.
        return Objects.equals(this.mimeType, geobFrame.mimeType) && this.filename.equals(geobFrame.filename) && this.description.equals(geobFrame.description) && Arrays.equals(this.data, geobFrame.data);
    }

    @Override
    public final int hashCode() {
        int mimeTypeHash;
        String mimeType = this.mimeType;
        if (mimeType != null) {
            mimeTypeHash = mimeType.hashCode();
        } else {
            mimeTypeHash = 0;
        }
        // 527 is 17 * 31; the mimeType hash (0 for null) is added to it and multiplied by 31,
        // filename and description are folded in through HashMixer.mixHash, and the content hash
        // of data is added last, so that equal frames hash equally.
        return Arrays.hashCode(this.data) + HashMixer.mixHash(HashMixer.mixHash((mimeTypeHash + 527) * 31, 31, this.filename), 31, this.description);
    }

    @Override
    public final String toString() {
        // The payload bytes are left out of the text.
        return this.id + ": mimeType=" + this.mimeType + ", filename=" + this.filename + ", description=" + this.description;
    }
}
