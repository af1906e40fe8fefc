package unnamed;

import java.util.Comparator;

// Orders byte arrays by length first, then by their signed byte values.
public final class ByteArrayComparator implements Comparator {
    @Override // java.util.Comparator
    public final int compare(Object first, Object second) {
        byte[] left = (byte[]) first;
        byte[] right = (byte[]) second;
        if (left.length != right.length) {
            return left.length - right.length;
        }
        for (int i = 0; i < left.length; i++) {
            byte b = left[i];
            byte b2 = right[i];
            if (b != b2) {
                return b - b2;
            }
        }
        return 0;
    }
}
