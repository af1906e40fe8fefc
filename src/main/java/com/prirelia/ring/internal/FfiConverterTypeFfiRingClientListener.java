package com.prirelia.ring.internal;

import java.nio.ByteBuffer;

/**
 * @suppress
 */
public final class FfiConverterTypeFfiRingClientListener implements FfiConverter<FfiRingClientListener, Long> {
    public static final FfiConverterTypeFfiRingClientListener INSTANCE = new FfiConverterTypeFfiRingClientListener();

    /**
     * Static, so every use of this converter shares one map of listeners implemented on this side.
     */
    private static final UniffiHandleMap<FfiRingClientListener> handleMap = new UniffiHandleMap<>();

    public final UniffiHandleMap<FfiRingClientListener> getHandleMap$lib_release() {
        return handleMap;
    }

    private FfiConverterTypeFfiRingClientListener() {}

    @Override
    public FfiRingClientListener lift(Long n) {
        // Unboxing here means a null handle throws NullPointerException before any lookup.
        long l = n;
        // Handles with the low bit clear wrap a Rust object; the others come from the handle map.
        if ((1L & l) == 0L) {
            return new FfiRingClientListenerImpl(UniffiWithHandle.INSTANCE, n);
        } else {
            // The entry leaves the map on lift, so the map stops holding this listener once it is
            // lifted.
            return handleMap.remove(n);
        }
    }

    @Override
    public Long lower(FfiRingClientListener v) {
        if (v instanceof FfiRingClientListenerImpl) {
            // Already backed by a handle, so hand out a clone of it.
            return ((FfiRingClientListenerImpl) v).uniffiCloneHandle();
        } else {
            // Register this object in the handle map and pass its new handle
            return handleMap.insert(v);
        }
    }

    @Override
    public FfiRingClientListener read(ByteBuffer buffer) {
        return lift(buffer.getLong());
    }

    @Override
    public void write(FfiRingClientListener value, ByteBuffer buf) {
        buf.putLong(lower(value));
    }

    @Override
    public long allocationSize_I7RO_PI(FfiRingClientListener value) {
        // The handle is always one 8-byte long, whatever the listener.
        return 8;
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(FfiRingClientListener value) {
        return FfiConverter.DefaultImpls.lowerIntoRustBuffer(this, value);
    }

    @Override
    public FfiRingClientListener liftFromRustBuffer(RustBuffer.ByValue value) {
        return FfiConverter.DefaultImpls.liftFromRustBuffer(this, value);
    }
}
