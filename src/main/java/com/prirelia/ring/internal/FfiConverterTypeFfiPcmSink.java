package com.prirelia.ring.internal;

import java.nio.ByteBuffer;

import org.jetbrains.annotations.NotNull;

/**
 * Passes a PCM sink across the boundary as a single 64-bit handle instead of serialising its
 * contents.
 */
public final class FfiConverterTypeFfiPcmSink implements FfiConverter<FfiPcmSink, Long> {

    @NotNull
    public static final FfiConverterTypeFfiPcmSink INSTANCE = new FfiConverterTypeFfiPcmSink();

    private FfiConverterTypeFfiPcmSink() {
    }

    /**
     * Shared by every lift and lower, so a handle inserted by lower can later be found by lift.
     */
    private static final UniffiHandleMap<FfiPcmSink> handleMap = new UniffiHandleMap<>();

    @NotNull
    public final UniffiHandleMap<FfiPcmSink> getHandleMap$lib_release() {
        return handleMap;
    }

    @Override
    public FfiPcmSink lift(Long value) {
        final long handle = value;
        // An even handle belongs to a Rust-side object; odd handles come from the local handle map
        if ((handle & 1L) == 0L) {
            return new FfiPcmSinkImpl(UniffiWithHandle.INSTANCE, handle);
        } else {
            // Because the entry is removed, each odd handle can be lifted only once.
            return handleMap.remove(handle);
        }
    }

    @Override
    public FfiPcmSink liftFromRustBuffer(final RustBuffer.ByValue value) {
        return FfiConverter.DefaultImpls.liftFromRustBuffer(this, value);
    }

    @Override
    public FfiPcmSink read(@NotNull final ByteBuffer buf) {
        return this.lift(buf.getLong());
    }

    @Override
    public Long lower(@NotNull final FfiPcmSink value) {
        if (value instanceof FfiPcmSinkImpl) {
            // The wrapper hands over a cloned handle and keeps its own.
            return ((FfiPcmSinkImpl) value).uniffiCloneHandle();
        } else {
            // Any other implementation gets a new map entry each time it is lowered.
            return handleMap.insert(value);
        }
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(final FfiPcmSink value) {
        return FfiConverter.DefaultImpls.lowerIntoRustBuffer(this, value);
    }

    @Override
    public long allocationSize_I7RO_PI(@NotNull final FfiPcmSink value) {
        // write puts exactly one long, so the size is fixed at 8 bytes.
        return 8L;
    }

    @Override
    public void write(@NotNull final FfiPcmSink value, @NotNull final ByteBuffer buf) {
        buf.putLong(this.lower(value));
    }
}
