package com.prirelia.ring.internal;

import java.nio.ByteBuffer;

import org.jetbrains.annotations.NotNull;

/**
 * Three unsigned bytes in the order night, morning, afternoon. All three share one type, so read
 * and write must keep this order, or values land in the wrong slot unnoticed.
 */
public final class FfiConverterTypeFfiJmCollectionState implements FfiConverterRustBuffer<FfiJmCollectionState> {

    @NotNull
    public static final FfiConverterTypeFfiJmCollectionState INSTANCE = new FfiConverterTypeFfiJmCollectionState();

    private FfiConverterTypeFfiJmCollectionState() {
    }

    @Override
    public RustBuffer.ByValue lower(final FfiJmCollectionState value) {
        return FfiConverterRustBuffer.DefaultImpls.lower(this, value);
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(final FfiJmCollectionState value) {
        return FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, value);
    }

    @Override
    public FfiJmCollectionState lift(final RustBuffer.ByValue value) {
        return FfiConverterRustBuffer.DefaultImpls.lift(this, value);
    }

    @Override
    public FfiJmCollectionState liftFromRustBuffer(final RustBuffer.ByValue value) {
        return FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, value);
    }

    @Override
    public long allocationSize_I7RO_PI(@NotNull final FfiJmCollectionState value) {
        // The size does not depend on the values: at one byte per unsigned byte, the record takes
        // 3 bytes.
        return FfiConverterUByte.INSTANCE.allocationSize_qRK8ubM(value.getNight_w2LRezQ()) +
                FfiConverterUByte.INSTANCE.allocationSize_qRK8ubM(value.getMorning_w2LRezQ()) +
                FfiConverterUByte.INSTANCE.allocationSize_qRK8ubM(value.getAfternoon_w2LRezQ());
    }

    @Override
    public FfiJmCollectionState read(@NotNull final ByteBuffer buf) {
        return new FfiJmCollectionState(
                FfiConverterUByte.INSTANCE.read_Wa3L5BU(buf),
                FfiConverterUByte.INSTANCE.read_Wa3L5BU(buf),
                FfiConverterUByte.INSTANCE.read_Wa3L5BU(buf),
                null
        );
    }

    @Override
    public void write(@NotNull final FfiJmCollectionState value, @NotNull final ByteBuffer buf) {
        // This write order matches the constructor argument order used in read.
        FfiConverterUByte.INSTANCE.write_0ky7B_Q(value.getNight_w2LRezQ(), buf);
        FfiConverterUByte.INSTANCE.write_0ky7B_Q(value.getMorning_w2LRezQ(), buf);
        FfiConverterUByte.INSTANCE.write_0ky7B_Q(value.getAfternoon_w2LRezQ(), buf);
    }
}
