package com.prirelia.ring.internal;

import java.nio.ByteBuffer;

/**
 * Passes a 16-bit short across the boundary unchanged and stores it in buffers as 2 bytes.
 */
public final class FfiConverterShort implements FfiConverter {
    public static final FfiConverterShort INSTANCE = new FfiConverterShort();

    private FfiConverterShort() {
    }

    @Override
    public long allocationSize_I7RO_PI(Object obj) {
        // Any Number is narrowed with shortValue rather than rejected, so an Integer of 70000
        // becomes 4464.
        return allocationSize_I7RO_PI_2(((Number) obj).shortValue());
    }

    @Override
    public Object lift(Object obj) {
        return lift(((Number) obj).shortValue());
    }

    @Override
    public Short liftFromRustBuffer(RustBuffer.ByValue byValue) {
        return FfiConverter.DefaultImpls.liftFromRustBuffer(this, byValue);
    }

    @Override
    public Object lower(Object obj) {
        return lower(((Number) obj).shortValue());
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(Object obj) {
        return lowerIntoRustBuffer(((Number) obj).shortValue());
    }

    @Override
    public void write(Object obj, ByteBuffer byteBuffer) {
        write(((Number) obj).shortValue(), byteBuffer);
    }

    public long allocationSize_I7RO_PI_2(short s) {
        // Always 2 bytes whatever the value, matching putShort in write.
        return 2L;
    }

    public Short lift(short s) {
        return s;
    }

    public Short lower(short s) {
        return s;
    }

    public RustBuffer.ByValue lowerIntoRustBuffer(short s) {
        return FfiConverter.DefaultImpls.lowerIntoRustBuffer(this, s);
    }

    @Override
    public Short read(ByteBuffer byteBuffer) {
        return byteBuffer.getShort();
    }

    public void write(short s, ByteBuffer byteBuffer) {
        byteBuffer.putShort(s);
    }
}
