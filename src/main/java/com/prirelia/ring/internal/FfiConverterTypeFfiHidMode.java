package com.prirelia.ring.internal;

import java.nio.ByteBuffer;

/**
 * Fixed 3-byte record: touch, gesture and system, one unsigned byte each.
 */
public final class FfiConverterTypeFfiHidMode implements FfiConverterRustBuffer<FfiHidMode> {
    public static final FfiConverterTypeFfiHidMode INSTANCE = new FfiConverterTypeFfiHidMode();

    private FfiConverterTypeFfiHidMode() {}

    @Override
    public long allocationSize_I7RO_PI(FfiHidMode value) {
        long acc = 0L;

        // Always 3 bytes, which lower uses to size the buffer before calling write.
        acc = FfiConverterUByte.INSTANCE.allocationSize_qRK8ubM(value.getTouch_w2LRezQ());
        acc = acc + FfiConverterUByte.INSTANCE.allocationSize_qRK8ubM(value.getGesture_w2LRezQ());
        acc = acc + FfiConverterUByte.INSTANCE.allocationSize_qRK8ubM(value.getSystem_w2LRezQ());
        return acc;
    }

    @Override
    public FfiHidMode lift(RustBuffer.ByValue buf) {
        return FfiConverterRustBuffer.DefaultImpls.lift(this, buf);
    }

    @Override
    public FfiHidMode liftFromRustBuffer(RustBuffer.ByValue rbuf) {
        return FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, rbuf);
    }

    @Override
    public FfiHidMode read(ByteBuffer buf) {
        // The touch, gesture, system order must stay identical to write. Any mismatch decodes
        // silently into the wrong field.
        return new FfiHidMode(
            FfiConverterUByte.INSTANCE.read_Wa3L5BU(buf),
            FfiConverterUByte.INSTANCE.read_Wa3L5BU(buf),
            FfiConverterUByte.INSTANCE.read_Wa3L5BU(buf),
            null
        );
    }

    @Override
    public RustBuffer.ByValue lower(FfiHidMode value) {
        return FfiConverterRustBuffer.DefaultImpls.lower(this, value);
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(FfiHidMode value) {
        return FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, value);
    }

    @Override
    public void write(FfiHidMode value, ByteBuffer buf) {
        FfiConverterUByte.INSTANCE.write_0ky7B_Q(value.getTouch_w2LRezQ(), buf);
        FfiConverterUByte.INSTANCE.write_0ky7B_Q(value.getGesture_w2LRezQ(), buf);
        FfiConverterUByte.INSTANCE.write_0ky7B_Q(value.getSystem_w2LRezQ(), buf);
    }
}
