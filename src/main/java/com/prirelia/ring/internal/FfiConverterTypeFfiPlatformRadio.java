package com.prirelia.ring.internal;

import java.nio.ByteBuffer;

public final class FfiConverterTypeFfiPlatformRadio implements FfiConverter<FfiPlatformRadio, Long> {
    public static final FfiConverterTypeFfiPlatformRadio INSTANCE = new FfiConverterTypeFfiPlatformRadio();
    private static final UniffiHandleMap<FfiPlatformRadio> handleMap = new UniffiHandleMap<>();

    private FfiConverterTypeFfiPlatformRadio() {
    }

    public final UniffiHandleMap<FfiPlatformRadio> getHandleMap$lib_release() {
        return handleMap;
    }

    public FfiPlatformRadio lift(long handle) {
        // Even handles wrap a native object; odd ones were issued by the local handle map.
        if ((handle & 1L) == 0L) {
            return new FfiPlatformRadioImpl(UniffiWithHandle.INSTANCE, handle);
        }
        // The entry is removed, not just looked up, so each odd handle from insert is consumed by
        // a single lift.
        return handleMap.remove(handle);
    }

    @Override
    public FfiPlatformRadio lift(Long value) {
        return lift(value.longValue());
    }

    public Long lower(FfiPlatformRadio value) {
        if (value instanceof FfiPlatformRadioImpl) {
            // A native-backed value is passed as a cloned handle and never enters the map. Any
            // other implementation is inserted and gets its handle from the map.
            return ((FfiPlatformRadioImpl) value).uniffiCloneHandle();
        }
        return handleMap.insert(value);
    }

    public long allocationSize_I7RO_PI(FfiPlatformRadio value) {
        // Every value travels as one 8-byte long handle, whichever path produced it.
        return 8L;
    }

    public FfiPlatformRadio read(ByteBuffer buf) {
        return lift(buf.getLong());
    }

    public void write(FfiPlatformRadio value, ByteBuffer buf) {
        buf.putLong(lower(value).longValue());
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(FfiPlatformRadio value) {
        return FfiConverter.DefaultImpls.lowerIntoRustBuffer(this, value);
    }

    @Override
    public FfiPlatformRadio liftFromRustBuffer(RustBuffer.ByValue value) {
        return FfiConverter.DefaultImpls.liftFromRustBuffer(this, value);
    }
}
