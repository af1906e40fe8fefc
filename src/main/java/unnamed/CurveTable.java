/*
 * Stores a colour curve as parallel arrays of keys and packed colour values, and resamples it at
 * new keys. interpolate binary-searches each new key. An exact match returns the stored value, a
 * key outside the range returns the first or last value, and anything else blends the two
 * neighbours by the key's position between them. equals and hashCode compare array contents.
 */
package unnamed;

import java.util.Arrays;

/**
 * 由有序键及其对应颜色值组成的曲线表。
 */
public final class CurveTable {
    public final float[] keys;

    public final int[] values;

    public CurveTable(float[] keys, int[] values) {
        this.keys = keys;
        this.values = values;
    }

    /**
     * 将指定[CurveTable]中的数据复制到此曲线表。
     */
    public final void copyFrom(CurveTable set) {
        // Copies set.values.length entries into the existing arrays, so both arrays of this table
        // must be at least that long.
        for (int i = 0; i < set.values.length; i++) {
            this.keys[i] = set.keys[i];
            this.values[i] = set.values[i];
        }
    }

    /**
     * 内插曲线表
     * 使用给定的键对曲线进行插值。
     */
    public final CurveTable interpolate(float[] newKeys) {
        // keys must be sorted ascending for Arrays.binarySearch, and keys and values must have the
        // same length.
        int[] newValues = new int[newKeys.length];
        for (int i = 0; i < newKeys.length; i++) {
            float key = newKeys[i];
            int idx = Arrays.binarySearch(this.keys, key);
            if (idx >= 0) {
                // exact hit
                newValues[i] = this.values[idx];
            } else {
                // between keys: clamp to the ends or interpolate
                idx++;
                // A miss returns -(insertion point) - 1, and these two steps recover the insertion
                // point. With keys {0, 0.5, 1}, key 0.25 gives -2, then -1, then 1, so values[0]
                // and values[1] are blended at fraction 0.5. Key 2 gives -4, then 3, which equals
                // the length, so the last value is used.
                idx = -idx;
                int value;
                if (idx == 0) {
                    value = this.values[0];
                } else if (idx == this.values.length) {
                    value = this.values[this.values.length - 1];
                } else {
                    float keyLow = this.keys[idx - 1];
                    float keyHigh = this.keys[idx];
                    float fraction = (key - keyLow) / (keyHigh - keyLow);
                    value = SrgbColorUtils.blendColors(fraction, this.values[idx - 1], this.values[idx]);
                }
                newValues[i] = value;

            }
        }
        // The new table stores the newKeys array itself, so later writes to that array show up in
        // the table.
        return new CurveTable(newKeys, newValues);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null || getClass() != obj.getClass()) return false;
        CurveTable curves = (CurveTable) obj;
        if (!Arrays.equals(keys, curves.keys)) return false;
        return Arrays.equals(values, curves.values);
    }

    @Override
    public final int hashCode() {
        int result = Arrays.hashCode(keys);
        result = 31 * result + Arrays.hashCode(values);
        return result;
    }
}
