/*
 * Reads and writes primitive fields at raw offsets: doubles and floats go through sun.misc.Unsafe
 * as their long or int bit patterns, while booleans and bytes go through MemoryBytes, which picks
 * a big- or little-endian routine from its bigEndian flag.
 */
package unnamed;

import sun.misc.Unsafe;

public final class UnsafeMemoryAccessor extends MemoryAccessor {
    public UnsafeMemoryAccessor(Unsafe unsafe) {
        super(unsafe);
    }

    @Override
    public final double getDouble(long offset, Object target) {
        // Getters take the offset before the target, unlike the putters; doubleToLongBits and
        // longBitsToDouble round-trip the exact bits.
        return Double.longBitsToDouble(((Unsafe) this.unsafe).getLong(target, offset));
    }

    @Override
    public final float getFloat(long offset, Object target) {
        return Float.intBitsToFloat(((Unsafe) this.unsafe).getInt(target, offset));
    }

    @Override
    public final void putBoolean(Object target, long offset, boolean value) {
        if (MemoryBytes.bigEndian) {
            // Booleans are stored as a single byte, 1 for true and 0 for false, so getBoolean must
            // read through the same MemoryBytes path.
            MemoryBytes.putByteBigEndian(target, offset, value ? (byte) 1 : (byte) 0);
        } else {
            MemoryBytes.putByteLittleEndian(target, offset, value ? (byte) 1 : (byte) 0);
        }
    }

    @Override
    public final void putByte(Object target, long offset, byte value) {
        if (MemoryBytes.bigEndian) {
            MemoryBytes.putByteBigEndian(target, offset, value);
        } else {
            MemoryBytes.putByteLittleEndian(target, offset, value);
        }
    }

    @Override
    public final void putDouble(Object target, long offset, double value) {
        ((Unsafe) this.unsafe).putLong(target, offset, Double.doubleToLongBits(value));
    }

    @Override
    public final void putFloat(Object target, long offset, float value) {
        ((Unsafe) this.unsafe).putInt(target, offset, Float.floatToIntBits(value));
    }

    @Override
    public final boolean getBoolean(long offset, Object target) {
        if (MemoryBytes.bigEndian) {
            return MemoryBytes.getBooleanBigEndian(offset, target);
        }
        return MemoryBytes.getBooleanLittleEndian(offset, target);
    }
}
