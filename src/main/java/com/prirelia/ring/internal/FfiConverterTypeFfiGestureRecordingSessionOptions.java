package com.prirelia.ring.internal;

import java.nio.ByteBuffer;

/**
 * Serializes gesture-session options as one flat record with no field tags or length header, so
 * each field is known only by its position.
 */
public final class FfiConverterTypeFfiGestureRecordingSessionOptions implements FfiConverterRustBuffer<FfiGestureRecordingSessionOptions> {
    public static final FfiConverterTypeFfiGestureRecordingSessionOptions INSTANCE = new FfiConverterTypeFfiGestureRecordingSessionOptions();

    private FfiConverterTypeFfiGestureRecordingSessionOptions() {}

    @Override
    public long allocationSize_I7RO_PI(FfiGestureRecordingSessionOptions options) {
        // Sum of the encoded widths. lower sizes its buffer from this before calling write, so it
        // must cover every byte write emits. The long plus four doubles take 8 + 4×8 = 40 bytes,
        // on top of whatever the mode occupies.
        long acc = 0L;

        acc = FfiConverterTypeFfiGestureRecordingMode.INSTANCE.allocationSize_I7RO_PI(options.getMode());
        acc = acc + FfiConverterLong.INSTANCE.allocationSize_I7RO_PI_2(options.getStartKeyCode());
        acc = acc + FfiConverterDouble.INSTANCE.allocationSize_I7RO_PI_2(options.getStartTimeoutMs());
        acc = acc + FfiConverterDouble.INSTANCE.allocationSize_I7RO_PI_2(options.getDoubleTapDedupMs());
        acc = acc + FfiConverterDouble.INSTANCE.allocationSize_I7RO_PI_2(options.getFinishTailMs());
        acc = acc + FfiConverterDouble.INSTANCE.allocationSize_I7RO_PI_2(options.getIdleTimeoutMs());
        return acc;
    }

    @Override
    public FfiGestureRecordingSessionOptions lift(RustBuffer.ByValue buf) {
        return FfiConverterRustBuffer.DefaultImpls.lift(this, buf);
    }

    @Override
    public FfiGestureRecordingSessionOptions liftFromRustBuffer(RustBuffer.ByValue rbuf) {
        return FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, rbuf);
    }

    @Override
    public FfiGestureRecordingSessionOptions read(ByteBuffer buf) {
        // Arguments are evaluated left to right, so this order must match write exactly. Swapping
        // two of the doubles would still decode without error, but with the values crossed.
        return new FfiGestureRecordingSessionOptions(
            FfiConverterTypeFfiGestureRecordingMode.INSTANCE.read(buf),
            FfiConverterLong.INSTANCE.read(buf),
            FfiConverterDouble.INSTANCE.read(buf),
            FfiConverterDouble.INSTANCE.read(buf),
            FfiConverterDouble.INSTANCE.read(buf),
            FfiConverterDouble.INSTANCE.read(buf)
        );
    }

    @Override
    public RustBuffer.ByValue lower(FfiGestureRecordingSessionOptions options) {
        return FfiConverterRustBuffer.DefaultImpls.lower(this, options);
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(FfiGestureRecordingSessionOptions options) {
        return FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, options);
    }

    @Override
    public void write(FfiGestureRecordingSessionOptions value, ByteBuffer buf) {
        FfiConverterTypeFfiGestureRecordingMode.INSTANCE.write(value.getMode(), buf);
        FfiConverterLong.INSTANCE.write(value.getStartKeyCode(), buf);
        FfiConverterDouble.INSTANCE.write(value.getStartTimeoutMs(), buf);
        FfiConverterDouble.INSTANCE.write(value.getDoubleTapDedupMs(), buf);
        FfiConverterDouble.INSTANCE.write(value.getFinishTailMs(), buf);
        FfiConverterDouble.INSTANCE.write(value.getIdleTimeoutMs(), buf);
    }
}
