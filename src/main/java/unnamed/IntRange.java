/*
 * Holds per-position byte ranges as unsigned ints, where starts[i] and ends[i] bound position i
 * and size counts the positions.
 */
package unnamed;

public final class IntRange {
    public int[] ends;
    public int size;
    public int[] starts;

    public IntRange() {
        this.size = 0;
    }

    public IntRange(byte[] bArr, byte[] bArr2) {
        this.size = 0;
        // A single zero start byte stands for all-zero starts of the ends' length, so {0} with
        // ends {5,9} becomes {0,0}. Any other length mismatch fails.
        if (bArr.length != bArr2.length && bArr.length == 1 && bArr[0] == 0) {
            bArr = new byte[bArr2.length];
        } else if (bArr.length != bArr2.length) {
            Logger2.fail("The start and the end values must not have different lengths.");
            throw null;
        }
        this.starts = new int[bArr.length];
        this.ends = new int[bArr2.length];
        for (int i = 0; i < bArr.length; i++) {
            // Masking with 255 reads each byte as unsigned, so byte -1 becomes 255.
            this.starts[i] = bArr[i] & 255;
            this.ends[i] = bArr2[i] & 255;
        }
        this.size = bArr2.length;
    }
}
