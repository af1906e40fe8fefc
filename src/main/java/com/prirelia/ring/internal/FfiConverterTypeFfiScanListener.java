package com.prirelia.ring.internal;

import java.nio.ByteBuffer;

/**
 * @suppress
 */
public final class FfiConverterTypeFfiScanListener implements FfiConverter<FfiScanListener, Long> {
    public static final FfiConverterTypeFfiScanListener INSTANCE = new FfiConverterTypeFfiScanListener();

    /**
     * This map is separate from the client listener map, so a handle inserted here can only be
     * lifted back through this converter.
     */
    private static final UniffiHandleMap<FfiScanListener> handleMap = new UniffiHandleMap<>();

    public final UniffiHandleMap<FfiScanListener> getHandleMap$lib_release() {
        return handleMap;
    }

    private FfiConverterTypeFfiScanListener() {}

    @Override
    public FfiScanListener lift(Long n) {
        // A null handle fails at this unboxing with NullPointerException.
        long l = n;
        // Handles with the low bit clear wrap a Rust object; the others come from the handle map.
        if ((1L & l) == 0L) {
            return new FfiScanListenerImpl(UniffiWithHandle.INSTANCE, n);
        } else {
            // The listener is removed from the map as it is lifted, so the map no longer holds it
            // afterwards.
            return handleMap.remove(n);
        }
    }

    @Override
    public Long lower(FfiScanListener v) {
        if (v instanceof FfiScanListenerImpl) {
            // Already backed by a handle, so hand out a clone of it.
            return ((FfiScanListenerImpl) v).uniffiCloneHandle();
        } else {
            // Register this object in the handle map and pass its new handle
            return handleMap.insert(v);
        }
    }

    @Override
    public FfiScanListener read(ByteBuffer buffer) {
        return lift(buffer.getLong());
    }

    @Override
    public void write(FfiScanListener value, ByteBuffer buf) {
        buf.putLong(lower(value));
    }

    @Override
    public long allocationSize_I7RO_PI(FfiScanListener value) {
        // The handle is always one 8-byte long.
        return 8;
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(FfiScanListener value) {
        return FfiConverter.DefaultImpls.lowerIntoRustBuffer(this, value);
    }

    @Override
    public FfiScanListener liftFromRustBuffer(RustBuffer.ByValue value) {
        return FfiConverter.DefaultImpls.liftFromRustBuffer(this, value);
    }
}
